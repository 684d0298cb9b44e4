/*
 * Defines a sealed event set whose one case, Refresh, is a singleton carrying no data.
 */
package com.renvavex.feature.product_posting.ui.screens

sealed interface VideoManagementEvent {
    object Refresh : VideoManagementEvent
}
