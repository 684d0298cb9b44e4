/*
 * Keeps the category screen's state in a StateFlow and fills it from the repository. Each load
 * starts a coroutine in viewModelScope that sets isLoading and collects either the top-level
 * sectors or one parent's subcategories. Every emitted list is mapped to ProductCategory items and
 * replaces the state, and an exception ends in an error message. Creating the ViewModel already
 * starts a sector load.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.CategoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductCategoriesViewModel @Inject constructor(
    private val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * Only this class writes the flow, and each update copies the current state so fields it does
     * not touch are kept.
     */
    private val _uiState = MutableStateFlow(ProductCategoriesUiState())
    val uiState: StateFlow<ProductCategoriesUiState> = _uiState.asStateFlow()

    init {
        loadCategories()
    }

    /**
     * A null parentId loads sectors and any other value loads that parent's subcategories; init
     * and refresh rely on the null default.
     */
    fun loadCategories(parentId: String? = null) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                if (parentId == null) {
                    // collect keeps this coroutine alive while the flow emits. Descriptions use
                    // names["am"], then names["om"], then null, and productCount is the group
                    // count, or 0 when groups is null.
                    categoryRepository.getSectors().collect { categoryModels ->
                        val categories = categoryModels.map { model ->
                            ProductCategory(
                                id = model.id,
                                name = model.name,
                                description = model.names["am"] ?: model.names["om"],
                                productCount = model.groups?.size ?: 0
                            )
                        }
                        _uiState.value = _uiState.value.copy(
                            categories = categories,
                            isLoading = false,
                            error = null
                        )
                    }
                } else {
                    // Subcategory items get parentCategoryId and leave productCount null.
                    categoryRepository.getSubCategories(parentId).collect { categoryModels ->
                        val categories = categoryModels.map { model ->
                            ProductCategory(
                                id = model.id,
                                name = model.name,
                                description = model.names["am"] ?: model.names["om"],
                                parentCategoryId = parentId
                            )
                        }
                        _uiState.value = _uiState.value.copy(
                            categories = categories,
                            isLoading = false,
                            error = null
                        )
                    }
                }
            } catch (e: Exception) {
                // The last categories stay, and a null message reads "Failed to load categories:
                // null".
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load categories: ${e.message}"
                )
            }
        }
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    /**
     * Always reloads sectors, even after a subcategory load.
     */
    fun refreshCategories() {
        loadCategories()
    }
}
