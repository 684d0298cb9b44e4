package com.renvavex.feature.agreement.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/*
 * Reads and writes of the create-agreement form fields, each held in its own remembered state.
 */

internal fun getSupplierId(state: MutableState<String>): String = state.value
internal fun setSupplierId(state: MutableState<String>, value: String) { state.value = value }

internal fun getProductId(state: MutableState<String>): String = state.value

internal fun getProductDetails(state: MutableState<String>): String = state.value
internal fun setProductDetails(state: MutableState<String>, value: String) { state.value = value }

internal fun getQuantity(state: MutableState<String>): String = state.value
internal fun setQuantity(state: MutableState<String>, value: String) { state.value = value }

internal fun getUnit(state: MutableState<String>): String = state.value
internal fun setUnit(state: MutableState<String>, value: String) { state.value = value }

internal fun getAmount(state: MutableState<String>): String = state.value
internal fun setAmount(state: MutableState<String>, value: String) { state.value = value }

internal fun getTerms(state: MutableState<String>): String = state.value
internal fun setTerms(state: MutableState<String>, value: String) { state.value = value }

internal fun getDeliveryDetails(state: MutableState<String>): String = state.value

internal fun getInitialPaymentPercent(state: MutableState<String>): String = state.value
internal fun setInitialPaymentPercent(state: MutableState<String>, value: String) { state.value = value }

internal fun getDeferredPaymentDays(state: MutableState<String>): String = state.value
internal fun setDeferredPaymentDays(state: MutableState<String>, value: String) { state.value = value }

internal fun getPriceIncludesDelivery(state: MutableState<Boolean>): Boolean = state.value
internal fun setPriceIncludesDelivery(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun getUseEscrow(state: MutableState<Boolean>): Boolean = state.value
internal fun setUseEscrow(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun getIsSubmitting(state: MutableState<Boolean>): Boolean = state.value
internal fun setIsSubmitting(state: MutableState<Boolean>, value: Boolean) { state.value = value }

internal fun getIsLoading(state: State<Boolean>): Boolean = state.value

internal val backIconContent: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
