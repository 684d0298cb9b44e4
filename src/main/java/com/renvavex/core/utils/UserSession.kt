/*
 * Keeps the signed-in user's session as Compose mutable state mirrored into a SharedPreferences
 * store, which is encrypted when the keystore allows it. initialize must run first: it opens the
 * store and copies the saved values into the state fields. Until then prefs is null, so every
 * setter changes memory only and every getter that reads prefs directly returns null or false.
 * Property setters update the state and persist one key through saveToPrefs. initializeFromUser
 * fills the session from a User after login, switchActiveRole picks the id for the chosen role,
 * and clearSession wipes both memory and storage.
 */
package com.renvavex.core.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import timber.log.Timber

object UserSession {
    /**
     * Stays null until initialize opens a store; while it is null, saveToPrefs and the
     * prefs-backed getters do nothing and return defaults without raising an error.
     */
    private var prefs: SharedPreferences? = null
    private const val PREFS_NAME = "renvavex_secure_session"

    /**
     * Each field is a MutableState, so composables that read it through the exposed state getters
     * recompose when it changes. _address and _purchasePurpose are never persisted.
     * subscription_active is written but not read back on load, so after a restart
     * hasActiveSubscription reads false until it is set again.
     */
    private var _userType = mutableStateOf<UserType?>(null)
    private var _activeRoleId = mutableStateOf<String?>(null)
    private var _primaryUserId = mutableStateOf<String?>(null)
    private var _availableRoles = mutableStateOf<List<UserType>>(emptyList())
    private var _buyerId = mutableStateOf<String?>(null)
    private var _supplierId = mutableStateOf<String?>(null)
    private var _bankId = mutableStateOf<String?>(null)
    private var _delivererId = mutableStateOf<String?>(null)
    private var _userName = mutableStateOf<String?>(null)
    private var _email = mutableStateOf<String?>(null)
    private var _phoneNumber = mutableStateOf<String?>(null)
    private var _address = mutableStateOf<String?>(null)
    private var _profilePictureUrl = mutableStateOf<String?>(null)
    private var _isLoggedIn = mutableStateOf(false)
    private var _hasActiveSubscription = mutableStateOf(false)
    private var _subscriptionPlan = mutableStateOf<SubscriptionTier?>(null)
    private var _purchasePurpose = mutableStateOf<PurchasePurpose?>(null)
    private var _onboardingCompleted = mutableStateOf(false)
    private var _authToken = mutableStateOf<String?>(null)
    private var _language = mutableStateOf("English") // Default to English
    private var _latitude = mutableStateOf<Double?>(null)
    private var _longitude = mutableStateOf<Double?>(null)

    /**
     * Call this once with a Context before any other member. If the encrypted store cannot be
     * opened, the session falls back to a plain private file, and if that also fails, prefs stays
     * null.
     */
    fun initialize(context: Context) {
        try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            // The file name and the encryption schemes must stay the same, or values saved under
            // earlier settings cannot be read back.
            prefs = EncryptedSharedPreferences.create(
                context,
                PREFS_NAME,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
            loadSessionFromPrefs()
            Timber.d("UserSession: Secure persistence initialized")
        } catch (e: Exception) {
            Timber.e(e, "UserSession: Failed to initialize encrypted prefs, falling back to plain prefs")
            try {
                // The plain fallback uses a different file name from the encrypted store, so it
                // starts from its own contents and does not see values held in the encrypted file.
                prefs = context.getSharedPreferences("renvavex_secure_session_plain", Context.MODE_PRIVATE)
                loadSessionFromPrefs()
            } catch (innerE: Exception) {
                Timber.e(innerE, "UserSession: Fallback initialization failed")
            }
        }
    }

