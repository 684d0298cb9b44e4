package com.renvavex.feature.product_posting.ui.screens

/**
 * Actions of the product video screen: reload, pick a video, upload the pick, remove the video.
 */
sealed interface ProductVideoEvent {
    object Refresh : ProductVideoEvent
    data class VideoSelected(val uri: String) : ProductVideoEvent
    object UploadVideo : ProductVideoEvent
    object RemoveVideo : ProductVideoEvent
}
