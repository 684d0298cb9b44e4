/*
 * Presents an entity flow as a Flow of services; each collection subscribes to the upstream flow
 * through a ServicesCollector, which converts every emitted list.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.Service
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServicesByCategoryFlow(
    private val flow: Flow<List<ProductEntity>>
) : Flow<List<Service>> {
    override suspend fun collect(collector: FlowCollector<List<Service>>) {
        flow.collect(ServicesCollector(collector))
    }
}
