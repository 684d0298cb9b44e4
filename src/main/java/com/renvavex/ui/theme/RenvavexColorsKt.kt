/*
 * Defines two fixed RenvavexColors palettes, a composition local that falls back to the light one,
 * and a field-for-field copy into Material's ColorScheme. RenvavexTheme picks one palette by
 * darkTheme, provides it through LocalRenvavexColors and hands its copy to MaterialTheme, so both
 * systems read identical colors. The palettes are top-level vals, so every caller shares the same
 * instances.
 */
package com.renvavex.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Light roles use the 500 shades with white on them, and the 100 containers with 900 text on them.
 * The inverse roles take dark-side values: inverseSurface is surfaceDark, which is also the dark
 * palette's surface. Tertiary roles are inline ARGB literals rather than named tokens.
 */
public val lightRenvavexColors: RenvavexColors = RenvavexColors(
    primary = primary500,
    onPrimary = white,
    primaryContainer = primary100,
    onPrimaryContainer = primary900,
    secondary = secondary500,
    onSecondary = white,
    secondaryContainer = secondary100,
    onSecondaryContainer = secondary900,
    tertiary = Color(0xFF2B5EA7),
    onTertiary = white,
    tertiaryContainer = Color(0xFFD6E3FF),
    onTertiaryContainer = Color(0xFF001B3E),
    error = error500,
    onError = white,
    errorContainer = error50,
    onErrorContainer = error700,
    background = backgroundLight,
    onBackground = textPrimaryLight,
    surface = surfaceLight,
    onSurface = textPrimaryLight,
    surfaceVariant = gray100,
    onSurfaceVariant = textSecondaryLight,
    surfaceTint = primary500,
    inverseSurface = surfaceDark,
    inverseOnSurface = textPrimaryDark,
    inversePrimary = primary200,
    outline = borderLight,
    outlineVariant = gray200,
    scrim = black,
)

/**
 * Mirrors the light palette with lighter accents: primary and secondary move to 300 with gray900
 * on them, and containers move to 800 with 100 text. error and onError are the same as in light,
 * but errorContainer and onErrorContainer swap. inversePrimary is primary500, the light primary,
 * and the inverse surfaces use the light values.
 */
public val darkRenvavexColors: RenvavexColors = RenvavexColors(
    primary = primary300,
    onPrimary = gray900,
    primaryContainer = primary800,
    onPrimaryContainer = primary100,
    secondary = secondary300,
    onSecondary = gray900,
    secondaryContainer = secondary800,
    onSecondaryContainer = secondary100,
    tertiary = Color(0xFFAEC6FF),
    onTertiary = Color(0xFF002E68),
    tertiaryContainer = Color(0xFF02458E),
    onTertiaryContainer = Color(0xFFD6E3FF),
    error = error500,
    onError = white,
    errorContainer = error700,
    onErrorContainer = error50,
    background = backgroundDark,
    onBackground = textPrimaryDark,
    surface = surfaceDark,
    onSurface = textPrimaryDark,
    surfaceVariant = gray800,
    onSurfaceVariant = textSecondaryDark,
    surfaceTint = primary300,
    inverseSurface = surfaceLight,
    inverseOnSurface = textPrimaryLight,
    inversePrimary = primary500,
    outline = borderDark,
    outlineVariant = gray700,
    scrim = black,
)

/**
 * A read outside any provider gets this light default instead of failing, so a missing RenvavexTheme
 * stays unnoticed in dark mode.
 */
public val LocalRenvavexColors: ProvidableCompositionLocal<RenvavexColors> =
    compositionLocalOf { lightRenvavexColors }

/**
 * Copies each field one-to-one, so Material components and RenvavexTheme.colors show the same
 * colors. A field added to RenvavexColors needs an entry here too.
 */
public fun RenvavexColors.asMaterialColorScheme(): ColorScheme = ColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    scrim = scrim,
)
