/*
 * Runs a four-step registration over SignUpViewModel's uiState. This screen draws the top bar,
 * progress bar, step counter, error row and login link. SignUpColumnContent fills the space
 * between them, receiving the state, both password visibility flags and the view model.
 * BasicInfoStep, UserTypeStep, LocationStep and CompleteStep show only the values passed in and
 * report edits and Next/Back through callbacks. Step 1 also offers Google sign-up, whose account
 * returns as a SocialSignUpClicked event. Completion is observed: once isSuccess turns true, a
 * LaunchedEffect passes the type, id and name to onSignUpSuccess.
 */
package com.renvavex.feature_auth.ui.screens

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel
import com.renvavex.ui.components.RenvavexDropdown

/**
 * Sign-up in four steps (basic info with the national ID, role, location, terms), or in one tap
 * with Google. Reports the new user through onSignUpSuccess once the view model has saved the
 * session; the national ID is checked when the account is created.
 */
@Composable
fun SignUpScreen(
    onSignUpSuccess: (UserType?, String, String) -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToTerms: () -> Unit,
    onNavigateToPrivacy: () -> Unit,
    viewModel: SignUpViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    // Both visibility flags are passed down as MutableState objects, so code further down can read
    // and flip them without extra callbacks. They live only in this screen, not in the view model.
    val passwordVisibleState = remember { mutableStateOf(false) }
    val confirmPasswordVisibleState = remember { mutableStateOf(false) }

    // The effect runs on first composition and whenever isSuccess changes. The check means
    // onSignUpSuccess fires only when the flag switches to true, with a null id or name passed as
    // an empty string.
    LaunchedEffect(state.value.isSuccess) {
        if (state.value.isSuccess) {
            onSignUpSuccess(state.value.userType, state.value.userId ?: "", state.value.userName ?: "")
        }
    }

    // A successful Google sign-in becomes SocialSignUpClicked, carrying the account's token, name,
    // email and photo. A failure only shows a toast.
    val startGoogleSignUp = rememberGoogleSignIn(
        onSignedIn = { account ->
            viewModel.onEvent(
                SignUpEvent.SocialSignUpClicked(
                    provider = "google",
                    idToken = account.idToken ?: "",
                    googleName = account.displayName,
                    googleEmail = account.email,
                    googlePhotoUrl = account.photoUrl?.toString(),
                )
            )
        },
        onFailed = { message -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show() },
    )

    // The back arrow moves back one step while currentStep is above 1 and leaves for login on step
    // 1. For example, step 3 goes to step 2, while step 1 calls onNavigateToLogin.
    Scaffold(
        topBar = {
            TopAppBar(
                title = SignUpTitle.INSTANCE,
                navigationIcon = {
                    IconButton(
                        onClick = {
                            val step = state.value.currentStep
                            if (step > 1) viewModel.onEvent(SignUpEvent.StepChanged(step - 1)) else onNavigateToLogin()
                        },
                        content = SignUpBackIcon.INSTANCE,
                    )
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState()),
        ) {
            // Progress is currentStep divided by 4, so step 1 fills 0.25 of the bar and step 4
            // fills all of it. The counter text below assumes the same total of four steps.
            LinearProgressIndicator(
                progress = { state.value.currentStep / 4f },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
            )
            Text(
                "Step ${state.value.currentStep} of 4",
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 4.dp),
            )
            // Google sign-up is offered only on step 1 and is disabled while a request is loading.
            if (state.value.currentStep == 1) {
                OutlinedButton(
                    onClick = startGoogleSignUp,
                    enabled = !state.value.isLoading,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    content = GoogleSignUpButtonContent.INSTANCE,
                )
            }
            // The error row spans the full width. The message takes the spare space through
            // weight(1f), and Dismiss sends ErrorDismissed.
            state.value.error?.let { error ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                    TextButton(onClick = { viewModel.onEvent(SignUpEvent.ErrorDismissed) }) { Text("Dismiss") }
                }
            }
            // The form content sits between the header items above and the login link below; the
            // header and the link show on every step.
            SignUpColumnContent(
                onTermsClicked = onNavigateToTerms,
                onPrivacyPolicyClicked = onNavigateToPrivacy,
                state = state,
                passwordVisibleState = passwordVisibleState,
                confirmPasswordVisibleState = confirmPasswordVisibleState,
                viewModel = viewModel,
            )
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Already have an account?")
                TextButton(onClick = onNavigateToLogin, content = LogInLinkContent.INSTANCE)
            }
        }
    }
}

