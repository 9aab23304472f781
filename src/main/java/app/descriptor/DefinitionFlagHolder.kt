/*
 * Declares an interface that adds a read-only suppression flag to c_2.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.c_2

interface DefinitionFlagHolder : c_2 {
    val isSuppressed: Boolean
}
