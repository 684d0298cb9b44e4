package com.renvavex.feature.search.ui.viewmodels

// Data class for category item state
data class CategoryItemState(
    val id: String,
    val name: String,
    val isSubscribed: Boolean,
    val hasChildren: Boolean,
)
