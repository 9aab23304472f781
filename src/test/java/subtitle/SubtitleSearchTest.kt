package subtitle

import app.subtitle.Subtitle
import app.subtitle.Timecode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How a video lesson's captions are found for the playing position: the caption whose time span
 * holds it (by binary search over captions ordered by start), and within it the highlighted word.
 */
@RunWith(RobolectricTestRunner::class)
class SubtitleSearchTest {

    private fun caption(start: Int, end: Int, text: String) = Subtitle().apply {
        this.start = Timecode(start)
        this.end = Timecode(end)
        content = text
    }

    private val captions = listOf(
        caption(0, 1_500, "Hello"), caption(2_000, 3_000, "I am Nemo"), caption(3_000, 4_500, "Let's swim"),
        caption(6_000, 8_000, "Goodbye"))

    @Test
    fun theCaptionWhoseSpanHoldsThePositionIsShown() {
        assertEquals("Hello", SubtitleSearch.findCaptionAt(0, captions)!!.content)
        assertEquals("I am Nemo", SubtitleSearch.findCaptionAt(2_500, captions)!!.content)
        assertEquals("Goodbye", SubtitleSearch.findCaptionAt(8_000, captions)!!.content)   // the end is inclusive
        // between two captions, and after the last one, nothing is shown
        assertNull(SubtitleSearch.findCaptionAt(1_700, captions))
        assertNull(SubtitleSearch.findCaptionAt(5_000, captions))
        assertNull(SubtitleSearch.findCaptionAt(9_000, captions))
        // a video without captions
        assertNull(SubtitleSearch.findCaptionAt(1_000, emptyList()))
        assertNull(SubtitleSearch.findCaptionAt(1_000, null))
    }

    @Test
    fun theHighlightedWordIsTheOneBeingSpokenAndIsKeptOnTheCaption() {
        val nemo = captions[1]
        val i = Subtitle.Font().apply { start = 2_000; end = 2_300; fontContent = "I" }
        val am = Subtitle.Font().apply { start = 2_300; end = 2_600; fontContent = "am" }
        nemo.highlights = listOf(i, am)
        assertSame(am, SubtitleSearch.findHighlightFont(2_300, nemo))   // a word's end is exclusive
        assertSame(am, nemo.highlightFont)
        // after the last word no word is highlighted, and the caption forgets the old one
        assertNull(SubtitleSearch.findHighlightFont(2_800, nemo))
        assertNull(nemo.highlightFont)
        assertNull(SubtitleSearch.findHighlightFont(2_300, null))
    }
}
