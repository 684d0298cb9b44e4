/*
 * Route for order tracking with one path argument: order_tracking/{agreementId}.
 */
package com.renvavex.feature.buyer_workflow.navigation

object BuyerOrderTrackingDestination {
    const val route = "order_tracking"
    const val agreementIdArg = "agreementId"
    val routeWithArgs = "$route/{$agreementIdArg}"
}
