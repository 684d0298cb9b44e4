/*
 * Reads colors, typography and shapes from their composition locals; the getters are composable,
 * so they work only inside a composition.
 */
package com.renvavex.ui.theme

import androidx.compose.runtime.Composable

public object RenvavexTheme {
    public val colors: RenvavexColors
        @Composable get() = LocalRenvavexColors.current

    public val typography: RenvavexTypography
        @Composable get() = LocalRenvavexTypography.current

    public val shapes: RenvavexShapes
        @Composable get() = LocalRenvavexShapes.current
}
