/*
 * Reports whether an agreement exists, with one string per lifecycle stage; only COMPLETED can be
 * reassigned.
 */
package com.renvavex.core.domain.models

data class AgreementStatus(
    val hasAgreement: Boolean,
    val DRAFT: String,
    val PROPOSED: String,
    val SIGNED: String,
    var COMPLETED: String,
    val CANCELLED: String
)
