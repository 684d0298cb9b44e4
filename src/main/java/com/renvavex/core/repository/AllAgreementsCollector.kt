/*
 * Maps each emitted list of agreement entities to domain agreements and hands the result to the
 * downstream collector it wraps.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.mapping.toDomain
import kotlinx.coroutines.flow.FlowCollector

internal class AllAgreementsCollector(
    private val collector: FlowCollector<List<Agreement>>
) : FlowCollector<List<AgreementEntity>> {

    override suspend fun emit(value: List<AgreementEntity>) {
        // Order and size of the list are kept by map.
        val data = value.map { it.toDomain() }
        collector.emit(data)
    }
}
