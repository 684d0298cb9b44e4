/*
 * Declares a composable product search screen that takes navigation, selection and filter
 * callbacks plus a Hilt-supplied view model, and a preview that renders it.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

@Composable
fun ProductSearchScreen(
    onBack: () -> Unit = {},
    onProductSelect: (productId: String) -> Unit = {},
    onApplyFilters: (Map<String, Any>) -> Unit = { _ -> },
    viewModel: ProductPostingViewModel = hiltViewModel(),
) {

}

@Preview
@Composable
fun ProductSearchScreenPreview() {
    // Uses every parameter's default, including the view model from hiltViewModel.
    ProductSearchScreen()
}
