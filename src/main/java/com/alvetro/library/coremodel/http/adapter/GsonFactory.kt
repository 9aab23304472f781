package com.alvetro.library.coremodel.http.adapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonFactory {
  companion object {
    fun createGson(): Gson {
      // Boxed and primitive forms are both registered, so nullable and non-null Kotlin fields get
      // the same handling.
      return GsonBuilder()
        .d(Int::class.java, IntegerTypeAdapter())
        .d(Int::class.javaPrimitiveType, IntegerTypeAdapter())
        .d(Double::class.java, DoubleTypeAdapter())
        .d(Double::class.javaPrimitiveType, DoubleTypeAdapter())
        .d(Long::class.javaPrimitiveType, LongTypeAdapter())
        .d(Long::class.java, LongTypeAdapter())
        .create()

    }
  }
}
