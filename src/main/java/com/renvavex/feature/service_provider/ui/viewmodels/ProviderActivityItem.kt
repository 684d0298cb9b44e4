/*
 * Plain holder of one activity entry's title, description and time text.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

data class ProviderActivityItem(
    val title: String,
    val description: String,
    val time: String
)
