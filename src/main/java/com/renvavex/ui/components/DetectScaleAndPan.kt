/*
 * Feeds Compose transform gestures (pinch and drag) into ScaleAndPanGesture. That handler writes
 * the shared scale and offset states that ConfirmCropAction later reads when cropping.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectScaleAndPan(
    minScale: Float,
    maxScale: Float,
    scaleState: MutableState<Float>,
    offsetState: MutableState<Offset>
) {
    detectTransformGestures(
        onGesture = ScaleAndPanGesture(minScale, maxScale, scaleState, offsetState)
    )
}
