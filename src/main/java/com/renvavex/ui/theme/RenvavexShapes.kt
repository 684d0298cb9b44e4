/*
 * Five rounded-corner shapes, extraSmall to extraLarge, that the theme exposes and maps onto
 * Material Shapes.
 */
package com.renvavex.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape

public data class RenvavexShapes(
    val extraSmall: RoundedCornerShape,
    val small: RoundedCornerShape,
    val medium: RoundedCornerShape,
    val large: RoundedCornerShape,
    val extraLarge: RoundedCornerShape,
)
