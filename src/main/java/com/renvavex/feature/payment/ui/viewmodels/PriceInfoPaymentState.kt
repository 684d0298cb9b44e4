/*
 * Three-way screen status in which only Error carries data, a message string.
 */
package com.renvavex.feature.payment.ui.viewmodels

sealed class PriceInfoPaymentState {
    object Loading : PriceInfoPaymentState()
    object Success : PriceInfoPaymentState()
    data class Error(val message: String) : PriceInfoPaymentState()
}
