/*
 * Casts a KType to the internal KTypeImpl to read its Java Type; a null Java type throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect.helpers

import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KTypeImpl

fun KType.javaType(): Type {
   return (this as KTypeImpl).javaType!!
}
