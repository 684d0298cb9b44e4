/*
 * Signs users in and up by pairing Firebase Authentication with the app's own UserRepository, and
 * turns each outcome into a Resource of AuthUser. Email login and signup call Firebase first and
 * then read or write the stored user. Signup also runs an e-ID check before anything is created,
 * and it deletes the Firebase account again if storing the user fails. Social login tries a
 * Firebase Google credential and saves its ID token in UserSession; if any step there fails, it
 * builds the user from the name, email and photo the caller passed. The two email lookups at the
 * end answer from the email text alone.
 */
package com.renvavex.feature_auth.data.repository

import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.services.AuditLogger
import com.renvavex.core.domain.services.EidService
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_auth.domain.repository.AuthRepository
import com.renvavex.feature_auth.domain.repository.AuthUser
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

/**
 * AuthRepositoryImpl - Implementation of authentication repository
 */
class AuthRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val eidService: EidService,
    private val auditLogger: AuditLogger
) : AuthRepository {

    /**
     * Needs both checks to pass: Firebase must accept the credentials, and
     * userRepository.authenticateUser must return a user. The profile fields of AuthUser come only
     * from that stored user, so a Firebase-only account with no local record still fails.
     */
    override suspend fun login(email: String, password: String): Resource<AuthUser> {
        // Simulate network delay
        delay(1000)
        
        // Firebase Authentication checks the password; a wrong one ends the login here.
        try {
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email.trim(), password).await()
        } catch (e: Exception) {
            // Any Firebase failure, such as a wrong password, an unknown user or a network error,
            // returns the same message as the missing-user branch below, so the caller cannot tell
            // which step refused.
            return Resource.Error("Invalid email or password")
        }

        // The stored user supplies the profile
        val user = userRepository.authenticateUser(email, password)
        
        return if (user != null) {
            Resource.Success(AuthUser(
                userId = user.id,
                userName = user.name,
                userType = user.userType,
                email = user.email,
                hasSubscription = user.isSubscribed,
                onboardingCompleted = user.onboardingCompleted
            ))
        } else {
            Resource.Error("Invalid email or password")
        }
    }

    /**
     * The steps run in a fixed order: e-ID verification, local email uniqueness, Firebase account
     * creation, then local persistence. Each of the first three can stop the signup before
     * anything later is written.
     */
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
        // Simulate network delay
        delay(2000)
        
        // Perform e-ID Verification
        val eidResult = eidService.verifyIdentity(nationalId, fullName)
        
        // A failed identity check returns its own message when it has one, and the generic text
        // otherwise, before any account exists anywhere.
        if (eidResult is Resource.Error) {
            return Resource.Error(eidResult.message ?: "Identity verification failed")
        }
        
        // verifiedName is empty when the result is a Success with null data, or any other
        // non-error kind; the user is then stored with isVerified false instead of being refused.
        val verifiedName = (eidResult as? Resource.Success)?.data ?: ""
        
        // Check if email already exists
        val existingUser = userRepository.getUserByEmail(email)
        // Checking the local store before calling Firebase means a duplicate found here never
        // creates a Firebase account that would then need removing.
        if (existingUser != null) {
            return Resource.Error("An account with this email already exists.")
        }
        
        // The credentials are registered with Firebase Authentication, which refuses a taken
        // email or a weak password.
        try {
            // Firebase's own exception message is passed through to the caller when present.
            FirebaseAuth.getInstance().createUserWithEmailAndPassword(email.trim(), password).await()
        } catch (e: Exception) {
            return Resource.Error(e.message ?: "Signup failed. Please try again.")
        }

        // Create new user with a random UUID
        val userId = java.util.UUID.randomUUID().toString()
        
        // The local id is a fresh random UUID, not the Firebase uid, so the two records are linked
        // only by email.
        val newUser = com.renvavex.core.domain.models.User(
            id = userId,
            email = email,
            name = fullName, // Use the name provided during signup
            phoneNumber = phone,
            userType = userType,
            nationalId = nationalId, // Stored raw
            isVerified = verifiedName.isNotBlank(), // The e-ID check returned a verified name
            region = region,
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            latitude = latitude,
            longitude = longitude,
            detailedLocationDescription = detailedDescription
        )
        
        // Persist user with password
        val success = userRepository.createUserWithPassword(newUser, password)
        
        // The audit entry is written only on success, with the new user's id as both subject and
        // actor.
        return if (success) {
            auditLogger.logEvent("SIGNUP", newUser.id, "User created with type: ${newUser.userType}", newUser.id)
            Resource.Success(AuthUser(
                userId = userId,
                userName = fullName,
                userType = userType,
                email = email,
                hasSubscription = false,
                onboardingCompleted = false
            ))
        } else {
            // Deleting the Firebase user that was just created keeps a later retry with the same
            // email from being refused by Firebase. A failed delete is only logged, and the caller
            // still gets the generic error.
            try {
                FirebaseAuth.getInstance().currentUser?.delete()?.await()
            } catch (e: Exception) {
                Log.w("AuthRepositoryImpl", "Could not remove auth account: ${e.message}")
            }
            Resource.Error("Signup failed. Please try again.")
        }
    }

    /**
     * Has two routes. The Firebase route runs only for a Google provider and a token that is
     * non-blank, contains a dot and is not the fixed demo string. Every other case, and any
     * exception on the Firebase route, falls through to the route built from the caller's
     * arguments.
     */
    override suspend fun socialLogin(
        provider: String,
        token: String,
        displayName: String?,
        email: String?,
        photoUrl: String?
    ): Resource<AuthUser> {
        try {
            var effectiveSocialName = displayName
            var effectiveSocialEmail = email
            val effectiveSocialPhoto = photoUrl

            val auth = FirebaseAuth.getInstance()
            var firebaseUser: FirebaseUser? = null
            // firebaseUser stays null unless signInWithCredential succeeds; firebaseError records
            // why the Firebase route was skipped or abandoned.
            var firebaseError: Exception? = null

            // Try to authenticate with Firebase if a real Google token is provided
            if (token.isNotBlank() && token.contains(".") && token != "social_google_demo_token") {
                try {
                    if (provider.equals("google", ignoreCase = true)) {
                        // The token is passed as the Google ID token with no access token.
                        val credential = com.google.firebase.auth.GoogleAuthProvider.getCredential(token, null)
                        val result = auth.signInWithCredential(credential).await()
                        firebaseUser = result.user
                    }
                } catch (e: Exception) {
                    firebaseError = e
                }
            }

            if (firebaseUser != null && firebaseError == null) {
                // Real Firebase authentication succeeded
                val fUser = firebaseUser!!
                
                // Any failure here falls back to the provided user session below
                try {
                    // Fetch and store Backend Token
                    val tokenResult = fUser.getIdToken(false).await()
                    // getIdToken(false) returns the cached token unless it needs refreshing; it is
                    // saved in UserSession before the profile is resolved, so it stays set even if
                    // a later step throws.
                    val backendToken = tokenResult.token
                    com.renvavex.core.utils.UserSession.authToken = backendToken

                    // The email falls back from Firebase, to the caller's value, to one built from
                    // the uid, so it is never null.
                    val firebaseEmail = fUser.email ?: effectiveSocialEmail ?: "google_${fUser.uid}@mail.example"
                    val firebasePhoto = effectiveSocialPhoto ?: fUser.photoUrl?.toString()
                    
                    // Name priority: Firebase display name, then the caller's name, then the
                    // email's local part. For example "jane.doe_k@…" becomes "Jane Doe K", because
                    // dots and underscores become spaces and each word is capitalised.
                    val firebaseDisplayName = if (!fUser.displayName.isNullOrBlank()) {
                        fUser.displayName!!
                    } else if (!effectiveSocialName.isNullOrBlank()) {
                        effectiveSocialName
                    } else if (firebaseEmail.isNotBlank()) {
                        firebaseEmail.substringBefore("@").replace(".", " ").replace("_", " ").split(" ").joinToString(" ") { part ->
                            if (part.isNotEmpty()) part.replaceFirstChar { it.uppercase() } else part
                        }
                    } else {
                        "Google User"
                    }
                    
                    val existingUser = userRepository.getUserByEmail(firebaseEmail)
                    if (existingUser != null) {
                        // A placeholder name never overwrites a real stored name; for any other
                        // computed name, the computed name wins.
                        val baseName = if (firebaseDisplayName == "Google User" || firebaseDisplayName == "Renvavex User") {
                            existingUser.name.takeIf { !it.isNullOrBlank() && it != "Renvavex User" && it != "Google User" } ?: firebaseDisplayName
                        } else {
                            firebaseDisplayName
                        }
                        
                        val updatedUser = existingUser.copy(
                            name = baseName,
                            profileImage = firebasePhoto ?: existingUser.profileImage,
                            isVerified = true
                        )
                        // The updated copy is written with createUser, the same call used for new
                        // accounts. The photo is replaced only when a new one exists, and the
                        // account is marked verified.
                        userRepository.createUser(updatedUser)
                        return Resource.Success(AuthUser(
                            userId = updatedUser.id,
                            userName = baseName,
                            userType = updatedUser.userType,
                            email = updatedUser.email,
                            hasSubscription = updatedUser.isSubscribed,
                            onboardingCompleted = updatedUser.onboardingCompleted,
                            profileImage = updatedUser.profileImage
                        ))
                    } else {
                        // A new account uses the Firebase uid as its id. It is stored as BUYER,
                        // but AuthUser reports no type so the caller can ask for a role.
                        val newId = fUser.uid
                        val newUser = com.renvavex.core.domain.models.User(
                            id = newId,
                            email = firebaseEmail,
                            name = firebaseDisplayName,
                            profileImage = firebasePhoto,
                            userType = com.renvavex.core.domain.models.UserType.BUYER,
                            isVerified = true
                        )
                        userRepository.createUser(newUser)
                        return Resource.Success(AuthUser(
                            userId = newId,
                            userName = firebaseDisplayName,
                            userType = null, // no role reported yet
                            email = firebaseEmail,
                            hasSubscription = false,
                            onboardingCompleted = false,
                            profileImage = firebasePhoto
                        ))
                    }
                } catch (e: Exception) {
                    // Recording the error here sends an already signed-in Firebase user down the
                    // argument-based route below.
                    firebaseError = e
                }
            }

            if (firebaseError != null) {
                android.util.Log.w("AuthRepositoryImpl", "Google Auth token error: ${firebaseError!!.message}. Using provided/test user session.")
            }
            val usedSocialName = effectiveSocialName

            // 1. Calculate effective name and email with robust fallbacks
            val effectiveName = if (!usedSocialName.isNullOrBlank() && usedSocialName != "Google User" && usedSocialName != "Renvavex User") {
                // The caller's name is used unless it is blank or one of the two placeholders.
                usedSocialName
            } else if (!effectiveSocialEmail.isNullOrBlank()) {
                // Capitalize email username
                val emailPart = effectiveSocialEmail.substringBefore("@").split(".", "_", "-").joinToString(" ") { part ->
                    if (part.isNotEmpty()) {
                        // Here the local part is split on dots, underscores and hyphens, so
                        // "mary-ann_lee@…" gives "Mary Ann Lee". An empty result, for example from
                        // "_@…", becomes "Renvavex User".
                        part.replaceFirstChar { it.uppercase() }
                    } else part
                }.trim()
                emailPart.ifBlank { "Renvavex User" }
            } else {
                "Renvavex User"
            }
            
            if (effectiveSocialEmail.isNullOrBlank()) {
                // A missing email is replaced by one fixed address, so every caller without an
                // email shares one stored account.
                effectiveSocialEmail = "google_user@mail.example"
            }
            
            android.util.Log.d("AuthRepositoryImpl", "socialLogin fallback: effectiveName=$effectiveName, effectiveEmail=$effectiveSocialEmail, photoUrl=$effectiveSocialPhoto")
            
            // 2. Check if we already have a user registered with this email
            val existingUser = userRepository.getUserByEmail(effectiveSocialEmail)
            if (existingUser != null) {
                // On this route an existing account can be reused only if it is flagged as a
                // Google user, so password accounts with the same email are refused.
                if (!existingUser.isGoogleUser) {
                    return Resource.Error("Could not verify your sign-in for this account. Please try again.")
                }
                // Prefer the social name; with a default fallback name, keep a stored non-default name
                val updatedName = if (!usedSocialName.isNullOrBlank() && usedSocialName != "Google User" && usedSocialName != "Renvavex User") {
                    // With no usable social name, effectiveName holds either a placeholder, which
                    // keeps a stored real name, or an email-derived name, which replaces the
                    // stored one.
                    usedSocialName
                } else if (effectiveName == "Google User" || effectiveName == "Renvavex User") {
                    existingUser.name.takeIf { !it.isNullOrBlank() && it != "Renvavex User" && it != "Google User" } ?: effectiveName
                } else {
                    effectiveName
                }
                
                val updatedUser = existingUser.copy(
                    name = updatedName,
                    profileImage = effectiveSocialPhoto ?: existingUser.profileImage,
                    isVerified = true
                )
                userRepository.createUser(updatedUser) // Update stored user
                android.util.Log.d("AuthRepositoryImpl", "Updated existing user: name=${updatedUser.name}, photo=${updatedUser.profileImage}")
                
                // The user type is reported only after onboarding is complete, so unfinished
                // accounts are asked for a role again.
                return Resource.Success(AuthUser(
                    userId = updatedUser.id,
                    userName = updatedName,
                    userType = if (updatedUser.onboardingCompleted) updatedUser.userType else null,
                    email = updatedUser.email,
                    hasSubscription = updatedUser.isSubscribed,
                    onboardingCompleted = updatedUser.onboardingCompleted,
                    profileImage = updatedUser.profileImage
                ))
            }
            
            // 3. User does not exist - Create a new account
            val newUserId = "google_user_${System.currentTimeMillis()}"
            // The id is built from the current time in milliseconds, unlike the UUID used at
            // signup and the uid used on the Firebase route.
            val newUser = com.renvavex.core.domain.models.User(
                id = newUserId,
                email = effectiveSocialEmail,
                name = effectiveName,
                profileImage = effectiveSocialPhoto,
                userType = com.renvavex.core.domain.models.UserType.BUYER,
                isVerified = true
            )
            userRepository.createUser(newUser)
            android.util.Log.d("AuthRepositoryImpl", "Created new user: name=${newUser.name}, photo=${newUser.profileImage}")
            
            return Resource.Success(AuthUser(
                userId = newUserId,
                userName = effectiveName,
                userType = null, // no role reported yet
                email = effectiveSocialEmail,
                hasSubscription = false,
                onboardingCompleted = false,
                profileImage = effectiveSocialPhoto
            ))
            
        } catch (e: Exception) {
            // Any exception not handled above, such as a repository failure on this route, becomes
            // an error carrying its message.
            return Resource.Error(e.message ?: "Social login failed")
        }
    }

    /**
     * Returns true only when the email contains "existing" in any letter case, after a half-second
     * delay; neither Firebase nor the repository is consulted.
     */
    override suspend fun checkEmailExists(email: String): Boolean {
        delay(500)
        return email.contains("existing", ignoreCase = true)
    }

    /**
     * Returns a fixed subscribed and onboarded buyer for any email containing "existing", keeping
     * the given email, and returns null for all others.
     */
    override suspend fun getUserByEmail(email: String): AuthUser? {
        delay(500)
        if (email.contains("existing", ignoreCase = true)) {
            return AuthUser(
                userId = "existing_user_123",
                userName = "Existing User",
                userType = UserType.BUYER,
                email = email,
                hasSubscription = true,
                onboardingCompleted = true
            )
        }
        return null
    }

    private fun detectUserTypeFromEmail(email: String): UserType {
        return when {
            email.contains("supplier", ignoreCase = true) -> UserType.SUPPLIER
            email.contains("bank", ignoreCase = true) -> UserType.BANK
            email.contains("deliver", ignoreCase = true) -> UserType.DELIVERER
            email.contains("admin", ignoreCase = true) -> UserType.ADMIN
            email.contains("price", ignoreCase = true) -> UserType.PRICE_SEEKER
            else -> UserType.BUYER
        }
    }
}
