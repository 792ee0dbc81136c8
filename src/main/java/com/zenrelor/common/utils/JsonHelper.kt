/*
 * Provides one shared, preconfigured Gson instance for reading and writing JSON. Parsing returns
 * null on malformed JSON instead of throwing.
 */
package com.zenrelor.common.utils

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonHelper {

    /**
     * If a value cannot be read as a number, the primitive adapters give -1 instead of failing the
     * whole parse; for example, "age": "n/a" read into an Int field gives -1. Map<String, Any>
     * targets go through MapDeserializerDoubleAsIntFix.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(Int::class.javaPrimitiveType, JsonDeserializer { json, type, context ->
            try {
                json.asInt
            } catch (e: Exception) {
                -1
            }
        })
        .registerTypeAdapter(Long::class.javaPrimitiveType, JsonDeserializer { json, type, context ->
            try {
                json.asLong
            } catch (e: Exception) {
                -1L
            }
        })
        .registerTypeAdapter(Float::class.javaPrimitiveType, JsonDeserializer { json, type, context ->
            try {
                json.asFloat
            } catch (e: Exception) {
                -1f
            }
        })
        .registerTypeAdapter(Double::class.javaPrimitiveType, JsonDeserializer { json, type, context ->
            try {
                json.asDouble
            } catch (e: Exception) {
                -1.0
            }
        })
        .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type,
            MapDeserializerDoubleAsIntFix())
        .serializeNulls()
        .setPrettyPrinting()
        .create()

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            // Only JsonSyntaxException is caught; other exceptions from gson reach the caller.
            gson.fromJson(json, clazz)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String, type: Type): T? {
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Because of the builder settings, null fields are written as JSON null and the output is
     * indented.
     */
    fun toJson(json: Any): String {
        return gson.toJson(json)
    }
}
