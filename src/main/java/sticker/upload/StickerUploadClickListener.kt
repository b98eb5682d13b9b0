/*
 * Handles the submit click on the sticker upload screen. It ignores the click while the name or
 * description is empty, logs it, and shows an error when offline. Otherwise it opens a waiting
 * dialog and uploads every selected file as a multipart "pics" part, with StickerUploadCallback
 * receiving the result.
 */
package sticker.upload

import android.text.TextUtils
import android.view.View
import util.DeviceUtil
import app.dialog.WaitingDialogFragment
import com.bralerix.event.app.AppEventLogger
import com.bralerix.request.RequestManager
import com.bralerix.ui.Sticker2UploadStickerActivity
import java.io.File
import jm.i_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class StickerUploadClickListener(private val activity: Sticker2UploadStickerActivity) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (TextUtils.isEmpty(activity.nameInput.text) || TextUtils.isEmpty(activity.descriptionInput.text)) return
        AppEventLogger.reportEvent("sticker_store_upload_sticker", "submit_sticker", "click", null)
        if (!DeviceUtil.isNetworkAvailable(activity)) {
            Sticker2UploadStickerActivity.showError(activity, 1)
        } else {
            activity.waitingDialog = WaitingDialogFragment()
            // The activity receives the waiting dialog's listener events.
            activity.waitingDialog.listener = activity
            i_2.showAllowingStateLoss(
                activity.supportFragmentManager,
                activity.waitingDialog,
                "sticker2_upload_sticker_waiting_dialog_fragment"
            )
            val parts = ArrayList<MultipartBody.Part>()
            for (path in activity.selectedPaths) {
                // For example, "/sdcard/a/cat.v2.png" gives "cat.v2.png", and the next line cuts
                // it at the last dot to "cat.v2". A name whose only dot is the first character,
                // such as ".png", keeps its suffix because indexOf returns 0.
                var name = path.substring(path.lastIndexOf("/") + 1)
                if (name.indexOf(".") > 0) name = name.substring(0, name.lastIndexOf("."))
                val file = File(path)
                // The body streams the file when the request is written, not here, and every part
                // declares multipart/form-data whatever the image type.
                val body: RequestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                parts.add(MultipartBody.Part.createFormData("pics", name, body))
            }
            // The call is stored on the activity before it is enqueued.
            activity.uploadCall =
                RequestManager.getInstance().getApiService().uploadStickers(parts)
            activity.uploadCall.enqueue(StickerUploadCallback(activity))
        }
    }
}
