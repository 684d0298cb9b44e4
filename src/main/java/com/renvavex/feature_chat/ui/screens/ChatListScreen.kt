/*
 * Shows the user's chat rooms from ChatListViewModel's UI state, collected as Compose state so
 * each new state redraws the list; tapping a room passes its id to onChatClick.
 */
package com.renvavex.feature_chat.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_chat.ui.viewmodels.ChatListViewModel

@Composable
fun ChatListScreen(
    onNavigateBack: () -> Unit,
    onChatClick: (String) -> Unit,
    viewModel: ChatListViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Messages") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Branches are checked in order: loading wins over everything, so an error is shown
            // only when loading is done and there are no rooms; with rooms present the error is
            // not shown.
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                state.chatRooms.isEmpty() -> Text(state.error ?: "No conversations yet", Modifier.align(Alignment.Center))
                else -> LazyColumn(Modifier.fillMaxSize()) {
                    // Rooms are keyed by id, so ids must be unique within the list, as Compose
                    // rejects duplicate keys.
                    items(state.chatRooms, key = { it.id }) { room ->
                        val other = room.participantIds.firstOrNull { it != state.currentUserId } ?: room.id
                        // The headline is the first participant that is not the current user,
                        // falling back to the room id: participants u1 and u2 with current user u1
                        // give u2, while a room holding only u1 shows its own id.
                        ListItem(
                            headlineContent = { Text(other) },
                            supportingContent = { Text(room.lastMessage?.content ?: "") },
                            trailingContent = { if (room.unreadCount > 0) Text(room.unreadCount.toString()) },
                            modifier = Modifier.clickable { onChatClick(room.id) }
                        )
                        // A divider follows every room, the last one included.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
