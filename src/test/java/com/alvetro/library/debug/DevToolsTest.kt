/*
 * Opens developer screens through their ARouter paths and checks what each shows and does, plus
 * the fragment viewer dialog on a plain activity. Navigation uses the application as its context.
 * The test polls the started-activity queue until ARouter's background interceptors finish, then
 * builds the named activity itself from that intent. OuterFragment and InnerFragment give the
 * viewer a two-level fragment tree to list.
 */
package com.alvetro.library.debug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.activity.LottieTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.widget.EditText
import android.widget.RadioButton
import com.alvetro.library.coremodel.web.InternalWebViewActivity
import android.widget.TextView
import com.alvetro.library.coremodel.debug.DevEnvActivity
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.coremodel.util.FeaturesBean
import com.alvetro.library.coremodel.util.FeaturesDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alvetro.library.common.ext.showSafely
import com.alvetro.library.coremodel.util.ChildFragmentData
import com.alvetro.library.coremodel.util.FragmentTreeAdapter
import com.alvetro.library.coremodel.util.ParentFragmentData
import com.alvetro.library.coremodel.util.ViewDialogFragment
import androidx.recyclerview.widget.RecyclerView

/**
 * The developer tools open from their routes.
 */
@RunWith(RobolectricTestRunner::class)
class DevToolsTest {

    /** Returns the next started activity's intent (ARouter's interceptors run on a background thread). */
    private fun awaitStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Makes up to 100 polls, 20 ms apart, so about two seconds. Each intent found is taken off
        // the queue.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing started")
    }

    private fun open(path: String): Intent {
        // ARouter keeps the context of the first test's application; this test's one is passed.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication())
        return awaitStarted()
    }

    /**
     * Fails if the route led to another class, then builds that activity from the same intent so
     * that its extras reach it.
     */
    private fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun lottieTestShowsItsAnimation() {
        val activity = launch(open("/ggr_common/lottietestactivity"), LottieTestActivity::class.java)
        // The animation view is the first child of the content root. The loop waits up to about
        // two seconds for its composition to load.
        val view = activity.requireViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as LottieAnimationView
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.composition != null) break
            Thread.sleep(20)
        }
        assertNotNull(view.composition)
    }

    @Test
    fun fragmentViewerListsTheScreensFragmentsAndTheirChildren() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds OuterFragment, and its onViewCreated adds InnerFragment, before the
        // viewer reads the tree.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OuterFragment()).commitNow()
        val viewer = ViewDialogFragment()
        viewer.showSafely(activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val view = viewer.requireView()
        val adapter = view.requireViewById<RecyclerView>(com.alvetro.library.coremodel.R.id.recyclerList).adapter as FragmentTreeAdapter
        // Each row is either a parent or a child entry. A row of any other kind makes the cast,
        // and so the test, fail.
        fun names() = adapter.data.map { (it as? ParentFragmentData)?.name ?: (it as ChildFragmentData).name }
        // Dialogs (the viewer itself) are left out; simple class names by default.
        assertEquals(listOf("OuterFragment", "InnerFragment"), names())
        // the tree's rows are drawn under the filters
        val rows = view.requireViewById<RecyclerView>(com.alvetro.library.coremodel.R.id.recyclerList)
        assertEquals(listOf("OuterFragment", "InnerFragment"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(account.BindingIds.item_name).text.toString() })
        // Clearing this box switches the names to fully qualified class names, and the adapter's
        // data changes without a looper idle.
        view.requireViewById<CheckBox>(com.alvetro.library.coremodel.R.id.thirdCheckBox).isChecked = false
        assertEquals(listOf(OuterFragment::class.java.name, InnerFragment::class.java.name), names())
    }

    @Test
    fun devEnvShowsTheEnvironmentOpensDeepLinksAndHandsBackTheVoucherRequest() {
        // Sets the app mode before the screen opens. AppConfig keeps this mode after the test, and
        // the screen shows it as the checked radio_one_4 button.
        AppConfig.switchToFat()
        val activity = launch(open("/ggr_coremodel/devenvactivity"), DevEnvActivity::class.java)
        assertTrue(activity.requireViewById<RadioButton>(account.R.id.radio_one_4).isChecked)
        // The deep-link tester opens what the link names.
        activity.requireViewById<EditText>(account.R.id.ed_url_address).setText("guareading://privacyPolicy")
        activity.requireViewById<View>(account.R.id.bt_apply_uri).performClick()
        assertEquals(InternalWebViewActivity::class.java.name, awaitStarted().component!!.className)
        // The voucher button finishes the screen with RESULT_OK and a showVoucher extra set to
        // true for the caller.
        activity.requireViewById<View>(account.R.id.bt_vouchers).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("showVoucher", false))
    }

    @Test
    fun featuresDialogShowsTheEnvironmentAndOpensTheFragmentViewer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = FeaturesDialog.create(FeaturesBean())
        dialog.show(activity.supportFragmentManager, "features")
        shadowOf(Looper.getMainLooper()).idle()
        val view = dialog.requireView()
        // The second text shows AppConfig's current mode, so the check holds whatever mode earlier
        // tests left set.
        assertEquals("当前环境:${AppConfig.getAppMode()}", view.requireViewById<TextView>(com.alvetro.library.coremodel.R.id.secondText).text.toString())
        // The third text swaps this dialog for the fragment viewer: afterwards the viewer is
        // present and the features dialog is gone.
        view.requireViewById<View>(com.alvetro.library.coremodel.R.id.thirdText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is ViewDialogFragment })
        assertTrue(activity.supportFragmentManager.fragments.none { it is FeaturesDialog })
    }
}

/** A screen fragment that hosts one child fragment, for the fragment viewer. */
class OuterFragment : Fragment() {
    /**
     * The FrameLayout is given a fixed id because the child transaction in onViewCreated needs a
     * container id and reuses view.id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = 0x7f0a7001 }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // commitNow adds the child synchronously during view creation, so the tree is complete
        // when the outer commitNow returns.
        childFragmentManager.beginTransaction().add(view.id, InnerFragment()).commitNow()
    }
}

/**
 * The leaf of the viewer's tree: a plain view with no children of its own.
 */
class InnerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(requireContext())
}
