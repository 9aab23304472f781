/*
 * Shows an album's books in a horizontally scrolling grid of two rows, along with intro and
 * purchase entry points. ARouter injects the album id and source, then the activity observes
 * AlbumDetailViewModel LiveData: books replaces the whole list, changedBook replaces one position,
 * thumbnail toggles the intro button and showBuyEntrance toggles the purchase icon. The album is
 * loaded on every resume and again whenever a PurchaseEvent arrives over RxBus.
 */
package com.alvetro.library.booknavigation.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import booknavigation.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.library.coremodel.base.BaseActivity
import com.alvetro.library.coremodel.http.data.BookEntity
import com.kingja.rxbus2.RxBus
import com.kingja.rxbus2.Subscribe
import app.databinding.BookDetailBinding
import app.dialog5.SpaceItemDecoration
import com.alvetro.library.coremodel.event.PurchaseEvent
import app.livedata.SingleUseValue
import com.alibaba.android.arouter.launcher.ARouter
import purchase.PurchaseRouter
import statusbar.StatusBarHelper
import app.util6.ToastUtils
import window.WindowHelper

@Route(path = "/ggr_home/albumdetailActivity")
class AlbumDetailActivity : BaseActivity() {

    /**
     * Filled from the route's "id" extra by ARouter.inject in onCreate, and empty before that.
     */
    @Autowired(name = "id")
    @JvmField
    var albumId: String = ""

    @Autowired(name = "source")
    @JvmField
    var source: String = ""


    private lateinit var binding: BookDetailBinding
    private lateinit var viewModel: AlbumDetailViewModel
    private lateinit var adapter: BookListAdapter

    private var introButton: ImageView? = null
    private var purchaseIcon: ImageView? = null
    private var backButton: View? = null

    /**
     * A null from take() leaves the adapter's current list as it is.
     */
    private fun bindBookList(booksBox: SingleUseValue<List<BookEntity>>) {
        val books = booksBox.take()
        books?.let {
            adapter.setNewData(it)
        }
    }

    /**
     * The pair holds the adapter position first and the replacement book second, and a null from
     * take() skips the update.
     */
    private fun updateBookItem(changedBookBox: SingleUseValue<Pair<Int, BookEntity>>) {
        changedBookBox.take()?.let {
            adapter.setData(it.first, it.second)
        }
    }

    /**
     * A null or empty thumbnail hides the button; otherwise the click listener is set again each
     * time, capturing the latest url.
     */
    private fun updateIntroButton(thumbnail: String?) {
        if (thumbnail.isNullOrEmpty()) {
            introButton?.visibility = View.GONE
        } else {
            introButton?.visibility = View.VISIBLE
            introButton?.setOnClickListener {
                openIntro(thumbnail)
            }
        }
    }

    private fun openIntro(url: String) {
        // Hands IntroFragment the url, with android.R.id.content as the container and "intro" as
        // the tag.
        addFragment(IntroFragment(url), "intro", android.R.id.content)
    }

    private fun updatePurchaseIcon(show: Boolean) {
        if (show) {
            purchaseIcon?.visibility = View.VISIBLE
        } else {
            purchaseIcon?.visibility = View.GONE
        }
    }

    private fun openPurchase(view: View) {
        PurchaseRouter.route()
            .withString("purchase_web_url", "index.html#/purchase")
            .withString("source", "Album")
            .navigation()
    }

    private fun onBackClicked(view: View) = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before albumId or source is read below, or both stay empty.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy, and receivePurchase is the subscriber method.
        RxBus.getDefault().register(this)
        StatusBarHelper.apply(WindowHelper.get(this))
        viewModel = ViewModelProvider(this).get(AlbumDetailViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.ggr_fragment_album_detail)
        introButton = findViewById(R.id.bt_intro)
        purchaseIcon = findViewById(R.id.iv_bag)
        backButton = findViewById(R.id.back_btn)
        binding.detail = viewModel
        // Lets the layout's bindings on detail observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        BookDetailTracker.logAlbumView(albumId, source)

        adapter =
            BookListAdapter(R.layout.item_book_cover_in_list) {
                // Expired or locked books only show a toast, while the rest open book detail with
                // "Album" as the source.
                if (it.isExpired || it.isLocked) {
                    ToastUtils.showToast("版权原因，本书暂时不在书架上哦")
                } else {
                    ARouter.getInstance().build("/ggr_home/bookdetailactivity")
                        .withString("id", it.id)
                        .withString("source", "Album")
                        .navigation()
                }
            }
        binding.recyclerView.apply {
            // Two spans in horizontal orientation give two rows that scroll sideways.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            val spanSpace = resources.getDimensionPixelOffset(R.dimen.dp_8)
            // The dp_8 dimension in pixels is passed as both spacing arguments of the two-span
            // decoration.
            addItemDecoration(SpaceItemDecoration(2, spanSpace, spanSpace))
        }.adapter = adapter

        viewModel.books.observe(this) {
            bindBookList(it)
        }

        viewModel.changedBook.observe(this) {
            updateBookItem(it)
        }
        viewModel.thumbnail.observe(this) {
            updateIntroButton(it)
        }
        viewModel.showBuyEntrance.observe(this) {
            updatePurchaseIcon(it)
        }
        purchaseIcon?.setOnClickListener { view -> openPurchase(view) }
        backButton?.setOnClickListener { view -> onBackClicked(view) }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate refreshes the album each time the activity returns
        // to the foreground, including its first start.
        viewModel.loadAlbum(albumId)
    }

    override fun onDestroy() {
        // Stops RxBus delivering PurchaseEvents to an activity that is being destroyed.
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Any PurchaseEvent, whatever its content, triggers a fresh load of the same album.
     */
    @Subscribe
    fun receivePurchase(event: PurchaseEvent) {
        viewModel.loadAlbum(albumId)
    }
}
