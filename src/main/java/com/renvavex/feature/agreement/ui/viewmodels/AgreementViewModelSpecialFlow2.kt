/*
 * Maps a flow of AgreementState to each state's isLoading flag, and each collect call starts a new
 * collection of the upstream flow through the mapping collector.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class AgreementViewModelSpecialFlow2(private val flow: Flow<AgreementState>) :
    Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    flow.collect(AgreementViewModelSpecialFlow2Collector(collector))
  }
}
