// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registry does
// not serve. Only the members this app calls. Accounts live in memory for the life of the process:
// email/password accounts are created and checked here (a wrong password is refused), and a Google
// credential is accepted only when its ID token was issued by the Google Sign-In stand-in in this
// process. Results come back as real play-services Tasks, so kotlinx-coroutines-play-services'
// await() takes them.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.MessageDigest
import java.util.UUID

class FirebaseAuth private constructor() {

    private class Account(
        val user: FirebaseUser,
        val passwordHash: String?,
        val providers: MutableSet<String>,
    )

    private val accountsByEmail = mutableMapOf<String, Account>()
    private val accountsByGoogleId = mutableMapOf<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    /**
     * Each Task returned here is already complete, made by Tasks.forResult or Tasks.forException.
     * The real Firebase calls complete later, after a round trip to the Firebase servers.
     */
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val account = accountsByEmail[email.trim().lowercase()]
        when {
            account == null ->
                Tasks.forException(FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."))
            account.passwordHash == null ->
                Tasks.forException(FirebaseAuthException("ERROR_WRONG_PASSWORD", "This account signs in with Google, not with a password."))
            account.passwordHash != hash(password) ->
                Tasks.forException(FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid."))
            else -> signIn(account)
        }
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = synchronized(this) {
        val key = email.trim().lowercase()
        when {
            !EMAIL.matches(key) ->
                Tasks.forException(FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
            password.length < 6 ->
                Tasks.forException(FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."))
            accountsByEmail.containsKey(key) ->
                Tasks.forException(FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."))
            else -> {
                val account = Account(FirebaseUser(newUid(), key, null, null), hash(password), mutableSetOf(EMAIL_PASSWORD))
                accountsByEmail[key] = account
                signIn(account)
            }
        }
    }

    /**
     * Only a Google credential is accepted here. The real signInWithCredential also takes
     * credentials from other providers, such as phone numbers, email links, Facebook or GitHub.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = synchronized(this) {
        val google: GoogleSignInAccount? = credential.idToken?.let { GoogleSignInAccount.forIdToken(it) }
        if (credential.provider != GoogleAuthProvider.PROVIDER_ID || google == null) {
            return@synchronized Tasks.forException(
                FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
            )
        }
        val key = google.email?.lowercase()
        val account = accountsByGoogleId[google.id!!]
            ?: key?.let { accountsByEmail[it] }
            ?: Account(
                FirebaseUser(newUid(), key, google.displayName, google.photoUrl),
                null,
                mutableSetOf(),
            )
        account.providers += GoogleAuthProvider.PROVIDER_ID
        accountsByGoogleId[google.id!!] = account
        if (key != null) accountsByEmail[key] = account
        signIn(account)
    }

    fun fetchSignInMethodsForEmail(email: String): Task<SignInMethodQueryResult> = synchronized(this) {
        val account = accountsByEmail[email.trim().lowercase()]
        Tasks.forResult(SignInMethodQueryResult(account?.providers?.toList() ?: emptyList()))
    }

    fun signOut() {
        synchronized(this) { currentUser = null }
    }

    internal fun delete(user: FirebaseUser): Task<Void> = synchronized(this) {
        accountsByEmail.values.removeAll { it.user === user }
        accountsByGoogleId.values.removeAll { it.user === user }
        if (currentUser === user) currentUser = null
        Tasks.forResult(null)
    }

    private fun signIn(account: Account): Task<AuthResult> {
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
    }

    private fun newUid(): String = UUID.randomUUID().toString().replace("-", "").take(28)

    private fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private const val EMAIL_PASSWORD = "password"
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** A signed-in account. Its ID token is minted on request and names the user and the moment. */
class FirebaseUser internal constructor(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val photoUrl: Uri?,
) {
    private var token: GetTokenResult? = null

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = synchronized(this) {
        val now = System.currentTimeMillis()
        val cached = token
        val result = if (!forceRefresh && cached != null && cached.expiresAt > now) {
            cached
        } else {
            // The token is plain text holding the uid and a random UUID. Real Firebase ID tokens
            // are JWTs signed by Google, so nothing can verify this one.
            GetTokenResult("stub.$uid.${UUID.randomUUID()}", now + 3_600_000L).also { token = it }
        }
        Tasks.forResult(result)
    }

    fun delete(): Task<Void> = FirebaseAuth.getInstance().delete(this)
}

class AuthResult internal constructor(val user: FirebaseUser?)

class GetTokenResult internal constructor(val token: String?, internal val expiresAt: Long)

class SignInMethodQueryResult internal constructor(val signInMethods: List<String>?)

open class AuthCredential internal constructor(val provider: String, internal val idToken: String?)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(PROVIDER_ID, idToken)
}

/**
 * This class extends Exception directly. The real FirebaseAuthException is a FirebaseException, so
 * code that catches FirebaseException does not catch this one.
 */
class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
