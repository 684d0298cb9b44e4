/*
 * Holds the app's fixed colours as top-level public constants, grouped into families: primary,
 * secondary, error, neutral greys, background, surface, text and border. The numbered families
 * share one suffix scale, and the named roles come in Light and Dark pairs, so any file in the
 * package reads the same values.
 */
package com.renvavex.ui.theme

import androidx.compose.ui.graphics.Color

// The palette the light and dark RenvavexColors are built from.

public val primary100: Color = Color(0xFFC8E6C9)
public val primary200: Color = Color(0xFFA5D6A7)
public val primary300: Color = Color(0xFF81C784)
public val primary500: Color = Color(0xFF2E7D32)
public val primary800: Color = Color(0xFF1B5E20)
public val primary900: Color = Color(0xFF0D3B12)

/**
 * The secondary family reuses the primary family's suffixes, but it has no 200 step.
 */
public val secondary100: Color = Color(0xFFFFECB3)
public val secondary300: Color = Color(0xFFFFD54F)
public val secondary500: Color = Color(0xFFF9A825)
public val secondary800: Color = Color(0xFFE65100)
public val secondary900: Color = Color(0xFF7A2E00)

public val error50: Color = Color(0xFFFFEBEE)
public val error500: Color = Color(0xFFD32F2F)
public val error700: Color = Color(0xFF8E1B1B)

public val white: Color = Color(0xFFFFFFFF)
public val black: Color = Color(0xFF000000)

public val gray100: Color = Color(0xFFF1F3F5)
public val gray200: Color = Color(0xFFE2E6EA)
public val gray700: Color = Color(0xFF495057)
public val gray800: Color = Color(0xFF343A40)
public val gray900: Color = Color(0xFF212529)

/**
 * Background, surface, text and border each come as a Light and Dark pair with matching names, one
 * for each of the two colour sets built from this palette.
 */
public val backgroundLight: Color = Color(0xFFFAFAFA)
public val backgroundDark: Color = Color(0xFF121212)
public val surfaceLight: Color = Color(0xFFFFFFFF)
public val surfaceDark: Color = Color(0xFF1E1E1E)

public val textPrimaryLight: Color = Color(0xFF1A1C1A)
public val textSecondaryLight: Color = Color(0xFF5F6368)
public val textPrimaryDark: Color = Color(0xFFE8EAE6)
public val textSecondaryDark: Color = Color(0xFFB0B4AE)

public val borderLight: Color = Color(0xFFD0D5CF)
public val borderDark: Color = Color(0xFF44483F)
