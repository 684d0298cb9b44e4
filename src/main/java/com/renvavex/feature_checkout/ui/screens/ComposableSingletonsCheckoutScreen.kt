/*
 * Holds the checkout screen's fixed title text and back-arrow icon as top-level composable
 * lambdas, ready to pass into app-bar slots.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val checkoutScreenLambda1: @Composable () -> Unit = {
    Text("Checkout", fontWeight = FontWeight.Bold)
}

/**
 * The AutoMirrored icon flips in right-to-left layouts, and accessibility services read its
 * description.
 */
internal val checkoutScreenLambda2: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
