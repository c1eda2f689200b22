/*
 * Wraps a disk LRU cache behind typed put and get pairs keyed by string, covering bitmaps, bytes,
 * strings, JSON, string maps, serializable objects and drawables. Every call builds a fresh
 * DiskLruCacheHelper from the stored context and delegates to it, so ICache keeps no cache state
 * between calls. Only maps are converted here, to and from Gson JSON text.
 */
package com.mt.icache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mt.icache.diskdru.DiskLruCacheHelper

import java.io.IOException
import java.io.Serializable

import org.json.JSONArray
import org.json.JSONObject

class ICache @JvmOverloads constructor(val context: Context, val cacheStrategy: CacheStrategy = CacheStrategy.DISKLRU) {

    @Throws(IOException::class)
    fun put(key: String, bitmap: Bitmap) = DiskLruCacheHelper(context).put(key, bitmap)

    @Throws(IOException::class)
    fun getAsBitmap(key: String): Bitmap? = DiskLruCacheHelper(context).getAsBitmap(key)

    @Throws(IOException::class)
    fun put(key: String, value: ByteArray) = DiskLruCacheHelper(context).put(key, value)

    @Throws(IOException::class)
    fun getAsByte(key: String): ByteArray? = DiskLruCacheHelper(context).getAsBytes(key)

    @Throws(IOException::class)
    fun put(key: String, string: String) = DiskLruCacheHelper(context).put(key, string)

    @Throws(IOException::class)
    fun getAsString(key: String): String? = DiskLruCacheHelper(context).getAsString(key)

    @Throws(IOException::class)
    fun put(key: String, jsonObject: JSONObject) = DiskLruCacheHelper(context).put(key, jsonObject)

    @Throws(IOException::class)
    fun getAsJsonObject(key: String): JSONObject? = DiskLruCacheHelper(context).getAsJson(key)

    @Throws(IOException::class)
    fun put(key: String, jsonArray: JSONArray) = DiskLruCacheHelper(context).put(key, jsonArray)

    @Throws(IOException::class)
    fun getAsJsonArray(key: String): JSONArray? = DiskLruCacheHelper(context).getAsJSONArray(key)

    // Stored as JSON so that getMap can read it back with Gson
    @Throws(IOException::class)
    fun put(key: String, map: MutableMap<String, String>) = DiskLruCacheHelper(context).put(key, Gson().toJson(map))

    @Throws(IOException::class)
    fun getMap(key: String): MutableMap<String, String>? {
        val res = DiskLruCacheHelper(context).getAsString(key)
        // A missing entry or whitespace-only text gives null without parsing. A stored "{}" is not
        // blank, so it comes back as an empty map.
        return if (res.isNullOrBlank()) {
            null
        } else {
            // The anonymous TypeToken subclass keeps the Map<String, String> type arguments that
            // erasure would drop, so Gson knows the key and value types.
            val type = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson(res, type)
        }
    }

    fun put(key: String, value: Serializable) = DiskLruCacheHelper(context).put(key, value)

    /**
     * The caller chooses T, and nothing here checks it against the stored object.
     */
    fun <T> getAsSerializable(key: String): T = DiskLruCacheHelper(context).getAsSerializable<T>(key)

    @Throws(IOException::class)
    fun put(key: String, drawable: Drawable) = DiskLruCacheHelper(context).put(key, drawable)

    @Throws(IOException::class)
    fun getAsDrawable(key: String): Drawable? = DiskLruCacheHelper(context).getAsDrawable(key)

    enum class CacheStrategy {
        DISKLRU, DISK_MEMORY
    }
}
