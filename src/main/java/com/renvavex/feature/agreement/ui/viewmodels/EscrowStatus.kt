/*
 * Closed set of escrow states; only ERROR carries data, its message, while every other state is a
 * singleton object.
 */
package com.renvavex.feature.agreement.ui.viewmodels

sealed class EscrowStatus {
    object NOT_SETUP : EscrowStatus()
    object PENDING : EscrowStatus()
    object ACTIVE : EscrowStatus()
    object RELEASED : EscrowStatus()
    object CANCELLED : EscrowStatus()
    data class ERROR(val message: String) : EscrowStatus()
}
