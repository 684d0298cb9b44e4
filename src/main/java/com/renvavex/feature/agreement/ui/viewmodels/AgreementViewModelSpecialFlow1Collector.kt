package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.FlowCollector

class AgreementViewModelSpecialFlow1Collector<T>(private val collector: FlowCollector<List<Agreement>>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Unchecked cast: a value that is not an AgreementState throws ClassCastException.
    collector.emit((`value` as AgreementState).agreements)
  }
}
