/*
 * Turns an entity-list flow into a domain-agreement flow by collecting the source through a
 * UserAgreementsCollector wrapping the caller's collector.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserAgreementsFlow(
    private val source: Flow<List<AgreementEntity>>
) : Flow<List<Agreement>> {
    override suspend fun collect(collector: FlowCollector<List<Agreement>>) {
        // Each collect call gets its own wrapper.
        val userCol = UserAgreementsCollector(collector)
        source.collect(userCol)
    }
}
