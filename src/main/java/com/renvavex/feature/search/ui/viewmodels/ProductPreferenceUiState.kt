/*
 * Immutable form values for a product preference, with loading, success, payment and search flags;
 * text fields default to empty strings, notificationLimit to 10 and searchResults to an empty
 * list.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

data class ProductPreferenceUiState(
    val productName: String = "",
    val category: String = "",
    val deliveryPlace: String = "",
    val deliveryTime: String = "",
    val paymentTerm: String = "",
    val notificationLimit: Int = 10,
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val requirePayment: Boolean = false,
    val error: String? = null,
    val searchResults: List<CategoryModel> = emptyList(),
    val isSearching: Boolean = false
)
