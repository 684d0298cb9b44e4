/*
 * Holds one client review's identity, rating, date, service and text.
 */
package com.renvavex.feature_home.ui.screens

data class ClientReview(
    val id: String,
    val clientName: String,
    val rating: Int,
    val date: String,
    val serviceTitle: String,
    val comment: String
)