    /**
     * Overwrites the in-memory fields from storage. Where a key is absent, most fields take null
     * or false, but user_type, available_roles and the coordinates are only assigned when their
     * key exists, so their earlier values survive.
     */
    private fun loadSessionFromPrefs() {
        prefs?.let { p ->
            _primaryUserId.value = p.getString("primary_user_id", null)
            _activeRoleId.value = p.getString("active_role_id", null)
            _userName.value = p.getString("user_name", null)
            _email.value = p.getString("email", null)
            _phoneNumber.value = p.getString("phone_number", null)
            _profilePictureUrl.value = p.getString("profile_picture_url", null)
            _authToken.value = p.getString("auth_token", null)
            _isLoggedIn.value = p.getBoolean("is_logged_in", false)
            _onboardingCompleted.value = p.getBoolean("onboarding_completed", false)
            _language.value = p.getString("language", "English") ?: "English"

            // Apply the saved language on load
            LocaleHelper.applyLanguage(_language.value)

            val typeStr = p.getString("user_type", null)
            if (typeStr != null) {
                // A stored name that no longer matches a UserType constant loads as null instead
                // of throwing.
                _userType.value = try { UserType.valueOf(typeStr) } catch (e: Exception) { null }
            }
            
            _buyerId.value = p.getString("buyer_id", null)
            _supplierId.value = p.getString("supplier_id", null)
            _bankId.value = p.getString("bank_id", null)
            _delivererId.value = p.getString("deliverer_id", null)
            
            val rolesStr = p.getString("available_roles", null)
            if (rolesStr != null) {
                // Unknown names are dropped. For example, "BUYER, SUPPLIER,X" becomes [BUYER,
                // SUPPLIER], and an empty string splits into [""], which yields an empty list.
                _availableRoles.value = rolesStr.split(",").mapNotNull { 
                    try { UserType.valueOf(it.trim()) } catch (e: Exception) { null }
                }
            }
            
            // Float.MIN_VALUE marks a coordinate that was never stored
            val lat = p.getFloat("latitude", Float.MIN_VALUE)
            val lng = p.getFloat("longitude", Float.MIN_VALUE)
            // A coordinate really stored as Float.MIN_VALUE, the smallest positive float, would be
            // indistinguishable from a missing one and stay unset.
            if (lat != Float.MIN_VALUE) _latitude.value = lat.toDouble()
            if (lng != Float.MIN_VALUE) _longitude.value = lng.toDouble()
        }
    }

    /**
     * A null value removes the key. Values of any type not listed here, such as Double or an enum,
     * match no branch, so nothing is written, although apply still runs. apply commits to memory
     * at once and writes to disk asynchronously.
     */
    private fun saveToPrefs(key: String, value: Any?) {
        prefs?.edit()?.apply {
            when (value) {
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                null -> remove(key)
            }
            apply()
        }
    }

    var authToken: String?
        get() = _authToken.value
        set(value) {
            _authToken.value = value
            saveToPrefs("auth_token", value)
        }

    var userType: UserType?
        get() = _userType.value
        set(value) {
            _userType.value = value
            saveToPrefs("user_type", value?.name)
        }

    /**
     * The active role id is seeded only when none is set yet, so a role already chosen through
     * switchActiveRole keeps its id.
     */
    fun setPrimaryUserId(userId: String) {
        _primaryUserId.value = userId
        saveToPrefs("primary_user_id", userId)
        if (_activeRoleId.value == null) {
            _activeRoleId.value = userId
            saveToPrefs("active_role_id", userId)
        }
    }

    fun setUserId(userId: String) = setPrimaryUserId(userId)

    var userName: String?
        get() = _userName.value
        set(value) {
            _userName.value = value
            saveToPrefs("user_name", value)
        }

    var email: String?
        get() = _email.value
        set(value) {
            _email.value = value
            saveToPrefs("email", value)
        }

    var phoneNumber: String?
        get() = _phoneNumber.value
        set(value) {
            _phoneNumber.value = value
            saveToPrefs("phone_number", value)
        }

    var isLoggedIn: Boolean
        get() = _isLoggedIn.value
        set(value) {
            _isLoggedIn.value = value
            saveToPrefs("is_logged_in", value)
        }

