/*
 * Resolves the manifest's launcher activity, builds and sets it up, then idles the main looper so
 * posted work and dialogs settle. It then draws the window and every dialog fragment into one PNG.
 * The API server is started and its base URL put into app.api.baseUrl before the class, ahead of
 * the application being created for the test. The server is stopped after the class.
 */
package com.alvetro.library

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): the stand-in API server starts on
 * 127.0.0.1 and the app's base-URL setting points at it, Robolectric creates the application from
 * the manifest, this launches the activity that the manifest names as the launcher and writes a PNG
 * of its first screen, dialogs included, to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // asSubclass throws if the launcher is not a FragmentActivity, which the screenshot needs
        // for its fragment manager.
        val activityClass = Class.forName(launch.component!!.className).asSubclass(FragmentActivity::class.java)
        // The launch intent is copied, so the activity starts with the launcher's component and
        // categories as a device would.
        val activity = Robolectric.buildActivity(activityClass, Intent(launch)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("started ${context.javaClass.name} and ${activity.javaClass.name} against ${server!!.baseUrl()}")
        screenshot(activity, File("target/start.png"))
    }

    companion object {
        private var server: ApiServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ApiServer.start()
            System.setProperty("app.api.baseUrl", server!!.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
        }
    }

    private fun screenshot(activity: FragmentActivity, file: File) {
        val decor = activity.window.decorView
        // The bitmap takes the decor view's size after setup. NATIVE graphics mode makes draw
        // produce real pixels.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (fragment in activity.supportFragmentManager.fragments) {
            // Fragments that are not dialog fragments, or that have no dialog window, are skipped.
            val dialogView = (fragment as? DialogFragment)?.dialog?.window?.decorView ?: continue
            // Each dialog first dims everything drawn so far with half-transparent black (alpha
            // 128 of 255), then is drawn centred. For example, a 600×400 dialog on a 1080×1920
            // window is shifted by (240, 760).
            canvas.drawColor(Color.argb(128, 0, 0, 0))
            layout(dialogView, decor.width, decor.height)
            canvas.save()
            canvas.translate(((decor.width - dialogView.width) / 2).toFloat(), ((decor.height - dialogView.height) / 2).toFloat())
            dialogView.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }

    private fun layout(view: View, maxWidth: Int, maxHeight: Int) {
        // A dialog window that was never laid out has zero size. It is measured with AT_MOST the
        // window's size and laid out at its measured size. A view that already has a size is left
        // as it is.
        if (view.width == 0 || view.height == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }
}
