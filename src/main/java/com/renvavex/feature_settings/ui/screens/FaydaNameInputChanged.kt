/*
 * Stores every edited string in the faydaNameInput state unchanged, replacing its previous value.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState

private class FaydaNameInputChanged(
    private val faydaNameInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        faydaNameInput.value = it
    }
}
