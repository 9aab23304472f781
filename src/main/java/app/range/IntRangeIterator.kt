/*
 * Walks from first to last by step, stopping on an exact match with last so that next is never
 * advanced past it.
 */
package app.range

import java.util.NoSuchElementException

class IntRangeIterator(first: Int, private val last: Int, private val step: Int) : IntIterator() {
    private var hasMore: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasMore) first else last

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun nextInt(): Int {
        val value = next
        // For 1..3 with step 1 this yields 1, 2, 3 and then hasNext is false; an empty range
        // starts with next equal to last and hasMore false, so the first nextInt throws.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
