/*
 * Shows a placeholder screen: a Scaffold with a fixed title and a back button in the top bar, and
 * one centered text as the body. It holds no state, and its only behavior is passing back-button
 * taps to the caller's onBackClick.
 */
package com.renvavex.feature.ai_matching.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AiConsultationScreen(
    onBackClick: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("مربع تفاوض الذكاء الاصطناعي") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // Color.Unspecified stops the top bar's content color from being applied,
                        // so the framework drawable keeps its own colors.
                        Icon(painter = androidx.compose.ui.res.painterResource(android.R.drawable.ic_media_previous), contentDescription = null, tint = androidx.compose.ui.graphics.Color.Unspecified)
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The Box uses the Scaffold's inner padding, so this centered text sits below the top
            // bar instead of under it.
            Text("مربع المحادثة الذكية...", modifier = Modifier.align(androidx.compose.ui.Alignment.Center))
        }
    }
}
