/*
 * Checks the settings properties against their two stores: SharedPreferences through the
 * Preference delegate and DataStore through MyDataStore. Both stores sit in static delegates that
 * last from test to test, so clearSettings empties them by reflection before the defaults are
 * checked. Writes to the DataStore-backed Flow properties land later and are polled with
 * waitUntil, while SharedPreferences values read back at once.
 */
package com.common.amongus

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.settings.AppSettings
import com.common.amongus.data.storage.MyDataStore
import com.common.amongus.data.storage.Preference
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Job 13: AppSettings on SharedPreferences (Preference) and DataStore (MyDataStore). */
class SettingsTest : AppTest() {

    @Test
    fun settingsReadBackWhatWasWrittenAndDefaultsWhenUnset() {
        // Without clearing, values left by an earlier test in this process would hide the
        // defaults.
        clearSettings()
        assertEquals(listOf("", "", true), listOf(AppSettings.adChannel, AppSettings.gaid, AppSettings.isFirst))
        assertEquals("", runBlocking { AppSettings.test.first() })
        AppSettings.adChannel = "store"
        AppSettings.gaid = "g-1"
        AppSettings.isFirst = false
        AppSettings.test = flowOf("{\"bg\":1}")
        // The SharedPreferences-backed values read back at once, with no waiting.
        assertEquals(listOf("store", "g-1", false), listOf(AppSettings.adChannel, AppSettings.gaid, AppSettings.isFirst))
        // The DataStore write is polled until the new JSON reads back.
        waitUntil { runBlocking { AppSettings.test.first() } == "{\"bg\":1}" }
    }

    @Test
    fun unsupportedTypesAreRefused() {
        // A local delegated property: reading pref calls the delegate's getter, and assigning to
        // it calls the setter.
        var pref: Any by Preference<Any>("double", 1.5)
        assertThrows(IllegalArgumentException::class.java) { pref }
        // A Double default and a List value both lie outside the types the delegate accepts, so
        // reading and writing both throw.
        assertThrows(IllegalArgumentException::class.java) { pref = listOf(1) }
        val store: Flow<Double> by MyDataStore("double", 1.5)
        // For DataStore, the getter itself throws, before any collecting.
        assertThrows(IllegalArgumentException::class.java) { store }
    }

    @Test
    fun dataStoreSettingsShareTheirFile() {
        var name: Flow<String> by MyDataStore("name", "none")
        var count: Flow<Int> by MyDataStore("count", 0)
        // Unset keys read as their defaults.
        assertEquals("none" to 0, runBlocking { name.first() to count.first() })
        name = flowOf("set")
        count = flowOf(2)
        waitUntil { runBlocking { name.first() == "set" && count.first() == 2 } }
    }

    /** Both stores are opened once per process and kept across tests: empty them. */
    @Suppress("UNCHECKED_CAST")
    private fun clearSettings() {
        // Reads a private field by reflection, where a null owner works because the fields are
        // static; the Preference delegate's lazy value is forced to reach the SharedPreferences,
        // which is cleared with a synchronous commit.
        fun field(owner: Any?, cls: Class<*>, name: String) =
            cls.getDeclaredField(name).apply { isAccessible = true }.get(owner)
        ((field(null, Preference::class.java, "mPreferences\$delegate") as Lazy<*>).value as SharedPreferences)
            .edit().clear().commit()
        // The DataStore delegate is typed as a ReadOnlyProperty on Context, and its getValue needs
        // a Context and a property, for which AppSettings::test serves.
        val data = field(null, MyDataStore::class.java, "dataStore\$delegate") as ReadOnlyProperty<Context, DataStore<Preferences>>
        // edit with clear removes every key in that store, not only the one behind test.
        runBlocking { data.getValue(App.mApplication, AppSettings::test).edit { it.clear() } }
    }
}
