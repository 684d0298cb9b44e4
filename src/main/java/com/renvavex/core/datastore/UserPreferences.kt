/*
 * Holds the typed keys used to read and write values in a Preferences DataStore, grouped into
 * auth, app-state and user-setting entries. Each key pairs a stored name with a value type, so
 * reading a value with the wrong type fails to compile.
 */
package com.renvavex.core.datastore

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * DataStore keys for user preferences
 */
object UserPreferences {
    // Auth related
    val USER_ID = stringPreferencesKey("user_id")
    val USER_EMAIL = stringPreferencesKey("user_email")
    val USER_NAME = stringPreferencesKey("user_name")
    val USER_ROLE = stringPreferencesKey("user_role")
    val ACCESS_TOKEN = stringPreferencesKey("access_token")
    val REFRESH_TOKEN = stringPreferencesKey("refresh_token")
    val IS_LOGGED_IN = booleanPreferencesKey("is_logged_in")
    
    // App settings
    val ONBOARDING_COMPLETE = booleanPreferencesKey("onboarding_complete")
    val IS_FIRST_LAUNCH = booleanPreferencesKey("is_first_launch")
    /**
     * Stored as a Long; no unit is fixed here, so writers and readers must agree on one.
     */
    val LAST_SYNC_TIMESTAMP = longPreferencesKey("last_sync_timestamp")
    
    // User preferences
    val APP_THEME = stringPreferencesKey("app_theme")
    val LANGUAGE = stringPreferencesKey("language")
    val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notifications_enabled")
}
