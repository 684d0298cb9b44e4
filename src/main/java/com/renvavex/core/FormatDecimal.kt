package com.renvavex.core

import java.util.Locale

/**
 * Writes a number with a fixed count of decimals and a dot separator, e.g. 20.7 with 2 gives
 * "20.70".
 */
fun formatDecimal(value: Double, decimals: Int): String =
    String.format(Locale.US, "%.${decimals}f", value)

@JvmName("formatDecimalOf")
fun Double.formatDecimal(decimals: Int): String = formatDecimal(this, decimals)
