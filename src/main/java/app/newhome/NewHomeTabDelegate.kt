/*
 * Binds the tab row once and swaps a reading-plan fragment and a vocabulary fragment into a
 * container. It uses the child fragment manager of the fragment tagged with NewHomeFragment's
 * simple name. currentFragment records which fragment was last shown, and collapsed picks which
 * reading-plan title appears. bindItem must run before selectTab or setCollapsed has any effect.
 * If the tagged fragment is not found, fragmentManager stays null and every selectTab returns
 * early; initialized is still set, so later binds never look again.
 */
package app.newhome

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvetro.library.booknavigation.newhome.ui.fragment.NewHomeFragment
import com.alvetro.library.booknavigation.newhome.ui.fragment.ReadingPlanFragment
import com.alvetro.library.booknavigation.newhome.ui.fragment.VocabularyFragment
import com.alvetro.library.coremodel.media.GlobeMediaPlayer
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.BaseViewHolder
import resources.AudioIds
import resources.LayoutRes
import resources.StringRes
import resources.ViewIds
import ui.adapter.BaseListAdapter

class NewHomeTabDelegate : BaseListAdapter<MultiItemEntity, BaseViewHolder>() {
    private var fragmentManager: FragmentManager? = null
    private var currentFragment: Fragment? = null
    private var containerId = 0
    /**
     * Set after the first bind. Later binds keep the views captured from the first holder and do
     * not reselect a tab.
     */
    private var initialized = false

    private var readingTabView: View? = null
    private var vocabularyTabView: View? = null
    private var readingIndicator: View? = null
    private var vocabularyIndicator: View? = null
    private var titleView: TextView? = null
    private var readingUnderline: View? = null
    private var vocabularyUnderline: View? = null
    /**
     * Last value given to setCollapsed, kept even while vocabulary is shown, so returning to the
     * reading tab uses it.
     */
    private var collapsed = false

    /**
     * Created on first selection of its tab and then reused, so switching back shows the same
     * instance.
     */
    private val readingPlanFragment by lazy { ReadingPlanFragment() }
    private val vocabularyFragment by lazy { VocabularyFragment() }

    override fun getItemLayout(): Int = LayoutRes.newHomeTabs
    override fun getItemViewType(): Int = 1

    override fun bindItem(holder: BaseViewHolder, item: MultiItemEntity, position: Int) {
        if (!initialized) {
            holder.addChildClickViewIds(ViewIds.readingPlanTab, ViewIds.vocabularyTab)
            readingTabView = holder.getView(ViewIds.readingPlanTab)
            vocabularyTabView = holder.getView(ViewIds.vocabularyTab)
            readingIndicator = holder.getView(ViewIds.readingPlanIndicator)
            vocabularyIndicator = holder.getView(ViewIds.vocabularyIndicator)
            readingUnderline = holder.getView(ViewIds.readingPlanUnderline)
            vocabularyUnderline = holder.getView(ViewIds.vocabularyUnderline)
            titleView = holder.getView(ViewIds.tabTitle)
            // Stored as an id; showFragment adds fragments into the container with this id.
            containerId = ViewIds.tabContainer
            // Requires the adapter context to be a FragmentActivity, otherwise the cast throws
            // ClassCastException.
            val activity = context as FragmentActivity
            val fragment = activity.supportFragmentManager.findFragmentByTag(NewHomeFragment::class.java.simpleName)
            if (fragment != null) {
                fragmentManager = fragment.childFragmentManager
            }
            // Default selection is the reading plan with no sound, because playSound defaults to
            // false.
            selectTab(ViewIds.readingPlanTab)
            initialized = true
        }
    }

    /**
     * Any tabId other than the two tab ids does nothing. playSound only controls the reading-plan
     * sound; the vocabulary sound plays on every selection.
     */
    fun selectTab(tabId: Int, playSound: Boolean = false) {
        val manager = fragmentManager ?: return
        if (tabId == ViewIds.readingPlanTab) {
            if (playSound) {
                GlobeMediaPlayer.getInstance().playId(AudioIds.readingPlanTabSound)
            }
            showFragment(manager, readingPlanFragment)
            readingTabView?.setSelected(true)
            vocabularyTabView?.setSelected(false)
            readingUnderline?.setSelected(true)
            vocabularyUnderline?.setSelected(false)
            vocabularyIndicator?.visibility = View.GONE
            readingIndicator?.visibility = View.VISIBLE
            // The reading title depends on collapsed, while the vocabulary title below ignores it.
            updateTitle(collapsed)
        } else if (tabId == ViewIds.vocabularyTab) {
            GlobeMediaPlayer.getInstance().playId(AudioIds.vocabularyTabSound)
            showFragment(manager, vocabularyFragment)
            readingTabView?.setSelected(false)
            vocabularyTabView?.setSelected(true)
            readingUnderline?.setSelected(false)
            vocabularyUnderline?.setSelected(true)
            vocabularyIndicator?.visibility = View.VISIBLE
            readingIndicator?.visibility = View.GONE
            titleView?.text = context.getText(StringRes.vocabularyTitle)
        }
    }

    /**
     * While vocabulary is shown, the title stays fixed. Otherwise, for example, collapsed=true
     * shows readingPlanTitleCollapsed.
     */
    fun setCollapsed(collapsed: Boolean) {
        this.collapsed = collapsed
        if (currentFragment == vocabularyFragment) {
            showDefaultTitle()
        } else {
            updateTitle(collapsed)
        }
    }

    private fun updateTitle(collapsed: Boolean) {
        val current = titleView ?: return
        val titleRes = if (collapsed) StringRes.readingPlanTitleCollapsed else StringRes.readingPlanTitle
        current.text = context.getText(titleRes)
    }

    private fun showDefaultTitle() {
        val current = titleView ?: return
        current.text = context.getText(StringRes.vocabularyTitle)
    }

    private fun showFragment(manager: FragmentManager, newFragment: Fragment) {
        // Reselecting the current tab commits no transaction.
        if (newFragment == currentFragment) return
        val transaction = manager.beginTransaction()
        currentFragment?.let { transaction.hide(it) }
        // Only the first showing adds the fragment, tagged with its class simple name. Later
        // showings only unhide it, since hide keeps the fragment added.
        if (!newFragment.isAdded) {
            transaction.add(containerId, newFragment, newFragment.javaClass.simpleName)
        }
        transaction.show(newFragment)
        transaction.commit()
        // commit() is asynchronous, so currentFragment reflects the request before the transaction
        // has run.
        currentFragment = newFragment
    }
}
