/*
 * Maps a flow of AgreementState to each state's selectedAgreement, nulls included, and each
 * collect call re-collects the upstream flow through a collector that forwards the selection
 * downstream.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class AgreementViewModelSpecialFlow3(private val flow: Flow<AgreementState>) :
    Flow<Agreement?> {
  override suspend fun collect(collector: FlowCollector<Agreement?>) {
    flow.collect(AgreementViewModelSpecialFlow3Collector(collector))
  }
}
