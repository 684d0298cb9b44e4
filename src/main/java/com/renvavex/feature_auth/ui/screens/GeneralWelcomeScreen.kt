/*
 * Builds the signed-out landing screen: the logo, a welcome line and a tagline, then buttons that
 * lead to login, registration, the terms and the privacy policy. It holds no state of its own.
 * Each button calls navigate on the passed controller with a MainDestination route, so the
 * destination is pushed on top of this screen and going back returns here.
 */
package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.renvavex.core.navigation.MainDestination
import com.renvavex.ui.components.RenvavexLogo

/**
 * The first screen for someone not signed in: log in, create an account, or read the terms and
 * the privacy policy.
 */
@Composable
fun GeneralWelcomeScreen(navController: NavHostController) {
    // spacedBy with CenterVertically keeps 16dp gaps between items and centres the whole group
    // vertically instead of pinning it to the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RenvavexLogo()
        Text("Welcome to Renvavex", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
        Text(
            "Buy, sell, deliver and finance trade in one marketplace.",
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        // The two main actions share full width and a 52dp height, so they line up as a matching
        // pair.
        Button(
            onClick = { navController.navigate(MainDestination.Login.route) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
        ) { Text("Log In") }
        OutlinedButton(
            onClick = { navController.navigate(MainDestination.Register.route) },
            modifier = Modifier.fillMaxWidth().height(52.dp),
        ) { Text("Create Account") }
        // The legal links sit in a Row with no arrangement, so they pack together, and the
        // column's horizontal alignment centres the Row as a whole.
        Row {
            TextButton(onClick = { navController.navigate(MainDestination.TermsOfService.route) }) { Text("Terms of Service") }
            TextButton(onClick = { navController.navigate(MainDestination.PrivacyPolicy.route) }) { Text("Privacy Policy") }
        }
    }
}
