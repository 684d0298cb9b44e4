package com.renvavex.app.components

import androidx.compose.runtime.Composable

/**
 * The ad slot on home. Ads are stand-ins here (see stubs/), so the slot draws nothing.
 */
@Composable
fun AdComponent() {
}
