/*
 * Exposes a BufferedReader's lines as a lazy sequence. The iterator reads one line ahead, and only
 * when hasNext is called; after the end of the stream it stops reading for good.
 */
package app.io

import java.io.BufferedReader

@PublishedApi
internal class LineIterable(private val reader: BufferedReader): Sequence<String> {
    override fun iterator(): Iterator<String> {
        return object : Iterator<String> {
            /**
             * Holds a line that hasNext has read but next has not yet returned; null means nothing
             * is buffered.
             */
            private var nextLine: String? = null
            /**
             * Set once readLine returns null, so the reader is never read past the end of the
             * stream.
             */
            private var done = false

            override fun next(): String {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val answer = nextLine
                // Cleared so that the next hasNext call reads a fresh line instead of returning
                // this one again.
                nextLine = null
                return answer!!
            }

            override fun hasNext(): Boolean {
                if (nextLine == null && !done) {
                    nextLine = reader.readLine()
                    if (nextLine == null) {
                        done = true
                    }
                }
                return nextLine != null
            }
        }
    }
}
