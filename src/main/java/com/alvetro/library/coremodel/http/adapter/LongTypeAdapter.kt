/*
 * Gson adapter for Long that works like the Double one: "" and "null" read as 0, other values
 * parse as a long, and bad numbers become a Gson syntax error.
 */
package com.alvetro.library.coremodel.http.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class LongTypeAdapter : JsonSerializer<Long>, JsonDeserializer<Long> {

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Long {

    try {
      // Elements without a string form throw here and are left to asLong below.
      if ("" == json.asString || "null" == json.asString) {
        return 0
      }
    } catch (ignore: Exception) {
    }

    try {
      return json.asLong
    } catch (e: NumberFormatException) {
      throw JsonSyntaxException(e)
    }

  }

  override fun serialize(src: Long?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
    return JsonPrimitive(src!!)
  }
}
