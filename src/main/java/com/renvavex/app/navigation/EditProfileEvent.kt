/*
 * Events the edit-profile view model handles through onEvent; only Refresh exists.
 */
package com.renvavex.app.navigation

sealed interface EditProfileEvent {
    object Refresh : EditProfileEvent
}
