package com.renvavex.feature_auth.ui.screens

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Top bar of the role selection screen
@OptIn(ExperimentalMaterial3Api::class)
internal val UserTypeSelectionTopBar: @Composable () -> Unit = {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "Choose Your Role",
                fontWeight = FontWeight.Bold
            )
        }
    )
}
