/*
 * Works out the erased KClass of a classifier or type. A KClass maps to itself. A type parameter
 * maps to the erasure of its first upper bound that is a class, with its first bound as a
 * fallback, or to Any when it has no bounds. Any other classifier throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect.helpers

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

fun KClassifier.jvmErasure(): KClass<*> {
   if (this is KClass<*>) return this
   if (this !is KTypeParameter) throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
   val bounds = upperBounds
   // Prefer a bound that is a real class over an interface or annotation bound
   val bound = bounds.firstOrNull {
      // Bounds that are type parameters have no ClassDescriptor and are skipped here; only
      // class-like bounds count.
      val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
      classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
   } ?: bounds.firstOrNull()
   // For T : Comparable<T>, Number the first pass picks Number and skips the interface. A bound
   // that is itself a type parameter is erased recursively through jvmErasureOfType.
   return bound?.jvmErasureOfType() ?: Any::class
}

internal fun KType.jvmErasureOfType(): KClass<*> {
   // A type with a null classifier throws rather than falling back to Any.
   return this.classifier?.jvmErasure() ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
}
