/*
 * Profile screen built as a Material3 Scaffold with a "Profile" top bar and one text line as its
 * content.
 */
package com.renvavex.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen() {
    // The text gets the Scaffold's innerPadding so that it sits below the top bar.
    Scaffold(
        topBar = { TopAppBar(title = { Text("Profile") }) },
        content = { innerPadding ->
            Text(
                "Profile Screen - Manage user settings and logout",
                modifier = Modifier.padding(innerPadding)
            )
        }
    )
}
