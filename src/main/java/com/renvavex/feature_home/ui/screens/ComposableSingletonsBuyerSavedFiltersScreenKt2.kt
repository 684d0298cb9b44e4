/*
 * Holds one reusable composable lambda that draws a back-arrow icon with a spoken label; it draws
 * only the icon, so the click handling belongs to its host.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

 internal val ComposableSingletonsBuyerSavedFiltersScreenKt2=composableLambdaInstance(
         key = 1404802353,
         tracked = false,
         block = @Composable {
             Icon(Icons.Default.ArrowBack, contentDescription = "Back")
         })
