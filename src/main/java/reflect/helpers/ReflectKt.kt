@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package reflect.helpers

import kotlin.reflect.KFunction
import kotlin.reflect.jvm.internal.EmptyContainerForLocal
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.deserializeToDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

// Rebuilds a KFunction for a lambda from the metadata of its generated class
fun <R> Function<R>.reflect(): KFunction<R>? {
   // Returns null when the class has no Kotlin Metadata or its data1 is empty.
   val annotation = this::class.java.getAnnotation(Metadata::class.java) ?: return null
   val data = annotation.data1
   if (data.isEmpty()) return null
   val (nameResolver, proto) = JvmProtoBufUtil.readFunctionDataFrom(data, annotation.data2)
   val descriptor =
      deserializeToDescriptor(
         this::class.java,
         proto,
         nameResolver,
         TypeTable(proto.typeTable),
         MetadataVersion(annotation.metadataVersion, (annotation.extraInt and 8) != 0),
         MemberDeserializer::loadFunction
      )
   @Suppress("UNCHECKED_CAST")
   return descriptor?.let { KFunctionImpl(EmptyContainerForLocal, it) as KFunction<R> }
}
