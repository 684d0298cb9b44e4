/*
 * Renders a four-step sign-up wizard inside a padded column, picking the step composable from
 * currentStep in the shared SignUpState. Field edits, selections and navigation are not applied
 * locally: each callback wraps them in a SignUpEvent for the view model's onEvent, and the screen
 * redraws once the new state arrives. Password visibility is the exception: it is held in two
 * MutableState flags owned by the caller and flipped directly here. Steps move only through
 * StepChanged events carrying fixed step numbers, and the last step sends SignUpClicked instead.
 */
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

import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent
import com.renvavex.feature_auth.ui.viewmodels.SignUpState
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel

/**
 * The column keeps no state of its own. Because the visibility flags come from the caller, their
 * values survive leaving step 1 and returning to it.
 */
@Composable
internal fun SignUpColumnContent(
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
        // A currentStep outside 1 to 4 matches no branch, so the column renders empty.
        when (state.value.currentStep) {
            1 -> {
                // No field is checked here before StepChanged(2) is sent. The two visibility
                // toggles are remembered without keys, so one lambda, bound to the state objects
                // seen on first composition of this branch, is reused across recompositions.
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
                    onFullNameChange = { viewModel.onEvent(SignUpEvent.FullNameChanged(it)) },
                    onEmailChange = { viewModel.onEvent(SignUpEvent.EmailChanged(it)) },
                    onNationalIdChange = { viewModel.onEvent(SignUpEvent.NationalIdChanged(it)) },
                    onPhoneChange = { viewModel.onEvent(SignUpEvent.PhoneChanged(it)) },
                    onPasswordChange = { viewModel.onEvent(SignUpEvent.PasswordChanged(it)) },
                    onConfirmPasswordChange = { viewModel.onEvent(SignUpEvent.ConfirmPasswordChanged(it)) },
                    onPasswordVisibilityToggle = remember { { passwordVisibleState.value = !passwordVisibleState.value } },
                    onConfirmPasswordVisibilityToggle = remember { { confirmPasswordVisibleState.value = !confirmPasswordVisibleState.value } },
                    onSubmit = { viewModel.onEvent(SignUpEvent.StepChanged(2)) }
                )
            }

            // The user type step moves forward to step 3 and back to step 1.
            2 -> {
                val isDev = state.value.email.trim().equals("developer@mail.example", true)
                UserTypeStep(
                    selectedUserType = state.value.selectedUserType,
                    onUserTypeSelected = { viewModel.onEvent(SignUpEvent.UserTypeSelected(it)) },
                    onSubmit = { viewModel.onEvent(SignUpEvent.StepChanged(3)) },
                    onBack = { if (state.value.isGoogleSignUp) viewModel.onEvent(SignUpEvent.StepChanged(1)) else viewModel.onEvent(SignUpEvent.StepChanged(1)) },
                    isDev = isDev
                )
            }

            3 -> {
                // Each administrative level gets its current value and its list of choices from
                // the state. Each selection becomes its own event, and a picked point sends
                // latitude and longitude together in one GPSCoordinatesChanged event.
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
                    onRegionSelected = { viewModel.onEvent(SignUpEvent.RegionChanged(it)) },
                    onZoneSelected = { viewModel.onEvent(SignUpEvent.ZoneChanged(it)) },
                    onWoredaSelected = { viewModel.onEvent(SignUpEvent.WoredaChanged(it)) },
                    onKebeleSelected = { viewModel.onEvent(SignUpEvent.KebeleChanged(it)) },
                    onLocationSelected = { lat, lng -> viewModel.onEvent(SignUpEvent.GPSCoordinatesChanged(lat, lng)) },
                    onDetailedDescriptionChange = { viewModel.onEvent(SignUpEvent.DetailedDescriptionChanged(it)) },
                    onBack = { viewModel.onEvent(SignUpEvent.StepChanged(2)) },
                    onSubmit = { viewModel.onEvent(SignUpEvent.StepChanged(4)) }
                )
            }

            4 -> {
                // The terms and privacy callbacks bypass the view model and go straight to the
                // caller. Submit sends SignUpClicked, and isLoading is passed through from state.
                CompleteStep(
                    acceptTerms = state.value.acceptTerms,
                    onAcceptTermsChange = { viewModel.onEvent(SignUpEvent.AcceptTermsChanged(it)) },
                    onTermsClicked = onTermsClicked,
                    onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                    onSubmit = { viewModel.onEvent(SignUpEvent.SignUpClicked) },
                    onBack = { viewModel.onEvent(SignUpEvent.StepChanged(3)) },
                    isLoading = state.value.isLoading
                )
            }
        }
    }
}
