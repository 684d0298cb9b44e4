/*
 * Keeps wishlist screen state for the signed-in user and turns screen events into repository
 * calls. On creation and on Refresh it subscribes to the repository's wishlist flow for
 * UserSession.userId and drops any earlier subscription. Each emission replaces the item list and
 * clears the error. Add, remove and clear run as one-off coroutines that write to the state only
 * on failure, so the shown list changes only when the wishlist flow emits again. Each path reads
 * the user id from UserSession when it runs.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.Product
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.repository.WishlistRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class WishlistViewModel @Inject constructor(
    private val wishlistRepository: WishlistRepository
) : ViewModel() {

    /**
     * Starts with isLoading true, so the screen shows loading until the first emission or the
     * not-logged-in error.
     */
    private val _uiState = MutableStateFlow(WishlistUiState(isLoading = true))
    val uiState: StateFlow<WishlistUiState> = _uiState.asStateFlow()

    private var wishlistJob: Job? = null

    init {
        loadWishlist()
    }

    private fun loadWishlist() {
        // Cancelling the previous collection keeps a Refresh from leaving two subscriptions
        // writing into the same state.
        wishlistJob?.cancel()
        val currentUserId = UserSession.userId
        if (currentUserId == null) {
            _uiState.update { it.copy(isLoading = false, error = "User not logged in") }
            return
        }

        wishlistJob = wishlistRepository.getWishlist(currentUserId)
            .onStart {
                // Runs on every new subscription, Refresh included, and keeps the last list
                // visible while loading.
                _uiState.update { it.copy(isLoading = true) }
            }
            .catch { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
            .onEach { products ->
                _uiState.update { it.copy(isLoading = false, wishlistItems = products, error = null) }
            }
            .launchIn(viewModelScope)
    }

    fun onEvent(event: WishlistEvent) {
        when (event) {
            is WishlistEvent.AddItem -> addItem(event.product)
            is WishlistEvent.RemoveItem -> removeItem(event.productId)
            is WishlistEvent.ClearWishlist -> clearWishlist()
            is WishlistEvent.Refresh -> loadWishlist()
        }
    }

    private fun addItem(product: Product) {
        // Without a logged-in user the event is dropped with no error, unlike loadWishlist, which
        // reports one.
        val currentUserId = UserSession.userId ?: return

        viewModelScope.launch {
            try {
                wishlistRepository.addToWishlist(currentUserId, product)
            } catch (e: Exception) {
                // Only a failure changes the state here; the added item shows up only when the
                // getWishlist flow emits it.
                _uiState.update { it.copy(error = "Failed to add item: ${e.message}") }
            }
        }
    }

    private fun removeItem(productId: String) {
        val currentUserId = UserSession.userId ?: return

        viewModelScope.launch {
            try {
                wishlistRepository.removeFromWishlist(currentUserId, productId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to remove item: ${e.message}") }
            }
        }
    }

    private fun clearWishlist() {
        val currentUserId = UserSession.userId ?: return

        viewModelScope.launch {
            try {
                wishlistRepository.clearWishlist(currentUserId)
            } catch (e: Exception) {
                _uiState.update { it.copy(error = "Failed to clear wishlist: ${e.message}") }
            }
        }
    }
}
