/*
 * Turns incoming intents into navigation outcomes and builds URIs for routes. handleDeepLink takes
 * a URI from the intent's data or from a "deep_link" string extra and hands it to parseDeepLink.
 * parseDeepLink picks a per-feature handler by the URI host, and that handler reads the path and
 * query parameters. An unmatched host or path, or a missing required parameter, yields
 * DeepLinkResult.Unknown. The class keeps no state between calls.
 */
package com.renvavex.core.navigation

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles deep linking for specific screens
 */
@Singleton
class DeepLinkHandler @Inject constructor() {
    
    /**
     * Handle incoming intent for deep linking
     */
    fun handleDeepLink(intent: Intent): DeepLinkResult {
        // Handle custom deep link scheme
        if (intent.action == Intent.ACTION_VIEW) {
            // A VIEW intent is judged only by its data URI: when data is null the method returns
            // Unknown here and never looks at the "deep_link" extra.
            val dataUri: Uri? = intent.data
            if (dataUri != null) {
                return parseDeepLink(dataUri)
            }
            return DeepLinkResult.Unknown
        }
        
        // Handle intent extras for navigation
        if (intent.hasExtra("deep_link")) {
            // This extra is read only for non-VIEW intents; getStringExtra gives null when the key
            // holds a non-string value, which falls through to Unknown.
            val deepLink = intent.getStringExtra("deep_link")
            if (deepLink != null) {
                val uri = Uri.parse(deepLink)
                return parseDeepLink(uri)
            }
        }
        
        return DeepLinkResult.Unknown
    }
    
    /**
     * Parse deep link URI
     */
    fun parseDeepLink(uri: Uri): DeepLinkResult {
        // Dispatch uses the host alone and never checks the scheme, so any URI whose host is
        // "home" maps to the home route.
        val host = uri.host
        
        return when (host) {
            "profile" -> DeepLinkResult.Route(MainDestination.Profile.route)
            "subscription" -> handleSubscriptionDeepLink(uri)
            "agreement" -> handleAgreementDeepLink(uri)
            "notification" -> handleNotificationDeepLink(uri)
            "home" -> DeepLinkResult.Route(MainDestination.Home.route)
            "payment" -> handlePaymentDeepLink(uri)
            else -> DeepLinkResult.Unknown
        }
    }
    
    private fun handleSubscriptionDeepLink(uri: Uri): DeepLinkResult {
        val path = uri.path
        return when (path) {
            "/plans" -> DeepLinkResult.Route("subscription_plans")
            "/list" -> DeepLinkResult.Route(MainDestination.Subscription.route)
            "/payment" -> {
                val planId = uri.getQueryParameter("planId")
                if (planId != null) {
                    DeepLinkResult.Route("payment/$planId")
                } else {
                    DeepLinkResult.Unknown
                }
            }
            else -> {
                val subscriptionId = uri.getQueryParameter("id")
                if (subscriptionId != null) {
                    DeepLinkResult.Route("subscription_detail/$subscriptionId")
                } else {
                    DeepLinkResult.Unknown
                }
            }
        }
    }
    
    /**
     * This follows the subscription pattern: "/create" and "/list" are fixed, and every other path
     * needs an id query parameter to produce a detail route.
     */
    private fun handleAgreementDeepLink(uri: Uri): DeepLinkResult {
        val path = uri.path
        return when (path) {
            "/create" -> DeepLinkResult.Route(MainDestination.AgreementCreate.route)
            "/list" -> DeepLinkResult.Route(MainDestination.AgreementList.route)
            else -> {
                val agreementId = uri.getQueryParameter("id")
                if (agreementId != null) {
                    DeepLinkResult.Route(MainDestination.AgreementDetail.createRoute(agreementId))
                } else {
                    DeepLinkResult.Unknown
                }
            }
        }
    }
    
    /**
     * Only "/list" is fixed, so any other path is treated as a detail link and needs an id
     * parameter.
     */
    private fun handleNotificationDeepLink(uri: Uri): DeepLinkResult {
        val path = uri.path
        return when (path) {
            "/list" -> DeepLinkResult.Route(MainDestination.NotificationList.route)
            else -> {
                val notificationId = uri.getQueryParameter("id")
                if (notificationId != null) {
                    DeepLinkResult.Route(MainDestination.NotificationDetail.createRoute(notificationId))
                } else {
                    DeepLinkResult.Unknown
                }
            }
        }
    }
    
    /**
     * Both success paths produce a PaymentCallback, and any other path under the payment host is
     * Unknown.
     */
    private fun handlePaymentDeepLink(uri: Uri): DeepLinkResult {
        val path = uri.path
        return when (path) {
            "/success", "/chapa-success" -> {
                // "tx_ref" wins over "trx_ref" when both are present; if neither is present, txRef
                // stays null and the callback is still returned.
                val txRef = uri.getQueryParameter("tx_ref") ?: uri.getQueryParameter("trx_ref")
                val status = uri.getQueryParameter("status") ?: "success"
                DeepLinkResult.PaymentCallback(txRef, status)
            }
            else -> DeepLinkResult.Unknown
        }
    }
    
    /**
     * Create deep link URI for a route
     */
    fun createDeepLinkUri(route: String): Uri {
        return when {
            route.startsWith("agreement_detail/") -> {
                val id = route.removePrefix("agreement_detail/")
                Uri.parse("renvavex://agreement?id=$id")
            }
            route.startsWith("notification_detail/") -> {
                val id = route.removePrefix("notification_detail/")
                Uri.parse("renvavex://notification?id=$id")
            }
            route.startsWith("subscription_detail/") -> {
                val id = route.removePrefix("subscription_detail/")
                Uri.parse("renvavex://subscription?id=$id")
            }
            route.startsWith("payment/") -> {
                val planId = route.removePrefix("payment/")
                Uri.parse("renvavex://subscription/payment?planId=$planId")
            }
            else -> Uri.parse("renvavex://$route")
        }
    }
}