/** Step 1: name, email, national ID, phone and the password twice. */
@Composable
internal fun BasicInfoStep(
    fullName: String,
    email: String,
    nationalId: String,
    phone: String,
    password: String,
    confirmPassword: String,
    passwordVisible: Boolean,
    confirmPasswordVisible: Boolean,
    isGoogleSignUp: Boolean,
    onFullNameChange: (String) -> Unit,
    onEmailChange: (String) -> Unit,
    onNationalIdChange: (String) -> Unit,
    onPhoneChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onConfirmPasswordChange: (String) -> Unit,
    onPasswordVisibilityToggle: () -> Unit,
    onConfirmPasswordVisibilityToggle: () -> Unit,
    onSubmit: () -> Unit,
) {
    // Fields appear in the order of this column, and every field is single-line.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        BasicInfoHeading.INSTANCE()
        OutlinedTextField(
            value = fullName, onValueChange = onFullNameChange, singleLine = true,
            label = FullNameLabel.INSTANCE, leadingIcon = FullNameIcon.INSTANCE,
            modifier = Modifier.fillMaxWidth(),
        )
        // A Google account brings its own email address.
        OutlinedTextField(
            value = email, onValueChange = onEmailChange, singleLine = true, readOnly = isGoogleSignUp,
            label = EmailLabel.INSTANCE, leadingIcon = EmailIcon.INSTANCE,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            modifier = Modifier.fillMaxWidth(),
        )
        // The Number keyboard only limits what the soft keyboard offers. Whatever text arrives is
        // passed to onNationalIdChange as it is.
        OutlinedTextField(
            value = nationalId, onValueChange = onNationalIdChange, singleLine = true,
            label = NationalIdLabel.INSTANCE, leadingIcon = NationalIdIcon.INSTANCE,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = phone, onValueChange = onPhoneChange, singleLine = true,
            label = PhoneLabel.INSTANCE, leadingIcon = PhoneIcon.INSTANCE,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth(),
        )
        // Both password fields use PasswordField and differ only in value, visibility flag, toggle
        // and label.
        PasswordField(password, onPasswordChange, passwordVisible, onPasswordVisibilityToggle, PasswordLabel.INSTANCE)
        PasswordField(confirmPassword, onConfirmPasswordChange, confirmPasswordVisible, onConfirmPasswordVisibilityToggle, ConfirmPasswordLabel.INSTANCE)
        // Next is always enabled in this step, so onSubmit receives every press whatever the
        // fields hold.
        Button(onClick = onSubmit, modifier = Modifier.fillMaxWidth(), content = NextButtonContent.INSTANCE)
    }
}

