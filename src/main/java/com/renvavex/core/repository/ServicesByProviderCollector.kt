/*
 * Converts each emitted list of product entities into Service models with toService and passes the
 * list to the wrapped collector in the same order and size. Services are therefore built from the
 * product entity source.
 */
package com.renvavex.core.repository

import com.renvavex.core.mapping.toService

import kotlinx.coroutines.flow.FlowCollector

class ServicesByProviderCollector constructor(
    private val collector: FlowCollector<List<com.renvavex.core.domain.models.Service>>
) : FlowCollector<List<com.renvavex.core.database.entities.ProductEntity>> {
    public override suspend fun emit(value: List<com.renvavex.core.database.entities.ProductEntity>) {
        var services: List<com.renvavex.core.domain.models.Service> = value.map { it.toService() }
        var target: FlowCollector<List<com.renvavex.core.domain.models.Service>> = this@ServicesByProviderCollector.collector
        return target.emit(services)
    }
}
