/*
 * Checks how the data-binding base classes bind a page, using Robolectric. Once per class, a
 * recording mapper is added to DataBindingUtil's shared mapper, so that inflating LAYOUT produces
 * a RecordingBinding that keeps every setVariable call in a map. Each test then reads that map to
 * see which model and extra parameters were set under which ids. It also compares view-model
 * instances across the fragments and the activity to check how each is scoped.
 */
package com.alvetro.library.coremodel.base

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.BR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens' data-binding fragments and activities hand the base a layout, a view model and extra
 * variables (obtained first, in initData/initVariables); the
 * base must bind each under its variable id, scope getActivityViewModel to the activity and
 * getFragmentViewModel to the fragment (the level pages each keep their own detail model).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDataBindingFragmentTest {

  /**
   * Each fragment gets this through getFragmentViewModel, so two fragments must receive two
   * different instances.
   */
  class PageViewModel : ViewModel()
  /**
   * Fragments get this through getActivityViewModel, so every fragment in one activity must
   * receive the same instance.
   */
  class SharedViewModel : ViewModel()

  /** Stands for a generated binding: records what the base sets. */
  class RecordingBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    /**
     * Holds the last value for each variable id, so its key set shows every slot the base filled.
     */
    val variables = HashMap<Int, Any?>()
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Returning true reports the variable as accepted; nothing is actually bound to views.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
      variables[variableId] = value
      return true
    }
    override fun executeBindings() {}
    override fun invalidateAll() {}
    override fun hasPendingBindings() = false
  }

  class RecordingMapper : DataBinderMapper() {
    /**
     * Only the test layout gets a recording binding; any other layout id gets null from this
     * mapper.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
      if (layoutId == LAYOUT) RecordingBinding(view) else null
    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
    override fun getLayoutId(tag: String?) = 0
    override fun convertBrIdToString(localId: Int): String? = null
  }

  open class PageFragment : BaseDataBindingFragment() {
    lateinit var own: PageViewModel
    lateinit var shared: SharedViewModel
    /**
     * own is lateinit and is read in getDataBindingConfig, so the base must call initData first,
     * or that read throws.
     */
    override fun initData() {
      own = getFragmentViewModel(PageViewModel::class.java)
      shared = getActivityViewModel(SharedViewModel::class.java)
    }
    override fun getDataBindingConfig() = DataBindingConfig(LAYOUT, own).addBindingParam(BR.act, shared)
    /**
     * The assertions expect the model under the id returned here, so BR.vm is used as a variable
     * slot, not as a layout.
     */
    override fun getLayoutId() = BR.vm
  }

  class BindingVariableFragment : PageFragment() {
    /**
     * Because this returns 0, the test expects the base to take the model's slot from
     * getBindingVariable instead.
     */
    override fun getLayoutId() = 0
    override fun getBindingVariable() = BR.viewModel
  }

  class PageActivity : BaseDataBindingActivity() {
    lateinit var own: PageViewModel
    /**
     * This is set inside afterBinding, so finding a RecordingBinding here shows the binding
     * existed and was filled before that hook ran.
     */
    var boundInAfterBinding: ViewDataBinding? = null
    override fun initVariables() {
      own = getViewModel(PageViewModel::class.java)
    }
    override fun getDataBindingConfig() = DataBindingConfig(LAYOUT, own).addBindingParam(BR.title, "title")
    override fun getLayoutId() = BR.viewModel
    override fun afterBinding() {
      boundInAfterBinding = viewDataBinding
    }
  }

  companion object {
    val LAYOUT = android.R.layout.simple_list_item_1

    @BeforeClass
    @JvmStatic
    fun addMapper() {
      // sMapper is private in DataBindingUtil; opening it by reflection lets the recording mapper
      // join the process-wide mapper before any test inflates LAYOUT.
      val field = DataBindingUtil::class.java.getDeclaredField("sMapper")
      field.isAccessible = true
      (field.get(null) as MergedDataBinderMapper).addMapper(RecordingMapper())
    }
  }

  @Test
  fun bindsViewModelAndParamsWithScopes() {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val first = PageFragment()
    val second = PageFragment()
    val third = BindingVariableFragment()
    // commitNow runs all three adds at once, so each fragment's view and binding already exist
    // when the assertions read them.
    activity.supportFragmentManager.beginTransaction()
      .add(android.R.id.content, first)
      .add(android.R.id.content, second)
      .add(android.R.id.content, third)
      .commitNow()

    val binding = first.viewDataBinding as RecordingBinding
    assertSame(first.requireView(), binding.root)
    // The fragment binding follows the view's lifecycle owner, not the fragment's own lifecycle.
    assertSame(first.viewLifecycleOwner, binding.lifecycleOwner)
    assertSame(first.own, binding.variables[BR.vm])
    assertSame(first.shared, binding.variables[BR.act])

    // Each page has its own model; the shared one is the activity's.
    assertNotSame(first.own, second.own)
    // A provider on the activity returns the activity-scoped instance, which must be the same one
    // the fragment received.
    assertSame(ViewModelProvider(activity).get(SharedViewModel::class.java), second.shared)
    assertSame(first.shared, second.shared)

    // A fragment that names its slot through getBindingVariable gets the model there.
    val thirdBinding = third.viewDataBinding as RecordingBinding
    assertSame(third.own, thirdBinding.variables[BR.viewModel])
    // Exactly these two keys are set, so nothing is bound under the 0 that getLayoutId returns.
    assertEquals(setOf(BR.viewModel, BR.act), thirdBinding.variables.keys)
  }

  @Test
  fun activityBindsItsContentBeforeAfterBinding() {
    val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()

    val binding = activity.boundInAfterBinding as RecordingBinding
    // The bound root is the first child of the content frame, which shows the binding's layout
    // became the activity's content.
    assertSame(activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0), binding.root)
    // Unlike the fragments, the activity acts as its own lifecycle owner.
    assertSame(activity, binding.lifecycleOwner)
    assertSame(activity.own, binding.variables[BR.viewModel])
    assertEquals("title", binding.variables[BR.title])
  }
}
