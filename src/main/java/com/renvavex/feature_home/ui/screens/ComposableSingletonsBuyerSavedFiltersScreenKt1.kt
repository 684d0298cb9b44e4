/*
 * Holds one reusable composable lambda that draws the bold "Saved Filters" title, created once at
 * initialization so the same instance serves every recomposition.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight

/**
 * Lambdas for Buyer Saved Filters Screen.
 */
 internal val ComposableSingletonsBuyerSavedFiltersScreenKt1= composableLambdaInstance(
        key = -179315216,
        tracked = false,
        block = @Composable {
            Text("Saved Filters", fontWeight = FontWeight.Bold)
        })
