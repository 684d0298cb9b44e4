/*
 * Loads the signed-in seller's products into screen state and keeps them current. Construction
 * dispatches LoadProducts, which sets loading and collects the repository flow in viewModelScope,
 * replacing products and clearing error on each emission.
 */
package com.renvavex.feature.supplier_workflow.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SupplierProductManagementViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : BaseViewModel<SupplierProductManagementState, SupplierProductManagementEvent>(
    SupplierProductManagementState()
) {

    init {
        onEvent(SupplierProductManagementEvent.LoadProducts)
    }

    override fun onEvent(event: SupplierProductManagementEvent) {
        when (event) {
            is SupplierProductManagementEvent.LoadProducts -> loadProducts()
        }
    }

    private fun loadProducts() {
        // With no session user, the method returns before isLoading is set, so the state is left
        // unchanged.
        val userId = UserSession.userId ?: return
        updateStateFlow { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // collectLatest runs for the flow's whole life, so later emissions refresh the
                // list without another event.
                productRepository.getProductsBySeller(userId).collectLatest { products ->
                    updateStateFlow {
                        it.copy(
                            products = products,
                            isLoading = false,
                            error = null
                        )
                    }
                }
            } catch (e: Exception) {
                // Products already shown are kept, and only loading and error change.
                updateStateFlow {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Failed to load products"
                    )
                }
            }
        }
    }
}
