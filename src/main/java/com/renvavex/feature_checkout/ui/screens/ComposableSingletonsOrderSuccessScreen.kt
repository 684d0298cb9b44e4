/*
 * Holds the order success screen's fixed button label as a top-level composable lambda whose
 * RowScope receiver fits button content slots.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal val orderSuccessScreenLambda1: @Composable RowScope.() -> Unit = {
    Text("Continue Shopping", fontSize = 16.sp, fontWeight = FontWeight.Bold)
}
