/*
 * Wraps a reader's lines in a sequence that can be iterated only once.
 */
package app.io

import java.io.BufferedReader

fun BufferedReader.lineSequence(): Sequence<String> = LineIterable(this).constrainOnce()
