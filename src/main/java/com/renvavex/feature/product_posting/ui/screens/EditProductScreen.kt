/*
 * Composable for editing a product by id, with back and update callbacks and a Hilt view model;
 * its empty body draws nothing.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

@Composable
fun EditProductScreen(
    productId: String,
    onBackClick: () -> Unit,
    onProductUpdated: () -> Unit,
    viewModel: ProductPostingViewModel = hiltViewModel()
) {
}

/**
 * Calls the screen with a sample id and no-op callbacks.
 */
@Composable
fun EditProductScreenPreview() {
    EditProductScreen(productId = "123", onBackClick = {}, onProductUpdated = {})
}
