/*
 * Gson adapter that lets the data field hold either a plain JSON string or a ContentData object.
 * Reading peeks at the next token to choose how to parse it. Writing emits a String value as a
 * JSON string and any other value as raw JSON.
 */
package com.dy120.module.entity.home

import com.dy120.module.entity.im.BizDataOrString
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MessageContentOrStringAdapter : TypeAdapter<BizDataOrString>() {
    override fun write(out: JsonWriter?, value: BizDataOrString?) {
       val resultValue= value?.value

        if (resultValue is String) {
            out!!.value(resultValue)
        } else  {
            // Non-string values, null included, are serialized with a new Gson and inserted
            // unquoted.
            out!!.jsonValue(Gson().toJson(resultValue))
        }
    }

    override fun read( reader : JsonReader?) : BizDataOrString {
        val  data = BizDataOrString()
        if (reader?.peek() == JsonToken.STRING) {
            data.value = reader.nextString()
        } else {
            data.value = Gson().fromJson<ContentData>(reader, ContentData::class.java)
        }
        return data
    }



}
