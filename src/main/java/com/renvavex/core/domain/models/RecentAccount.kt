/*
 * Recently used account; lastLoginTime defaults to current epoch milliseconds at construction.
 */
package com.renvavex.core.domain.models

data class RecentAccount(
    val email: String,
    val userType: UserType,
    val name: String,
    val lastLoginTime: Long = System.currentTimeMillis()
)
