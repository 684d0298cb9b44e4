/*
 * Presents an entity-list flow as a domain-agreement flow by routing every emission through an
 * AgreementsByUserCollector wrapped around the caller's collector.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AgreementsByUserFlow(
    private val source: Flow<List<AgreementEntity>>
) : Flow<List<Agreement>> {
    override suspend fun collect(collector: FlowCollector<List<Agreement>>) {
        // A new wrapper is built for each collect call.
        val coll = AgreementsByUserCollector(collector)
        source.collect(coll)
    }
}
