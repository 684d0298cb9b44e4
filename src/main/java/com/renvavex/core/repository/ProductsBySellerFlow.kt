/*
 * Turns a flow of entity lists into a flow of product lists; every collect call collects the
 * source flow again, mapping through a ProductsBySellerCollector.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductsBySellerFlow(
    private val flow: Flow<List<ProductEntity>>
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        flow.collect(ProductsBySellerCollector(collector))
    }
}
