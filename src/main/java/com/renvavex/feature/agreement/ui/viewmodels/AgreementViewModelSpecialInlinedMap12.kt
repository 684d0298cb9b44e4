/*
 * Forwards only the agreements list of each emitted AgreementState to the wrapped list collector.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

import kotlinx.coroutines.flow.FlowCollector

class AgreementViewModelSpecialInlinedMap12<T>(private val thisUnsafeFlow: FlowCollector<List<Agreement>>): FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not an AgreementState at runtime throws ClassCastException here.
        val rows = (value as AgreementState).agreements
        thisUnsafeFlow.emit(rows)
    }
}