@Composable
private fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    visible: Boolean,
    onVisibilityToggle: () -> Unit,
    label: @Composable () -> Unit,
) {
    // Visibility is owned by the caller through visible and onVisibilityToggle. The icon shows
    // VisibilityOff while the text is visible, picturing what a press will do.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        label = label,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        trailingIcon = {
            IconButton(onClick = onVisibilityToggle) {
                Icon(
                    if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = if (visible) "Hide password" else "Show password",
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
    )
}

/** Step 2: the role. The admin role is offered only to the developer account (isDev). */
@Composable
internal fun UserTypeStep(
    selectedUserType: UserType?,
    onUserTypeSelected: (UserType) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
    isDev: Boolean,
) {
    // The role list is rebuilt on each composition. With isDev it holds seven entries with ADMIN
    // first; otherwise it holds six.
    val roles = buildList<Triple<UserType, String, ImageVector>> {
        if (isDev) add(Triple(UserType.ADMIN, "Manage the Renvavex platform and users", Icons.Default.AdminPanelSettings))
        add(Triple(UserType.BUYER, "Purchase products from verified suppliers", Icons.Default.ShoppingCart))
        add(Triple(UserType.SUPPLIER, "Sell your products to buyers and businesses", Icons.Default.Store))
        add(Triple(UserType.BANK, "Provide financing and trade credit solutions", Icons.Default.AccountBalance))
        add(Triple(UserType.DELIVERER, "Provide delivery & logistics fulfillment", Icons.Default.LocalShipping))
        add(Triple(UserType.PRICE_SEEKER, "Access market intelligence & price trends", Icons.Default.TrendingUp))
        add(Triple(UserType.OTHER_SERVICE_PROVIDER, "Offer technical, quality & trade services", Icons.Default.Build))
    }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ChooseRoleHeading.INSTANCE()
        // Card titles are derived from the enum name: PRICE_SEEKER is lowercased, split on
        // underscores and each word capitalised, giving Price Seeker. OTHER_SERVICE_PROVIDER gives
        // Other Service Provider.
        roles.forEach { (type, subtitle, icon) ->
            UserTypeCard(
                title = type.name.lowercase().split("_").joinToString(" ") { word -> word.replaceFirstChar { c -> c.uppercase() } },
                subtitle = subtitle,
                icon = icon,
                isSelected = selectedUserType == type,
                onClick = { onUserTypeSelected(type) },
            )
        }
        // Next stays disabled until a role is selected, while Back is always available.
        StepButtons(onBack = onBack, onNext = onSubmit, nextEnabled = selectedUserType != null)
    }
}

/** Step 3: region, zone, woreda and kebele from the location hierarchy, the device position and directions. */
@Composable
internal fun LocationStep(
    region: String,
    zone: String,
    woreda: String,
    kebele: String,
    latitude: Double?,
    longitude: Double?,
    detailedDescription: String,
    availableRegions: List<HierarchicalLocation>,
    availableZones: List<HierarchicalLocation>,
    availableWoredas: List<HierarchicalLocation>,
    availableKebeles: List<HierarchicalLocation>,
    onRegionSelected: (HierarchicalLocation) -> Unit,
    onZoneSelected: (HierarchicalLocation) -> Unit,
    onWoredaSelected: (HierarchicalLocation) -> Unit,
    onKebeleSelected: (HierarchicalLocation) -> Unit,
    onLocationSelected: (Double, Double) -> Unit,
    onDetailedDescriptionChange: (String) -> Unit,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        LocationHeading.INSTANCE()
        // Each level unlocks only once the level above it has a non-blank value: Zone needs
        // region, Woreda needs zone, and Kebele needs woreda. The option lists come from the
        // caller.
        LocationLevelDropdown("Region", region, availableRegions, onRegionSelected, enabled = true)
        LocationLevelDropdown("Zone", zone, availableZones, onZoneSelected, enabled = region.isNotBlank())
        LocationLevelDropdown("Woreda", woreda, availableWoredas, onWoredaSelected, enabled = zone.isNotBlank())
        LocationLevelDropdown("Kebele (optional)", kebele, availableKebeles, onKebeleSelected, enabled = woreda.isNotBlank())
        // The button reads a cached position once per press and does not request a fresh fix. With
        // nothing cached or no permission, the user sees a toast and the coordinates stay
        // unchanged.
        OutlinedButton(
            onClick = {
                val position = lastKnownPosition(context)
                if (position != null) onLocationSelected(position.first, position.second)
                else Toast.makeText(context, "Current location is not available", Toast.LENGTH_SHORT).show()
            },
            modifier = Modifier.fillMaxWidth(),
            content = UseCurrentLocationButtonContent.INSTANCE,
        )
        // Coordinates are shown only when both are set, with five decimals; for example, 9.0301234
        // shows as 9.03012.
        if (latitude != null && longitude != null) {
            Text("GPS: %.5f, %.5f".format(latitude, longitude), style = MaterialTheme.typography.bodySmall)
        }
        OutlinedTextField(
            value = detailedDescription,
            onValueChange = onDetailedDescriptionChange,
            label = DirectionsLabel.INSTANCE,
            modifier = Modifier.fillMaxWidth(),
        )
        // Next is always enabled here, so the user can continue without picking any location
        // level.
        StepButtons(onBack = onBack, onNext = onSubmit, nextEnabled = true)
    }
}

