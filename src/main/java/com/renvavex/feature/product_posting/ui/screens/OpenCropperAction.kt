/*
 * Opens the cropper on the original image URI, or, failing that, on the imageUrl from the UI state
 * parsed as a Uri.
 */
package com.renvavex.feature.product_posting.ui.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState

private class OpenCropperAction(
    private val originalImageUriState: MutableState<Uri?>,
    private val uiState: State<ProductPostingState>,
    private val currentImageUriState: MutableState<Uri?>,
    private val showCropperState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val candidate = originalImageUriState.value ?: uiState.value.imageUrl?.let(Uri::parse)
        // With neither source present, no state changes and the cropper stays closed.
        if (candidate != null) {
            currentImageUriState.value = candidate
            showCropperState.value = true
        }
    }
}
