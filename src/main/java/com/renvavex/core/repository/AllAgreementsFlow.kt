/*
 * Wraps an entity-list source so collectors receive domain agreements, inserting an
 * AllAgreementsCollector between the source and each caller's collector.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllAgreementsFlow(
    private val source: Flow<List<AgreementEntity>>
) : Flow<List<Agreement>> {
    override suspend fun collect(collector: FlowCollector<List<Agreement>>) {
        val userCol = AllAgreementsCollector(collector)
        // Suspends until the source flow completes or fails.
        source.collect(userCol)
    }
}
