/*
 * Holds app-wide settings as properties delegated to Preference and MyDataStore, each given a
 * storage key and a default value.
 */
package app.settings

import com.common.amongus.data.storage.MyDataStore
import com.common.amongus.data.storage.Preference
import kotlinx.coroutines.flow.Flow

object AppSettings {
    var adChannel by Preference("adChannel", "")
    var gaid by Preference("GAID", "")
    var isFirst by Preference("IS_FIRST", true)
    var test: Flow<String> by MyDataStore("test", "")
}
