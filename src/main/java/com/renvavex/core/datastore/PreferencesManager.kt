/*
 * Keeps session data, user settings and a short list of recent accounts in one injected
 * SharedPreferences store. Most values are written with apply() and read back through cold flows
 * that emit one snapshot per collection and do not follow later changes. Recent accounts are
 * instead decoded from JSON once at construction into a StateFlow, and each save rewrites both the
 * stored JSON and that flow.
 */
package com.renvavex.core.datastore

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvavex.core.domain.models.RecentAccount
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow

@Singleton
class PreferencesManager @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Keys for the stored values; the remaining preference names are written inline as string
     * literals.
     */
    companion object {
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val USER_ID = "user_id"
        const val USER_TYPE = "user_type"
        const val USER_EMAIL = "user_email"
        const val USER_NAME = "user_name"
        const val IS_LOGGED_IN = "is_logged_in"
        const val IS_FIRST_LAUNCH = "is_first_launch"
        const val NOTIFICATIONS_ENABLED = "notifications_enabled"
        const val LANGUAGE = "language"
        const val DARK_MODE_ENABLED = "dark_mode_enabled"
        const val BIOMETRIC_ENABLED = "biometric_enabled"
        const val FCM_TOKEN = "fcm_token"
        const val LAST_SYNC_TIME = "last_sync_time"
        const val SELECTED_REGION = "selected_region"
        const val SELECTED_ZONE = "selected_zone"
        const val SELECTED_WOREDA = "selected_woreda"
        const val SELECTED_KEBELE = "selected_kebele"
    }

    private val gson = Gson()
    private val _recentAccountsFlow = MutableStateFlow<List<RecentAccount>>(emptyList())
    val recentAccountsFlow: StateFlow<List<RecentAccount>> = _recentAccountsFlow.asStateFlow()

    /**
     * Loading here means the StateFlow already holds the stored accounts before the first save, so
     * a save extends that list instead of replacing it with one entry.
     */
    init {
        loadRecentAccounts()
    }

    /**
     * An absent or blank value leaves the initial empty list, and unparsable JSON resets it to
     * empty. The TypeToken supplies the generic element type that Gson cannot recover from the
     * erased List class.
     */
    private fun loadRecentAccounts() {
        val json = sharedPreferences.getString("recent_accounts", null)
        if (!json.isNullOrBlank()) {
            try {
                val type = object : TypeToken<List<RecentAccount>>() {}.type
                _recentAccountsFlow.value = gson.fromJson(json, type)
            } catch (e: Exception) {
                _recentAccountsFlow.value = emptyList()
            }
        }
    }

    /**
     * Accounts are matched by email, newest first, capped at five. Example: stored [A,B,C,D,E] and
     * saving B' gives [B',A,C,D,E]; saving a new F gives [F,A,B,C,D] and drops E.
     */
    fun saveRecentAccount(account: RecentAccount) {
        val currentAccounts = _recentAccountsFlow.value.toMutableList()
        // Remove existing entry with same email if exists
        currentAccounts.removeAll { it.email == account.email }
        // Add to the beginning of the list
        currentAccounts.add(0, account)
        // Keep only the 5 most recent accounts
        val limitedAccounts = currentAccounts.take(5)
        
        val json = gson.toJson(limitedAccounts)
        // apply() writes to disk asynchronously, so the flow can update before the write finishes.
        sharedPreferences.edit().putString("recent_accounts", json).apply()
        _recentAccountsFlow.value = limitedAccounts
    }
    
    /**
     * The getter builds a new flow on each access, and the value is read when the flow is
     * collected, not when the property is read.
     */
    val accessToken: Flow<String?> get() = flow { emit(sharedPreferences.getString(ACCESS_TOKEN, null)) }

    fun saveAccessToken(token: String) {
        sharedPreferences.edit().putString(ACCESS_TOKEN, token).apply()
    }

    /**
     * All five values go through one editor and are committed together, which also marks the user
     * as logged in.
     */
    fun saveUserInfo(userId: String, email: String, name: String, userType: String) {
        sharedPreferences.edit().apply {
            putString(USER_ID, userId)
            putString(USER_EMAIL, email)
            putString(USER_NAME, name)
            putString(USER_TYPE, userType)
            putBoolean(IS_LOGGED_IN, true)
            apply()
        }
    }


    val userId: Flow<String?> get() = flow { emit(sharedPreferences.getString(USER_ID, null)) }
    val userEmail: Flow<String?> get() = flow { emit(sharedPreferences.getString(USER_EMAIL, null)) }


    /**
     * Only tokens, identity and the login flag are reset; recent accounts, settings and checkout
     * ids stay stored.
     */
    fun clearUserData() {
        sharedPreferences.edit().apply {
            remove(ACCESS_TOKEN)
            remove(REFRESH_TOKEN)
            remove(USER_ID)
            remove(USER_EMAIL)
            remove(USER_NAME)
            remove(USER_TYPE)
            putBoolean(IS_LOGGED_IN, false)
            apply()
        }
    }

    /**
     * The flag is stored inverted: passing true stores false, so isFirstLaunch then emits false;
     * before any call it emits the default true.
     */
    fun setFirstLaunch(completed: Boolean) {
        sharedPreferences.edit().putBoolean(IS_FIRST_LAUNCH, !completed).apply()
    }

    val isFirstLaunch: Flow<Boolean> get() = flow { emit(sharedPreferences.getBoolean(IS_FIRST_LAUNCH, true)) }

    
    fun setNotificationsEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(NOTIFICATIONS_ENABLED, enabled).apply()
    }

    fun areNotificationsEnabled(): Flow<Boolean> = flow { emit(sharedPreferences.getBoolean(NOTIFICATIONS_ENABLED, true)) }

    /**
     * Each transaction gets its own key, so transaction id 42 is stored under mpesa_checkout_42.
     */
    fun saveMpesaCheckoutId(transactionId: String, checkoutId: String) {
        sharedPreferences.edit().putString("mpesa_checkout_$transactionId", checkoutId).apply()
    }

    fun getMpesaCheckoutId(transactionId: String): Flow<String?> = flow { emit(sharedPreferences.getString("mpesa_checkout_$transactionId", null)) }

    fun setBiometricEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(BIOMETRIC_ENABLED, enabled).apply()
    }

    val isBiometricEnabled: Flow<Boolean> get() = flow { emit(sharedPreferences.getBoolean(BIOMETRIC_ENABLED, false)) }

    /**
     * The mode string is kept under the DARK_MODE_ENABLED key.
     */
    fun setThemeMode(mode: String) {
        sharedPreferences.edit().putString(DARK_MODE_ENABLED, mode).apply()
    }

    /**
     * This flow object is created once, but being cold it still reads the preference on every
     * collection.
     */
    val themeModeFlow: Flow<String> = flow {
        emit(sharedPreferences.getString(DARK_MODE_ENABLED, "System") ?: "System")
    }

    fun setLanguage(language: String) {
        sharedPreferences.edit().putString(LANGUAGE, language).apply()
    }

    val languageFlow: Flow<String> = flow {
        emit(sharedPreferences.getString(LANGUAGE, "English") ?: "English")
    }

    /**
     * Reads the same key and default as areNotificationsEnabled().
     */
    val notificationsEnabledFlow: Flow<Boolean> = flow { emit(sharedPreferences.getBoolean(NOTIFICATIONS_ENABLED, true)) }

    fun setProfileMatchNotifications(enabled: Boolean) {
        sharedPreferences.edit().putBoolean("profile_match_notifications", enabled).apply()
    }

    val profileMatchNotificationsFlow: Flow<Boolean> = flow { emit(sharedPreferences.getBoolean("profile_match_notifications", false)) }

    fun setAppBackground(background: String) {
        sharedPreferences.edit().putString("app_background", background).apply()
    }

    /**
     * The elvis fallback only satisfies nullability, since getString already returns the non-null
     * default when the key is missing.
     */
    val appBackgroundFlow: Flow<String> = flow {
        emit(sharedPreferences.getString("app_background", "Mesh") ?: "Mesh")
    }
}
