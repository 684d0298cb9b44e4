/*
 * Drives a chat screen by turning each ChatEvent into repository calls and writing the results
 * into ChatState through updateStateFlow. Loading a room fetches the room and the other
 * participant's name, starts a background sync, and then keeps collecting the room's message flow
 * so the state follows the repository. Sending and marking as read both depend on currentUserId,
 * which is set once at construction.
 */
package com.renvavex.feature_chat.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Message
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val userRepository: UserRepository
) : BaseViewModel<ChatState, ChatEvent>(
    initialState = ChatState()
) {

    init {
         // A null session id is stored as an empty string, so later participant matching compares
         // against that value.
         updateStateFlow { it.copy(currentUserId = UserSession.userId ?: "") }
    }

    override fun onEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.LoadMessages -> loadMessages(event.chatRoomId)
            is ChatEvent.SendMessage -> sendMessage(event.chatRoomId, event.content)
            is ChatEvent.MarkAsRead -> markAsRead(event.chatRoomId)
        }
    }

    private fun loadMessages(chatRoomId: String) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true, error = null) }
            val chatRoom = chatRepository.getChatRoomById(chatRoomId)
            if (chatRoom != null) {
                updateStateFlow { it.copy(chatRoom = chatRoom) }
                val currentUserId = uiState.value.currentUserId
                // The first participant id that differs from the current user is taken as the
                // other party; in a larger room any further ids are ignored.
                val otherUserId = chatRoom.participantIds.find { it != currentUserId }
                if (otherUserId != null) {
                    val otherUser = userRepository.getUserById(otherUserId)
                    // A missing user and a blank name both leave the name empty.
                    updateStateFlow { it.copy(otherUserName = otherUser?.name?.ifBlank { null } ?: "") }
                }
            }
            
            // Sync in the background; only surface the error when nothing is shown yet.
            launch {
                val syncResult = chatRepository.syncMessagesForRoom(chatRoomId)
                val syncError = syncResult.exceptionOrNull()
                // The check runs when the sync finishes, so if messages have already arrived by
                // then, the failure is not shown.
                if (syncError != null && uiState.value.messages.isEmpty()) {
                    updateStateFlow { it.copy(error = syncError.message) }
                }
            }

            // collectLatest suspends for as long as the flow runs, so isLoading clears only on the
            // first emission.
            chatRepository.getMessages(chatRoomId).collectLatest { messages ->
                updateStateFlow { it.copy(messages = messages, isLoading = false) }
            }
        }
    }

    private fun sendMessage(chatRoomId: String, content: String) {
        if (content.isBlank()) return
        
        viewModelScope.launch {
            // The cached room is used if there is one; otherwise the room is fetched and cached.
            val chatRoom = uiState.value.chatRoom ?: chatRepository.getChatRoomById(chatRoomId)?.also { room ->
                updateStateFlow { it.copy(chatRoom = room) }
            }
            // A missing room or a room with no other participant drops the message without any
            // error state.
            val participants = chatRoom?.participantIds ?: return@launch
            val receiverId = participants.find { it != uiState.value.currentUserId } ?: return@launch

            val message = Message(
                senderId = uiState.value.currentUserId,
                receiverId = receiverId,
                content = content,
                chatRoomId = chatRoomId
            )
            
            chatRepository.sendMessage(message)
        }
    }

    private fun markAsRead(chatRoomId: String) {
        viewModelScope.launch {
            chatRepository.markMessagesAsRead(chatRoomId, uiState.value.currentUserId)
        }
    }
}
