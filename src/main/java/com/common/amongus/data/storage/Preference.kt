/*
 * Exposes one SharedPreferences entry as a property delegate with a plain value. Reads and writes
 * pick the typed getter or putter from the runtime type of the default or the assigned value.
 * Every instance shares one lazily opened preferences file.
 */
package com.common.amongus.data.storage

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.common.amongus.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(
    private val key: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, T> {

    companion object {
        /**
         * The file is opened on first access, so App.mApplication must already be set by then.
         */
        private val mPreferences: SharedPreferences by lazy {
            App.mApplication.getSharedPreferences(
                "open_github",
                Context.MODE_PRIVATE
            )
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return readPreference(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        writePreference(key, value)
    }

    @Suppress("UNCHECKED_CAST")
    fun readPreference(key: String, default: T): T = with(mPreferences) {
        // The branch follows the type of the default, not of the stored data. A null default
        // matches no branch and throws.
        val res: Any? = when (default) {
            is Int -> getInt(key, default as Int)
            is Long -> getLong(key, default as Long)
            is Float -> getFloat(key, default as Float)
            is Boolean -> getBoolean(key, default as Boolean)
            is String -> getString(key, default)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        }
        res as T
    }

    @SuppressLint("CommitPrefEdits")
    fun writePreference(key: String, value: T) = with(mPreferences.edit()) {
        when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            else -> throw IllegalArgumentException("This type can't be saved into SharedPreferences")
        }.apply()
    }
}
