package com.renvavex.feature_chat.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ChatListViewModel @Inject constructor(
    private val chatRepository: ChatRepository
) : BaseViewModel<ChatListState, ChatListEvent>(ChatListState()) {

    init {
        // With no signed-in user, currentUserId falls back to an empty string rather than null.
        updateStateFlow { state -> state.copy(currentUserId = UserSession.userId ?: "") }
        onEvent(ChatListEvent.LoadChatRooms)
    }

    override fun onEvent(event: ChatListEvent) {
        when (event) {
            is ChatListEvent.LoadChatRooms -> loadChatRooms()
        }
    }

    private fun loadChatRooms() {
        // The user's rooms and their messages are fetched from the backend as the list opens; the
        // stored rooms below show them as they arrive (a failed fetch leaves the stored list).
        viewModelScope.launch { chatRepository.syncMessages() }
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true)}
            // isLoading stays true until the first emission; each later emission replaces the
            // whole room list.
            chatRepository.getChatRooms()
                .collectLatest { rooms ->
                    updateStateFlow { it.copy(
                        chatRooms = rooms,
                        isLoading = false
                    )}
                }
        }
    }
}
