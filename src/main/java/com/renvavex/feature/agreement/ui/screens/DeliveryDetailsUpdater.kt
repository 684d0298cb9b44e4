/*
 * Function object writing each received string into the held Compose state, so readers recompose.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

private class DeliveryDetailsUpdater(private val deliveryDetails: MutableState<String>) : (String) -> Unit {

    override fun invoke(it: String) {
        deliveryDetails.value = it
    }

}
