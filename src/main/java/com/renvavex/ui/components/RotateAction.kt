/*
 * Advances the shared rotation by 90 degrees per call and wraps 270 back to 0; ConfirmCropAction
 * applies this rotation before cropping.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class RotateAction(
    private val rotationState: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        rotationState.value = (rotationState.value + 90f) % 360f
    }
}
