/*
 * Stores each edit of the fuel text field in its shared state, which the confirm action later
 * submits as is.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.runtime.MutableState

internal class FuelChangeHandler(private val fuelState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) { fuelState.value = value }
}
