/*
 * Exposes a flow of product entity lists as a flow of Service lists; each collect call subscribes
 * to the source through a new ServicesByProviderCollector.
 */
package com.renvavex.core.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServicesByProviderFlow constructor(
    private val flow: Flow<List<com.renvavex.core.database.entities.ProductEntity>>
) : Flow<List<com.renvavex.core.domain.models.Service>> {
    public override suspend fun collect(collector: FlowCollector<List<com.renvavex.core.domain.models.Service>>) {
        this@ServicesByProviderFlow.flow.collect(com.renvavex.core.repository.ServicesByProviderCollector(collector))
    }
}
