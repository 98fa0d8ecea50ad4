/*
 * Exposes a preference entry as a Kotlin property delegate whose value is a Flow. Reading the
 * property builds a flow over the shared Preferences store, picking the typed key from the runtime
 * class of the default value. Assigning a flow launches a coroutine that writes each value it
 * emits into the same store under the same key. Only Int, String, Long, Float and Boolean values
 * are handled; any other type throws IllegalArgumentException.
 */
package com.common.amongus.data.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.common.amongus.App
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MyDataStore<T : Any>(
    private val key: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any?, Flow<T>> {

    companion object {
        private val scope: CoroutineScope by lazy {
            CoroutineScope(Dispatchers.Default + SupervisorJob())
        }

        // Every instance reads and writes through this one store: the library refuses a second
        // active store for the same file.
        private val Context.dataStore: DataStore<Preferences>
            by preferencesDataStore(
                name = "DouJia"
            )
    }

    /**
     * Each delegate instance has its own scope. Because of the SupervisorJob, one failed save does
     * not cancel other saves launched from the same instance.
     */
    private val myScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }

    private val Context.myDataStore: DataStore<Preferences>
        by preferencesDataStore(
            name = "DouJia"
        )

    /**
     * The key type comes from the runtime type of the default value. For example, a default of 0
     * yields an intPreferencesKey. An unsupported default only throws when the property is read,
     * not when the delegate is constructed.
     */
    private fun createKeyedFlow(key: String, defaultValue: T): Flow<Any> {
        return when (defaultValue) {
            is Int -> readData(intPreferencesKey(key), defaultValue)
            is String -> readData(stringPreferencesKey(key), defaultValue)
            is Long -> readData(longPreferencesKey(key), defaultValue)
            is Float -> readData(floatPreferencesKey(key), defaultValue)
            is Boolean -> readData(booleanPreferencesKey(key), defaultValue)
            else -> throw IllegalArgumentException("This type can't be saved into DataStore")
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Flow<T> {
        // The unchecked cast holds because readData emits either the stored value or the default,
        // both typed by the same key as the default.
        return createKeyedFlow(key, defaultValue) as Flow<T>
    }

    /**
     * A missing key maps to the default on every emission. Each later change to the store emits
     * again.
     */
    private fun <T> readData(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        return App.mApplication.dataStore.data
            .catch { exception ->
                // An IO failure while reading yields empty preferences instead of an error
                if (exception is IOException) {
                    exception.printStackTrace()
                    emit(emptyPreferences())
                } else {
                    // Exceptions other than IOException propagate to whoever collects the flow.
                    throw exception
                }
            }.map { preferences ->
                preferences[key] ?: defaultValue
            }
    }

    /**
     * The whole flow is collected inside one edit call, so every emitted value is written under
     * the same key. The last one remains: flowOf(1, 2) leaves 2 stored. The edit finishes only
     * after the flow completes.
     */
    suspend fun saveData(value: Flow<T>) {
        App.mApplication.dataStore.edit { preferences ->
            value.collect { v ->
                when (v) {
                    is Int -> preferences[intPreferencesKey(key)] = v
                    is String -> preferences[stringPreferencesKey(key)] = v
                    is Long -> preferences[longPreferencesKey(key)] = v
                    is Float -> preferences[floatPreferencesKey(key)] = v
                    is Boolean -> preferences[booleanPreferencesKey(key)] = v
                    else -> throw IllegalArgumentException("This type can't be saved into DataStore")
                }
            }
        }
    }

    /**
     * This returns before anything is written. A flow read from the property right afterwards may
     * still emit the old value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Flow<T>) {
        myScope.launch {
            saveData(value)
        }
    }
}
