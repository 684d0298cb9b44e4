/*
 * Defines a closed set of agreement states as singleton objects, so a `when` over them can be
 * checked for exhaustiveness.
 */
package com.renvavex.feature.agreement.ui.viewmodels

sealed class AgreementStatus {
    object COMPLETED : AgreementStatus()
    object DISPUTED : AgreementStatus()
    object CANCELLED : AgreementStatus()
    object ACTIVE : AgreementStatus()
    object PENDING : AgreementStatus()
    object SIGNED : AgreementStatus()
    object DELIVERY_IN_PROGRESS : AgreementStatus()
}
