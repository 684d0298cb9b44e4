package com.renvavex.feature.agreement.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination

/**
 * Routes of the agreement graph. List and Detail are the app-wide routes of MainDestination, so the
 * tiles and links that navigate to those reach this graph.
 */
sealed class AgreementDestination(val route: String) {

    object List : AgreementDestination(MainDestination.AgreementList.route)

    object Detail : AgreementDestination(MainDestination.AgreementDetail.route) {
        val arguments: kotlin.collections.List<NamedNavArgument> = listOf(
            navArgument("agreementId") { type = NavType.StringType }
        )

        fun createRoute(agreementId: String) = MainDestination.AgreementDetail.createRoute(agreementId)
    }

    /**
     * Every argument is optional; without any, the route is the bare MainDestination.AgreementCreate.
     */
    object Create : AgreementDestination(
        MainDestination.AgreementCreate.route +
            "?supplierId={supplierId}&productId={productId}&productDetails={productDetails}&amount={amount}"
    ) {
        fun createRoute(
            supplierId: String? = null,
            productId: String? = null,
            productDetails: String? = null,
            amount: String? = null
        ): String {
            val params = listOfNotNull(
                supplierId?.let { "supplierId=${android.net.Uri.encode(it)}" },
                productId?.let { "productId=${android.net.Uri.encode(it)}" },
                productDetails?.let { "productDetails=${android.net.Uri.encode(it)}" },
                amount?.let { "amount=${android.net.Uri.encode(it)}" }
            )
            return if (params.isEmpty()) MainDestination.AgreementCreate.route
            else MainDestination.AgreementCreate.route + "?" + params.joinToString("&")
        }
    }

    object EscrowManagement : AgreementDestination("escrow_management/{agreementId}") {
        val arguments: kotlin.collections.List<NamedNavArgument> = listOf(
            navArgument("agreementId") { type = NavType.StringType }
        )

        fun createRoute(agreementId: String) = "escrow_management/$agreementId"
    }
}
