/*
 * Loads the product named by the saved-state key "productId" and publishes its video state through
 * one StateFlow. The screen sends ProductVideoEvent values to onEvent, which reloads, records a
 * picked URI, uploads or removes. Upload and removal re-read the product, write back a copy with a
 * new videoUrl, then mirror that URL into state.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Product Video Management
 *
 * Handles video selection, upload, and deletion for products.
 */
@HiltViewModel
class ProductVideoViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class writes the mutable flow, and each update replaces the whole snapshot with a
     * copy, so fields not named keep their prior values.
     */
    private val _uiState = MutableStateFlow(ProductVideoUiState())
    val uiState: StateFlow<ProductVideoUiState> = _uiState.asStateFlow()

    /**
     * Read once at construction; if the key is absent it stays null, and load, upload and remove
     * then skip every repository call.
     */
    private val productId: String? = savedStateHandle["productId"]

    init {
        loadData()
    }

    fun loadData() {
        viewModelScope.launch {
            // With no id there is nothing to fetch, so loading is turned off and no error is
            // shown.
            if (productId == null) {
                _uiState.value = _uiState.value.copy(isLoading = false)
                return@launch
            }

            try {
                _uiState.value = _uiState.value.copy(isLoading = true)

                val product = productRepository.getProductById(productId)

                if (product != null) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        product = product,
                        videoUrl = product.videoUrl,
                        error = null
                    )
                } else {
                    // A missing product keeps any previously loaded product and videoUrl in state,
                    // only adding the error.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = "Product not found"
                    )
                }

            } catch (e: Exception) {
                // Exceptions become a message instead of propagating, so isLoading is reset rather
                // than left true.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Failed to load data: ${e.message}"
                )
            }
        }
    }

    fun onEvent(event: ProductVideoEvent) {
        when (event) {
            is ProductVideoEvent.Refresh -> {
                loadData()
            }
            is ProductVideoEvent.VideoSelected -> {
                // Only records the choice; nothing is sent until an UploadVideo event arrives.
                _uiState.value = _uiState.value.copy(
                    selectedVideoUri = event.uri
                )
            }
            is ProductVideoEvent.UploadVideo -> {
                uploadVideo()
            }
            is ProductVideoEvent.RemoveVideo -> {
                removeVideo()
            }
        }
    }

    private fun uploadVideo() {
        // Returns before launching when nothing is picked, so UploadVideo without a prior
        // VideoSelected does nothing.
        uiState.value.selectedVideoUri ?: return

        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            try {
                // For now, we'll simulate the upload and save a mock URL
                delay(1000) // Simulate upload time

                val mockVideoUrl = "https://example.com/videos/mock_video.mp4"

                // Update product with video URL
                productId?.let { id ->
                    productRepository.getProductById(id)?.let { product ->
                        val updatedProduct = product.copy(
                            videoUrl = mockVideoUrl
                        )
                        // The product is fetched fresh rather than taken from state; if
                        // updateProduct throws, the catch runs and isUploadSuccess stays false.
                        productRepository.updateProduct(updatedProduct)
                    }
                }

                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    videoUrl = mockVideoUrl,
                    isUploadSuccess = true
                )

            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = "Upload failed: ${e.message}"
                )
            }
        }
    }

    private fun removeVideo() {
        viewModelScope.launch {
            try {
                // Removal never sets isLoading, and when the id or product is missing no state
                // changes.
                productId?.let { id ->
                    productRepository.getProductById(id)?.let { product ->
                        val updatedProduct = product.copy(
                            videoUrl = null
                        )
                        productRepository.updateProduct(updatedProduct)

                        // Cleared only after the repository write returns, so a failed update
                        // leaves the video shown.
                        _uiState.value = _uiState.value.copy(
                            videoUrl = null
                        )
                    }
                }

            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(
                    error = "Failed to remove video: ${e.message}"
                )
            }
        }
    }
}
