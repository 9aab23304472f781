package app.subtitle

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * How a video lesson's caption file (ASS) is read: styles and their colours, cues by layer and
 * time, the text's override tags; lines that can't be read are skipped and counted.
 */
class AssFormatTest {

    private val styles = """
        [V4+ Styles]
        Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding
        Style: Eng,Jiligaga,24,&H00FFFFFF,&H0000D7FF,&H80000000,&H00000000,-1,0,0,0,100,100,0,0,1,2.5,0,2,10,10,10,1
    """.trimIndent()

    private fun parse(events: String) = AssFormat.parse("lesson.ass",
        ("[Script Info]\nTitle: Farm\n\n$styles\n\n[Events]\n" +
            "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n" + events.trimIndent())
            .byteInputStream())

    @Test
    fun stylesAndCuesAreRead() {
        val result = parse("""
            Dialogue: 1,0:00:01.00,0:00:02.50,Eng,,0,0,0,,Hello, {\i1}farm{\i0}!\Nsecond line
            Dialogue: 0,0:00:01.00,0:00:02.50,Eng,,0,0,0,,{\k50}Hel{\k30}lo
            Dialogue: 0,1:00:00.05,1:00:01.00,Eng,,0,0,0,,late
        """)
        assertEquals("Farm", result.title)
        val style = result.styles["Eng"]!!
        assertEquals("24", style.fontSize)
        assertEquals("#FFFFFFFF", style.fillColor)
        assertEquals("#FFFFD700", style.highlightColor)   // &HAABBGGRR, alpha 00 = opaque
        assertEquals("#7F000000", style.strokeColor)
        assertEquals(2.5f, style.strokeWidth)

        // cues starting together are both kept, in file order
        val (first, second, third) = result.subtitles.values.toList()
        assertEquals("1", first.layer)
        assertEquals(1000, first.start.millis)
        assertEquals(2500, first.end.millis)
        assertEquals("Hello, farm!\nsecond line", first.content)   // commas stay in the text
        assertEquals(7, first.fonts.single().start)
        assertEquals(11, first.fonts.single().end)
        // karaoke syllables: timed from the cue's start, placed in the text
        assertEquals("Hello", second.content)
        val (hel, lo) = second.highlights
        assertEquals(listOf(1000, 1500, 0, "Hel"), listOf(hel.start, hel.end, hel.range, hel.fontContent))
        assertEquals(listOf(1500, 1800, 3, "lo"), listOf(lo.start, lo.end, lo.range, lo.fontContent))
        assertEquals(3_600_050, third.start.millis)
        assertEquals(0, result.errorCount)
    }

    @Test
    fun linesThatCantBeReadAreSkippedAndCounted() {
        val result = parse("""
            Dialogue: 0,0:00:01.00,0:00:02.00,Eng,,0,0,0,,kept
            Dialogue: 0,0:00:xx.00,0:00:02.00,Eng,,0,0,0,,bad time
            Dialogue: 0,0:00:03.00,0:00:02.00,Eng,,0,0,0,,ends before it starts
            Dialogue: 0,0:00:01.00,0:00:02.00,Nowhere,,0,0,0,,unknown style
            Dialogue: 0,0:00:01.00,0:00:02.00
            no colon here
            Comment: 0,0:00:01.00,0:00:02.00,Eng,,0,0,0,,not shown
        """)
        assertEquals(listOf("kept"), result.subtitles.values.map { it.content })
        assertEquals(5, result.errorCount)
        assertEquals(16, result.lineCount)

        // a style with an unreadable size or colour is dropped, and so are the cues using it
        val badStyle = AssFormat.parse("x.ass", """
            [V4+ Styles]
            Style: Eng,Jiligaga,big,&H00FFFFFF,&H0000D7FF,&H00000000,&H00000000,-1,0,0,0,100,100,0,0,1,2,0,2,10,10,10,1
            [Events]
            Dialogue: 0,0:00:01.00,0:00:02.00,Eng,,0,0,0,,hello
        """.trimIndent().byteInputStream())
        assertTrue(badStyle.styles.isEmpty() && badStyle.subtitles.isEmpty())
        assertEquals(2, badStyle.errorCount)
    }
}
