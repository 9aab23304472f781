/*
 * Shows one page of a baby picker: the page lays out either one baby or a pair of babies, with
 * avatar, nickname and formatted birthday, read from the fragment arguments. Tapping an avatar
 * shows its selection mark, passes the baby to the choice callback and posts a BabyChoiceEvent on
 * the default RxBus. Every page registered on the bus handles that event by checking the entity
 * stored in the tag of each of its selection marks, so all pages can show the same choice. The bus
 * registration lasts from onCreate to onDestroy, while the view fields and babyViews are filled in
 * onViewCreated and emptied in onDestroyView.
 */
package app.birthday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.image2.ImageOptions
import app.image2.ImageLoaderHolder
import app.log.Logger
import app.util6.DateUtil
import com.alvetro.library.common.widget.CircleImageView
import com.alvetro.library.coremodel.base.BaseFragment
import com.alvetro.library.coremodel.http.data.BabiesEntity.BabyEntity
import com.alvetro.library.onboarding.DrawableRes
import com.alvetro.library.onboarding.LayoutRes
import com.alvetro.library.onboarding.ViewIds
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import event.BabyChoiceEvent

class BabyChoicePageFragment : BaseFragment() {

    private var selectedFirst: ImageView? = null
    private var selectedSingle: ImageView? = null
    private var ivFirst: CircleImageView? = null
    private var selectedSecond: ImageView? = null
    private var ivSecond: CircleImageView? = null
    private var ivSingle: CircleImageView? = null
    private var firstContainer: RelativeLayout? = null
    private var secondContainer: RelativeLayout? = null
    private var singleContainer: RelativeLayout? = null
    private var itemFirstNickname: TextView? = null
    private var itemFirstBirthday: TextView? = null
    private var itemSecondNickname: TextView? = null
    private var itemSecondBirthday: TextView? = null
    private var itemSingleNickname: TextView? = null
    private var itemSingleBirthday: TextView? = null
    /**
     * Filled in onCreate from the "PAGE_BABIES" argument; its size, 1 or 2, picks which layout
     * onViewCreated shows.
     */
    private var mBabies: List<BabyEntity>? = null
    /**
     * Must be set through setOnChoiceClick before any avatar tap reaches selectBaby, since reading
     * an unset lateinit property throws.
     */
    private lateinit var mOnChoiceClick: ((BabyEntity?) -> Unit)
    fun setOnChoiceClick(onChoiceClick: (BabyEntity?) -> Unit) {
        this.mOnChoiceClick = onChoiceClick
    }
    /**
     * Selection marks that take part in the cross-page sync; each one gets its BabyEntity as its
     * tag before it is added, because the event handler casts every tag back to BabyEntity.
     */
    private val babyViews = ArrayList<ImageView>()
    // Position of this page, taken from the companion when the page is constructed.
    private val mPagePosition = pagePosition

    /**
     * Drops every view reference after onDestroyView so the fragment holds nothing from a
     * torn-down hierarchy; the ?. calls elsewhere then do nothing.
     */
    private fun clearViews() {
        selectedFirst = null
        selectedSingle = null
        ivFirst = null
        selectedSecond = null
        ivSecond = null
        ivSingle = null
        firstContainer = null
        secondContainer = null
        singleContainer = null
        itemFirstNickname = null
        itemFirstBirthday = null
        itemSecondNickname = null
        itemSecondBirthday = null
        itemSingleNickname = null
        itemSingleBirthday = null
    }

    /**
     * Must run first in onViewCreated; an id missing from the layout leaves that field null, which
     * the ?. calls below skip.
     */
    private fun bindViews(view: View) {
        selectedFirst = view.findViewById(ViewIds.selectedFirst)
        selectedSingle = view.findViewById(ViewIds.selectedSingle)
        ivFirst = view.findViewById(ViewIds.ivFirst)
        selectedSecond = view.findViewById(ViewIds.selectedSecond)
        ivSecond = view.findViewById(ViewIds.ivSecond)
        ivSingle = view.findViewById(ViewIds.ivSingle)
        firstContainer = view.findViewById(ViewIds.firstContainer)
        secondContainer = view.findViewById(ViewIds.secondContainer)
        singleContainer = view.findViewById(ViewIds.singleContainer)
        itemFirstNickname = view.findViewById(ViewIds.itemFirstNickname)
        itemFirstBirthday = view.findViewById(ViewIds.itemFirstBirthday)
        itemSecondNickname = view.findViewById(ViewIds.itemSecondNickname)
        itemSecondBirthday = view.findViewById(ViewIds.itemSecondBirthday)
        itemSingleNickname = view.findViewById(ViewIds.itemSingleNickname)
        itemSingleBirthday = view.findViewById(ViewIds.itemSingleBirthday)
    }

    /**
     * Only logs and forwards to the callback; the click listeners post the bus event after this
     * returns.
     */
    private fun selectBaby(baby: BabyEntity) {
        Logger.debug("ScreenSlidePageFragment", "bid:%s", baby._id)
        mOnChoiceClick(baby)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, so events can arrive while no view exists;
        // babyViews is empty then and the handler changes nothing.
        RxBus.getDefault().register(this)
        // The arguments must hold a serializable List of BabyEntity under "PAGE_BABIES"; the
        // unchecked cast is not verified element by element.
        mBabies = (arguments?.getSerializable("PAGE_BABIES") as List<BabyEntity>)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val babyCount = mBabies?.size
        Logger.debug("ScreenSlidePageFragment", "size:%s", babyCount)
        return inflater.inflate(

            LayoutRes.fragmentScreenSlidePage,
            container,
            false
        )
    }

