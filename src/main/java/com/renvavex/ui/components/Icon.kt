/*
 * Draws a drawable resource through the material3 Icon at a square size, 24dp by default. The
 * default Color.Unspecified tint keeps the drawable's own colours instead of tinting it with the
 * content colour.
 */
package com.renvavex.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's icon from a drawable id, tinted and drawn at a square size.
 */
@Composable
fun Icon(
    @DrawableRes resId: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified,
    size: Dp = 24.dp,
) {
    // Because the size is chained after the caller's modifier, a size already set in that modifier
    // comes first in the chain and bounds this one.
    androidx.compose.material3.Icon(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        tint = tint,
    )
}
