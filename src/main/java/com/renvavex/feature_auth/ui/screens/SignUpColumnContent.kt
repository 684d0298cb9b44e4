package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renvavex.feature_auth.ui.viewmodels.SignUpState
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

/**
 * Renders the sign-up form for the current step. All field values come from the state snapshot,
 * and every edit goes to the view model. The only exception is password visibility, which lives in
 * the two MutableState holders passed in.
 */
@Composable
private fun SignUpColumnContent(
    onTermsClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    state: State<SignUpState>,
    passwordVisibleState: MutableState<Boolean>,
    confirmPasswordVisibleState: MutableState<Boolean>,
    viewModel: SignUpViewModel
) {
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Steps are numbered 1 to 4. Any other value of currentStep renders an empty column.
        when (state.value.currentStep) {
            1 -> {
                // The two visibility toggles are remembered without keys. Each is created once and
                // keeps acting on the state objects passed at first composition, even if later
                // recompositions pass new ones.
                BasicInfoStep(
                    fullName = state.value.fullName,
                    email = state.value.email,
                    nationalId = state.value.nationalId,
                    phone = state.value.phone,
                    password = state.value.password,
                    confirmPassword = state.value.confirmPassword,
                    passwordVisible = passwordVisibleState.value,
                    confirmPasswordVisible = confirmPasswordVisibleState.value,
                    isGoogleSignUp = state.value.isGoogleSignUp,
                    onFullNameChange = { viewModel.updateFullName(it) },
                    onEmailChange = { viewModel.updateEmail(it) },
                    onNationalIdChange = { viewModel.updateNationalId(it) },
                    onPhoneChange = { viewModel.updatePhone(it) },
                    onPasswordChange = { viewModel.updatePassword(it) },
                    onConfirmPasswordChange = { viewModel.updateConfirmPassword(it) },
                    onPasswordVisibilityToggle = remember { { passwordVisibleState.value = !passwordVisibleState.value } },
                    onConfirmPasswordVisibilityToggle = remember { { confirmPasswordVisibleState.value = !confirmPasswordVisibleState.value } },
                    onSubmit = { viewModel.submitBasicInfo() }
                )
            }

            2 -> {
                // The email is trimmed and compared ignoring case, so surrounding spaces or
                // capital letters still set isDev.
                val isDev = state.value.email.trim().equals("developer@mail.example", true)
                UserTypeStep(
                    selectedUserType = state.value.selectedUserType,
                    onUserTypeSelected = { viewModel.selectUserType(it) },
                    onSubmit = { viewModel.submitUserType() },
                    onBack = { if (state.value.isGoogleSignUp) viewModel.navigateToStep(1) else viewModel.navigateToStep(1) },
                    isDev = isDev
                )
            }

            // Location lists for region, zone, woreda and kebele come from the state. This step
            // only forwards selections to the view model and does not narrow the lists itself.
            3 -> {
                LocationStep(
                    region = state.value.region,
                    zone = state.value.zone,
                    woreda = state.value.woreda,
                    kebele = state.value.kebele,
                    latitude = state.value.latitude,
                    longitude = state.value.longitude,
                    detailedDescription = state.value.detailedDescription,
                    availableRegions = state.value.availableRegions,
                    availableZones = state.value.availableZones,
                    availableWoredas = state.value.availableWoredas,
                    availableKebeles = state.value.availableKebeles,
                    onRegionSelected = { viewModel.updateRegion(it) },
                    onZoneSelected = { viewModel.updateZone(it) },
                    onWoredaSelected = { viewModel.updateWoreda(it) },
                    onKebeleSelected = { viewModel.updateKebele(it) },
                    onLocationSelected = { lat, lng -> viewModel.updateLocation(lat, lng) },
                    onDetailedDescriptionChange = { viewModel.updateDetailedDescription(it) },
                    onBack = { viewModel.navigateToStep(2) },
                    onSubmit = { viewModel.submitLocation() }
                )
            }

            // The loading flag is passed so this step can reflect an in-progress submitSignUp
            // call.
            4 -> {
                CompleteStep(
                    acceptTerms = state.value.acceptTerms,
                    onAcceptTermsChange = { viewModel.toggleAcceptTerms(it) },
                    onTermsClicked = onTermsClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    onSubmit = { viewModel.submitSignUp() },
                    onBack = { viewModel.navigateToStep(3) },
                    isLoading = state.value.isLoading
                )
            }
        }
    }
}
