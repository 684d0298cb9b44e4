/*
 * Holds an offer form's input as raw strings, so price and quantities stay unparsed, plus a
 * location list and loading, error and success flags.
 */
package com.renvavex.feature.supplier_workflow.ui

data class SupplierOfferState(
    val productType: String = "",
    val price: String = "",
    val quantity: String = "",
    val deliveryMethod: String = "",
    val deliveryDate: String = "",
    val paymentTerms: String = "",
    val availableLocations: List<String> = emptyList(),
    val minOrderQuantity: String = "",
    val productDescription: String = "",
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false
)
