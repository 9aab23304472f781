package app.achievement

import android.os.Looper
import android.widget.TextView
import com.alvetro.library.coremodel.http.data.BookEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The recordings' "open the book" rule: a book off the shelf opens nothing and says why. */
@RunWith(RobolectricTestRunner::class)
class BookAchievementActionsTest {

    @Test
    fun aLockedOrExpiredRecordedBookOnlyExplainsItIsOffTheShelf() {
        val actions = BookAchievementActions()
        for (book in listOf(BookEntity().apply { id = "bk0001"; isLocked = true },
                BookEntity().apply { id = "bk0004"; isExpired = true; isPaidBook = true })) {
            actions.openBookDetail(book)
            shadowOf(Looper.getMainLooper()).idle()
            val toast = ShadowToast.getLatestToast().view!!
            assertEquals("版权原因，本书暂时不在书架上哦", toast.requireViewById<TextView>(app.res.IdRes.toastText).text.toString())
            ShadowToast.reset()
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        }
    }
}
