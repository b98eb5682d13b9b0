package sticker.upload;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bralerix.ui.Sticker2UploadStickerActivity;

/**
 * Merged click listener; caseId selects the action. Case 1: the back button of the charge pack
 * detail closes the screen. Case 2: the sticker store's more icon opens the sticker upload.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseId;

    public StoreClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 1:
                ((Activity) target).finish();
                return;
            case 2:
                // The store's "more" icon opens the sticker upload screen.
                Fragment fragment = (Fragment) target;
                fragment.startActivity(new Intent(fragment.requireContext(), Sticker2UploadStickerActivity.class));
                return;
            default:
        }
    }
}
