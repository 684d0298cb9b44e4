/*
 * Carries profile fields keyed by userId; unlike UserProfile it has no id or timestamps, and every
 * field except userId defaults to null.
 */
package com.renvavex.core.domain.models

data class UserProfileRequest(
    val userId: String,
    val businessName: String? = null,
    val businessType: String? = null,
    val taxId: String? = null,
    val address: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val description: String? = null,
    val majorProductsServices: List<String>? = null
)
