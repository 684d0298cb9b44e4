/*
 * Starts the Google Mobile Ads SDK only when the User Messaging Platform says ads may be
 * requested. initialize decides from the consent state already stored on the device.
 * requestConsentAndInitialize first refreshes that state, shows the consent form if one is
 * required, and then checks again. Every path goes through initMobileAds, which catches exceptions
 * so a failed SDK start is only logged.
 */
package com.renvavex.app

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

object AdInitializer {

    fun initialize(context: Context) {
        val consentInfo = UserMessagingPlatform.getConsentInformation(context)
        if (consentInfo.canRequestAds()) {
            initMobileAds(context)
        }
    }

    /**
     * Needs an Activity because the consent form, when required, is shown over it. The outcome
     * arrives later through the success or failure callback.
     */
    fun requestConsentAndInitialize(activity: Activity) {
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        val consentInfo = UserMessagingPlatform.getConsentInformation(activity)

        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Consent info updated — show form if required
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) {
                        Log.w("RenvavexApp", "UMP form error [${formError.errorCode}]: ${formError.message}")
                    }
                    // canRequestAds is read again after the form closes, so the user's choice
                    // decides the result. A form error still reaches this check.
                    if (consentInfo.canRequestAds()) {
                        initMobileAds(activity)
                    }
                }
            },
            { requestError ->
                Log.w("RenvavexApp", "UMP request error [${requestError.errorCode}]: ${requestError.message}")
                // Still initialize AdMob if ads may be requested despite the failed update
                if (consentInfo.canRequestAds()) {
                    initMobileAds(activity)
                }
            }
        )
    }

    private fun initMobileAds(context: Context) {
        try {
            // The completion listener is empty, so nothing here waits for initialization to
            // finish.
            MobileAds.initialize(context) {}
        } catch (e: Exception) {
            Log.e("RenvavexApp", "AdMob initialization failed", e)
        }
    }
}
