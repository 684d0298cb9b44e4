/*
 * Stores the measured canvas size in shared state, where ConfirmCropAction reads it for its crop
 * arithmetic.
 */
package com.renvavex.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class UpdateCanvasSize(
    private val canvasSizeState: MutableState<IntSize>
) : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {
        canvasSizeState.value = it
    }
}