@Composable
private fun LocationLevelDropdown(
    label: String,
    selected: String,
    options: List<HierarchicalLocation>,
    onSelected: (HierarchicalLocation) -> Unit,
    enabled: Boolean,
) {
    // The dropdown works on names only. A picked name is mapped back to the first option with that
    // name, so duplicate names always report the first entry, and a name not in the list reports
    // nothing.
    RenvavexDropdown(
        items = options.map { it.name },
        selectedItem = selected,
        onItemSelected = { name -> options.firstOrNull { it.name == name }?.let(onSelected) },
        label = label,
        placeholder = "Select $label",
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
    )
}

/** The newest position any enabled provider knows, or null without permission or fix. */
@SuppressLint("MissingPermission")
private fun lastKnownPosition(context: Context): Pair<Double, Double>? {
    // as? yields null if the service is not a LocationManager, and the lookup ends there.
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
    return try {
        // Only enabled providers are asked, and providers with no cached fix drop out. The fix
        // with the latest time wins; for example, a network fix at time 2000 beats a GPS fix at
        // 1000. If there are no fixes at all, the result is null.
        manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { it.latitude to it.longitude }
    } catch (e: SecurityException) {
        // getLastKnownLocation throws SecurityException without location permission, and that case
        // is treated as no position.
        null
    }
}

/** Step 4: accept the terms and privacy policy, then create the account. */
@Composable
internal fun CompleteStep(
    acceptTerms: Boolean,
    onAcceptTermsChange: (Boolean) -> Unit,
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
    isLoading: Boolean,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ReviewHeading.INSTANCE()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = acceptTerms, onCheckedChange = onAcceptTermsChange)
            Text("I have read and accept the terms and the privacy policy")
        }
        Row {
            TextButton(onClick = onTermsClicked, content = TermsLinkContent.INSTANCE)
            TextButton(onClick = onPrivacyPolicyClicked, content = PrivacyPolicyLinkContent.INSTANCE)
        }
        // While isLoading, Back is disabled and a spinner takes the place of Create Account, so no
        // second submit can start. Otherwise Create Account is enabled only once acceptTerms is
        // checked.
        Row(modifier = Modifier.fillMaxWidth()) {
            OutlinedButton(onClick = onBack, enabled = !isLoading, modifier = Modifier.weight(1f), content = BackButtonContent.INSTANCE)
            Spacer(Modifier.width(12.dp))
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.weight(1f))
            } else {
                Button(onClick = onSubmit, enabled = acceptTerms, modifier = Modifier.weight(1f), content = CreateAccountButtonContent.INSTANCE)
            }
        }
    }
}

/**
 * Shared by steps 2 and 3. Step 4 builds its own row because it must also react to isLoading.
 */
@Composable
private fun StepButtons(onBack: () -> Unit, onNext: () -> Unit, nextEnabled: Boolean) {
    // Back and Next split the row evenly with a 12dp gap. Only Next can be disabled, through
    // nextEnabled.
    Row(modifier = Modifier.fillMaxWidth()) {
        OutlinedButton(onClick = onBack, modifier = Modifier.weight(1f), content = BackButtonContent.INSTANCE)
        Spacer(Modifier.width(12.dp))
        Button(onClick = onNext, enabled = nextEnabled, modifier = Modifier.weight(1f), content = NextButtonContent.INSTANCE)
    }
}
