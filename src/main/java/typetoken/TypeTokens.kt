package typetoken

import kotlin.reflect.jvm.internal.impl.descriptors.a_2.a_3

/** Shared anonymous [a_3] instance. */
public val typeToken: a_3<Any> = object : a_3<Any>() {}
