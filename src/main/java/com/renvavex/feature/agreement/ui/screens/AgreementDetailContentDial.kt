/*
 * Opens the phone dialer for the counterparty, or shows a short toast when no number is available.
 */
package com.renvavex.feature.agreement.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

internal class AgreementDetailContentDial(
    private val counterpartyPhone: String?,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Null, empty and whitespace-only numbers all take the toast branch, so no empty tel: URI
        // is built.
        if (!counterpartyPhone.isNullOrBlank()) {
            // ACTION_DIAL fills in the number without placing the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$counterpartyPhone"))
            context.startActivity(intent)
        } else {
            Toast.makeText(context, "No phone number registered for this user", Toast.LENGTH_SHORT).show()
        }
    }
}
