/*
 * Plain data holder pairing a saved filter's id and name with its query string.
 */
package com.renvavex.feature_home.ui.screens

data class SavedFilterMock(
    val id: String,
    val name: String,
    val query: String
)