    override fun onDestroy() {
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        babyViews.clear()
        clearViews()
    }

    // Shows the selection mark only on the view whose tagged baby matches the chosen one.
    @Subscribe
    fun onReceiveBabyChoiceEvent(event: BabyChoiceEvent) {
        Logger.debug("ScreenSlidePageFragment", "[onReceiveBabyChoiceEvent],event:%s", event.baby._id)
        // Example: this page holds A and B and another page holds C; after a tap on C, this page
        // hides the marks of A and B.
        for (iv in babyViews) {
            val tag = (iv.tag as BabyEntity)
            if (event.baby._id == tag._id) {
                iv.visibility = View.VISIBLE
            } else {
                iv.visibility = View.INVISIBLE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        Logger.debug("ScreenSlidePageFragment", "[ScreenSlidePageFragment] position:%s", mPagePosition)
        if (mPagePosition == 0) {
            selectedFirst?.visibility = View.VISIBLE
            selectedSingle?.visibility = View.VISIBLE
        }
        // Listeners go on all three avatars whatever the list size; ivSecond reads index 1, so it
        // relies on the second container being shown only when the list holds two babies.
        mBabies?.let{ mBabies->
            ivFirst?.apply {
                setOnClickListener {
                    // Updates this page's marks right away; the posted event then reaches the
                    // registered pages, which set marks by id.
                    selectedFirst?.visibility = View.VISIBLE
                    selectedSecond?.visibility = View.GONE
                    selectBaby(mBabies[0])
                    RxBus.getDefault().post(BabyChoiceEvent(this@BabyChoicePageFragment, mBabies[0]))
                }
            }
            ivSecond?.apply {
                setOnClickListener {
                    selectedFirst?.visibility = View.GONE
                    selectedSecond?.visibility = View.VISIBLE
                    selectBaby(mBabies[1])
                    RxBus.getDefault().post(BabyChoiceEvent(this@BabyChoicePageFragment, mBabies[1]))
                }
            }
            ivSingle?.apply {
                setOnClickListener {
                    // Shows only this page's mark; marks on other pages are hidden when they
                    // receive the event.
                    selectedSingle?.visibility = View.VISIBLE
                    selectBaby(mBabies[0])
                    RxBus.getDefault().post(BabyChoiceEvent(this@BabyChoicePageFragment, mBabies[0]))
                }
            }
            // Any size other than 1 or 2 only logs, so the containers keep their layout visibility
            // and babyViews stays empty.
            when (mBabies.size) {
                2 -> {
                    firstContainer?.visibility = View.VISIBLE
                    secondContainer?.visibility = View.VISIBLE
                    singleContainer?.visibility = View.GONE
                    // Inside run, ava, nick, bd and this refer to the baby entity, so the tag
                    // below stores the entity itself.
                    mBabies[0].run {
                        Logger.debug("ScreenSlidePageFragment", "url%s", mBabies[0].ava)
                        ivFirst?.let { iv ->
                            ImageLoaderHolder.instance.loadIntoView(
                                ImageOptions(
                                    view = iv,
                                    url = ava,
                                    placeholderResId = DrawableRes.defaultAvatar,
                                    animate = false
                                )
                            )
                        }
                        itemFirstNickname?.text = nick
                        itemFirstBirthday?.text = DateUtil.formatUtcDate(bd)
                        // The tag is set before the view is added to babyViews so the cast in
                        // onReceiveBabyChoiceEvent holds.
                        selectedFirst?.tag = this
                        selectedFirst?.run {
                            babyViews.add(this)

                        }
                    }
                    mBabies[1].run {
                        ivSecond?.let { iv ->
                            ImageLoaderHolder.instance.loadIntoView(
                                ImageOptions(
                                    view = iv,
                                    url = ava,
                                    placeholderResId = DrawableRes.defaultAvatar,
                                    animate = false
                                )
                            )
                        }
                        itemSecondNickname?.text = nick
                        selectedSecond?.visibility = View.GONE
                        itemSecondBirthday?.text = DateUtil.formatUtcDate(bd)
                        selectedSecond?.tag = this
                        selectedSecond?.run {
                            babyViews.add(this)
                        }
                    }
                }
                // One baby: both pair containers are hidden and only the single container with its
                // own avatar and mark is shown.
                1 -> {
                    firstContainer?.visibility = View.GONE
                    secondContainer?.visibility = View.GONE
                    singleContainer?.visibility = View.VISIBLE
                    mBabies[0].run {
                        ivSingle?.let { iv ->
                            ImageLoaderHolder.instance.loadIntoView(
                                ImageOptions(
                                    view = iv,
                                    url = ava,
                                    placeholderResId = DrawableRes.defaultAvatar,
                                    animate = false
                                )
                            )
                        }
                        itemSingleNickname?.text = nick
                        itemSingleBirthday?.text = DateUtil.formatUtcDate(bd)
                        selectedSingle?.tag = this
                        selectedSingle?.run {
                            babyViews.add(this)
                        }
                    }
                }
                else -> {
                    Logger.debug("ScreenSlidePageFragment", "no such case")
                }
            }
        }
    }


    companion object {
        // Position of the page about to be created; the first page preselects its baby.
        private var pagePosition = -1

        /**
         * The value affects the next instance constructed, not instances that already exist.
         */
        fun setPagePosition(position: Int) {
            pagePosition = position
        }

        /**
         * The position is stored in the companion before construction. Each instance copies that
         * value when constructed, and onViewCreated reads the copy.
         */
        fun newInstance(position: Int): BabyChoicePageFragment {
            setPagePosition(position)
            return BabyChoicePageFragment()
        }
    }

}
