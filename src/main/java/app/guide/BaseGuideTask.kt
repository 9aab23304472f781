/*
 * Base for home popup tasks built on NewbieGuide, giving subclasses a way to remove the MaskFilter
 * from the guide layer's paint.
 */
package app.guide

import android.graphics.Paint
import app.log.Logger
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.core.GuideLayout
import com.alvetro.library.booknavigation.popup.HomePopupTask

abstract class BaseGuideTask : HomePopupTask() {

    /**
     * 通过反射去除引导层画笔上的 MaskFilter
     */
    protected fun clearMaskFilter(controller: Controller) {
        // Relies on the private fields currentLayout and mPaint, so the controller's layout must
        // already exist. A missing field only logs its message, and a value of the wrong type
        // leaves the paint untouched.
        try {
            val field = controller.javaClass.getDeclaredField("currentLayout")
            field.isAccessible = true
            val guideLayout = field.get(controller)
            if (guideLayout is GuideLayout) {
                val layoutField = guideLayout::class.java.getDeclaredField("mPaint")
                layoutField.isAccessible = true
                val paint = layoutField.get(guideLayout)
                if (paint is Paint) {
                    paint.maskFilter = null
                }
            }
        } catch (error: Exception) {
            Logger.info("BaseGuideTask", error.message ?: "")
        }
    }
}
