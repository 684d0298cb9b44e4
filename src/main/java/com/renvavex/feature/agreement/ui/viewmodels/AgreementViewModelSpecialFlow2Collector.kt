/*
 * Forwards each value, cast to AgreementState, as its isLoading flag, so a value of another type
 * throws ClassCastException.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class AgreementViewModelSpecialFlow2Collector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit((`value` as AgreementState).isLoading)
  }
}
