/*
 * Stores every edited string in the faydaFinInput state unchanged, replacing its previous value.
 */
package com.renvavex.feature_settings.ui.screens

import androidx.compose.runtime.MutableState

private class FaydaFinInputChanged(
    private val faydaFinInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        faydaFinInput.value = it
    }
}
