package com.renvavex.feature.product_posting.ui.screens

import androidx.lifecycle.ViewModel
import com.renvavex.core.repository.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model that ProductSearchViewModel_Factory builds; no screen uses it yet.
 */
@HiltViewModel
class ProductSearchViewModel @Inject constructor(
    private val productRepository: ProductRepository
) : ViewModel()
