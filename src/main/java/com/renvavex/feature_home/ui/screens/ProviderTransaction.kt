/*
 * Holds one transaction record; the amount is a Double, and the date stays an unparsed String.
 */
package com.renvavex.feature_home.ui.screens

data class ProviderTransaction(
    val id: String,
    val title: String,
    val clientName: String,
    val amount: Double,
    val date: String,
    val isPending: Boolean
)
