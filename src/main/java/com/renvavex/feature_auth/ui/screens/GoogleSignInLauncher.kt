/*
 * Wraps Google Sign-In for Compose. It builds a client that asks for an ID token for the
 * default_web_client_id string plus email and profile, and registers an activity-result launcher.
 * It returns a function that launches the client's sign-in intent. The result callback turns the
 * returned intent into an account for onSignedIn, or logs the status code and calls onFailed when
 * the task reports an ApiException.
 */
package com.renvavex.feature_auth.ui.screens

import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.renvavex.R

/**
 * Starts Google Sign-In (ID token for the app's web client id, email and profile) and hands the
 * signed-in account to onSignedIn, or the failure text to onFailed. Returns the function that
 * opens the sign-in.
 */
@Composable
internal fun rememberGoogleSignIn(
    onSignedIn: (GoogleSignInAccount) -> Unit,
    onFailed: (String) -> Unit,
): () -> Unit {
    val context = LocalContext.current
    // rememberUpdatedState lets the launcher callback, which is registered once, call the
    // callbacks from the latest composition rather than the first ones.
    val signedIn by rememberUpdatedState(onSignedIn)
    val failed by rememberUpdatedState(onFailed)
    // The client is rebuilt only when the context changes.
    val client = remember(context) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.default_web_client_id))
            .requestEmail()
            .requestProfile()
            .build()
        GoogleSignIn.getClient(context, options)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        try {
            // getResult throws ApiException when the sign-in task failed. Only that exception type
            // is caught here.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
            signedIn(account)
        } catch (e: ApiException) {
            Log.w("GoogleSignIn", "Google sign-in failed: status ${e.statusCode}")
            failed("Google sign-in failed (code ${e.statusCode})")
        }
    }
    // The launch lambda is remembered with launcher and client as keys, so callers get the same
    // function object across recompositions.
    return remember(launcher, client) { { launcher.launch(client.signInIntent) } }
}
