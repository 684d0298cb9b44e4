/*
 * Adapts a flow of AgreementState into a Flow<List<Agreement>>, and each collect call starts a new
 * collection of the upstream flow through a collector wrapping the downstream one.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class AgreementViewModelSpecialFlow1(private val flow: Flow<AgreementState>) :
    Flow<List<Agreement>> {
  override suspend fun collect(collector: FlowCollector<List<Agreement>>) {
    flow.collect(AgreementViewModelSpecialFlow1Collector(collector))
  }
}
