/*
 * Applies one transform gesture step: the zoom factor multiplies the scale, which is clamped to
 * minScale..maxScale, and the pan is added to the offset. For example, scale 2.8 times zoom 1.2
 * with a max of 3 becomes 3.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal class ScaleAndPanGesture(
    private val minScale: Float,
    private val maxScale: Float,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>
) : (Offset, Offset, Float, Float) -> Unit {
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotDeg: Float) {
        scaleState.value = (scaleState.value * zoom).coerceIn(minScale, maxScale)
        offsetState.value = offsetState.value + pan
    }
}
