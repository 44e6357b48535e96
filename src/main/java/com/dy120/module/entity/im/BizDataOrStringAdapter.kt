/*
 * Gson adapter letting one value arrive as either a JSON string or an object: read keeps a string
 * as-is or parses an object into BizData, and write emits the matching form back.
 */
package com.dy120.module.entity.im

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BizDataOrStringAdapter : TypeAdapter<BizDataOrString>() {
    override fun read(`in`: JsonReader?): BizDataOrString {
        var bizDataOrString = BizDataOrString()
        if (`in`?.peek() == JsonToken.STRING) {
            bizDataOrString.value = `in`.nextString()
        } else {
            bizDataOrString.value = Gson().fromJson<BizData>(`in`, BizData::class.java)
        }
        return bizDataOrString
    }

    override fun write(out: JsonWriter?, value: BizDataOrString?) {
        var bizDataOrString = value?.value
        when (bizDataOrString) {
            is String -> {
                out!!.value(bizDataOrString)
            }
            else -> {
                // Anything not a String, including null, is serialized by a fresh Gson and written
                // raw.
                out!!.jsonValue(Gson().toJson(bizDataOrString))
            }
        }
    }
}