    /**
     * Only the flag is persisted; the plan exists in memory alone and is lost on restart.
     */
    fun setSubscriptionActive(active: Boolean, plan: SubscriptionTier? = null) {
        _hasActiveSubscription.value = active
        _subscriptionPlan.value = plan
        saveToPrefs("subscription_active", active)
    }

    var isOnboardingCompleted: Boolean
        get() = _onboardingCompleted.value
        set(value) {
            _onboardingCompleted.value = value
            saveToPrefs("onboarding_completed", value)
        }

    var language: String
        get() = _language.value
        set(value) {
            _language.value = value
            saveToPrefs("language", value)
            LocaleHelper.applyLanguage(value)
        }

    /**
     * The coordinates are stored as Float, so persisted values keep only about seven significant
     * digits, while the in-memory Double keeps full precision until the next load.
     */
    fun setGpsLocation(lat: Double?, lng: Double?) {
        _latitude.value = lat
        _longitude.value = lng
        saveToPrefs("latitude", lat?.toFloat())
        saveToPrefs("longitude", lng?.toFloat())
    }
    fun setGoogleUser(isGoogle: Boolean) = saveToPrefs("is_google_user", isGoogle)
    var profilePictureUrl: String?
        get() = _profilePictureUrl.value
        set(value) {
            _profilePictureUrl.value = value
            saveToPrefs("profile_picture_url", value)
        }
    
    fun isGoogleUser(): Boolean = prefs?.getBoolean("is_google_user", false) ?: false

    /**
     * clear() also removes the payout, identity, fayda and region keys, which have no in-memory
     * fields reset below.
     */
    fun clearSession() {
        // Clearing removes every key, including language and is_google_user, so the stored state
        // matches the defaults reset below.
        prefs?.edit()?.clear()?.apply()
        
        _userType.value = null
        _activeRoleId.value = null
        _primaryUserId.value = null
        _availableRoles.value = emptyList()
        _buyerId.value = null
        _supplierId.value = null
        _bankId.value = null
        _delivererId.value = null
        _userName.value = null
        _email.value = null
        _phoneNumber.value = null
        _address.value = null
        _profilePictureUrl.value = null
        _isLoggedIn.value = false
        _hasActiveSubscription.value = false
        _subscriptionPlan.value = null
        _purchasePurpose.value = null
        _onboardingCompleted.value = false
        _authToken.value = null
        _language.value = "English"
        LocaleHelper.applyLanguage(_language.value)
        _latitude.value = null
        _longitude.value = null
    }

    /**
     * The role-specific ids are stored before switchActiveRole runs, so the active role id is
     * resolved against this user's ids rather than stale ones. Null ids remove their keys. The
     * roles are saved as names joined by commas, for example [BUYER, BANK] becomes "BUYER,BANK",
     * which is the format loadSessionFromPrefs splits.
     */
    fun initializeFromUser(user: User, onboardingCompleted: Boolean = user.onboardingCompleted) {
        _primaryUserId.value = user.id
        _availableRoles.value = user.availableRoles
        _buyerId.value = user.buyerId
        _supplierId.value = user.supplierId
        _bankId.value = user.bankId
        _delivererId.value = user.delivererId
        
        saveToPrefs("primary_user_id", user.id)
        saveToPrefs("buyer_id", user.buyerId)
        saveToPrefs("supplier_id", user.supplierId)
        saveToPrefs("bank_id", user.bankId)
        saveToPrefs("deliverer_id", user.delivererId)
        saveToPrefs("available_roles", user.availableRoles.joinToString(",") { it.name })

        switchActiveRole(user.userType)

        userName = user.name
        email = user.email
        phoneNumber = user.phoneNumber
        profilePictureUrl = user.profileImage
        isLoggedIn = true
        setSubscriptionActive(user.isSubscribed, user.subscriptionTier)
        isOnboardingCompleted = onboardingCompleted
        setGoogleUser(user.isGoogleUser)
        // This can only raise the flag; an unverified user leaves a previously stored true in
        // place.
        if (user.isVerified) {
            isIdentityVerified = true
        }
        // Use the user's Telebirr account as payout account if none is stored locally
        if (!user.telebirrAccount.isNullOrBlank() && payoutAccountNumber.isNullOrBlank()) {
            payoutAccountNumber = user.telebirrAccount
        }
        
        // Populate Location
        if (user.latitude != null && user.longitude != null) {
            // The coordinates are updated only when both are present; otherwise the previously
            // stored pair remains.
            setGpsLocation(user.latitude, user.longitude)
        }
        // Null parts of the user's location remove their keys, so a user without a zone clears any
        // stored zone.
        setUserLocation(user.region, user.zone, user.woreda, user.kebele)
    }

