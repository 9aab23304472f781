/*
 * Pages a list of person items, choosing a layout for each from the WordDetailEntity found under
 * its id in wordDetailMap. Items with sentences or related words get type 0, a PageListBaseBinding
 * holding a nested section list whose tab headers feed the view model's selected tab. All other
 * items get type 1, the simpler WordDetailBaseBinding. updateData swaps both collections and
 * redraws every row. An id missing from the map falls back to type 1 with a null detail.
 */
package wordbank.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.theme.ViewIds
import app.words.binding.PageListBaseBinding
import app.words.binding.WordDetailBaseBinding
import common.OnBoundsChangeListener
import com.alvetro.library.words.model.entity.PersonItemEntity
import com.alvetro.library.words.model.entity.WordDetailEntity

class WordDetailAdapter(
    private val viewModel: WordsDetailViewModel,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * updateData replaces this list with the caller's own list; no copy is taken.
     */
    private var items: ArrayList<PersonItemEntity> = arrayListOf()
    private var wordDetailMap: HashMap<String, WordDetailEntity> = hashMapOf()


    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val wordDetail = wordDetailMap[items[position].getId()]
        // A missing map entry matches neither condition and so gives type 1.
        return if (wordDetail?.hasSentences == true || wordDetail?.hasRelatedWords == true) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the current map, so it matches the holder's layout only
        // while the map is unchanged since the holder was created.
        if (getItemViewType(position) == 0) {
            // getBinding returns null for a view not inflated through data binding, and then
            // nothing is bound.
            val binding = DataBindingUtil.getBinding<PageListBaseBinding>(holder.itemView)
            binding?.lifecycleOwner = lifecycleOwner
            if (binding != null) {
                //有长句或者有专群的情况加载PageListBaseBinding
                binding.viewModel = viewModel
                binding.personItem = items[position]
                binding.showEmpty = true
                binding.wordDetail = wordDetailMap[items[position].getId()]
                // A new empty section adapter is made on every bind; the !! relies on
                // lifecycleOwner having been set just above from a non-null field.
                binding.listData = WordDetailSectionAdapter(emptyList(), viewModel, binding.lifecycleOwner!!)
                // Moving or resizing the card tab header selects tab 0, and the sentence tab
                // header selects tab 1. Either one also hides the empty view.
                binding.adapter = HeaderItemDecoration(viewModel, binding.lifecycleOwner!!, listOf(ViewIds.tab_card, ViewIds.tab_sentence), object : OnBoundsChangeListener {
                    override fun onViewMoved(view: View?, resId: Int, holderId: Int) {
                        if (resId == ViewIds.tab_card) {
                            binding.viewModel?.setSelectedTab(0)
                            binding.showEmpty = false
                        } else if (resId == ViewIds.tab_sentence) {
                            binding.viewModel?.setSelectedTab(1)
                            binding.showEmpty = false
                        }
                    }

                    override fun onViewResized(view: View?, resId: Int, holderId: Int) {
                        if (resId == ViewIds.tab_card) {
                            binding.viewModel?.setSelectedTab(0)
                            binding.showEmpty = false
                        } else if (resId == ViewIds.tab_sentence) {
                            binding.viewModel?.setSelectedTab(1)
                            binding.showEmpty = false
                        }
                    }
                })
                binding.layoutManager = ViewTypeScrollListener(viewModel)
            }
        } else {
            val binding = DataBindingUtil.getBinding<WordDetailBaseBinding>(holder.itemView)
            binding?.lifecycleOwner = lifecycleOwner
            binding?.viewModel = viewModel
            binding?.personItem = items[position]
            binding?.wordDetail = wordDetailMap[items[position].getId()]
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding = PageListBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordDetailViewHolder(binding.root)
        } else {
            val binding = WordDetailBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordDetailViewHolder(binding.root)
        }
    }

    /**
     * Always triggers a full refresh, with no diffing, so every visible row rebinds and gets new
     * nested adapters.
     */
    fun updateData(data : ArrayList<PersonItemEntity>, wordDetailMap: HashMap<String, WordDetailEntity>) {
        this.items = data
        this.wordDetailMap = wordDetailMap
        notifyDataSetChanged()
    }

    class WordDetailViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
