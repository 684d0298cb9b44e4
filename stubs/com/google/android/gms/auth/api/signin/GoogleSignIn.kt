// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth), which the registry does
// not serve. Only the members this app calls. The sign-in intent opens SignInHubActivity (below),
// which signs in with a Google account registered on the device (AccountManager, type
// "com.google"); the account and an ID token it mints are handed back in the activity result.
// The Firebase Auth stand-in accepts only ID tokens minted here in this process.
package com.google.android.gms.auth.api.signin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class GoogleSignInOptions private constructor(
    internal val serverClientId: String?,
    internal val requestEmail: Boolean,
    internal val requestProfile: Boolean,
) {
    class Builder(options: GoogleSignInOptions) {
        private var serverClientId = options.serverClientId
        private var requestEmail = options.requestEmail
        private var requestProfile = options.requestProfile

        fun requestIdToken(serverClientId: String): Builder = apply { this.serverClientId = serverClientId }
        fun requestEmail(): Builder = apply { requestEmail = true }
        fun requestProfile(): Builder = apply { requestProfile = true }
        fun build(): GoogleSignInOptions = GoogleSignInOptions(serverClientId, requestEmail, requestProfile)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(null, requestEmail = false, requestProfile = true)
    }
}

class GoogleSignInAccount internal constructor(
    val id: String?,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
    val idToken: String?,
) {
    companion object {
        private val issued = mutableMapOf<String, GoogleSignInAccount>()
        private var lastSignedIn: GoogleSignInAccount? = null

        /** The account an ID token was minted for, if it was minted in this process. */
        internal fun forIdToken(idToken: String): GoogleSignInAccount? = synchronized(issued) { issued[idToken] }

        internal fun signedIn(account: GoogleSignInAccount) = synchronized(issued) {
            account.idToken?.let { issued[it] = account }
            lastSignedIn = account
        }

        internal fun signedOut() = synchronized(issued) { lastSignedIn = null }
    }
}

class GoogleSignInClient internal constructor(
    private val context: Context,
    private val options: GoogleSignInOptions,
) {
    val signInIntent: Intent
        get() = Intent(context, SignInHubActivity::class.java)
            .putExtra(SignInHubActivity.EXTRA_CLIENT_ID, options.serverClientId)
            .putExtra(SignInHubActivity.EXTRA_EMAIL, options.requestEmail)
            .putExtra(SignInHubActivity.EXTRA_PROFILE, options.requestProfile)

    fun signOut(): Task<Void> {
        GoogleSignInAccount.signedOut()
        return Tasks.forResult(null)
    }
}

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions): GoogleSignInClient =
        GoogleSignInClient(context.applicationContext ?: context, options)

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = data?.getStringExtra(SignInHubActivity.EXTRA_ID_TOKEN)?.let { GoogleSignInAccount.forIdToken(it) }
            ?: data?.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_ID)?.let { id ->
                GoogleSignInAccount(
                    id,
                    data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_EMAIL),
                    data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT_NAME),
                    null,
                    null,
                )
            }
        return if (account != null) {
            Tasks.forResult(account)
        } else {
            val code = data?.getIntExtra(SignInHubActivity.EXTRA_STATUS, CommonStatusCodes.CANCELED) ?: CommonStatusCodes.CANCELED
            Tasks.forException(ApiException(Status(code)))
        }
    }
}

/**
 * Signs in with the first Google account on the device and returns it as the activity result. With
 * no Google account on the device the result is cancelled with SIGN_IN_REQUIRED.
 */
class SignInHubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stub takes the first Google account on the device and shows no chooser, unlike
        // Google Sign-In, which lets the user pick when there are several.
        val device = AccountManager.get(this).getAccountsByType(GOOGLE_ACCOUNT_TYPE).firstOrNull()
        if (device == null) {
            setResult(RESULT_CANCELED, Intent().putExtra(EXTRA_STATUS, CommonStatusCodes.SIGN_IN_REQUIRED))
            finish()
            return
        }
        val manager = AccountManager.get(this)
        val accountId = manager.getUserData(device, "id") ?: UUID.nameUUIDFromBytes(device.name.toByteArray()).toString()
        val wantsProfile = intent.getBooleanExtra(EXTRA_PROFILE, true)
        val email = if (intent.getBooleanExtra(EXTRA_EMAIL, false)) device.name else null
        val name = if (wantsProfile) manager.getUserData(device, "displayName") else null
        val photo = if (wantsProfile) manager.getUserData(device, "photoUrl")?.let(Uri::parse) else null
        val clientId = intent.getStringExtra(EXTRA_CLIENT_ID)
        val idToken = clientId?.let { mintIdToken(it, accountId, device.name, name) }
        val account = GoogleSignInAccount(accountId, email, name, photo, idToken)
        GoogleSignInAccount.signedIn(account)
        setResult(
            RESULT_OK,
            Intent()
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_ACCOUNT_EMAIL, email)
                .putExtra(EXTRA_ACCOUNT_NAME, name)
                .putExtra(EXTRA_ID_TOKEN, idToken)
                .putExtra(EXTRA_STATUS, CommonStatusCodes.SUCCESS),
        )
        finish()
    }

    private fun mintIdToken(audience: String, subject: String, email: String, name: String?): String {
        fun b64(text: String) = Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        val now = System.currentTimeMillis() / 1000
        val payload = "{\"aud\":\"$audience\",\"sub\":\"$subject\",\"email\":\"$email\"," +
            "\"name\":\"${name.orEmpty()}\",\"iat\":$now,\"exp\":${now + 3600}}"
        // The token is unsigned, with alg none and a random third part, unlike the ID tokens
        // Google issues, which Google signs. It expires 3600 seconds after it is issued.
        return b64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64(payload) + "." + b64(UUID.randomUUID().toString())
    }

    internal companion object {
        const val GOOGLE_ACCOUNT_TYPE = "com.google"
        const val EXTRA_CLIENT_ID = "stub.signin.client_id"
        const val EXTRA_EMAIL = "stub.signin.email"
        const val EXTRA_PROFILE = "stub.signin.profile"
        const val EXTRA_ACCOUNT_ID = "stub.signin.account_id"
        const val EXTRA_ACCOUNT_EMAIL = "stub.signin.account_email"
        const val EXTRA_ACCOUNT_NAME = "stub.signin.account_name"
        const val EXTRA_ID_TOKEN = "stub.signin.id_token"
        const val EXTRA_STATUS = "stub.signin.status"
    }
}
