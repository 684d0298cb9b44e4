package com.renvavex.feature_products.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The simple products list: the products held for the role, narrowed by the search query (name,
 * description or category, case-insensitive). It has no data source of its own.
 */
@HiltViewModel
class ProductsViewModel @Inject constructor() : ViewModel() {

    private val loadedProducts = MutableStateFlow<List<Product>>(emptyList())

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    val products: StateFlow<List<Product>> = combine(loadedProducts, _searchQuery) { list, query ->
        if (query.isBlank()) list
        else list.filter {
            it.name.contains(query, ignoreCase = true) ||
                it.description.contains(query, ignoreCase = true) ||
                it.category.contains(query, ignoreCase = true)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Nothing is fetched for any role here, so loading ends at once. */
    fun loadProducts(userType: UserType) {
        _isLoading.value = false
    }

    fun onSearchChange(query: String) {
        _searchQuery.value = query
    }
}
