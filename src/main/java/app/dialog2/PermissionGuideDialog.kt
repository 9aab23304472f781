/*
 * Shows a guide that tells the user to turn on a permission in the system app settings. The "type"
 * argument picks the message: 1 for the microphone wording and 2 for the camera wording. Views are
 * looked up in onViewCreated, given click listeners and text in onActivityCreated, and released in
 * onDestroyView. Refuse only dismisses. Permit dismisses and opens this app's settings page. Both
 * report an event labelled "Recording", whatever the type.
 */
package app.dialog2

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import account.BindingIds
import account.BookInfoLayoutIds
import account.ColorIds
import app.dialog5.BaseDialog2
import com.alvetro.library.common.util.SpanUtils
import com.alvetro.library.common.widget.EnhanceTextView
import com.alvetro.library.coremodel.util.reportPermissionEvent
import span.TypefaceStyleSpan
import androidx.core.content.res.ResourcesCompat

class PermissionGuideDialog : BaseDialog2() {

    companion object {

        /**
         * The type goes into the arguments bundle so a recreated dialog reads the same value in
         * onCreate.
         */
        fun newInstance(type: Int): PermissionGuideDialog {
            val dialog = PermissionGuideDialog()
            val args = Bundle()
            args.putInt("type", type)
            dialog.arguments = args
            return dialog
        }
    }

    // 1 = microphone permission, 2 = camera permission
    private var dialogType = 1

    private var refuseButton: EnhanceTextView? = null

    private var permitButton: EnhanceTextView? = null

    private var messageText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(BookInfoLayoutIds.dialogPermissionGuide, container, false)
    }

    override fun onDestroyView() {
        clearSyntheticViews()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // A missing key falls back to 1, the microphone message.
            dialogType = getInt("type", 1)
        }
    }

    override fun restoreSwitch(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSyntheticViews(view)
    }

    private fun initSyntheticViews(view: View) {
        refuseButton = view.findViewById(BindingIds.refuseButton)
        permitButton = view.findViewById(BindingIds.permitButton)
        messageText = view.findViewById(BindingIds.messageText)
    }

    private fun clearSyntheticViews() {
        refuseButton = null
        permitButton = null
        messageText = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onViewCreated has filled the view fields; the safe calls skip any view
        // the layout lacks.
        refuseButton?.setOnClickListener { view -> onRefuseClicked(view) }
        permitButton?.setOnClickListener { view -> onPermitClicked(view) }

        // Any type other than 1 or 2 leaves messageText with whatever the layout sets.
        if (dialogType == 1) {
            messageText?.apply {
                // Builds styled text with the settings path in the middle, bold and in the
                // highlight color, between plain leading and trailing text.
                SpanUtils.with(this)
                        .append("请在 ")
                        .append("应用设置-权限管理-麦克风").setSpans(TypefaceStyleSpan(Typeface.BOLD))
                        .setForegroundColor(ResourcesCompat.getColor(resources, ColorIds.highlight, null))
                        .append("\n选项中打开录音权限")
                        .create()
            }
        } else if (dialogType == 2) {
            messageText?.apply {
                SpanUtils.with(this)
                        .append("请在 ")
                        .append("应用设置-权限管理-相机").setSpans(TypefaceStyleSpan(Typeface.BOLD))
                        .setForegroundColor(ResourcesCompat.getColor(resources, ColorIds.highlight, null))
                        .append("\n选项中打开相机权限")
                        .create()
            }
        }
    }

    private fun onRefuseClicked(view: View?) {
        dismissAllowingStateLoss()
        // The event labels do not depend on dialogType, so camera prompts are reported with the
        // same "Recording" label.
        reportPermissionEvent("Recording", "Refuse")
    }

    private fun onPermitClicked(view: View?) {
        dismissAllowingStateLoss()
        openAppSettings()
        reportPermissionEvent("Recording", "Permit")
    }

    private fun openAppSettings() {
        // Opens the system details page for the package named in the data URI.
        // FLAG_ACTIVITY_NEW_TASK starts it as its own task.
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        intent.data = Uri.parse("package:" + context?.packageName)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
