/*
 * A party to an agreement: a user, their user type and their role.
 */
package com.renvavex.core.domain.models

data class AgreementParty(
    val userId: String,
    val userType: UserType,
    val role: String
)
