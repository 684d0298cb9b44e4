/*
 * Renders the login form over LoginViewModel's uiState and turns every input into a LoginEvent
 * sent through onEvent. The view model owns the field values, the error and the loading flag; the
 * screen keeps only whether the password is shown. Success is observed, not returned: when uiState
 * reports isSuccess, a LaunchedEffect forwards the user type, id and name to onLoginSuccess.
 * Google sign-in runs through rememberGoogleSignIn and comes back as a SocialLoginClicked event.
 * The demo buttons from demoUsers appear only when FlavorConfig.isMock is set.
 */
package com.renvavex.feature_auth.ui.screens

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.BiometricHelper
import com.renvavex.feature_auth.ui.viewmodels.LoginEvent
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel
import com.renvavex.ui.components.RenvavexLogo

/**
 * Sign-in: email (or phone) and password, recent accounts, biometrics where the device has them,
 * Google, guest access and, in mock builds only, the demo roles. Reports the signed-in user through
 * onLoginSuccess once the view model has saved the session.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: (UserType?, String, String) -> Unit,
    onNavigateToRegister: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    // The helper is created once per context, not on every recomposition.
    val biometricHelper = remember(context) { BiometricHelper(context) }
    // Password visibility is plain remember state. It resets to hidden when the screen leaves
    // composition or the activity is recreated.
    var passwordVisible by remember { mutableStateOf(false) }

    // Keyed on isSuccess, the effect runs on first composition and whenever that flag changes. The
    // inner check skips the runs where it is false, so the callback fires once each time the flag
    // switches to true.
    LaunchedEffect(state.value.isSuccess) {
        if (state.value.isSuccess) {
            // A missing id or name is passed as an empty string because the callback takes
            // non-null Strings. userType can still be null.
            onLoginSuccess(state.value.userType, state.value.userId ?: "", state.value.userName ?: "")
        }
    }

    // The Google account's id token, name, email and photo go to the view model as a single
    // SocialLoginClicked event. A failure only shows a short toast and leaves the form as it was.
    val startGoogleSignIn = rememberGoogleSignIn(
        onSignedIn = { account ->
            viewModel.onEvent(
                LoginEvent.SocialLoginClicked(
                    provider = "google",
                    idToken = account.idToken ?: "",
                    displayName = account.displayName,
                    email = account.email,
                    photoUrl = account.photoUrl?.toString(),
                )
            )
        },
        onFailed = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RenvavexLogo(modifier = Modifier.padding(vertical = 16.dp))
        Text("Welcome back", style = MaterialTheme.typography.headlineSmall)

        // Both chips read the same isLoginWithEmail flag, so exactly one of them is selected at
        // any time.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = state.value.isLoginWithEmail,
                onClick = { viewModel.onEvent(LoginEvent.LoginMethodChanged(true)) },
                label = { Text("Email") },
            )
            FilterChip(
                selected = !state.value.isLoginWithEmail,
                onClick = { viewModel.onEvent(LoginEvent.LoginMethodChanged(false)) },
                label = { Text("Phone") },
            )
        }

        // Each recent account becomes a full-width chip. A click sends the whole account object in
        // RecentAccountClicked.
        if (state.value.recentAccounts.isNotEmpty()) {
            Text("Recent accounts", style = MaterialTheme.typography.labelLarge, modifier = Modifier.fillMaxWidth())
            state.value.recentAccounts.forEach { account ->
                AssistChip(
                    onClick = { viewModel.onEvent(LoginEvent.RecentAccountClicked(account)) },
                    label = { Text("${account.name} (${account.email})") },
                    leadingIcon = { Icon(Icons.Default.AccountCircle, contentDescription = null) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // One field serves both login methods. Its value is always state.email; only the label and
        // keyboard follow isLoginWithEmail, so switching method keeps the text already typed.
        OutlinedTextField(
            value = state.value.email,
            onValueChange = { viewModel.onEvent(LoginEvent.EmailChanged(it)) },
            label = { Text(if (state.value.isLoginWithEmail) "Email" else "Phone number") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (state.value.isLoginWithEmail) KeyboardType.Email else KeyboardType.Phone
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        // The Show/Hide button flips only the local visibility flag. The password text itself
        // stays in the view model.
        OutlinedTextField(
            value = state.value.password,
            onValueChange = { viewModel.onEvent(LoginEvent.PasswordChanged(it)) },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                TextButton(onClick = { passwordVisible = !passwordVisible }) {
                    Text(if (passwordVisible) "Hide" else "Show")
                }
            },
            modifier = Modifier.fillMaxWidth(),
        )
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            Checkbox(
                checked = state.value.rememberMe,
                onCheckedChange = { viewModel.onEvent(LoginEvent.RememberMeChanged(it)) },
            )
            Text("Remember me")
        }

        // The error and its Dismiss button appear together, and pressing Dismiss sends
        // ErrorDismissed.
        state.value.error?.let { error ->
            Text(error, color = MaterialTheme.colorScheme.error)
            TextButton(onClick = { viewModel.onEvent(LoginEvent.ErrorDismissed) }) { Text("Dismiss") }
        }

        // The button is disabled while isLoading, so a second press cannot send another
        // LoginClicked during a request.
        Button(
            onClick = { viewModel.onEvent(LoginEvent.LoginClicked) },
            enabled = !state.value.isLoading,
            modifier = Modifier.fillMaxWidth().height(52.dp),
        ) {
            LoginScreenButtonContent(state)
        }

        // Shown only where biometric login is switched on and the device can authenticate.
        if (state.value.isBiometricEnabled && biometricHelper.isBiometricAvailable()) {
            // The click handler is rebuilt on every recomposition from the context, the helper,
            // the view model and the current state.
            OutlinedButton(
                onClick = LoginScreenBiometricClickHandler(context, biometricHelper, viewModel, state),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Icon(Icons.Default.Fingerprint, contentDescription = null)
                Text("  Sign in with biometrics")
            }
        }

        // The Google, guest and demo buttons use the same isLoading guard as the main login
        // button.
        OutlinedButton(
            onClick = startGoogleSignIn,
            enabled = !state.value.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Continue with Google")
        }
        TextButton(
            onClick = { viewModel.onEvent(LoginEvent.GuestLoginClicked) },
            enabled = !state.value.isLoading,
        ) {
            Text("Continue as guest")
        }

        // FlavorConfig.isMock decides whether any demo button exists at all. In other builds
        // nothing is rendered here.
        if (FlavorConfig.isMock) {
            Text("Demo access", style = MaterialTheme.typography.labelLarge)
            // Each demo entry sends QuickDemoLogin with only its UserType. displayName is used
            // just for the button text.
            demoUsers.forEach { demo ->
                OutlinedButton(
                    onClick = { viewModel.onEvent(LoginEvent.QuickDemoLogin(demo.userType)) },
                    enabled = !state.value.isLoading,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(demo.displayName)
                }
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Don't have an account?")
            TextButton(onClick = onNavigateToRegister) { Text("Sign up") }
        }
    }
}

/**
 * Six demo roles, one button each, shown in this order. They are used only by the mock-build block
 * in LoginScreen.
 */
private val demoUsers = listOf(
    DemoUserInfo(UserType.BUYER, "Demo Buyer"),
    DemoUserInfo(UserType.SUPPLIER, "Demo Supplier"),
    DemoUserInfo(UserType.BANK, "Demo Bank"),
    DemoUserInfo(UserType.DELIVERER, "Demo Deliverer"),
    DemoUserInfo(UserType.PRICE_SEEKER, "Demo Price Seeker"),
    DemoUserInfo(UserType.OTHER_SERVICE_PROVIDER, "Demo Service Provider"),
)
