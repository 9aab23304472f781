/*
 * Pins the rules of three helpers with boundary cases. Validators covers phone numbers, masking
 * and email. ScoreRater turns a score into stars: 80 and 60 are the lowest scores for three and
 * two stars, and 100 and 0 are the ends of the accepted range. UrlParams appends query parameters
 * to a link.
 */
package app.util6

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the login, book and check-in pages rest on: which phone numbers count, how a number is
 * masked, how a score turns into stars, and which query keys a link keeps.
 */
@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {

    @Test
    fun aPhoneNumberIsElevenDigitsStartingWith13To19() {
        assertTrue(Validators.isPhone("13812345678"))
        assertTrue(Validators.isPhone("19912345678"))
        // This number has eleven digits, but its second digit 2 is below 3, so it is rejected.
        assertFalse(Validators.isPhone("12812345678"))
        assertFalse(Validators.isPhone("1381234567"))
        assertFalse(Validators.isPhone("138123456789"))
        assertFalse(Validators.isPhone(""))
    }

    @Test
    fun maskingHidesTheMiddleFourDigitsOfAPhoneNumberOnly() {
        assertEquals("138****5678", Validators.maskPhone("13812345678"))
        // A string too short to be a phone number comes back unchanged instead of masked.
        assertEquals("12345", Validators.maskPhone("12345"))
    }

    @Test
    fun anEmailNeedsANameAnAtAndADottedDomain() {
        assertTrue(Validators.isEmail("a.b-c@mail.example.com"))
        assertFalse(Validators.isEmail("a@example"))
        // A null input yields false rather than an exception.
        assertFalse(Validators.isEmail(null))
    }

    @Test
    fun aScoreGivesThreeTwoOrOneStarsAndNoneOutsideZeroToHundred() {
        assertEquals(3, ScoreRater.getRating(80))
        assertEquals(3, ScoreRater.getRating(100))
        assertEquals(2, ScoreRater.getRating(79))
        assertEquals(2, ScoreRater.getRating(60))
        assertEquals(1, ScoreRater.getRating(59))
        assertEquals(1, ScoreRater.getRating(0))
        assertEquals(0, ScoreRater.getRating(101))
        assertEquals(0, ScoreRater.getRating(-1))
        assertEquals(0, ScoreRater.getRating(null))
    }

    @Test
    fun appendedParamsNeverReplaceAKeyTheLinkAlreadyHas() {
        // linkedMapOf keeps insertion order, so the expected URL can fix the order of appended
        // keys. aid keeps its existing value 1, and only token is added.
        val url = UrlParams.appendParams("https://h5.example/sign?aid=1", linkedMapOf<String, Any>("aid" to 2, "token" to "t"))
        assertEquals("https://h5.example/sign?aid=1&token=t", url)
    }
}
