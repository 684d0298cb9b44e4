/*
 * Reads a user through the user repository, either once via the suspending invoke or continuously
 * via observeUser's flow; both yield a nullable User.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.User
import com.renvavex.core.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class GetUserUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(userId: String): User? {
        return userRepository.getUser(userId)
    }
    
    fun observeUser(userId: String): Flow<User?> {
        return userRepository.observeUser(userId)
    }
}
