// Stand-in for Google's User Messaging Platform (com.google.android.ump:user-messaging-platform),
// which the registry does not serve. Only the members this app calls. The consent status is kept in
// the app's shared preferences as the real SDK keeps it. No consent form can be loaded here, so a
// status that requires consent stays REQUIRED and canRequestAds() stays false: by default the app
// may not request ads.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation(
        context.applicationContext.getSharedPreferences(ConsentInformation.PREFS, Context.MODE_PRIVATE)
    )

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        val info = getConsentInformation(activity)
        activity.runOnUiThread {
            if (info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                listener.onConsentFormDismissed(FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form is available"))
            } else {
                listener.onConsentFormDismissed(null)
            }
        }
    }
}

class ConsentInformation internal constructor(private val prefs: SharedPreferences) {

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    val consentStatus: Int
        get() = prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN)

    fun canRequestAds(): Boolean =
        consentStatus == ConsentStatus.OBTAINED || consentStatus == ConsentStatus.NOT_REQUIRED

    /**
     * Without the consent server the user's region is unknown, so consent counts as required until
     * it is obtained.
     */
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        successListener: OnConsentInfoUpdateSuccessListener,
        failureListener: OnConsentInfoUpdateFailureListener,
    ) {
        if (consentStatus == ConsentStatus.UNKNOWN) {
            prefs.edit().putInt(KEY_STATUS, ConsentStatus.REQUIRED).apply()
        }
        activity.runOnUiThread { successListener.onConsentInfoUpdateSuccess() }
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    internal companion object {
        const val PREFS = "ump_consent"
        const val KEY_STATUS = "consent_status"
    }
}

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(tag: Boolean): Builder = apply { underAge = tag }
        fun build(): ConsentRequestParameters = ConsentRequestParameters(underAge)
    }
}

object ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError internal constructor(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNAL_ERROR = 1
    }
}
