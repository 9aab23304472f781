/*
 * Base ViewModel for a word list with three tabs: collected, not mastered and all. Subclasses
 * supply the loading through the abstract methods. switchTab records the new index, drops that
 * tab's cached list and asks the subclass to reload. onTabSelected then republishes the cached
 * list, the game flag and a status item for the empty or finished case. One-shot events such as
 * opening details or finishing are sent wrapped in SingleUseValue.
 */
package app.words

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.layout.ActionItem
import app.livedata.SingleUseValue
import app.stats2.ReadingStats
import com.alvetro.library.words.list.WordsDetailData
import com.alvetro.library.words.model.entity.PersonItemEntity

/**
 * 单词列表共用的ViewModel
 */
abstract class WordListViewModel(
    private val mModel: WordBankEvents,
    private val wordType: String,
) : ViewModel() {

    var selection: ReadingStats? = null

    val tabNames = listOf("collected", "notMastered", "all")
    /**
     * Word lists keyed by tab index. A missing entry reads as null, which onTabSelected treats as
     * empty.
     */
    val cache = SparseArray<List<PersonItemEntity>>()

    val selectionLiveData = MutableLiveData<ReadingStats>()
    val countData = MutableLiveData<Int>()
    val progressData = MutableLiveData<Int>()

    //从0到N
    val curTabIndex = MutableLiveData(2)
    val wordList = MutableLiveData<List<PersonItemEntity>?>()
    val tabState = MutableLiveData<ActionItem?>()
    val gameEnabled = MutableLiveData<Boolean>()
    val autoPlay = MutableLiveData(true)

    val detailData = MutableLiveData<SingleUseValue<WordsDetailData>>()
    val resultData = MutableLiveData<SingleUseValue<Unit>>()
    val listData = MutableLiveData<SingleUseValue<List<PersonItemEntity>>>()
    val loadMoreFailedData = MutableLiveData<SingleUseValue<Unit>>()
    val playAudioData = MutableLiveData<SingleUseValue<Unit>>()

    /**
     * tabIndex:
     * 0 收藏
     * 1 未掌握
     * 2 全部
     */
    val currentTab get() = curTabIndex.value ?: 0

    fun postWordsDetail(pos: Int) {
        wordList.value?.let {
            // The detail event gets a new list holding the same items, so later replacements of
            // wordList do not change it. The tab falls back to 0 when no index is set.
            val list = ArrayList<PersonItemEntity>()
            list.addAll(it)
            detailData.value = SingleUseValue(WordsDetailData(pos, list, curTabIndex.value ?: 0))
        }
    }

    fun onTabSelected(index: Int) {
        // Only the currently selected tab is republished, and calls for any other index are
        // ignored.
        if (index != currentTab) {
            return
        }

        val words = cache[index]
        // Only a count of exactly 0 counts as finished; a null count does not.
        val finished = countData.value == 0
        val empty = words.isNullOrEmpty()

        wordList.value = words

        // Games are enabled only on tab 2, when finished and with autoPlay true. For example,
        // count 0 gives true, but count 3 gives false.
        gameEnabled.value = index == 2 && finished && autoPlay.value == true

        when (index) {
            0 -> {
                tabState.value = if (empty) mModel.finishedReadingItem() else null
            }
            // On tab 1 the finished state wins over emptiness, so count 0 shows the finished item
            // even when words exist.
            1 -> {
                if (finished) {
                    tabState.value = mModel.finishedReadingItem()
                } else if (empty) {
                    tabState.value = mModel.noUncollectedItem()
                } else {
                    tabState.value = null
                }
            }
            2 -> {
                tabState.value = if (empty) mModel.allCollectedItem() else null
            }
        }

        // The chosen status item gets finishLoad as its action, so running it logs the click and
        // emits the result event.
        tabState.value?.run { action = { finishLoad() } }

    }

    fun onReady() {

    }

    /**
     * 上报统计并发出结果事件
     */
    fun finishLoad() {
        mModel.logClickBook(wordType)
        resultData.value = SingleUseValue(Unit)
    }

    abstract fun loadWords()

    //清空所有tab的缓存后重新加载
    fun reloadAll() {
        cache.clear()
        loadWords()
    }

    //重新加载当前显示的tab列表
    fun refresh() {
        loadWords()
    }

    abstract fun onTabChanged(index: Int)

    abstract fun loadTab()

    abstract fun loadMore()

    fun switchTab(index: Int) {
        // Re-selecting the current tab does nothing, so its cache is kept and no exposure is
        // logged.
        if (curTabIndex.value != index) {
            curTabIndex.value = index

            //删除缓存
            cache.delete(index)

            //切换到当前选中的Tab
            onTabChanged(currentTab)

            //记录曝光
            mModel.logShowWordBank(index, selection, wordType)
        }
    }

    abstract fun getPageColor(): Int
}
