package com.dy120.lib.base.utils

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.dy120.lib.base.init.ContextHelper

/**
 * Key-value storage that outlives the process, on one SharedPreferences file. A Parcelable is kept
 * as its marshalled bytes.
 */
object SPUtils {
    private const val NAME = "app_store"

    private val prefs
        get() = ContextHelper.getInstance().getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Stores a String, Boolean, Int, Long, Float or Parcelable; other values are kept as their text. */
    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Parcelable -> editor.putString(key, marshall(value))
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    /** The Parcelable stored under the key, or null when there is none or it can't be read back. */
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        val text = prefs.getString(key, null) ?: return null
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(text, Base64.NO_WRAP)
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            tClass.cast(parcel.readParcelable(tClass.classLoader))
        } catch (e: RuntimeException) {
            null
        } finally {
            parcel.recycle()
        }
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    private fun marshall(value: Parcelable): String {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            return Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)
        } finally {
            parcel.recycle()
        }
    }
}
