/*
 * Verifies a national ID and a full name, producing a token that is written to the in-memory
 * UserSession and, when a session user exists, marked on the stored user record. Input passes
 * blank and length checks first. The token then comes either from a locally built string in the
 * mock flavour or from an API call whose failures all map to Resource.Error. Session state changes
 * only after a token is obtained, so any error return leaves the session untouched.
 */
package com.renvavex.core.data.services

import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.domain.services.EidService
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.VerifyIdentityRequest
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.Resource
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * Fayda National ID verification.
 *
 *   1. Validates the input locally.
 *   2. Verifies the ID through the API, unless running the mock flavour.
 *   3. Stores the resulting token in UserSession and in the stored user record.
 */
class MockEidService @Inject constructor(
    private val userRepository: UserRepository,
    private val apiService: ApiService
) : EidService {

    override suspend fun verifyIdentity(nationalId: String, fullName: String): Resource<String> {
        delay(1200)

        if (nationalId.isBlank() || fullName.isBlank()) {
            return Resource.Error("Fayda National ID and Full Name are required for eKYC verification.")
        }

        // Basic format check
        val cleaned = nationalId.replace(Regex("[\\s-]"), "").trim()
        // Spaces and hyphens are stripped first, so "12 34-56" becomes "123456", which passes,
        // while "1-2" becomes "12" and fails.
        if (cleaned.length < 4) {
            return Resource.Error("Please enter a valid 12-digit Fayda National ID (FIN).")
        }

        // Read once before the API call, this value is sent in the request and later selects the
        // record to update.
        val userId = UserSession.userId

        // Verify through the API
        val successToken = if (FlavorConfig.isMock) {
            "mock-fayda-jwt-token-$cleaned"
        } else {
            // The catch returns straight out of verifyIdentity, so a thrown network error never
            // reaches the session updates.
            val response = try {
                apiService.verifyIdentity(
                    VerifyIdentityRequest(
                        nationalId = cleaned,
                        fullName = fullName.trim(),
                        userId = userId
                    )
                )
            } catch (e: Exception) {
                return Resource.Error("Fayda identity verification could not be completed. Please try again.")
            }
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return Resource.Error("Fayda identity verification could not be completed. Please try again.")
            }
            // With an empty token, a status containing "fail" in any case becomes the error
            // message, e.g. "VERIFICATION_FAILED". Other empty-token replies get the generic
            // message.
            if (body.token.isEmpty()) {
                if (body.status.isNotEmpty() && body.status.contains("fail", ignoreCase = true)) {
                    return Resource.Error(body.status)
                }
                return Resource.Error("Fayda identity verification could not be completed. Please try again.")
            }
            body.token
        }

        // Update the in-memory UserSession
        UserSession.isIdentityVerified = true
        UserSession.faydaId = cleaned
        UserSession.faydaToken = successToken

        // Persist the verification to the stored user record
        if (userId == null) return Resource.Success(successToken)
        try {
            val user = userRepository.getUserById(userId)
            // A missing user record is skipped silently and the call still succeeds.
            if (user != null) {
                // copy keeps every other field of the stored user and sets only the verification
                // flag, the ID and the update time.
                val updatedUser = user.copy(
                    isVerified = true,
                    nationalId = cleaned,
                    updatedAt = System.currentTimeMillis()
                )
                userRepository.updateUser(updatedUser)
            }
        } catch (e: Exception) {
            // Verification already succeeded; persistence errors are ignored
        }
        
        return Resource.Success(successToken)
    }
}
