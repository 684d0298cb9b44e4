/*
 * Emits the selectedAgreement of each value cast to AgreementState, so a null selection is
 * forwarded as null and a value of another type throws ClassCastException.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.FlowCollector

class AgreementViewModelSpecialFlow3Collector<T>(private val collector: FlowCollector<Agreement?>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    return collector.emit((`value` as AgreementState).selectedAgreement)
  }
}
