/*
 * Wraps content in a theme that picks a light or dark palette and provides it, with the fixed
 * typography and shapes, to both the Renvavex locals and MaterialTheme.
 */
package com.renvavex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
public fun RenvavexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // darkTheme defaults to the system setting; a caller can pass it to force either palette.
    // Typography and shapes stay the same either way.
    val renvavexColors = if (darkTheme) darkRenvavexColors else lightRenvavexColors
    // RenvavexTheme locals and MaterialTheme get the same three values, so Material components match
    // Renvavex ones.
    CompositionLocalProvider(
        LocalRenvavexColors provides renvavexColors,
        LocalRenvavexTypography provides renvavexTypography,
        LocalRenvavexShapes provides renvavexShapes,
    ) {
        // MaterialTheme sits inside the provider, so content sees both sets of locals. The
        // Material values are rebuilt from the Renvavex ones each time this function recomposes.
        MaterialTheme(
            colorScheme = renvavexColors.asMaterialColorScheme(),
            typography = renvavexTypography.toMaterialTypography(),
            shapes = renvavexShapes.toMaterialShapes(),
            content = content,
        )
    }
}
