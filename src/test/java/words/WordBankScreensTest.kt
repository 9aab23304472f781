/*
 * Drives the word bank's screens under Robolectric against the shared API server, following the
 * app's own routes: a deep link to the home, a topic tap to its word list, a word to its detail,
 * and a phrase to its detail and related books. Each test is bracketed by attach and detach, so
 * the app's API clients point at the server only while it runs. The private helpers work together:
 * waitUntil runs the paused main looper until a condition holds, nextStarted takes the next
 * activity the app started, find and place locate views and their window rectangles, and layOut
 * forces a phone-sized pass so positions can be compared. The last tests work on view models
 * directly, with no screen.
 */
package words

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvetro.library.booknavigation.otherbook.LibraryAccount
import com.alvetro.library.words.home.WordHomeActivity
import com.alvetro.library.words.topic.TopicData
import com.alvetro.library.words.topic.TopicListActivity
import home.HomeTopicItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.SharedApiServer
import testsupport.tapOnScreen

/**
 * The word bank's screens as the app reaches them: its route (or deep link), then clicks, against
 * the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WordBankScreensTest {

    /**
     * Holds what attach returned, so detach can restore it; null means the property was unset
     * before and detach then clears it.
     */
    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        // Runs before every test, so each one starts with the API clients forgotten and rebuilt
        // against the shared server's base URL.
        previousBaseUrl = SharedApiServer.attach()
    }

    /**
     * Runs after failing tests too, restoring the property and dropping the clients again, so the
     * setting is left as this class found it.
     */
    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    /** Runs the main looper, frames included (bindings rebind on the next frame), until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // At most 300 rounds of 20 ms looper time and 10 ms real sleep: about 6 s of simulated
        // time and 3 s of wall clock. On timeout it returns silently, so callers assert
        // afterwards.
        repeat(300) {
            // Advances the paused main looper's clock, running posted and delayed work and frame
            // callbacks due in that window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // The real sleep gives background threads (network calls, the router's interceptors)
            // time to post their results to the main looper.
            Thread.sleep(10)
        }
    }

    /** The next activity the app asked for (ARouter's interceptors run on a background thread). */
    private fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil {
            // Each read removes the intent from the shadow application's queue, so successive
            // calls yield successive starts in order.
            intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        // The intent is still null here only when waitUntil ran out of rounds.
        return intent ?: throw AssertionError("no activity was started")
    }

    /**
     * Depth-first and pre-order: a view before its children, children in index order. So first()
     * is the outermost match, and the lists' order follows the view tree.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> {
        val found = ArrayList<T>()
        fun walk(v: View) {
            if (type.isInstance(v)) found.add(type.cast(v)!!)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * The view's rectangle in window coordinates. For example, a view at (100, 200) sized 50x30
     * gives Rect(100, 200, 150, 230). Comparisons only mean something between views of the same
     * window.
     */
    private fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    private fun layOut(root: View) {
        // An EXACTLY 1080x1920 pass, whatever the activity's window size, so the later checks
        // against 1080 and 1920 hold.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Lets work posted during the layout, such as adapter binds, run before the caller looks
        // at the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // layOut's 1080x1920 is then a phone's screen
    fun homeShowsTheTopicsAndATopicOpensItsWordList() {
        LibraryAccount.signUp()
        // the book detail's word bank entrance is the deep link
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Asserts only that the link was handled. The activity it starts is read by nextStarted,
        // not opened.
        assertTrue(com.alvetro.library.coremodel.util.UriRouter.navigateToUrl(host, "guareading://wordLibraryEntrance?bookId=72"))
        val homeIntent = nextStarted()
        assertEquals(WordHomeActivity::class.java.name, homeIntent.component!!.className)
        // The link's bookId query parameter has to arrive as the string extra "id".
        assertEquals("72", homeIntent.getStringExtra("id"))
        // Built from the exact intent the router produced, so the home sees the extras the app
        // would deliver.
        val home = Robolectric.buildActivity(WordHomeActivity::class.java, homeIntent).setup().get()
        val root = home.window.decorView
        val list = find(root, RecyclerView::class.java).first()
        // More than one item is needed: the person card at position 0 alone does not show that the
        // topics came back from the server.
        waitUntil { (list.adapter?.itemCount ?: 0) > 1 }
        layOut(root)

        val adapter = list.adapter as app.recycler.MultiTypeAdapter
        // indexOfFirst gives -1 when there is no topic, so the check below asserts both that a
        // topic exists and that it comes after the person card.
        val topicPos = adapter.data.indexOfFirst { it is HomeTopicItem }
        assertTrue("the home lists the stand-in's topics", topicPos > 0)
        val album = (adapter.data[topicPos] as HomeTopicItem).getData().album!!
        // the child's card has its entrance to the words, with its name
        val person = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Somewhere in the person card, a clickable, shown view of non-zero width must hold a
        // non-empty text.
        assertTrue(find(person, View::class.java).any { it.hasOnClickListeners() && it.isShown && it.width > 0 && find(it, android.widget.TextView::class.java).any { t -> t.text.isNotEmpty() } })
        // the first topic's card sits beside the child's card on the first screen, inside the list's width
        val cell = list.findViewHolderForAdapterPosition(topicPos)?.itemView ?: throw AssertionError("the first topic's card is not laid out on the first screen")
        // Three checks: the cell has a width, its rectangle lies within the list's, and the person
        // card ends at or before the cell's left edge, so the two sit side by side.
        assertTrue("the first topic's card lies inside the list's width", cell.width > 0 && place(list).contains(place(cell)) && place(person).right <= place(cell).left)
        // the way back is a button at the top, not a cover over the cards
        assertTrue(place(root.findViewById<View>(app.theme.ViewIds.container)).bottom < place(cell).top)
        // the topic's card shows its image over its progress
        val image = find(cell, android.widget.ImageView::class.java).first()
        // At least one non-empty text must start at or below the image's bottom edge, so the
        // progress sits under the image.
        assertTrue(image.height > 0 && find(cell, android.widget.TextView::class.java).any { it.text.isNotEmpty() && place(it).top >= place(image).bottom })
        // The tap goes to the root at the cell's centre, so any view drawn over the card would
        // take it instead.
        tapOnScreen(cell)

        val topicIntent = nextStarted()
        assertEquals(TopicListActivity::class.java.name, topicIntent.component!!.className)
        val topic = topicIntent.getParcelableExtra<TopicData>("topic_data")!!
        // The parcelled topic must carry the album id read from the home's data before the tap.
        assertEquals(album.id, topic.id)
        assertEquals("动物", topic.name)
        val topicScreen = Robolectric.buildActivity(TopicListActivity::class.java, topicIntent).setup().get()
        val words = find(topicScreen.window.decorView, RecyclerView::class.java)
        // Any RecyclerView on the topic screen may be the word list, so the wait accepts whichever
        // fills first.
        waitUntil { words.any { (it.adapter?.itemCount ?: 0) > 0 } }
        assertTrue("the topic's words are listed", words.any { (it.adapter?.itemCount ?: 0) > 0 })
        // under the topic's name
        fun named() = find(topicScreen.window.decorView, android.widget.TextView::class.java).any { it.isShown && it.text.toString() == topic.name }
        // Lays out again on every round, because the name may be bound after the first pass and
        // isShown depends on the tree being attached and visible.
        waitUntil { layOut(topicScreen.window.decorView); named() }
        assertTrue(topic.name.isNotEmpty() && named())
        // its filters (collected, to correct, all) can be tapped; the games' entrance waits at the foot, not dimming the words
        assertTrue(find(topicScreen.window.decorView, android.widget.LinearLayout::class.java).filter { it.hasOnClickListeners() }.let { f -> f.size == 3 && f.all { it.width > 0 } })
        // The first GameMaskView in the tree is the games' entrance checked below.
        val mask = find(topicScreen.window.decorView, com.alvetro.library.words.game.GameMaskView::class.java).first()
        // The mask must be hidden, with a fully transparent ColorDrawable background, and its icon
        // must start in the lower half of the 1920-pixel-high layout.
        assertTrue(!mask.show && (mask.background as android.graphics.drawable.ColorDrawable).alpha == 0 && place(mask.icon!!).top > 1920 / 2)
    }

    /** Opens the topic "animals" and its first word's detail (the microphone already allowed). */
    private fun openFirstWordDetail(): com.alvetro.library.words.detail.word.WordsDetailActivity {
        LibraryAccount.signUp()
        // Granted on the shadow application before the screens open, so recording finds the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val intent = Intent(RuntimeEnvironment.getApplication(), TopicListActivity::class.java)
            .putExtra("topic_data", TopicData("animals", "Animals", 0, 0))
        val topicScreen = Robolectric.buildActivity(TopicListActivity::class.java, intent).setup().get()
        var words: RecyclerView? = null
        // Only a list whose adapter is a WordAdapter with items counts; the screen's other
        // RecyclerViews are skipped.
        waitUntil { words = find(topicScreen.window.decorView, RecyclerView::class.java).firstOrNull { it.adapter is wordlist.WordAdapter && it.adapter!!.itemCount > 0 }; words != null }
        layOut(topicScreen.window.decorView)
        // performClick on the row view, unlike tapOnScreen, does not test whether another view
        // covers the row.
        words!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detailIntent = nextStarted()
        assertEquals(com.alvetro.library.words.detail.word.WordsDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(com.alvetro.library.words.detail.word.WordsDetailActivity::class.java, detailIntent).setup().get()
        // The detail is laid out once before it is returned; callers lay it out again while
        // waiting for data.
        layOut(detail.window.decorView)
        return detail
    }

    @Test
    fun aWordOpensItsDetail() {
        val detail = openFirstWordDetail()
        // the detail pages the topic's words, starting at the one clicked
        val pager = find(detail.window.decorView, androidx.viewpager2.widget.ViewPager2::class.java).first()
        assertTrue(pager.adapter!!.itemCount > 0)
        // The first row was clicked, so the pager must start on page 0.
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun practisingAWordRecordsItAndShowsItsScore() {
        val detail = openFirstWordDetail()
        val root = detail.window.decorView
        // the sections' tabs draw stuck over their list
        var sections: RecyclerView? = null
        // Waits until the sections list (the RecyclerView with an item decoration) and the
        // recording control both exist, laying out on each round.
        waitUntil { layOut(root); sections = find(root, RecyclerView::class.java).firstOrNull { it.itemDecorationCount > 0 }; sections != null && find(root, com.alvetro.library.words.detail.word.RecordingView::class.java).isNotEmpty() }
        val model = detail.createViewModel()
        // Calls the first decoration's onDrawOver with a bare Canvas and a fresh State; the test
        // passes this line as long as the drawing does not throw.
        sections!!.let { it.getItemDecorationAt(0).onDrawOver(android.graphics.Canvas(), it, RecyclerView.State()) }

        find(root, com.alvetro.library.words.detail.word.RecordingView::class.java).first().performClick()
        // A click on the recording view must put the model into evaluating at once.
        assertEquals(true, model.evaluating.value)

        // the scoring service answers the recording (the engine's callback, as the SDK calls it)
        val field = speech.aisoe.AISOEHelper::class.java.getDeclaredField("callback").apply { isAccessible = true }
        // A static field, so the reflective read takes a null receiver.
        val scoring = field.get(null) as speech.aisoe.RecognitionCallback
        // The calls come in the SDK's order: the server path, then the result JSON, then the end
        // of the recording.
        scoring.onServerPath("http://files.example/rec_w.mp3", 0)
        scoring.onSuccess(true, """{"status":200,"msgType":"Recognize","flag":1,"fileURL":"http://files.example/rec_w.mp3","data":{"displayScore":86.0,"suggestedScore":86.0,"realScore":86.0}}""", "/tmp/rec_w.mp3", "WORD.SCORE")
        scoring.onRecordFinish("/tmp/rec_w.mp3", "WORD.SCORE")
        var score: android.widget.TextView? = null
        // The score view is looked up on each round, since it may be created only once the result
        // arrives.
        waitUntil { score = root.findViewById(app.theme.ViewIds.tv_score); score != null }
        // A displayScore of 86.0 must appear as "86", with no decimals.
        assertEquals("86", score!!.text.toString())
        // over the middle of the word's page
        val page = find(root, androidx.viewpager2.widget.ViewPager2::class.java).first()
        // The pager's centre point must fall inside the score view's rectangle.
        assertTrue(place(score!!).contains(place(page).centerX(), place(page).centerY()))
        // its star flies to the word's own score, which the page then shows, and the pages turn again
        var scored = false
        // Waits for a shown text equal to the word's own score label, which appears after the star
        // animation.
        waitUntil { layOut(root); scored = find(root, android.widget.TextView::class.java).any { it.isShown && it.text.toString() == "86分" }; scored }
        // isUserInputEnabled back to true means swiping between words is allowed again.
        assertTrue(scored && page.isUserInputEnabled)
        // a second try's score is put up as readable as the first
        var shownAlpha = 0f
        // Records the score view's alpha each time recordHistory emits. The value asserted at the
        // end comes from the last emission, the second try's.
        model.recordHistory.observeForever { shownAlpha = score!!.alpha }
        // Stops the first recording before the second click starts a new one.
        scoring.onStopRecord("WORD.SCORE", "WORD.SCORE")
        find(root, com.alvetro.library.words.detail.word.RecordingView::class.java).first().performClick()
        scoring.onServerPath("http://files.example/rec_w2.mp3", 0)
        scoring.onSuccess(true, """{"status":200,"msgType":"Recognize","flag":1,"fileURL":"http://files.example/rec_w2.mp3","data":{"displayScore":72.0,"suggestedScore":72.0,"realScore":72.0}}""", "/tmp/rec_w2.mp3", "WORD.SCORE")
        scoring.onRecordFinish("/tmp/rec_w2.mp3", "WORD.SCORE")
        // The second result, 72.0, must replace the first score's text.
        waitUntil { score!!.text.toString() == "72" }
        assertEquals("72", score!!.text.toString())
        // The score was fully opaque when the second try's history arrived.
        assertEquals(1f, shownAlpha)
    }

    @Test
    fun aWordsDetailArrivingLateLeavesThePageSwipedTo() {
        LibraryAccount.signUp()
        // A view model alone, with no activity, so page selection and detail loading are driven by
        // hand.
        val model = wordbank.ui.WordsDetailViewModel()
        model.setItemsAndIndex(arrayListOf(com.alvetro.library.words.model.entity.PersonItemEntity("w_cat", "cat"), com.alvetro.library.words.model.entity.PersonItemEntity("w_dog", "dog")), 2)
        // Selecting page 1 requests the dog's detail, and the wait lasts until it lands in the
        // cache.
        model.onPageSelected(1)
        waitUntil { model.wordDetailCache["w_dog"] != null }
        // back to "cat", then on to "dog" again before cat's detail comes
        model.onPageSelected(0)
        // Back on page 1 before the cat's detail has arrived; the wait below lasts until that late
        // reply is cached.
        model.onPageSelected(1)
        waitUntil { model.wordDetailCache["w_cat"] != null }
        assertTrue(model.wordDetailCache["w_cat"] != null)
        // The late cat reply must fill the cache without replacing the shown detail, which stays
        // "dog".
        assertEquals("dog", model.wordDetailLiveData.value?.text)
    }

    @Test
    fun aPhraseOpensItsDetail() {
        LibraryAccount.signUp()
        // Set before navigating, so the words list is built with its phrase tab.
        com.alvetro.library.coremodel.util.AppConfig.setShowPhrase(true)
        // Navigation with no context; the activity it starts is picked up by nextStarted on the
        // next line. tabIndex 1 selects the phrases tab.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ggr_words/wordslistactivity").withInt("tabIndex", 1).navigation()
        val list = Robolectric.buildActivity(com.alvetro.library.words.list.WordsListActivity::class.java, nextStarted()).setup().get()
        val root = list.window.decorView
        var phrases: RecyclerView? = null
        waitUntil { phrases = find(root, RecyclerView::class.java).firstOrNull { it.adapter is phrase.PersonItemAdapter && it.adapter!!.itemCount > 0 }; phrases != null }
        layOut(root)
        // The first phrase's text is read before the click, so the detail can be matched against
        // it.
        val text = (phrases!!.adapter as phrase.PersonItemAdapter).getItem(0)!!.getText()!!
        phrases!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val phraseIntent = nextStarted()
        assertEquals(com.alvetro.library.words.detail.phrase.PhraseDetailActivity::class.java.name, phraseIntent.component!!.className)
        val detail = Robolectric.buildActivity(com.alvetro.library.words.detail.phrase.PhraseDetailActivity::class.java, phraseIntent).setup().get()
        var shown = false
        // Lays out on every round until some text on the detail equals the clicked phrase.
        waitUntil { layOut(detail.window.decorView); shown = find(detail.window.decorView, android.widget.TextView::class.java).any { it.text.toString() == text }; shown }
        assertTrue("the phrase detail shows \"$text\"", shown)
        // in the middle of its page; the related books' entrance under it opens them; back closes the page
        val page = detail.window.decorView
        val phraseView = find(page, android.widget.TextView::class.java).first { it.text.toString() == text }
        // The phrase's horizontal centre must lie within 50 px of the pager's.
        assertTrue(Math.abs(place(phraseView).centerX() - place(find(page, androidx.viewpager2.widget.ViewPager2::class.java).first()).centerX()) < 50)
        // its example sentences under the book they come from; a tap on the book opens the book
        var group: View? = null
        // Takes a PhraseBookAdapter list with rows whose left edge lies within 0 to 1079, i.e. on
        // screen, and its first row.
        waitUntil { layOut(page); group = find(page, RecyclerView::class.java).firstOrNull { it.adapter is app.phrase.PhraseBookAdapter && it.childCount > 0 && place(it).left in 0 until 1080 }?.getChildAt(0); group != null }
        // Reads back the data binding attached to the row's root view.
        val cell = androidx.databinding.DataBindingUtil.getBinding<app.words.binding.RelatedBookBinding>(group!!)!!
        val sentence = cell.listLayout.getChildAt(0).findViewById<android.widget.TextView>(R.id.sentence_text)
        // The first example sentence must be non-empty, shown, and start at or below the bottom of
        // the book's container.
        assertTrue(sentence.text.isNotEmpty() && sentence.isShown && place(sentence).top >= place(cell.container).bottom)
        // Exactly one rounded cover, shown and at least 48 dp high.
        assertTrue(find(cell.container, com.makeramen.roundedimageview.RoundedImageView::class.java).single().let { it.isShown && it.height >= 48 * it.resources.displayMetrics.density })
        cell.container.performClick()
        // A click on the book container must start a screen carrying the bound book's id as "id".
        assertEquals(cell.book!!.getId(), nextStarted().getStringExtra("id"))
        var related: View? = null
        waitUntil { layOut(page); related = find(page, View::class.java).firstOrNull { it.id == app.theme.ViewIds.headerView && it.isShown }; related != null }
        // The related books' entrance must start below the bottom of the phrase text.
        assertTrue(place(related!!).top > place(phraseView).bottom)
        related!!.performClick()
        var books: RecyclerView? = null
        // The related books' fragment is found by its tag, then the first RecyclerView in its
        // view.
        waitUntil { books = detail.supportFragmentManager.findFragmentByTag(app.words.related.RelatedBooksFragment.tag)?.view?.let { find(it, RecyclerView::class.java).firstOrNull() }; (books?.adapter?.itemCount ?: 0) > 0 }
        // The list must hold items, and its width must be at least that of its first row.
        assertTrue((books?.adapter?.itemCount ?: 0) > 0 && books!!.width >= books!!.getChildAt(0).width)
        page.findViewById<View>(app.theme.ViewIds.back).performClick()
        // The back view's click must finish the detail.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aWordsRelatedBookOpensTheBookDetail() {
        val detail = openFirstWordDetail()
        val root = detail.window.decorView
        var divider: View? = null
        // The view with id divider is the entrance to the word's related books on this screen.
        waitUntil { layOut(root); divider = root.findViewById(com.alvetro.library.R.id.divider); divider != null }
        divider!!.performClick()

        var dialog: app.words.related.RelatedBooksFragment? = null
        var books: RecyclerView? = null
        waitUntil {
            // Looked up by tag on each round, since the fragment is added only after the click.
            dialog = detail.supportFragmentManager.findFragmentByTag(app.words.related.RelatedBooksFragment.tag) as app.words.related.RelatedBooksFragment?
            books = dialog?.view?.let { find(it, RecyclerView::class.java).firstOrNull() }
            (books?.adapter?.itemCount ?: 0) > 0
        }
        // Lays out the fragment's own view, so its rows have positions before the click.
        layOut(dialog!!.requireView())
        // The first book is read before the click, so the started intent can be checked against
        // its id.
        val book = (books!!.adapter as detail.RelatedBooksAdapter).getItem(0)!!
        books!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val bookIntent = nextStarted()
        assertEquals(com.alvetro.library.booknavigation.detail.BookDetailActivity::class.java.name, bookIntent.component!!.className)
        // The book detail must receive the clicked book's id as "id".
        assertEquals(book.getId(), bookIntent.getStringExtra("id"))
    }

    @Test
    fun aWordsRelatedWordsShowInItsSectionsAndATapOpensOne() {
        val detail = openFirstWordDetail()
        val root = detail.window.decorView
        var sections: RecyclerView? = null
        var words: List<android.widget.TextView> = emptyList()
        waitUntil {
            layOut(root)
            sections = find(root, RecyclerView::class.java).firstOrNull { it.itemDecorationCount > 0 }
            // Collects the shown TextViews inside every FlowLayout in the sections list, in find's
            // depth-first order.
            words = sections?.let { s -> find(s, com.nex3z.flowlayout.FlowLayout::class.java).flatMap { find(it, android.widget.TextView::class.java) } }.orEmpty().filter { it.isShown }
            words.isNotEmpty()
        }
        // the stand-in relates "cat" to the other animals; they show, readable, in a card of the sections
        assertEquals(listOf("dog", "pig", "cow", "duck"), words.map { it.text.toString() })
        // Each related word must have a real size, not just be present in the tree.
        assertTrue(words.all { it.width > 0 && it.height > 0 })
        val list = sections!!
        // Each section row must be less than half the list's height.
        assertTrue("no section is a whole page high", (0 until list.childCount).all { list.getChildAt(it).height < list.height / 2 })
        // a tap on one shows that word on the page
        testsupport.tapOnScreen(words[0])
        val model = detail.createViewModel()
        // Waits for the page's detail to switch to the tapped word.
        waitUntil { model.wordDetailLiveData.value?.text == "dog" }
        assertEquals("dog", model.wordDetailLiveData.value?.text)
    }

    /** A locked book among a phrase's related books only says it can't be read; nothing opens. */
    @Test
    fun aLockedRelatedBookOnlyShowsAToast() {
        val model = app.phrase.PhraseDetailViewModel()
        // A locked entity; the model is used without any screen.
        val locked = com.alvetro.library.words.model.entity.RelatedBookEntity(id = "b1", isLocked = true)

        model.onRelatedBookClick(locked)
        // Runs the posted work on the main looper, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // A locked book must post no open event.
        assertEquals(null, model.relatedBookEvent.value)
        assertEquals(RuntimeEnvironment.getApplication().getString(com.alvetro.library.R.string.related_book_unavailable),
            com.alvetro.library.booknavigation.detail.DetailTestSupport.latestToastText())
        // An unlocked book with a level set does post the event.
        model.onRelatedBookClick(com.alvetro.library.words.model.entity.RelatedBookEntity(id = "b2", level = "A"))
        // Taking the event yields the clicked book, whose id must be "b2".
        assertEquals("b2", model.relatedBookEvent.value!!.take()!!.getId())
    }
}
