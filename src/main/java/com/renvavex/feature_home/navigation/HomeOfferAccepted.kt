/*
 * Callback that takes an offer id, shows a long confirmation toast using the held Context, and
 * then pops the current back stack entry.
 */
package com.renvavex.feature_home.navigation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController

private class HomeOfferAccepted(
    private val context: Context,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(offerId: String) {
        Toast.makeText(context, "Offer Accepted! Contact Info Exchanged.", Toast.LENGTH_LONG).show()
        navController.popBackStack()
    }
}
