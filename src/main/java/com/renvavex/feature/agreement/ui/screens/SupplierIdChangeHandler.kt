/*
 * Forwards each supplier id text to setSupplierId; submit does nothing while this text is empty.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class SupplierIdChangeHandler(
    private val supplierIdState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) = setSupplierId(supplierIdState, value)
}
