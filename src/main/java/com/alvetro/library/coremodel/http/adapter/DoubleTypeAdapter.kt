/*
 * Gson adapter for Double that reads numbers leniently and writes them as JSON numbers.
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

class DoubleTypeAdapter : JsonSerializer<Double>, JsonDeserializer<Double> {

  override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Double {
    try {
      // "" and "null" read as 0.0; elements with no string form throw here and fall through to the
      // numeric parse.
      if ("" == json.asString || "null" == json.asString) {
        return 0.0
      }
    } catch (ignore: Exception) {
    }

    try {
      return json.asDouble
    } catch (e: NumberFormatException) {
      // Non-numeric text such as "abc" is reported as a Gson syntax error.
      throw JsonSyntaxException(e)
    }

  }

  override fun serialize(src: Double?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
    return JsonPrimitive(src!!)
  }
}
