// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which the
// registry does not serve. Only the members this app calls. Initialising records that the SDK was
// started and reports its adapters' status; no ad is ever requested or shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    @Volatile
    private var status: InitializationStatus? = null

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        val done = status ?: InitializationStatus(emptyMap()).also { status = it }
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete(done) }
    }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

/** The SDK's adapters and their state; this stand-in has none. */
class InitializationStatus internal constructor(val adapterStatusMap: Map<String, Any>)
