/*
 * Result of deep-link parsing: a route to open, a payment callback, or Unknown when nothing
 * matched.
 */
package com.renvavex.core.navigation

sealed class DeepLinkResult {
    data class Route(val route: String) : DeepLinkResult()
    data class PaymentCallback(val txRef: String?, val status: String) : DeepLinkResult()
    object Unknown : DeepLinkResult()
}
