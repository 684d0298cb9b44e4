/*
 * Turns three optional strings into an agreement_create route and navigates there, adding a query
 * parameter only for each non-blank value.
 */
package com.renvavex.feature.buyer_workflow.navigation

import android.net.Uri

import androidx.navigation.NavHostController

class NavigateToAgreementCreate(
    private val navController: NavHostController
) : (String, String, String) -> Unit {
    override fun invoke(supplierId: String, productDetails: String, amount: String) {
        val query = mutableListOf<String>()
        if (supplierId.isNotBlank()) query += "supplierId=$supplierId"
        // Only productDetails passes through Uri.encode; supplierId and amount are inserted as
        // given. For example, ("", "red pen", "5") gives
        // agreement_create?productDetails=red%20pen&amount=5.
        if (productDetails.isNotBlank()) query += "productDetails=${Uri.encode(productDetails)}"
        if (amount.isNotBlank()) query += "amount=$amount"
        // When all three values are blank, the bare route is used, so no dangling "?" is appended.
        val route = if (query.isEmpty()) {
            "agreement_create"
        } else {
            "agreement_create?${query.joinToString("&")}"
        }
        navController.navigate(route)
    }
}
