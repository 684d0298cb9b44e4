/*
 * Stores each edit of the model text field in its shared state, which the confirm action later
 * submits as is.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.runtime.MutableState

internal class ModelChangeHandler(private val modelState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) { modelState.value = value }
}
