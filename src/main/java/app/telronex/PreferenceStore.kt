package app.telronex

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson

class PreferenceStore(context: Context) {
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Objects are kept as JSON strings. A key must be read with the same class it was put with.
     */
    operator fun <T> get(key: String?, classOfT: Class<T>?): T? {
        // fetch the JSON string from shared preferences
        val json: String? = preferences.getString(key, "")

        // convert JSON to Object
        return Gson().fromJson(json, classOfT) as T?
    }

    fun put(key: String?, value: Any?) {
        // convert Object to JSON
        val json: String = Gson().toJson(value)
        // apply writes to disk asynchronously, but get sees the new value at once.
        preferences.edit().putString(key, json).apply()
    }
}
