/*
 * Shows the keyboard setup steps as a bottom sheet with two steps and renders whichever stage
 * `step` names. Step 1 opens the system input-method settings and step 2 opens the input-method
 * picker. The host creates it through newInstance. initViews reads the arguments, draws the stage
 * with showStep and then calls the listener's onReady. Later calls to showStep advance the stage.
 * When the view is destroyed, it posts resultCode under "request_code_setup" for the parent to
 * read.
 */
package app.setup

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.viewbinding.ViewBindings
import app.ads.load.AdConfigRegistry
import app.ui.binding.FragmentBottomSetupBinding
import app.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.blue.paris.butterfly.R
import base.BaseBindingFragment

class BottomSetupFragment : BaseBindingFragment<FragmentBottomSetupBinding>() {
    /**
     * Posted as "result_code_setup" in onDestroyView. Nothing in this class assigns it, so the
     * result is the empty string unless another caller sets it first.
     */
    @JvmField
    var resultCode = ""
    /**
     * Non-null only when the host activity implements SetupListener, as checked in onAttach.
     */
    var listener: SetupListener? = null
    /**
     * Only 2 and 3 get their own branch in showStep, so 1, 0 or any other value draws the first
     * stage.
     */
    @JvmField
    var step = 1

    companion object{

        /**
         * The argument keys here must match the ones initViews reads. A missing step key falls
         * back to 1 there.
         */
        fun newInstance(step: Int, themeName: String): BottomSetupFragment {
            val result = BottomSetupFragment()
            val data = Bundle()

            data.putInt("key_setup_value", step)
            data.putString("key_theme_name", themeName)

            result.arguments = data
            return result
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBottomSetupBinding {
        val view = inflater.inflate(R.layout.fragment_bottom_setup, container, false)
        // Tracks the id of the first required child that could not be found
        var missingId = R.id.adContainer
        val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.adContainer)
        if (adContainer != null) {
            missingId = androidx.core.R.id.blocking
            val blocking = ViewBindings.findChildViewById<View>(view, androidx.core.R.id.blocking)
            if (blocking != null) {
                missingId = R.id.contentLayout
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.contentLayout) != null) {
                    missingId = R.id.ivStep1Finish
                    val ivStep1Finish = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep1Finish)
                    if (ivStep1Finish != null) {
                        missingId = R.id.ivStep2Finish
                        val ivStep2Finish = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivStep2Finish)
                        if (ivStep2Finish != null) {
                            missingId = R.id.llStep1
                            val llStep1 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llStep1)
                            if (llStep1 != null) {
                                missingId = R.id.llStep2
                                val llStep2 = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llStep2)
                                if (llStep2 != null) {
                                    missingId = R.id.step1
                                    val step1 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step1)
                                    if (step1 != null) {
                                        missingId = R.id.step2
                                        val step2 = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.step2)
                                        if (step2 != null) {
                                            missingId = R.id.touchView
                                            val touchView = ViewBindings.findChildViewById<View>(view, R.id.touchView)
                                            if (touchView != null) {
                                                missingId = R.id.tvThemeName
                                                val tvThemeName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvThemeName)
                                                if (tvThemeName != null) {
                                                    return FragmentBottomSetupBinding(
                                                        view as ConstraintLayout, adContainer, blocking,
                                                        ivStep1Finish, ivStep2Finish, llStep1, llStep2,
                                                        step1, step2, touchView, tvThemeName
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/name form for the
        // error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onDestroyView() {
        // The result is posted before super.onDestroyView. It is sent on every view teardown,
        // whatever stage was reached.
        val data = Bundle(1)
        data.putString("result_code_setup", resultCode)
        setFragmentResult("request_code_setup", data)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null if the activity does not implement SetupListener.
        if (activity is SetupListener) {
            listener = activity as? SetupListener
        }
    }

    override fun bindListeners() {
        val hostActivity = requireActivity()
        // The same "native5" key is used for showing into adContainer and then for the load
        // request.
        AdConfigRegistry.showNativeAd(binding.adContainer, "native5", null, hostActivity)
        AdConfigRegistry.loadNativeAd(hostActivity, "native5", null)

        binding.llStep1.setOnClickListener {
            // This action opens the system screen where the keyboard is enabled.
            val intent = Intent("android.settings.INPUT_METHOD_SETTINGS")
            requireActivity().startActivity(intent)
        }

        binding.llStep2.setOnClickListener {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. showInputMethodPicker
            // lets the user switch the active keyboard.
            val inputManager =
                requireActivity().getSystemService("input_method") as InputMethodManager
            inputManager.showInputMethodPicker()
        }
    }

    override fun initViews() {
        arguments?.let { bundle ->
            step = bundle.getInt("key_setup_value",1)
            val themeName = bundle.getString("key_theme_name","")
        }
        // The title is formatted with the ime_name string resource.
        binding.tvThemeName.text = getString(R.string.kb_setup_title_theme_name,getString(R.string.ime_name))

        // An empty click listener still makes the view clickable, so taps on it are consumed and
        // never reach views underneath.
        binding.blocking.setOnClickListener {
        }
        // The stage is drawn before onReady, so the listener sees the views already in their state
        // for `step`.
        showStep(step)
        listener?.onReady()

    }

    /**
     * For 2, step 1 shows finished and step 2 shows selected. For 3, both show finished and the
     * early return keeps ivStep2Finish visible. For any other value, step 1 is selected with its
     * check hidden, and step 2 gets the enable text and background and stays inert.
     */
    fun showStep(step: Int) {
        this.step = step
        when (step) {
            2 -> {
                markStepFinished(binding.llStep1,binding.step1,binding.ivStep1Finish,1)
                markStepSelected(binding.llStep2,binding.step2,2)
            }

            3 -> {
                markStepFinished(binding.llStep1,binding.step1,binding.ivStep1Finish,1)
                markStepFinished(binding.llStep2,binding.step2,binding.ivStep2Finish,2)
                return
            }

            else -> {
                markStepSelected(binding.llStep1,binding.step1,1)
                AppUtils.hideView(binding.ivStep1Finish)
                binding.llStep2.let {
                    binding.step2.text = getString(
                        R.string.kb_setup_start_text_enable,
                        2
                    )
                    it.setBackgroundResource(R.drawable.bg_keyboard_step_enable)
                    // Step 2 cannot be tapped until the stage moves past 1.
                    it.isClickable = false
                    it.isFocusable = false
                }
            }

        }
        // This is reached only for stage 2 and the default branch, since stage 3 returns before
        // it.
        AppUtils.hideView(binding.ivStep2Finish)

    }

    /**
     * The row is made non-clickable, so a finished step cannot be reopened. The text takes the
     * finish color and the check icon is shown.
     */
    fun markStepFinished(v: ViewGroup,txtV: AppCompatTextView,ivStepFinish: AppCompatImageView,step: Int) {
        txtV.let {
            it.text = getString(R.string.kb_setup_start_text_finish, step)
            it.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.bg_kb_setup_finish_text_color
                )
            )
        }

        v.let {
            it.setBackgroundResource(R.drawable.bg_keyboard_step_finish)
            it.isClickable = false
            it.isFocusable = false
        }

        ivStepFinish.visibility = View.VISIBLE

    }

    /**
     * The row becomes tappable again. The text color and check icon are left as they were, so
     * callers hide the icon themselves where needed.
     */
    fun markStepSelected(v: ViewGroup,txtV: AppCompatTextView,step: Int) {
        txtV.let {
            it.text = getString(R.string.kb_setup_start_text_select, step)
        }

        v.let {
            it.setBackgroundResource(R.drawable.bg_keyboard_step_select)
            it.isClickable = true
            it.isFocusable = true
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is built, for the no-frame style and theme
        // to take effect.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomDialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The fragment's root is placed inside the sheet container, which is reached through
            // view.parent.
            val bottomSheet = view.parent as View?
            if (bottomSheet != null) {
                // BottomSheetBehavior.from throws if the parent has no bottom-sheet behavior. The
                // surrounding catch swallows that and leaves the default layout.
                val behavior =
                    BottomSheetBehavior.from(bottomSheet)
                // A peek height of the full screen height makes the sheet open at full size
                // instead of partly collapsed.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
            }
        } catch (e: Exception) {

        }

    }
}
