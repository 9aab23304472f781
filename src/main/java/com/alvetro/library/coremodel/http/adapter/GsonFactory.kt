/*
 * Builds a Gson that uses the lenient adapters for Int, Double and Long in both boxed and
 * primitive forms, so fields of either kind read "" and "null" as zero.
 */
package com.alvetro.library.coremodel.http.adapter

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class GsonFactory {
  companion object {
    fun createGson(): Gson {
      return GsonBuilder()
        .registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
        .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerTypeAdapter())
        .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
        .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleTypeAdapter())
        .registerTypeAdapter(Long::class.javaPrimitiveType, LongTypeAdapter())
        .registerTypeAdapter(Long::class.java, LongTypeAdapter())
        .create()

    }
  }
}
