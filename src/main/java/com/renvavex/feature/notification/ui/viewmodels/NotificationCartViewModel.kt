/*
 * Holds the notification cart screen's state and turns screen events into repository calls for the
 * signed-in user. The state lives in one MutableStateFlow that is exposed read-only as uiState.
 * loadCart, started from init, is the only code that writes the cart list, so remove, update,
 * clear and add only set loading and error fields and leave the cart contents to that collected
 * flow. Every action reads UserSession.userId first and does nothing when it is null.
 */
package com.renvavex.feature.notification.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.core.repository.NotificationCartRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationCartViewModel @Inject constructor(
    private val cartRepository: NotificationCartRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotificationCartState())
    val uiState: StateFlow<NotificationCartState> = _uiState.asStateFlow()

    /**
     * loadCart is called only here, so a user who signs in after this instance exists gets no cart
     * from it.
     */
    init {
        loadCart()
    }

    private fun loadCart() {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            // Once catch handles an exception the flow completes, so later cart changes are no
            // longer collected. The error text falls back to a fixed message when the exception
            // has none.
            cartRepository.getCart(userId)
                .catch { e ->
                    _uiState.update {
                        it.copy(isLoading = false, error = e.message ?: "Failed to load cart")
                    }
                }
                .collect { cart ->
                    _uiState.update { it.copy(cart = cart, isLoading = false, error = null) }
                }
        }
    }

    /**
     * Routes each screen event to its private handler; UpdateItem passes its three fields through
     * unchanged.
     */
    fun onEvent(event: NotificationCartEvent) {
        when (event) {
            is NotificationCartEvent.RemoveItem -> removeItem(event.itemId)
            is NotificationCartEvent.UpdateItem -> updateItem(
                event.itemId,
                event.notificationCount,
                event.enableAiConsultation
            )
            NotificationCartEvent.ClearCart -> clearCart()
            NotificationCartEvent.ProceedToCheckout -> proceedToCheckout()
            NotificationCartEvent.DismissError -> dismissError()
        }
    }

    private fun removeItem(itemId: String) {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            // isLoading is set before the call and reset in both Result branches.
            _uiState.update { it.copy(isLoading = true) }
            cartRepository.removeFromCart(userId, itemId)
                .onSuccess {
                    _uiState.update { it.copy(isLoading = false) }
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = error.message ?: "Failed to remove item"
                        )
                    }
                }
        }
    }

    private fun updateItem(itemId: String, notificationCount: Int, enableAiConsultation: Boolean) {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            // Unlike remove and clear, this never touches isLoading; only a failure changes state,
            // by setting the error.
            cartRepository.updateItem(userId, itemId, notificationCount, enableAiConsultation)
                .onFailure { error ->
                    _uiState.update {
                        it.copy(error = error.message ?: "Failed to update item")
                    }
                }
        }
    }

    private fun clearCart() {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            cartRepository.clearCart(userId)
                .onSuccess {
                    _uiState.update { it.copy(isLoading = false) }
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(isLoading = false, error = error.message ?: "Failed to clear cart")
                    }
                }
        }
    }

    /**
     * Clears only the error message and leaves loading and cart as they are.
     */
    private fun dismissError() {
        _uiState.update { it.copy(error = null) }
    }

    private fun proceedToCheckout() {
    }

    /**
     * With the defaults, addProductToCart("p1", "Name", "Cat") sends an item with
     * notificationCount 10, enableAiConsultation false and a null image URL.
     */
    fun addProductToCart(
        productId: String,
        productName: String,
        productCategory: String,
        productImageUrl: String? = null,
        notificationCount: Int = 10,
        enableAiConsultation: Boolean = false
    ) {
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            // enableAiConsultation is stored on the item as given.
            val item = NotificationCartItem(
                productId = productId,
                productName = productName,
                productCategory = productCategory,
                productImageUrl = productImageUrl,
                notificationCount = notificationCount,
                enableAiConsultation = enableAiConsultation
            )
            // Success changes no state here, so the new item shows up in uiState only if the cart
            // flow collected by loadCart emits it.
            cartRepository.addToCart(userId, item)
                .onFailure { error ->
                    _uiState.update {
                        it.copy(error = error.message ?: "Failed to add to cart")
                    }
                }
        }
    }
}
