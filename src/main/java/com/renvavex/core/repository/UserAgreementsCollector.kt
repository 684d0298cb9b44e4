/*
 * Receives lists of agreement entities, maps each to its domain form and emits the converted list
 * to the wrapped collector.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.mapping.toDomain
import kotlinx.coroutines.flow.FlowCollector

internal class UserAgreementsCollector(
    private val collector: FlowCollector<List<Agreement>>
) : FlowCollector<List<AgreementEntity>> {

    override suspend fun emit(value: List<AgreementEntity>) {
        val data = value.map { it.toDomain() }
        collector.emit(data)
    }
}
