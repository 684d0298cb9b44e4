/*
 * Composable that renders one line of text naming the price info screen, with no surrounding
 * layout.
 */
package com.renvavex.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun PriceInfoScreen(controller: NavController? = null) {
    Text("Price Info Screen - Market prices and analytics")
}
