package com.renvavex.app

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.renvavex.core.navigation.DeepLinkHandler
import com.renvavex.core.navigation.DeepLinkResult
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.sync.SyncManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The launcher activity. A FragmentActivity, because the biometric login prompt needs one. It
 * schedules the periodic background sync, reads the deep link it was opened with, asks for ads
 * consent (the form may show over it) and shows the themed app: the permission gate, then the
 * navigation host, which follows the deep link once the app has reached its home screen.
 */
@AndroidEntryPoint(FragmentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var paymentRepository: PaymentRepository

    /** The nav-graph route of the link this activity was started with; null without one. */
    var deepLinkRoute: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { syncManager.schedulePeriodicSync() }
        if (savedInstanceState == null) {
            val link = deepLinkHandler.handleDeepLink(intent)
            deepLinkRoute = (link as? DeepLinkResult.Route)?.route
            // A payment's return from its provider: the payment is verified, whatever status the link says.
            (link as? DeepLinkResult.PaymentCallback)?.txRef?.let { txRef ->
                lifecycleScope.launch {
                    paymentRepository.getTransactionById(txRef)?.let { paymentRepository.verifyPayment(txRef, it.provider) }
                }
            }
            // A link the handler took is followed as above alone, not again by the nav graph's own deep links.
            if (link != DeepLinkResult.Unknown) intent.data = null
        }
        AdInitializer.requestConsentAndInitialize(this)
        setContent(content = `lambda-2`)
    }
}
