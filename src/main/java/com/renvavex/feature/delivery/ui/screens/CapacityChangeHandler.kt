/*
 * Stores each edit of the capacity text field in its shared state as raw text, which the confirm
 * action parses later.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.runtime.MutableState

internal class CapacityChangeHandler(private val capacityState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) { capacityState.value = value }
}
