package com.dralenia.herd.util

import android.content.Context

/**
 * Keeps small values in the app's SharedPreferences, so that they survive restarts.
 */
class SharedPreferencesUtil(context: Context) {

    private val preferences =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun saveIntData(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    /**
     * The stored value, or 0 when nothing was stored under the key.
     */
    fun getIntData(key: String): Int {
        return preferences.getInt(key, 0)
    }
}
