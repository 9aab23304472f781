/*
 * Holds auto-stop settings in the "sp_auto_stop" preferences, keyed by property name, and parses
 * the stored JSON into Data.
 */
package app.settings

import app.context.AppContextHolder
import com.google.gson.Gson
import com.bravomex.android.asr.utils.Data

object AutoStopConfig {

    var mLastUpdateTime by PrefDelegate(AppContextHolder.getContext(), "sp_auto_stop", "", "")

    var mConfigJsonString by PrefDelegate(AppContextHolder.getContext(), "sp_auto_stop", "", "")


    private var cachedData: Data? = null

    val config: Data?
        get() {
            // Stays null while the string is empty; once parsed, the cached object is reused.
            if (cachedData== null && configJson.isNotEmpty()){
                val gson= Gson()
                cachedData = gson.fromJson(configJson, Data::class.java)
            }
            return cachedData
        }


    val configJson: String
        get() {
            return mConfigJsonString
        }



}
