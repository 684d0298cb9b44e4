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
internal object SignUpScreenLambda1 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Create Account")
    }
}

/** Back arrow of the top bar. */
internal object SignUpScreenLambda2 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

/** Heading of step 1. */
internal object SignUpScreenLambda3 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Basic Information", style = MaterialTheme.typography.titleLarge)
    }
}

/** Heading of step 2. */
internal object SignUpScreenLambda4 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Choose Your Role", style = MaterialTheme.typography.titleLarge)
    }
}

/** Heading of step 3. */
internal object SignUpScreenLambda5 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Your Location", style = MaterialTheme.typography.titleLarge)
    }
}

/** Content of the Google sign-up button. */
internal object SignUpScreenLambda6 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Sign up with Google")
    }
}

/** Content of the buttons that go on to the next step. */
internal object SignUpScreenLambda7 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Next")
    }
}

/** Content of the buttons that go back one step. */
internal object SignUpScreenLambda8 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Back")
    }
}

/** Content of the final submit button. */
internal object SignUpScreenLambda9 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Create Account")
    }
}

/** Content of the button that takes the device position. */
internal object SignUpScreenLambda10 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.MyLocation, contentDescription = null)
        Text("  Use current location")
    }
}

/** Content of the link to the login screen. */
internal object SignUpScreenLambda11 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Log in")
    }
}

/** Heading of step 4. */
internal object SignUpScreenLambda12 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Review & Confirm", style = MaterialTheme.typography.titleLarge)
    }
}

/** Label of the name field. */
internal object SignUpScreenLambda13 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Full Name")
    }
}

/** Label of the email field. */
internal object SignUpScreenLambda14 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Email")
    }
}

/** Label of the national-ID field. */
internal object SignUpScreenLambda15 {
    val INSTANCE: @Composable () -> Unit = {
        Text("National ID (Fayda)")
    }
}

/** Content of the link to the terms. */
internal object SignUpScreenLambda16 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Terms of Service")
    }
}

/** Content of the link to the privacy policy. */
internal object SignUpScreenLambda17 {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text("Privacy Policy")
    }
}

/** Label of the phone field. */
internal object SignUpScreenLambda18 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Phone Number")
    }
}

/** Label of the password field. */
internal object SignUpScreenLambda19 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Password")
    }
}

/** Label of the password confirmation field. */
internal object SignUpScreenLambda20 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Confirm Password")
    }
}

/** Label of the detailed description field. */
internal object SignUpScreenLambda21 {
    val INSTANCE: @Composable () -> Unit = {
        Text("Directions to your place (optional)")
    }
}

/** Leading icon of the name field. */
internal object SignUpScreenLambda22 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Person, contentDescription = null)
    }
}

/** Leading icon of the email field. */
internal object SignUpScreenLambda23 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Email, contentDescription = null)
    }
}

/** Leading icon of the national-ID field. */
internal object SignUpScreenLambda24 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Badge, contentDescription = null)
    }
}

/** Leading icon of the phone field. */
internal object SignUpScreenLambda25 {
    val INSTANCE: @Composable () -> Unit = {
        Icon(Icons.Default.Phone, contentDescription = null)
    }
}
