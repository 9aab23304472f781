/*
 * Shows album details in two parts. One is a list of images whose first item drives a header that
 * follows it while scrolling. The other is a video surface whose playback position is polled so
 * that a cover image and arrow can be dismissed. The activity-scoped AlbumViewModel supplies the
 * images, purchase link and click events, and it is also bound into the layout. View references
 * live from onViewCreated to onDestroyView, while the player, animator and handler last until
 * onDestroy. The play position is saved across recreation and sought to when the surface is
 * created.
 */
package album

import android.animation.ObjectAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumViewModel
import app.databinding2.RoadmapListBinding
import analytics.Analytics
import com.alvetro.library.disney.roadmap.DisneyRoadMapActivity
import com.alvetro.library.disney.roadmap.view.VideoSurfaceView
import com.makeramen.roundedimageview.RoundedImageView
import com.alvetro.library.disney.R
import o8.AppLogger
import app.util7.DensityUtils
import kotlin.math.abs

class AlbumInfoFragment : AlbumBaseFragment(), SurfaceHolder.Callback {

    companion object {

        fun newInstance(): AlbumInfoFragment {
            return AlbumInfoFragment()
        }
    }

    /**
     * These view references are valid only between onViewCreated and onDestroyView, and every use
     * goes through ?. so that nothing happens once the view is gone.
     */
    private var _rootLayout: ConstraintLayout? = null
    private var _titleView: TextView? = null
    private var _recyclerView: RecyclerView? = null
    private var _headerLayout: ConstraintLayout? = null
    private var _infoImage: ImageView? = null
    private var _arrowImage: ImageView? = null
    private var _coverImage: RoundedImageView? = null
    private var _videoView: VideoSurfaceView? = null
    private lateinit var adapter: AlbumImageAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var viewModel: AlbumViewModel
    private var mediaPlayer: MediaPlayer? = null
    private var animator: ObjectAnimator? = null
    private val handler by lazy {
        Handler()
    }
    /**
     * Playback position in milliseconds, restored from the saved bundle; zero means start from the
     * beginning.
     */
    private var playTime = 0
    private var binding: RoadmapListBinding? = null

    private fun clearSyntheticViews() {
        _rootLayout = null
        _titleView = null
        _recyclerView = null
        _headerLayout = null
        _infoImage = null
        _arrowImage = null
        _coverImage = null
        _videoView = null
    }

    private fun initSyntheticViews(rootView: View) {
        _rootLayout = rootView.findViewById(R.id.root_layout)
        _titleView = rootView.findViewById(R.id.title_view)
        _recyclerView = rootView.findViewById(R.id.recyclerView)
        _headerLayout = rootView.findViewById(R.id.info_header_layout)
        _infoImage = rootView.findViewById(R.id.info_image)
        _arrowImage = rootView.findViewById(R.id.arrow_image)
        _coverImage = rootView.findViewById(R.id.covered_image)
        _videoView = rootView.findViewById(R.id.video_view)
    }

