/*
 * Copies each received string into the shared description state, replacing its previous value.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.runtime.MutableState

class SetDescriptionAction(
    private val description: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        description.value = it
    }
}
