/*
 * Forwards each tax ID edit to the view model as a TaxIdChanged event, so an instance fits any
 * (String) -> Unit callback slot.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel

internal class TaxIdChangeHandler(
    private val viewModel: EditBusinessProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onEvent(EditBusinessProfileEvent.TaxIdChanged(it))
    }
}
