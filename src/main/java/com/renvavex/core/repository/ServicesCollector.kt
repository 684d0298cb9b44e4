/*
 * Converts each emitted list of product entities into services with toService and passes the
 * result downstream, one output list per input list.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Service
import com.renvavex.core.mapping.toService
import kotlinx.coroutines.flow.FlowCollector

class ServicesCollector(
    private val collector: FlowCollector<List<Service>>
) : FlowCollector<List<ProductEntity>> {
    override suspend fun emit(value: List<ProductEntity>) {
        collector.emit(value.map { it.toService() })
    }
}
