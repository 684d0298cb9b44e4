/*
 * On click, sends a SaveProfile event carrying onSaveSuccess to the view model; whether and when
 * that callback runs is left to the view model, as this handler never calls it.
 */
package com.renvavex.feature_profile.ui.screens

import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileEvent
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel

internal class SaveProfileClickHandler(
    private val viewModel: EditBusinessProfileViewModel,
    private val onSaveSuccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(EditBusinessProfileEvent.SaveProfile(onSaveSuccess))
    }
}
