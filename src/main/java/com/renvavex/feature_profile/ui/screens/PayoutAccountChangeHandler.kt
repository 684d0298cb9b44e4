/*
 * Forwards each payout account edit to the view model as a PayoutAccountChanged event, so an
 * instance fits any (String) -> Unit callback slot.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel

internal class PayoutAccountChangeHandler(
    private val viewModel: EditBusinessProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onEvent(EditBusinessProfileEvent.PayoutAccountChanged(it))
    }
}
