/*
 * Forwards each edit of the major products and services text to the view model as a
 * MajorProductsServicesChanged event, fitting any (String) -> Unit callback slot.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel

internal class MajorProductsServicesChangeHandler(
    private val viewModel: EditBusinessProfileViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.onEvent(EditBusinessProfileEvent.MajorProductsServicesChanged(it))
    }
}
