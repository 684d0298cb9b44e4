/*
 * Stores each edit of the plate text field in its shared state, which the confirm action later
 * submits as is.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.runtime.MutableState

internal class PlateChangeHandler(private val plateState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) { plateState.value = value }
}
