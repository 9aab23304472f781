/*
 * Displays the hosting activity's fragment hierarchy, down to four levels, as an expandable list
 * in a dialog. onViewCreated attaches the adapter, builds the tree from the fragment managers and
 * expands it. Three checkboxes then change the filter and naming flags, and each change rebuilds
 * the whole tree. The binding is resolved lazily through a delegate, so it is usable only after
 * onCreateView has returned the inflated view.
 */
package com.alvetro.library.coremodel.util

import account.BookInfoLayoutIds
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alvetro.library.common.ext.FragmentBindingDelegate
import com.alvetro.library.coremodel.databinding.GgrItemFragmentBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.reflect.KProperty

/**
 * 可以查看Fragment视图层级
 */
class ViewDialogFragment : DialogFragment() {

    // 通过反射调用绑定类的静态绑定方法
    private val bindingDelegate = FragmentBindingDelegate {
        // The binding comes from a static method named "bind", looked up by reflection and called on
        // requireView(). It only works once onCreateView has returned a view, and renaming that
        // method fails only at runtime.
        GgrItemFragmentBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as GgrItemFragmentBinding
    }

    private val viewBinding: GgrItemFragmentBinding by bindingDelegate

    /**
     * Holds the property reference that getBinding passes to the delegate, so the binding is read
     * without going through the delegated property.
     */
    private val bindingProperties: Array<KProperty<*>> = arrayOf(::viewBinding)

    private val adapterLazy = lazy { FragmentTreeAdapter() }

    /**
     * All three flags start true: dialogs and invisible fragments are hidden, and class simple
     * names are shown until a checkbox changes them.
     */
    private var filterDialogs = true

    private var filterInvisible = true

    private var useSimpleNames = true

    private fun filterFragments(input: List<Fragment>): List<Fragment> {
        val result: MutableList<Fragment> = ArrayList()
        for (fragment in input) {
            if (!shouldSkipFragment(fragment)) {
                result.add(fragment)
            }
        }
        return result
    }

    /**
     * Example: with both filters on, a visible DialogFragment is skipped, as is a hidden plain
     * fragment; with filterDialogs off, the visible dialog is kept.
     */
    private fun shouldSkipFragment(fragment: Fragment): Boolean {
        val skipDialogs = filterDialogs && fragment is DialogFragment
        val skipInvisible = filterInvisible && !fragment.isVisible
        return skipDialogs || skipInvisible
    }

    /**
     * Top-level nodes are always added, but lower nodes pass a contains check. At level three,
     * equality is by name, so two sibling fragments with the same name yield one node, and the
     * children of the second are dropped. Fragments below the fourth level are not listed.
     */
    private fun buildFragmentTree(): List<MultiItemEntity> {
        val list = mutableListOf<MultiItemEntity>()
        // 第一级：Activity中的Fragment
        val level1 = filterFragments(requireActivity().supportFragmentManager.fragments)
        level1.forEach {
            val node1 = ParentFragmentData(getFragmentName(it))
            // 第二级
            val level2 = filterFragments(it.childFragmentManager.fragments)
            level2.forEach { child1 ->
                val node2 = ChildFragmentData(getFragmentName(child1))
                // 第三级
                val level3 = filterFragments(child1.childFragmentManager.fragments)
                level3.forEach { child2 ->
                    val node3 = Child2FragmentData(getFragmentName(child2))
                    val level4 = filterFragments(child2.childFragmentManager.fragments)
                    level4.forEach { child3 ->
                        val node4 = Child3FragmentData(getFragmentName(child3))
                        if (!node3.contains(node4)) {
                            node3.addSubItem(node4)
                        }
                    }
                    if (!node2.contains(node3)) {
                        node2.addSubItem(node3)
                    }
                }
                if (!node1.contains(node2)) {
                    node1.addSubItem(node2)
                }
            }
            list.add(node1)
        }
        return list
    }

    private fun getAdapter(): FragmentTreeAdapter {
        return adapterLazy.value
    }

    private fun getBinding(): GgrItemFragmentBinding {
        return bindingDelegate.getValue(this, bindingProperties[0])
    }

    private fun refreshAdapter() {
        val tree = buildFragmentTree()
        // expandAll must follow setNewData: the new list holds only top-level nodes, and expandAll
        // inserts every sub item below its parent.
        getAdapter().setNewData(tree)
        getAdapter().expandAll()
    }

    private fun getFragmentName(fragment: Fragment) = with(fragment) {
        // simpleName drops the package, so same-named classes from different packages look alike,
        // and anonymous classes give an empty name.
        if (useSimpleNames) this::class.java.simpleName else this::class.java.name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(BookInfoLayoutIds.ggr_item_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the first refresh so the initial tree shows at once.
        getBinding().recyclerList.adapter = getAdapter()
        refreshAdapter()
        with(getBinding()) {
            // Each toggle rebuilds from the current fragment managers, so the list also picks up
            // fragments added since the last build.
            firstCheckBox.setOnCheckedChangeListener { _, isChecked ->
                filterDialogs = isChecked
                refreshAdapter()
            }
            secondCheckBox.setOnCheckedChangeListener { _, isChecked ->
                filterInvisible = isChecked
                refreshAdapter()
            }
            thirdCheckBox.setOnCheckedChangeListener { _, isChecked ->
                useSimpleNames = isChecked
                refreshAdapter()
            }
        }
    }
}
