package typetoken

import com.google.gson.reflect.TypeToken

/** Shared anonymous [TypeToken] instance. */
public val typeToken: TypeToken<Any> = object : TypeToken<Any>() {}
