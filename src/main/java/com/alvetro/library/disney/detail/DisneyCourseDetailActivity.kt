/*
 * Shows one book's lesson groups in a horizontal list and opens its video lessons. onCreate reads
 * the ids from the intent and wires the view model's detail and fail data to the adapter and the
 * roadmap view. It then listens for a course-finished broadcast and a bus event, and each one
 * reruns load. The receiver and the subscription are set up in onCreate and released in onDestroy.
 */
package com.alvetro.library.disney.detail

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookdetail.adapter.BookDetailAdapter
import app.databinding2.LessonDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.lantaro.logic.bus.RxBus
import com.alvetro.lantaro.logic.bus.event.BaseEvent
import com.alvetro.library.disney.R
import com.alvetro.library.disney.detail.model.DisneySubLesson
import com.alvetro.library.disney.video.view.VideoLessonActivity
import event.BusEvent
import rx.Subscription

/**
 * Course detail of a Disney book (route /ggr_disney/disneyBookDetail: bookId, albumId, bundleId,
 * source): its header and lesson groups from ScLessonViewModel in BookDetailAdapter; a video lesson
 * opens VideoLessonActivity, the header or album hint goes back home; the title
 * icon shows the core words; a finished lesson (CourseFinishReceiver, bus event
 * MC_PC_SUB_COURSE_FINISH) reloads the list.
 */
@Route(path = "/ggr_disney/disneyBookDetail")
class DisneyCourseDetailActivity : AppCompatActivity() {

    private lateinit var mBinding: LessonDetailBinding
    private lateinit var mViewModel: ScLessonViewModel
    private val mClickManager by lazy(DisneyCourseDetailActivityMClickManager)
    private val mCourseFinishReceiver = CourseFinishReceiver()
    private var mFinishSubscription: Subscription? = null
    private lateinit var mAdapter: BookDetailAdapter

    private var bookId = ""
    private var albumId: String? = null
    private var bundleId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bookId becomes an empty string, which is passed as is to the request and the
        // video screen.
        bookId = intent.getStringExtra("bookId") ?: ""
        albumId = intent.getStringExtra("albumId")
        bundleId = intent.getStringExtra("bundleId")
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_disney_course_detail)
        mViewModel = ViewModelProviders.of(this)[ScLessonViewModel::class.java]
        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = this

        mBinding.backImage.setOnClickListener { finish() }
        mBinding.titleIcon.setOnClickListener {
            // Taps that mClickManager counts as within 1000 ms of the last are ignored. The dialog
            // gets the loaded detail's core words, or null before any detail arrives.
            if (!mClickManager.isFastClick(1000)) {
                DisneyCoreKnowledgeDialogFragment.newInstance()
                    .show(supportFragmentManager, mViewModel.detail.value?.coreWords)
            }
        }
        mBinding.lessonList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // A sub-lesson takes priority over goHome, so only a tap without a sub-lesson can close
        // this screen; the middle value is unused.
        mAdapter = BookDetailAdapter(this) { goHome, _, subLesson ->
            if (subLesson != null) openLesson(subLesson) else if (goHome) finish()
        }
        mBinding.lessonList.adapter = mAdapter

        mViewModel.detail.observe(this, Observer { detail ->
            mAdapter.bindBook(detail, false)
            mBinding.roadmapView.hideAllViews()
        })
        mViewModel.fail.observe(this, Observer { mBinding.roadmapView.showError() })

        val filter = IntentFilter("com.alvetro.library.disney.ACTION_COURSE_FINISH")
        // From Android 13 a receiver registered at runtime must say whether it is exported;
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mCourseFinishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mCourseFinishReceiver, filter)
        }
        // Only MC_PC_SUB_COURSE_FINISH events pass the filter, and each one reloads the lessons
        // just as the broadcast does.
        mFinishSubscription = RxBus.getDefault().toObserverable(BusEvent::class.java)
            .filter { it.eventType == BaseEvent.EventType.MC_PC_SUB_COURSE_FINISH }
            .subscribe { load() }
        load()
    }

    private fun load() {
        mViewModel.requestAlbumLessons(bookId, albumId, bundleId)
    }

    private fun openLesson(lesson: DisneySubLesson) {
        // Locked lessons and fast repeat taps do nothing. Otherwise a lesson opens only when it is
        // marked as a video and has a URL; any other tap is dropped.
        if (lesson.isLocked() || mClickManager.isFastClick(1000)) return
        val video = lesson.videoConfig
        if (lesson.isVideo == true && video?.url != null) {
            // A missing lesson id becomes an empty string; REQUEST_VIDEO (100) is the request code
            // of the started screen.
            VideoLessonActivity.start(this, lesson.id ?: "", video.url ?: "", lesson.name,
                mViewModel.lessonName, video.subtitles, null, bookId, lesson.id, REQUEST_VIDEO)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the bus subscription and the receiver from onCreate, so neither can call load
        // on a destroyed screen.
        mFinishSubscription?.unsubscribe()
        unregisterReceiver(mCourseFinishReceiver)
    }

    companion object {
        const val REQUEST_VIDEO = 100
    }
}
