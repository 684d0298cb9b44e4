/*
 * Shows the launch screen and turns the view model's three-valued session check into one
 * navigation call. The composable collects isSessionValid as state, and a LaunchedEffect keyed on
 * that value runs each time it changes. The null start value does nothing, and the first true or
 * false calls its callback.
 */
package com.renvavex.ui.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.ui.components.RenvavexLogo

/**
 * Shows the logo while the view model checks the stored session, then calls onSessionValid or
 * onNoSession once.
 */
@Composable
fun SplashScreen(
    onSessionValid: () -> Unit,
    onNoSession: () -> Unit,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    val isSessionValid by viewModel.isSessionValid.collectAsState()
    // Because the effect is keyed on the value, it restarts only when the value changes, so a
    // recomposition with the same result does not call the callback a second time.
    LaunchedEffect(isSessionValid) {
        when (isSessionValid) {
            true -> onSessionValid()
            false -> onNoSession()
            null -> Unit
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RenvavexLogo()
        Spacer(Modifier.height(24.dp))
        CircularProgressIndicator()
    }
}