    /**
     * Falls back to the primary id when the role has no dedicated id. For example, SUPPLIER with a
     * null supplierId makes the active role id equal primaryUserId. A null result removes
     * active_role_id.
     */
    fun switchActiveRole(newRole: UserType) {
        _userType.value = newRole
        _activeRoleId.value = when (newRole) {
            UserType.BUYER -> _buyerId.value ?: _primaryUserId.value
            UserType.SUPPLIER -> _supplierId.value ?: _primaryUserId.value
            UserType.BANK -> _bankId.value ?: _primaryUserId.value
            UserType.DELIVERER -> _delivererId.value ?: _primaryUserId.value
            else -> _primaryUserId.value
        }
        saveToPrefs("user_type", newRole.name)
        saveToPrefs("active_role_id", _activeRoleId.value)
    }
    
    /**
     * Returns the live state object, so writing through it changes the user type in memory without
     * persisting it.
     */
    val userTypeState: MutableState<UserType?> get() = _userType
    fun hasUserType(): Boolean = _userType.value != null

    /**
     * Resolves to the role-specific id after a role switch, and otherwise to the primary id.
     */
    val userId: String? get() = _activeRoleId.value ?: _primaryUserId.value
    val primaryUserId: String? get() = _primaryUserId.value
    val userNameState: MutableState<String?> get() = _userName
    val profilePictureUrlState: MutableState<String?> get() = _profilePictureUrl

    fun hasActiveSubscription(): Boolean = _hasActiveSubscription.value
    val availableRoles: List<UserType> get() = _availableRoles.value
    val latitude: Double? get() = _latitude.value
    val longitude: Double? get() = _longitude.value
    
    /**
     * This and the members below have no in-memory mirror: every get reads prefs directly, so they
     * do not trigger recomposition, and they read null or false before initialize.
     */
    var payoutBank: String?
        get() = prefs?.getString("payout_bank", null)
        set(value) = saveToPrefs("payout_bank", value)

    var payoutAccountNumber: String?
        get() = prefs?.getString("payout_account_number", null)
        set(value) = saveToPrefs("payout_account_number", value)

    var isIdentityVerified: Boolean
        get() = prefs?.getBoolean("identity_verified", false) ?: false
        set(value) = saveToPrefs("identity_verified", value)

    var faydaId: String?
        get() = prefs?.getString("fayda_id", null)
        set(value) = saveToPrefs("fayda_id", value)

    var faydaToken: String?
        get() = prefs?.getString("fayda_token", null)
        set(value) = saveToPrefs("fayda_token", value)

    // Location Persistence
    val userRegion: String? get() = prefs?.getString("user_region", null)
    val userZone: String? get() = prefs?.getString("user_zone", null)
    val userWoreda: String? get() = prefs?.getString("user_woreda", null)
    val userKebele: String? get() = prefs?.getString("user_kebele", null)

    /**
     * Each part is written independently, and omitted woreda and kebele default to null, which
     * removes those keys.
     */
    fun setUserLocation(region: String?, zone: String?, woreda: String? = null, kebele: String? = null) {
        saveToPrefs("user_region", region)
        saveToPrefs("user_zone", zone)
        saveToPrefs("user_woreda", woreda)
        saveToPrefs("user_kebele", kebele)
    }
}
