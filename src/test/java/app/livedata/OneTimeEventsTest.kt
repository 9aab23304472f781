package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * One-time events of the view models: a value is consumed once, an event reaches one observer once.
 */
@RunWith(RobolectricTestRunner::class)
class OneTimeEventsTest {

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun aSingleUseValueIsTakenOnlyOnce() {
        val value = SingleUseValue("books")
        assertEquals("books", value.take())
        assertNull(value.take())
    }

    @Test
    fun anEventIsDeliveredOnceAndNotAgainToALaterObserver() {
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()
        event.observe(Owner()) { first.add(it) }
        event.value = "refresh"
        event.observe(Owner()) { later.add(it) }
        assertEquals(listOf("refresh"), first)
        assertEquals(emptyList<String?>(), later)
        event.value = "again"
        // With two observers, still only one of them gets the next event.
        assertEquals(1, (first + later).count { it == "again" })
    }
}
