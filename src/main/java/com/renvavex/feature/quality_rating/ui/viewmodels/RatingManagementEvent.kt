/*
 * Events sent to the rating management view model; LoadPending asks it to reload the pending
 * ratings.
 */
package com.renvavex.feature.quality_rating.ui.viewmodels

sealed class RatingManagementEvent {
    object LoadPending : RatingManagementEvent()
}
