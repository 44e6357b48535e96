package com.dy120.lib.network

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 描述：Gson 容错解析
 *
 * The server sometimes sends "" where a number, boolean or object is expected (for example
 * `"age": ""` or `"data": ""`). Plain Gson fails the whole response on such a field. This factory
 * reads an empty (or blank) string as null for every type that is not itself text; a primitive
 * field then keeps its default value. Everything else goes to Gson's own adapters unchanged.
 */
class GsonTypeAdapterFactory : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (rawType in TEXT_TYPES) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return EmptyStringAsNullAdapter(delegate)
    }

    private class EmptyStringAsNullAdapter<T>(private val delegate: TypeAdapter<T>) :
        TypeAdapter<T>() {

        override fun write(out: JsonWriter, value: T?) {
            delegate.write(out, value)
        }

        override fun read(reader: JsonReader): T? {
            if (reader.peek() != JsonToken.STRING) return delegate.read(reader)
            // The string is consumed here, so a non-empty value goes to the delegate as a tree.
            val value = reader.nextString()
            if (value.isBlank()) return null
            return delegate.fromJsonTree(JsonPrimitive(value))
        }
    }

    companion object {
        private val TEXT_TYPES: Set<Class<*>?> = setOf(
            String::class.java,
            CharSequence::class.java,
            Any::class.java,
            Char::class.javaObjectType,
            Char::class.javaPrimitiveType
        )
    }
}
