package com.renvavex.feature_auth.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// The capture-free pieces of the sign-up screen that ComposableSingletons$SignUpScreenKt wraps;
// the screen and its steps use them directly.

/** Title of the sign-up screen. */
internal object SignUpTitle {
    val INSTANCE: @Composable () -> Unit = {
        Text("Create Account")
    }
}

/** Back arrow of the top bar. */
internal object SignUpBackIcon {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

/** Heading of step 1. */
internal object BasicInfoHeading {
    val INSTANCE: @Composable () -> Unit = {
        Text("Basic Information", style = MaterialTheme.typography.titleLarge)
    }
}

/** Heading of step 2. */
internal object ChooseRoleHeading {
    val INSTANCE: @Composable () -> Unit = {
        Text("Choose Your Role", style = MaterialTheme.typography.titleLarge)
    }
}

/** Heading of step 3. */
internal object LocationHeading {
    val INSTANCE: @Composable () -> Unit = {
        Text("Your Location", style = MaterialTheme.typography.titleLarge)
    }
}

/** Content of the Google sign-up button. */
internal object GoogleSignUpButtonContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Sign up with Google")
    }
}

/** Content of the buttons that go on to the next step. */
internal object NextButtonContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Next")
    }
}

/** Content of the buttons that go back one step. */
internal object BackButtonContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Back")
    }
}

/** Content of the final submit button. */
internal object CreateAccountButtonContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Create Account")
    }
}

/** Content of the button that takes the device position. */
internal object UseCurrentLocationButtonContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.MyLocation, contentDescription = null)
        Text("  Use current location")
    }
}

/** Content of the link to the login screen. */
internal object LogInLinkContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Log in")
    }
}

/** Heading of step 4. */
internal object ReviewHeading {
    val INSTANCE: @Composable () -> Unit = {
        Text("Review & Confirm", style = MaterialTheme.typography.titleLarge)
    }
}

/** Label of the name field. */
internal object FullNameLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("Full Name")
    }
}

/** Label of the email field. */
internal object EmailLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("Email")
    }
}

/** Label of the national-ID field. */
internal object NationalIdLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("National ID (Fayda)")
    }
}

/** Content of the link to the terms. */
internal object TermsLinkContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Terms of Service")
    }
}

/** Content of the link to the privacy policy. */
internal object PrivacyPolicyLinkContent {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Privacy Policy")
    }
}

/** Label of the phone field. */
internal object PhoneLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("Phone Number")
    }
}

/** Label of the password field. */
internal object PasswordLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("Password")
    }
}

/** Label of the password confirmation field. */
internal object ConfirmPasswordLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("Confirm Password")
    }
}

/** Label of the detailed description field. */
internal object DirectionsLabel {
    val INSTANCE: @Composable () -> Unit = {
        Text("Directions to your place (optional)")
    }
}

/** Leading icon of the name field. */
internal object FullNameIcon {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Person, contentDescription = null)
    }
}

/** Leading icon of the email field. */
internal object EmailIcon {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Email, contentDescription = null)
    }
}

/** Leading icon of the national-ID field. */
internal object NationalIdIcon {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Badge, contentDescription = null)
    }
}

/** Leading icon of the phone field. */
internal object PhoneIcon {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Phone, contentDescription = null)
    }
}
