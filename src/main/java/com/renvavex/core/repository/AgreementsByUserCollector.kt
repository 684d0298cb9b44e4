/*
 * Converts each incoming list of agreement entities into domain agreements and passes the
 * converted list on to the wrapped downstream collector.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.mapping.toDomain
import kotlinx.coroutines.flow.FlowCollector

internal class AgreementsByUserCollector(
    private val collector: FlowCollector<List<Agreement>>
) : FlowCollector<List<AgreementEntity>> {

    override suspend fun emit(value: List<AgreementEntity>) {
        // An empty list maps to an empty list and is still forwarded.
        val domain = value.map { it.toDomain() }
        collector.emit(domain)
    }
}
