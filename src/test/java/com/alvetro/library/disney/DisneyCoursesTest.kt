/*
 * Runs the course screens under Robolectric against a shared local API server. Each test signs in,
 * builds an activity from an intent, waits for its list to fill, and lays the list out so that
 * view holders exist. It then clicks something and checks either the intent that started or the
 * text shown. The @Before/@After pair attaches the server around every test and hands the value it
 * returned back on detach. Video tests announce a network type right after setup and only then
 * read the player, since Wi-Fi and mobile data lead to different starting states: playing, or
 * waiting on a confirm dialog.
 */
package com.alvetro.library.disney

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.booknavigation.detail.DetailTestSupport.nextStarted
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.booknavigation.detail.DetailTestSupport.waitUntil
import com.alvetro.library.disney.album.AlbumActivity
import com.alvetro.library.disney.detail.DisneyCourseDetailActivity
import com.alvetro.library.disney.roadmap.CompletePurchasedReceiver
import com.alvetro.library.disney.roadmap.DisneyRoadMapActivity
import com.alvetro.library.disney.video.view.VideoLessonActivity
import com.alvetro.library.purchase.WebViewPurchaseActivity
import com.bravomex.android.video.player.ui.StandardGSYVideoPlayer
import com.bravomex.android.video.player.ui.view.BaseVideoPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import testsupport.SharedApiServer
import java.time.Duration

/**
 * The Disney premium courses, against the API stand-in: the album list home opens, an
 * album's roadmap, its purchase page, a book's course detail and a video lesson on the stand-in
 * player (resume, exit dialog, progress upload, course-finish broadcast).
 */
@RunWith(RobolectricTestRunner::class)
class DisneyCoursesTest {

    private var previousBaseUrl: String? = null
    /**
     * A getter rather than a stored value, so each access reads the application Robolectric
     * created for the current test.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test; the returned value is kept until detach gets it back.
     */
    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    /**
     * JUnit runs this after every test, a failing one included, so the next test starts from the
     * value attach replaced.
     */
    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    /**
     * RecyclerView creates view holders only during layout, so findViewHolderForAdapterPosition
     * stays null until this measures the list at exactly 1920×1080 and lays it out at the origin.
     * Tests call it after the adapter has filled, and again after a reload.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1920, 1080)
    }

    /** The view of the [index]th lesson of the course detail's one group (after the header). */
    private fun lessonView(list: RecyclerView, index: Int): View? = list.findViewHolderForAdapterPosition(1)?.itemView
        ?.requireViewById<RecyclerView>(R.id.sub_lesson_list)?.findViewHolderForAdapterPosition(index)?.itemView

    /**
     * Builds the roadmap for albumId with bundle "bd_ocean" and runs setup (create, start, resume,
     * visible). It returns before the album has loaded, so callers still wait on the list.
     */
    private fun openRoadmap(albumId: String): DisneyRoadMapActivity {
        val intent = DisneyRoadMapActivity.newInstance(application, albumId, "bd_ocean")
        return Robolectric.buildActivity(DisneyRoadMapActivity::class.java, intent).setup().get()
    }

    /**
     * The extras a video lesson is opened with; videoUrl is relative and no videoAssPath is set.
     * The caption test instead uses the intent the course detail starts, which carries one.
     */
    private fun videoIntent(): Intent = Intent(application, VideoLessonActivity::class.java)
        .putExtra("videoId", "bk0304_video").putExtra("videoUrl", "media/video/bk0304_video.mp4")
        .putExtra("videoTitle", "video").putExtra("bookId", "bk0304").putExtra("subLessonId", "bk0304_video")

