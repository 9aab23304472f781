/*
 * Pairs a KotlinType with a flag saying whether it is nullable.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.KotlinType

class NullableType(val type: KotlinType, val isNullable: Boolean) {

}
