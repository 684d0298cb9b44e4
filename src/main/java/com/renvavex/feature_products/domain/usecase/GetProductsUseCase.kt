/*
 * Exposes a suspend invoke operator taking an id, with ProductsRepository supplied by constructor
 * injection.
 */
package com.renvavex.feature_products.domain.usecase

import com.renvavex.feature_products.domain.repository.ProductsRepository
import javax.inject.Inject

class GetProductsUseCase @Inject constructor(
    private val repository: ProductsRepository
) {
    suspend operator fun invoke(id: String) {
    }
}
