package com.renvavex.feature.product_posting.ui.viewmodels

import com.renvavex.core.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ProductDetailViewModel
 * ---------------------
 * Maneja la carga de información de un producto.
 *
 * Este ViewModel utiliza el patrón MVI:
 *
 * Event → ViewModel → State → UI
 */
@HiltViewModel
class ProductDetailViewModel @Inject constructor() : BaseViewModel<ProductDetailState, ProductDetailEvent>(ProductDetailState()) {

    override fun onEvent(event: ProductDetailEvent) {
        when (event) {
            is ProductDetailEvent.LoadProduct -> {
                loadProduct(event.id)
            }
        }
    }

    private fun loadProduct(id: String) {
        // The next update sets isLoading back to false; without it the screen would stay in the
        // loading state.
        updateStateFlow { it.copy(isLoading = true) }

        // Datos fijos de ejemplo para el producto solicitado
        updateStateFlow {
            // Only the name depends on id: "42" yields "Product #42". Description and price 1500.0
            // are the same for every id.
            it.copy(
                productName = "Product #$id",
                productDescription = "High quality product description.",
                productPrice = 1500.0,
                isLoading = false
            )
        }
    }
}
