/*
 * Opens the dialer with the number prefilled; ACTION_DIAL leaves placing the call to the user.
 */
package com.renvavex.feature_products.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

class DialPhoneAction(
    private val phone: String,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        context.startActivity(intent)
    }
}
