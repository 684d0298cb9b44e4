/*
 * Raises the shared scale by 15% per tap, clamped to the limits; for example, 1.0 becomes 1.15.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState

internal class ZoomInAction(
    private val minScale: Float,
    private val maxScale: Float,
    private val scaleState: MutableState<Float>
) : () -> Unit {
    override fun invoke() {
        scaleState.value = (scaleState.value * 1.15f).coerceIn(minScale, maxScale)
    }
}
