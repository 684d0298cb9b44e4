/*
 * Binds receiptText to onDownloadReceipt so the receipt download can be passed as a no-argument
 * callback.
 */
package com.renvavex.feature.agreement.ui.screens

internal class AgreementDetailContentDownloadReceipt(
    private val onDownloadReceipt: (String) -> Unit,
    private val receiptText: String
) : () -> Unit {
    override fun invoke() {
        onDownloadReceipt(receiptText)
    }
}