    /** The network the lesson sees, announced as the system does when the watcher registers. */
    private fun announceNetwork(type: Int) {
        // The shadow connectivity manager reports whatever active network is set on it.
        val manager = application.getSystemService(ConnectivityManager::class.java)
        // Marks the network connected and available, of the given type (TYPE_WIFI or TYPE_MOBILE
        // here), with subtype 0.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED))
        // CONNECTIVITY_ACTION lets a registered receiver pick up the new network, and idling the
        // main looper delivers it before the caller reads the player.
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Taps the middle of the words [text] shown in [root], as a finger would. */
    private fun tapWords(root: View, text: String) {
        // Depth-first search in child order that returns the first TextView whose text equals text
        // exactly; a leaf that is not a match yields null.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Fails the test at once when the words are not in the tree, instead of tapping nowhere.
        val words = find(root) ?: throw AssertionError("no \"$text\" shown")
        // Window coordinates are what the root's dispatchTouchEvent expects; for example, words at
        // (200, 300) sized 80×40 are tapped at (240, 320).
        val at = IntArray(2).also { words.getLocationInWindow(it) }
        // Both events share one down time, so the pair reads as one quick tap rather than a long
        // press.
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // Dispatching from the root lets the touch reach whatever view lies on top at that
            // point, as a finger's would, instead of calling performClick on the TextView.
            root.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, at[0] + words.width / 2f, at[1] + words.height / 2f, 0))
        }
        // Click handlers that were posted to the main looper run here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Fails at once if the lesson's layout has no R.id.video_player.
     */
    private fun player(activity: VideoLessonActivity) = activity.requireViewById<StandardGSYVideoPlayer>(R.id.video_player)

    @Test
    fun homesRouteShowsThePremiumAlbumsAndACardOpensItsRoadmap() {
        // ARouter resolves the home route. Robolectric only records a started activity, so the
        // intent nextStarted yields is built into the activity by hand.
        signIn(SharedApiServer.server)
        ARouter.getInstance().build("/ggr_disney/albumList").withString("source", "Home").navigation()
        val started = nextStarted()
        assertEquals(AlbumActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(AlbumActivity::class.java, started).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.album_list)
        // Polls until the albums arrive from the server; layOut has to come after this, or no
        // holders would exist for an empty adapter.
        waitUntil("the albums") { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("海洋探险", card.requireViewById<TextView>(R.id.tag_title).text.toString())
        assertEquals("共 4 节", card.requireViewById<TextView>(R.id.subTitle).text.toString())
        // the lesson count shows inside the card
        val count = card.requireViewById<TextView>(R.id.subTitle)
        // A positive height means the label was laid out, and a bottom edge within the banner's
        // height keeps it inside the banner's extent.
        assertTrue(count.height > 0 && count.bottom <= card.requireViewById<View>(R.id.banner).height)
        card.requireViewById<View>(R.id.banner).performClick()
        // The card starts the roadmap for a result, so the roadmap is read from the result queue,
        // which also carries the request code 200.
        val roadmap = shadowOf(activity).nextStartedActivityForResult
        assertEquals(DisneyRoadMapActivity::class.java.name, roadmap.intent.component!!.className)
        assertEquals("al_premium_ocean", roadmap.intent.getStringExtra("albumId"))
        assertEquals(200, roadmap.requestCode)
    }

    /**
     * The qualifiers give a 640×360 dp landscape screen, the size the two-row check below depends
     * on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w640dp-h360dp")
    fun theRoadmapShowsTheAlbumsBooksAndABookOpensItsCourseDetail() {
        signIn(SharedApiServer.server)
        val activity = openRoadmap("al_premium_ocean")
        val list = activity.requireViewById<RecyclerView>(R.id.lesson_list)
        // Waits for exactly 4 adapter items, the count this album yields; position 3 is the one
        // clicked below.
        waitUntil("the album") { (list.adapter?.itemCount ?: 0) == 4 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))   // the next frame binds
        assertEquals("海洋探险", activity.requireViewById<TextView>(R.id.album_title).text.toString())
        assertEquals("共4节", activity.requireViewById<TextView>(R.id.album_progress).text.toString())
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.btn_purchase).visibility)
        // on a phone held sideways the books' two rows fit under the header, one below the other
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.top >= list.findViewHolderForAdapterPosition(0)!!.itemView.bottom)
        layOut(list)
        // The click goes to the item's book_mask view, not to the item itself.
        list.findViewHolderForAdapterPosition(3)!!.itemView.requireViewById<View>(R.id.book_mask).performClick()
        val detail = nextStarted()
        assertEquals(DisneyCourseDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("bk0304", detail.getStringExtra("bookId"))
        assertEquals("al_premium_ocean", detail.getStringExtra("albumId"))
        assertEquals("DisneyAlbumDetailPage", detail.getStringExtra("source"))
    }

    @Test
    fun purchaseOpensTheLandscapeH5AndAPaidBroadcastReloadsTheRoadmap() {
        signIn(SharedApiServer.server)
        // Maps the purchase route to WebViewPurchaseActivity so that the button's navigation
        // resolves in this test.
        com.alvetro.library.booknavigation.detail.DetailTestSupport.routeForTest(
            "/ggr_purchase/webviewpurchaseactivity", WebViewPurchaseActivity::class.java)
        val activity = openRoadmap("al_premium_ocean")
        val list = activity.requireViewById<RecyclerView>(R.id.lesson_list)
        waitUntil("the album") { (list.adapter?.itemCount ?: 0) == 4 }
        activity.requireViewById<View>(R.id.btn_purchase).performClick()
        val page = nextStarted()
        assertEquals(WebViewPurchaseActivity::class.java.name, page.component!!.className)
        // The purchase url is relative and names the album in its fragment part.
        assertEquals("index.html#/purchase?album=al_premium_ocean", page.getStringExtra("url"))
        assertEquals("0", page.getStringExtra("orientation"))   // landscape
        assertEquals("1", page.getStringExtra("hideTopBar"))

        // the H5 page reports the payment: the roadmap asks for the album again
        (list.adapter as com.alvetro.library.disney.roadmap.DisneyRoadMapAdapter).setData(null)
        // The adapter was emptied just before this, so getting back to 4 items shows that a reload
        // happened. setPackage keeps the broadcast within this app.
        application.sendBroadcast(Intent(CompletePurchasedReceiver.ACTION_NAME).setPackage(application.packageName))
        waitUntil("the reload") { list.adapter!!.itemCount == 4 }
    }

    @Test
    fun theAlbumInfoShowsTheAlbumsTitleAndBookCount() {
        signIn(SharedApiServer.server)
        val activity = openRoadmap("al_premium_ocean")
        val list = activity.requireViewById<RecyclerView>(R.id.lesson_list)
        waitUntil("the album") { (list.adapter?.itemCount ?: 0) == 4 }
        val info = album.AlbumInfoFragment.newInstance()
        // The fragment is added only after the album has loaded, and commitNow creates its view
        // before the next line reads it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, info, "AlbumInfoFragment").commitNow()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))   // the next frame binds
        assertEquals("海洋探险", info.requireView().requireViewById<TextView>(R.id.title_view).text.toString())
        assertEquals("共4本", info.requireView().requireViewById<TextView>(R.id.album_count).text.toString())
    }

    @Test
    fun anUnknownAlbumShowsTheErrorPage() {
        signIn(SharedApiServer.server)
        val activity = openRoadmap("al_nowhere")
        val error = activity.requireViewById<View>(R.id.error_layout)
        // isShown also requires every ancestor to be visible, so an error view that is visible
        // under a hidden parent would not pass.
        waitUntil("the error page") { error.visibility == View.VISIBLE && error.isShown }
        // The adapter exists but stays empty for an album the server does not know.
        assertEquals(0, activity.requireViewById<RecyclerView>(R.id.lesson_list).adapter!!.itemCount)
    }

    @Test
    fun anAlbumOpenedOnTheShownRoadmapStaysWhenTheScreenTurns() {
        signIn(SharedApiServer.server)
        // Starts on an unknown album; newIntent then delivers the known album to the running
        // activity.
        val roadmap = Robolectric.buildActivity(DisneyRoadMapActivity::class.java,
            DisneyRoadMapActivity.newInstance(application, "al_nowhere", "bd_ocean")).setup()
        roadmap.newIntent(DisneyRoadMapActivity.newInstance(application, "al_premium_ocean", "bd_ocean"))
        // turning the screen builds the page again from the intent the activity holds
        val held = roadmap.get().intent
        // Tears the first instance fully down before the second is built, as a configuration
        // change would.
        roadmap.pause().stop().destroy()
        val turned = Robolectric.buildActivity(DisneyRoadMapActivity::class.java, held).setup().get()
        val list = turned.requireViewById<RecyclerView>(R.id.lesson_list)
        waitUntil("the album") { (list.adapter?.itemCount ?: 0) == 4 }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun aBookCoverIsRoundedAtTheCornersItsLayoutNames() {
        // Only topLeftRadius is set, at 20 px; the other corners get no radius attribute.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.topLeftRadius, "20px").build()
        val cover = com.alvetro.library.disney.roadmap.view.RoundRelativeLayout(application, attrs)
        cover.addView(View(application).apply { setBackgroundColor(android.graphics.Color.RED) },
            android.widget.RelativeLayout.LayoutParams(100, 100))
        cover.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        cover.layout(0, 0, 100, 100)
        val drawn = android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)
        cover.draw(android.graphics.Canvas(drawn))
        // only the top-left corner is cut away; the bottom-left one stays square
        assertEquals(0, android.graphics.Color.alpha(drawn.getPixel(1, 1)))
        assertEquals(android.graphics.Color.RED, drawn.getPixel(1, 98))
    }

    @Test
    fun theCourseDetailListsTheLessonsAndAVideoLessonOpensThePlayer() {
        // A vip account; the video lesson is expected unlocked below.
        signIn(SharedApiServer.server, vip = true)
        val intent = Intent(application, DisneyCourseDetailActivity::class.java)
            .putExtra("bookId", "bk0304").putExtra("albumId", "al_premium_ocean").putExtra("bundleId", "bd_ocean")
        val activity = Robolectric.buildActivity(DisneyCourseDetailActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.lesson_list)
        waitUntil("the lessons") { (list.adapter?.itemCount ?: 0) == 2 }   // the header and the book's group
        assertEquals("Farm Friends", activity.requireViewById<TextView>(R.id.course_title).text.toString())
        // the core words of the book
        activity.requireViewById<View>(R.id.title_icon).performClick()
        // Lets the core-words dialog attach before its fragment is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val words = activity.supportFragmentManager.fragments
            .filterIsInstance<com.alvetro.library.disney.detail.DisneyCoreKnowledgeDialogFragment>().single().requireView()
        assertEquals("核心词汇（3）", words.requireViewById<TextView>(R.id.word_title).text.toString())
        // Three words at two a row make 2 row children in word_list.
        assertEquals(2, words.requireViewById<android.widget.LinearLayout>(R.id.word_list).childCount)   // two words a row
        // each word's translation shows whole
        fun translations(v: View): List<TextView> = if (v.id == R.id.word_translation && v.isShown) listOf(v as TextView)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { translations(g.getChildAt(it)) } } ?: emptyList()
        // Only shown word_translation views are collected, so a hidden one would bring this count
        // below 3.
        assertEquals(3, translations(words).size)
        // Each view must be at least as wide as its text's single-line measure, so no translation
        // is cut off.
        assertTrue(translations(words).all { it.width >= it.paint.measureText(it.text.toString()) })
        words.requireViewById<View>(R.id.close).performClick()
        // A full second lets the dialog's dismissal finish before the list is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        layOut(list)
        // Position 3 inside the group's own lesson list, the video lesson, as the type label
        // checked next confirms.
        val video = lessonView(list, 3)!!
        assertEquals("video", video.requireViewById<TextView>(R.id.type).text.toString())
        assertEquals(View.GONE, video.requireViewById<View>(R.id.lock).visibility)
        video.performClick()
        // The lesson is started for a result, so it is read from the result queue.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VideoLessonActivity::class.java.name, started.intent.component!!.className)
        // The relative media path arrives joined to the server base, and the caption path shares
        // its name with an .ass extension.
        assertEquals(SharedApiServer.baseUrl + "media/video/bk0304_video.mp4", started.intent.getStringExtra("videoUrl"))
        assertEquals(SharedApiServer.baseUrl + "media/video/bk0304_video.ass", started.intent.getStringExtra("videoAssPath"))

        // the lesson is done on the server; its finish broadcast reloads the list
        SharedApiServer.server.let {
            // Records the video lesson as done on the server before the broadcast, so the reload
            // it causes finds the lesson completed.
            com.alvetro.library.booknavigation.detail.DetailTestSupport.http(it, "POST", "api/books/progress",
                """{"bookId":"bk0304","subLessonId":"bk0304_video"}""")
        }
        // setPackage keeps the broadcast within this app; the type extra matches the one the video
        // lesson itself sends, as checked in the next test.
        application.sendBroadcast(Intent("com.alvetro.library.disney.ACTION_COURSE_FINISH").setPackage(application.packageName)
            .putExtra("disney_course_type", "watchstory"))
        // ViewModelProviders.of(activity) returns the activity's existing ScLessonViewModel, so
        // this reads the same detail the list shows.
        val lessons = androidx.lifecycle.ViewModelProviders.of(activity)[com.alvetro.library.disney.detail.ScLessonViewModel::class.java]
        // Index 3 of subLessons is the video lesson; the wait ends once the reloaded detail marks
        // it completed.
        waitUntil("the reloaded lessons") { lessons.detail.value?.subLessons?.get(3)?.isCompleted() == true }
        // the header names the album; its hint goes back to the album
        layOut(list)
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("海洋探险", header.requireViewById<TextView>(R.id.header_title).text.toString())
        // the book's word and sentence counts, each beside its word (3 core words, no sentences)
        val counts = header.requireViewById<android.view.ViewGroup>(R.id.content_layout)
        // Keeps shown, non-empty TextViews whose top matches word_count_text, which is the row of
        // counts. Sorting by left then puts each number before its label.
        val line = (0 until counts.childCount).map { counts.getChildAt(it) }.filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotEmpty() && it.top == counts.requireViewById<View>(R.id.word_count_text).top }
        assertEquals(listOf("3", "单词", "0", "句子"), line.sortedBy { it.left }.map { it.text.toString() })
        assertEquals("返回专辑", header.requireViewById<TextView>(R.id.hint_text).text.toString())
        // The hint ends the detail screen rather than starting another one.
        header.requireViewById<View>(R.id.hint_text).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aVideoLessonPlaysResumesWhereItWasLeftAndReportsTheFinishedLesson() {
        signIn(SharedApiServer.server, vip = true)
        // first watch: on Wi-Fi it plays from the start
        val first: ActivityController<VideoLessonActivity> = Robolectric.buildActivity(VideoLessonActivity::class.java, videoIntent()).setup()
        announceNetwork(ConnectivityManager.TYPE_WIFI)
        // On Wi-Fi the player starts at once, from position 0.
        val player = player(first.get())
        assertEquals(BaseVideoPlayer.STATE_PLAYING, player.currentState)
        assertEquals(0L, player.videoCurrentPosition)
        // Advancing the looper 95 s moves playback to 1:35, the place the second watch is expected
        // to resume from.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(95))

        // the player's back button asks first; leaving keeps the position
        testsupport.tapOnScreen(player.backButton)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The exit dialog is found by its fragment tag "a".
        val dialog = first.get().supportFragmentManager.findFragmentByTag("a")!!.requireView()
        tapWords(dialog, "退出")
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()

        // second watch, on mobile data: it asks, then goes on from 1:35
        val second = Robolectric.buildActivity(VideoLessonActivity::class.java, videoIntent()).setup()
        // On mobile data the player stays in STATE_NORMAL until the confirm dialog is accepted.
        announceNetwork(ConnectivityManager.TYPE_MOBILE)
        val secondPlayer = player(second.get())
        assertEquals(BaseVideoPlayer.STATE_NORMAL, secondPlayer.currentState)
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        confirm.requireViewById<View>(R.id.confirm_button).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The position is in milliseconds; dividing by 1000 gives the 95 seconds watched the first
        // time.
        assertEquals(95L, secondPlayer.videoCurrentPosition / 1000)
        // The resume notice reaches a started service as its content extra.
        assertEquals("上次学习到01:35, 为您续播", shadowOf(application).nextStartedService.getStringExtra("content"))

        // the end: the progress goes up and the lesson's finish is broadcast
        secondPlayer.onAutoCompletion()
        // The wait ends when the activity finishes, which is taken as the upload being done; the
        // server is queried for it below.
        waitUntil("the progress upload") { second.get().isFinishing }
        // last picks the most recent finish broadcast in case more than one was sent.
        val finish = shadowOf(application).broadcastIntents.last { it.action == "com.alvetro.library.disney.ACTION_COURSE_FINISH" }
        assertEquals("watchstory", finish.getStringExtra("disney_course_type"))
        val progress = com.alvetro.library.booknavigation.detail.DetailTestSupport.http(
            SharedApiServer.server, "GET", "api/books/progress?bookId=bk0304", null)
        // A bestScore of 100 in the server's progress JSON shows the lesson was recorded at full
        // score; the body doubles as the failure message.
        assertTrue(progress, progress.contains("\"bestScore\":100"))
    }

    @Test
    fun aVideoLessonLeftWhileItsPlayerPreparesReleasesThePlayer() {
        signIn(SharedApiServer.server, vip = true)
        val lesson = Robolectric.buildActivity(VideoLessonActivity::class.java, videoIntent()).setup()
        announceNetwork(ConnectivityManager.TYPE_MOBILE)
        // Accepting the mobile-data prompt starts preparing; the player is still preparing when it
        // is checked next.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().requireViewById<View>(R.id.confirm_button).performClick()
        val player = player(lesson.get())
        assertEquals(BaseVideoPlayer.STATE_PREPARING, player.currentState)
        // left before the player reports ready: it is released and does not start afterwards
        lesson.pause().stop().destroy()
        // Idling after destroy runs anything still posted, so a late start would show up in the
        // state checked next.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(BaseVideoPlayer.STATE_NORMAL, player.currentState)
    }

    @Test
    fun aVideoLessonOpenedFromTheCourseDetailShowsTheCaptionsOfThePlayingPosition() {
        signIn(SharedApiServer.server, vip = true)
        val intent = Intent(application, DisneyCourseDetailActivity::class.java)
            .putExtra("bookId", "bk0304").putExtra("albumId", "al_premium_ocean").putExtra("bundleId", "bd_ocean")
        val detail = Robolectric.buildActivity(DisneyCourseDetailActivity::class.java, intent).setup().get()
        val list = detail.requireViewById<RecyclerView>(R.id.lesson_list)
        waitUntil("the lessons") { (list.adapter?.itemCount ?: 0) == 2 }
        layOut(list)
        lessonView(list, 3)!!.performClick()
        // Reuses the intent the detail started, the one carrying the absolute video URL and the
        // caption path.
        val started = shadowOf(detail).nextStartedActivityForResult.intent

        val lesson = Robolectric.buildActivity(VideoLessonActivity::class.java, started).setup()
        announceNetwork(ConnectivityManager.TYPE_WIFI)
        val english = lesson.get().requireViewById<TextView>(R.id.alreadyViewFrameList)
        val chinese = lesson.get().requireViewById<TextView>(R.id.selectedScrollTextView)
        // the caption file (English and Chinese layers) is read: both lines are shown
        waitUntil("the caption file") { chinese.visibility == View.VISIBLE }
        val looper = shadowOf(android.os.Looper.getMainLooper())
        // This 1 s plus the 3 s below bring playback to 0:04.
        looper.idleFor(Duration.ofSeconds(1))
        waitUntil("the first caption") { english.text.toString() == "Good morning, farm!" }
        assertEquals("早上好，农场！", chinese.text.toString())
        // at 0:04 the next caption, its italic word marked
        looper.idleFor(Duration.ofSeconds(3))
        waitUntil("the second caption") { english.text.toString() == "The cow says moo." }
        assertEquals("奶牛哞哞叫。", chinese.text.toString())
        val italic = (english.text as android.text.Spanned)
            .getSpans(0, english.text.length, com.bravomex.android.video.caption.utils.ItalicTypefaceSpan::class.java).single()
        // Index 4 is where "cow" begins in "The cow says moo.", so only that word is italic.
        assertEquals(4, (english.text as android.text.Spanned).getSpanStart(italic))
        // after the last caption the lines are empty
        looper.idleFor(Duration.ofSeconds(3))
        waitUntil("the end of the captions") { english.text.isEmpty() && chinese.text.isEmpty() }
        lesson.pause().stop().destroy()
    }
}
