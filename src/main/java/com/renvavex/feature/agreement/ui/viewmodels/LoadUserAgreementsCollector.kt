/*
 * Passes each list emitted by an agreements flow to the view model as a state update that replaces
 * the stored agreements list.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

import kotlinx.coroutines.flow.FlowCollector

internal class LoadUserAgreementsCollector(private val viewModel: AgreementViewModel) : FlowCollector<List<Agreement>> {
    override suspend fun emit(value: List<Agreement>) {
        viewModel.updateState(LoadUserAgreementsListReducer(value))
    }
}
