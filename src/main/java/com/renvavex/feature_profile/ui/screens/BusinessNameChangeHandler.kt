/*
 * Forwards each business name edit to the view model as a BusinessNameChanged event, so an
 * instance fits any (String) -> Unit callback slot.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel

internal class BusinessNameChangeHandler(
    private val viewModel: EditBusinessProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onEvent(EditBusinessProfileEvent.BusinessNameChanged(it))
    }
}
