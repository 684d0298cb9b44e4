/*
 * Drives a live-stream player screen: events arrive through onEvent, which loads the product, puts
 * its stream details into LivePlayerState and starts following that product's chat room. Product
 * lookup, chat observation and sending each run in viewModelScope and report back only by updating
 * the shared state. Sending reads the product id already stored in state, so it relies on
 * Initialize having run first.
 */
package com.renvavex.feature.live.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Message
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class LivePlayerViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository
) : BaseViewModel<LivePlayerState, LivePlayerEvent>(LivePlayerState()) {

    /**
     * Holds the one active chat collector, so a later observeLiveChat call can cancel it before
     * starting another.
     */
    private var chatJob: Job? = null

    override fun onEvent(event: LivePlayerEvent) {
        when (event) {
            is LivePlayerEvent.Initialize -> loadLiveStream(event.productId)
            is LivePlayerEvent.SendChatMessage -> sendChatMessage(event.text)
            is LivePlayerEvent.ErrorOccurred -> {
                updateStateFlow { it.copy(isLoading = false, error = event.message) }
            }
        }
    }

    private fun loadLiveStream(productId: String) {
        // The product id is stored before the lookup, so sendChatMessage can use it even while
        // loading, and any earlier error is cleared for the new attempt.
        updateStateFlow { it.copy(productId = productId, isLoading = true, error = null) }
        
        viewModelScope.launch {
            try {
                val product = productRepository.getProductById(productId)
                if (product != null) {
                    updateStateFlow {
                        it.copy(
                            productName = product.name,
                            streamUrl = product.streamUrl,
                            isLive = product.isLive,
                            isLoading = false
                        )
                    }
                    
                    // Product details stay in state even when the product is not live or has no
                    // URL; in that case chat is skipped and an error is shown, with isLoading
                    // already false.
                    if (product.isLive && !product.streamUrl.isNullOrEmpty()) {
                        observeLiveChat(productId)
                    } else {
                        updateStateFlow { it.copy(error = "This product is not currently live.") }
                    }

                } else {
                    updateStateFlow { it.copy(isLoading = false, error = "Product not found") }
                }
            } catch (e: Exception) {
                updateStateFlow { it.copy(isLoading = false, error = "Failed to load stream: ${e.message}") }
            }
        }
    }

    private fun observeLiveChat(productId: String) {
        // For product id 42 this gives the room live_stream_42, the same room sendChatMessage
        // writes to.
        val chatRoomId = "live_stream_$productId"
        chatJob?.cancel()
        chatJob = viewModelScope.launch {
            // Collection runs until the view model's scope is cancelled or a later call replaces it,
            // replacing the message list on each emission.
            chatRepository.getMessages(chatRoomId).collect { messages ->
                updateStateFlow { it.copy(messages = messages) }
            }
        }
    }

    private fun sendChatMessage(text: String) {
        if (text.isBlank()) return
        val productId = uiState.value.productId
        val chatRoomId = "live_stream_$productId"
        
        viewModelScope.launch {
            // Without a signed-in user there is no sender, so nothing is sent.
            val currentUser = userRepository.getCurrentUser() ?: return@launch

            // The receiver uses the stream_ prefix while the room uses live_stream_, so for
            // product 42 they are stream_42 and live_stream_42.
            val message = Message(
                senderId = currentUser.id,
                receiverId = "stream_$productId",
                content = text,
                timestamp = System.currentTimeMillis(),
                chatRoomId = chatRoomId
            )
            chatRepository.sendMessage(message)
        }
    }
}
