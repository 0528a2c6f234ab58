/*
 * Holds one process-wide Preferences DataStore, built on first use by getInstance from the
 * application context and closed by release. Reads are Flows that map each new Preferences
 * snapshot to one key's value. Writes are suspend edits, each applied as one transaction on the
 * store. The store runs in its own IO coroutine scope. Cancelling that scope in release ends the
 * store, so the next getInstance builds a new one that reads the file from disk again.
 */
package com.calrivik.library.util

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's preferences, kept in the DataStore [NAME]. */
class DataStoreUtils private constructor(context: Context) {
    /**
     * SupervisorJob stops one failed child from cancelling the scope; cancelling the scope on
     * purpose is how release shuts the store.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = scope) {
        context.preferencesDataStoreFile(NAME)
    }

    /**
     * This gives null when the key was never written, while longFlow and booleanFlow substitute a
     * default.
     */
    fun stringSetFlow(key: String): Flow<Set<String>?> = store.data.map { it[stringSetPreferencesKey(key)] }

    fun longFlow(key: String, default: Long = 0L): Flow<Long> =
        store.data.map { it[longPreferencesKey(key)] ?: default }

    fun booleanFlow(key: String): Flow<Boolean> = store.data.map { it[booleanPreferencesKey(key)] ?: false }

    suspend fun editStringSet(key: String, block: (MutableSet<String>) -> Unit) {
        store.edit { prefs ->
            val preferenceKey = stringSetPreferencesKey(key)
            // The stored set, or an empty one when it is absent, is copied into a mutable set,
            // changed by block and written back; for example, {"a"} with add("b") stores
            // {"a","b"}.
            prefs[preferenceKey] = prefs[preferenceKey].orEmpty().toMutableSet().also(block)
        }
    }

    suspend fun putLong(key: String, value: Long) {
        store.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun putBoolean(key: String, value: Boolean) {
        store.edit { it[booleanPreferencesKey(key)] = value }
    }

    companion object {
        const val NAME = "datastore_default"

        private var instance: DataStoreUtils? = null

        @JvmStatic
        fun getInstance(context: Context): DataStoreUtils = synchronized(this) {
            // Synchronized, so two first calls still create a single store; the application
            // context keeps the singleton from holding an activity.
            instance ?: DataStoreUtils(context.applicationContext).also { instance = it }
        }

        /** Closes the open store, so that the next [getInstance] reads the file anew (after a restore). */
        @JvmStatic
        fun release() = synchronized(this) {
            instance?.scope?.cancel()
            instance = null
        }
    }
}
