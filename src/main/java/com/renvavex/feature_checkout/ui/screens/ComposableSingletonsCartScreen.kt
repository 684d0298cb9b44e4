/*
 * Keeps the cart screen's fixed UI pieces as top-level composable lambdas, each built once at
 * initialization and passed by reference into slots.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val cartScreenLambda1: @Composable () -> Unit = {
    Text("Your Cart", fontWeight = FontWeight.Bold)
}

/**
 * Uses cartScreenLambda1 as its title, and the transparent container lets the screen background
 * show through the bar.
 */
internal val cartScreenLambda2: @Composable () -> Unit = {
    TopAppBar(
        title = cartScreenLambda1,
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
    )
}

/**
 * The RowScope receiver matches the content slot type of Material3 buttons.
 */
internal val cartScreenLambda3: @Composable RowScope.() -> Unit = {
    Text("Proceed to Checkout", fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
