/*
 * Signs users in and up through FirebaseAuth and turns each outcome into a Resource of AuthUser
 * instead of throwing. Each successful path (email login, registration, Google credential sign-in
 * and current-user lookup) fetches the Firebase ID token and writes it to UserSession.authToken
 * before building the AuthUser, so later code reads the token from the session. The one
 * FirebaseAuth client is created on first use and shared by every call on this singleton. Failures
 * become Resource.Error carrying the exception message or a fixed fallback text.
 */
package com.renvavex.feature_auth.data.repository

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.domain.repository.AuthRepository
import com.renvavex.feature_auth.domain.repository.AuthUser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await

/**
 * Implementation of [AuthRepository] backed by the FirebaseAuth client SDK.
 */
@Singleton
class FirebaseAuthRepository @Inject constructor() : AuthRepository {

    /**
     * Lazy, so FirebaseAuth.getInstance() runs only when a method first touches this property.
     */
    private val firebaseAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    override suspend fun login(email: String, password: String): Resource<AuthUser> {
        return try {
            // await suspends until the Firebase task finishes; a rejected email or password
            // arrives as an exception and is turned into the Error at the catch below.
            val authResult = firebaseAuth.signInWithEmailAndPassword(email, password).await()
            // This return leaves the whole function with an Error, not just the try block.
            val firebaseUser = authResult.user ?: return Resource.Error("Authentication failed")
            
            // Retrieve Firebase JWT ID Token
            val tokenResult = firebaseUser.getIdToken(false).await()
            // The token is nullable, and whatever it holds, null included, is stored in the
            // session; passing false to getIdToken lets Firebase reuse a cached unexpired token
            // instead of forcing a refresh.
            val token = tokenResult.token
            UserSession.authToken = token

            // userType, hasSubscription and onboardingCompleted are fixed defaults here, not read
            // from Firebase.
            Resource.Success(
                AuthUser(
                    userId = firebaseUser.uid,
                    userName = firebaseUser.displayName ?: "User",
                    userType = null,
                    email = firebaseUser.email ?: email,
                    hasSubscription = false,
                    onboardingCompleted = false
                )
            )
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Authentication failed")
        }
    }

    override suspend fun signUp(
        email: String,
        password: String,
        fullName: String,
        phone: String,
        userType: UserType,
        nationalId: String,
        region: String?,
        zone: String?,
        woreda: String?,
        kebele: String?,
        latitude: Double?,
        longitude: Double?,
        detailedDescription: String?
    ): Resource<AuthUser> {
        return try {
            // Only email and password reach Firebase; phone, nationalId and the location fields
            // are not used by this method.
            val authResult = firebaseAuth.createUserWithEmailAndPassword(email, password).await()
            val firebaseUser = authResult.user ?: return Resource.Error("Registration failed")

            // Retrieve Firebase JWT ID Token
            val tokenResult = firebaseUser.getIdToken(false).await()
            val token = tokenResult.token
            UserSession.authToken = token

            // fullName and userType are echoed from the arguments rather than read back from the
            // created Firebase user.
            Resource.Success(
                AuthUser(
                    userId = firebaseUser.uid,
                    userName = fullName,
                    userType = userType,
                    email = email,
                    hasSubscription = false,
                    onboardingCompleted = false
                )
            )
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Registration failed")
        }
    }

    override suspend fun socialLogin(
        provider: String,
        token: String,
        displayName: String?,
        email: String?,
        photoUrl: String?
    ): Resource<AuthUser> {
        return try {
            // The match is exact and case-sensitive, so "google" falls to the not-implemented
            // Error.
            when (provider) {
                "Google" -> {
                    try {
                        // A Google token that is missing or not an ID token can't be verified
                        if (token.isBlank() || !token.contains(".") || token == "social_google_demo_token") {
                            return Resource.Error("Google Sign-In returned no verifiable ID token")
                        }

                        // For actual Google Auth tokens
                        val authCredential = GoogleAuthProvider.getCredential(token, null)
                        val authResult = firebaseAuth.signInWithCredential(authCredential).await()
                        val firebaseUser = authResult.user ?: return Resource.Error("Google Sign-In failed to return a user profile")

                        // Retrieve Firebase JWT ID Token
                        val tokenResult = firebaseUser.getIdToken(false).await()
                        val firebaseToken = tokenResult.token
                        UserSession.authToken = firebaseToken

                        Resource.Success(
                            AuthUser(
                                userId = firebaseUser.uid,
                                userName = when {
                                    // The name falls back in order: Firebase display name, the
                                    // displayName argument, a name built from the email, then a
                                    // fixed label.
                                    !firebaseUser.displayName.isNullOrBlank() -> firebaseUser.displayName!!
                                    !displayName.isNullOrBlank() -> displayName
                                    !email.isNullOrBlank() -> {
                                        email.substringBefore("@")
                                            .replace(".", " ")
                                            .replace("_", " ")
                                            .split(" ")
                                            .joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } }
                                    }
                                    else -> "Google User"
                                },
                                userType = null,
                                email = firebaseUser.email ?: email ?: "",
                                hasSubscription = false,
                                onboardingCompleted = false,
                                profileImage = photoUrl ?: firebaseUser.photoUrl?.toString()
                            )
                        )
                    } catch (e: Exception) {
                        // Firebase refused the credential or could not be reached: the sign-in failed.
                        Log.w("FirebaseAuthRepository", "Google Auth token error: ${e.message}")
                        // Errors inside the Google branch are logged and end here, so the outer
                        // catch only sees failures outside it.
                        Resource.Error(e.message ?: "Google Sign-In failed")
                    }
                }
                else -> Resource.Error("Social login for provider '$provider' is not implemented")
            }
        } catch (e: Exception) {
            Resource.Error(e.message ?: "Social login failed")
        }
    }

    override suspend fun checkEmailExists(email: String): Boolean {
        return try {
            val methods = firebaseAuth.fetchSignInMethodsForEmail(email).await()
            // A null signInMethods compares unequal to true, so it yields false, as does any
            // exception below; false therefore means not found or lookup failed.
            methods.signInMethods?.isNotEmpty() == true
        } catch (e: Exception) {
            false
        }
    }

    override suspend fun getUserByEmail(email: String): AuthUser? {
        return null
    }

    suspend fun logout() {
        // Only Firebase is signed out; UserSession.authToken is not cleared by this method.
        firebaseAuth.signOut()
    }

    suspend fun getCurrentUser(): Resource<AuthUser> {
        // currentUser is the user Firebase already holds; no sign-in request is made.
        val firebaseUser = firebaseAuth.currentUser ?: return Resource.Error("No user logged in")
        
        // Fetch the ID token
        try {
            // If this fails, Success is still returned and UserSession.authToken keeps its
            // previous value.
            val tokenResult = firebaseUser.getIdToken(false).await()
            UserSession.authToken = tokenResult.token
        } catch (e: Exception) {
            // Ignore token retrieval exceptions
        }

        return Resource.Success(
            AuthUser(
                userId = firebaseUser.uid,
                userName = firebaseUser.displayName ?: "User",
                userType = null,
                email = firebaseUser.email ?: "",
                hasSubscription = false,
                onboardingCompleted = false
            )
        )
    }
}
