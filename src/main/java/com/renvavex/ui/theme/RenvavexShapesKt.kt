package com.renvavex.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.dp

/**
 * The lambda runs only on a lookup with no provider, after renvavexShapes below is initialised, so
 * this declaration order is fine.
 */
public val LocalRenvavexShapes: ProvidableCompositionLocal<RenvavexShapes> =
    compositionLocalOf { renvavexShapes }

public val renvavexShapes: RenvavexShapes = RenvavexShapes(
    extraSmall = RoundedCornerShape(4.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(28.dp),
)

public fun RenvavexShapes.toMaterialShapes(): Shapes = Shapes(
    extraSmall = extraSmall,
    small = small,
    medium = medium,
    large = large,
    extraLarge = extraLarge,
)
