package com.renvavex.feature_onboarding_buyer.ui.viewmodels

/**
 * A supplier offered to a buyer during onboarding: its id, name, rating (0-5) and the categories it
 * sells in.
 */
data class Supplier(
    val id: String,
    val name: String,
    val rating: Float,
    val categories: List<String>
)