    override fun getLogTag(): String {
        return "AlbumInfoFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            playTime = it.getInt("play_time")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_album_info, container, false)

        // The view model is scoped to the activity, so fragments of that activity that request
        // AlbumViewModel share this instance and its album data.
        viewModel = ViewModelProviders.of(requireActivity()).get(AlbumViewModel::class.java)

        binding = RoadmapListBinding.bind(rootView)
        binding?.apply {
            setViewModel(this@AlbumInfoFragment.viewModel)
            lifecycleOwner = this@AlbumInfoFragment
        }

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSyntheticViews(view)

        _rootLayout?.setOnClickListener {
            onInfoClick(it)
        }

        _titleView?.setOnClickListener {
            onPurchaseClick(it)
        }

        setupRecyclerView()

        // The scroll listener is added only when the album has images; with none, the header stays
        // where it is.
        viewModel.albumConfig?.detail?.img?.let {
            if (it.isNotEmpty()) {
                adapter.setData(it)

                _recyclerView?.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The top of item 0 can be measured only while that item is on screen;
                        // once it scrolls away, the header keeps its last y.
                        val itemPosition = layoutManager.findFirstVisibleItemPosition()
                        if (itemPosition == 0) {
                            val offset = computeScrollOffset(0)
                            _headerLayout?.y = -offset.toFloat()

                            // Example: if item 0 is scrolled up by 12 px, its top is -12 and the
                            // offset is 12. The header then moves to y -12, and the info image
                            // hides because 12 >= 10.
                            _infoImage?.visibility = if (abs(offset) >= 10) View.INVISIBLE else View.VISIBLE
                        }
                    }

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Re-syncs the header once a fling settles, in case the last onScrolled
                        // left it at a stale offset.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                                val offset = computeScrollOffset(0)
                                _headerLayout?.y = -offset.toFloat()
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The player, animator and pending polls outlive the view and are released only here.
        // Removing all handler messages ends the 150 ms polling loop.
        animator?.cancel()

        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null

        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // The video view is read first so that its surface can be released; after that, every view
        // field is nulled.
        val surfaceView = _videoView
        super.onDestroyView()
        AppLogger.debug(getLogTag(), "onDestroyView SurfaceView[%s]", surfaceView == null)

        surfaceView?.releaseSurface()
        clearSyntheticViews()
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the current position, or 0 when there is no player, so that onCreate can restore
        // playTime.
        outState.putInt("play_time", mediaPlayer?.currentPosition ?: 0)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        AppLogger.debug(getLogTag(), "surfaceCreated")
        // Playback is attached and started only once a drawing surface exists. Seeking first
        // resumes from the saved position, and polling then begins to detect when playback
        // actually advances.
        mediaPlayer?.setDisplay(holder)

        if (playTime > 0) {
            mediaPlayer?.seekTo(playTime)
        }
        mediaPlayer?.start()

        schedulePoll()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        AppLogger.debug(getLogTag(), "surfaceChanged width[%d], height[%d]", width, height)
        _videoView?.buildClipPath(0F, 0F, width, height,
            DensityUtils.dp2px(context, 15F)
        )
        _videoView?.setOtherShape(true)

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        AppLogger.debug(getLogTag(), "surfaceDestroyed")
    }

    private fun onInfoClick(v: View) {
        viewModel.clickEvent.clear()
    }

    private fun onPurchaseClick(v: View) {
        activity?.let {
            DisneyRoadMapActivity.go2Purchase(it, viewModel.albumLiveData.value?.introPageBuyPremiumUrl ?: "")
        }
        Analytics.logEventWithProperties("Disney_Album_Detail_Page_Introduction_Purchase_Click",
            mapOf("AlbumID" to (viewModel.albumId ?: "")))
    }

    /**
     * 检测播放位置
     */
    private fun pollPlaybackPosition() {
        // Runs every 150 ms. Once the player position passes 0, it stops the animator, hides the
        // arrow and cover, and stops polling; otherwise it reschedules itself. With no player the
        // position reads 0, so polling continues until onDestroy.
        val playerPosition = mediaPlayer?.currentPosition ?: 0
        if (playerPosition > 0) {
            animator?.cancel()
            _arrowImage?.visibility = View.INVISIBLE
            _arrowImage?.rotation = 0F
            _coverImage?.visibility = View.GONE
            return
        }
        schedulePoll()
    }

    private fun schedulePoll() {
        // Clearing all pending messages first keeps at most one poll queued, even if
        // surfaceCreated runs again.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ pollPlaybackPosition() }, 150)
    }

    private fun computeScrollOffset(currentPosition: Int): Int {
        // Computes currentPosition * itemHeight - itemTop. With position 0 this is just the
        // negated top, so a top of -30 gives 30. An item that is not laid out gives 0.
        val currentView = layoutManager.findViewByPosition(currentPosition)
        return currentPosition * (if (currentView != null) currentView.height else 0) -
                if (currentView != null) currentView.top else 0
    }

    private fun setupRecyclerView() {
        // If a LinearLayoutManager is already set on the list, its first fully visible position is
        // kept and the new manager scrolls back to it; otherwise the list starts at 0.
        val currentPosition = if (_recyclerView?.layoutManager != null)
            (_recyclerView?.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        else
            0

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        _recyclerView?.layoutManager = layoutManager
        _recyclerView?.scrollToPosition(currentPosition)

        // adapter and layoutManager are lateinit, so this must run before onViewCreated calls
        // setData or registers the scroll callbacks that use them.
        adapter = AlbumImageAdapter(requireContext())
        _recyclerView?.adapter = adapter
    }
}
