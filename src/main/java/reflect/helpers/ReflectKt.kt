package reflect.helpers

import kotlin.reflect.KFunction

// Rebuilds a KFunction for a lambda from the metadata of its generated class
fun <R> Function<R>.reflect(): KFunction<R>? {
   // Returns null when the class has no Kotlin Metadata or its d1 is empty.
   val annotation = this::class.java.getAnnotation(Metadata::class.java) ?: return null
   val data = annotation.d1
   if (data.isEmpty()) return null
   val (nameResolver, proto) = wj.i_2.j(data, annotation.d2)
   val descriptor =
      yi.b0_2.d(
         this::class.java,
         proto,
         nameResolver,
         vj.h_2(proto.typeTable),
         wj.f_2(annotation.mv, (annotation.xi and 8) != 0),
         ik.w_2::loadFunction
      )
   @Suppress("UNCHECKED_CAST")
   return descriptor?.let { yi.g_2(kotlin.reflect.jvm.internal.a_2.d, it) as KFunction<R> }
}
