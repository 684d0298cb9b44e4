/*
 * Shows one chat room's messages and a box for writing new ones, all through ChatViewModel: the
 * screen sends events on entry and on send, and draws whatever UI state the view model emits.
 */
package com.renvavex.feature_chat.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_chat.ui.viewmodels.ChatEvent
import com.renvavex.feature_chat.ui.viewmodels.ChatViewModel

@Composable
fun ChatScreen(
    chatRoomId: String,
    onNavigateBack: () -> Unit,
    viewModel: ChatViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    // The draft text lives only in this composition; remember keeps it across recompositions but
    // not across configuration changes or leaving the screen.
    var text by remember { mutableStateOf("") }

    // Keyed on chatRoomId, this runs once when the screen enters and again whenever the id
    // changes, sending the load event before the mark-as-read event.
    LaunchedEffect(chatRoomId) {
        viewModel.onEvent(ChatEvent.LoadMessages(chatRoomId))
        viewModel.onEvent(ChatEvent.MarkAsRead(chatRoomId))
    }

    // The title falls back to Chat when otherUserName is empty or only whitespace.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.otherUserName.ifBlank { "Chat" }) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Spinner and error sit above the list rather than replacing it, so messages already
            // in state stay visible while loading.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            }
            state.error?.let { Text(it, modifier = Modifier.padding(8.dp)) }
            // Weight 1 gives the list all height left over after the status lines and input row,
            // keeping the input pinned to the bottom.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                items(state.messages, key = { it.id }) { message ->
                    val mine = message.senderId == state.currentUserId
                    // A message counts as mine when its senderId equals the current user's id;
                    // mine are pushed to the end side, others to the start.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = if (mine) Arrangement.End else Arrangement.Start
                    ) {
                        Card { Text(message.content, modifier = Modifier.padding(8.dp)) }
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Message") }
                )
                // Sends the current draft with this room's id and clears the field straight away,
                // without waiting for any result from the view model.
                IconButton(onClick = {
                    viewModel.onEvent(ChatEvent.SendMessage(chatRoomId, text))
                    text = ""
                }) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
                }
            }
        }
    }
}
