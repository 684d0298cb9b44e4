/*
 * Shows a product's live stream status and its chat, driven by LivePlayerViewModel through events.
 * On first composition with a product id the screen sends Initialize, then draws everything from
 * one state flow. That covers a black 16:9 player area showing a spinner, the stream address with
 * a LIVE badge, or a not-live notice, plus an error row with Retry, the message list and an input
 * row. Reusable pieces of content are kept as composable lambda values so buttons and the badge
 * can take them as their content slot. The chat draft lives only in this screen until Send hands
 * it to the view model.
 */
package com.renvavex.feature.live.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvavex.feature.live.ui.viewmodels.LivePlayerEvent
import com.renvavex.feature.live.ui.viewmodels.LivePlayerViewModel

/** Back arrow. */
internal val LivePlayerBackIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}

/** The "LIVE" badge's text. */
internal val LivePlayerLiveBadgeText: @Composable () -> Unit = {
    Text(
        "LIVE",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        style = MaterialTheme.typography.labelSmall,
        color = Color.White,
        fontWeight = FontWeight.Bold
    )
}

/** Shown in the player area while the product is not live. */
internal val LivePlayerNotLiveText: @Composable () -> Unit = {
    Text("This product is not live right now.", color = Color.White)
}

/** Send icon. */
internal val LivePlayerSendIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Send")
}

/** Retry button content. */
internal val LivePlayerRetryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Refresh, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Retry")
}

/** Chat heading. */
internal val LivePlayerLiveChatHeading: @Composable () -> Unit = {
    Text("Live chat", style = MaterialTheme.typography.titleSmall)
}

/** Shown when the chat has no messages. */
internal val LivePlayerNoMessagesText: @Composable () -> Unit = {
    Text("No messages yet. Say hello!", style = MaterialTheme.typography.bodySmall)
}

/** Stream icon in the player area. */
internal val LivePlayerStreamIcon: @Composable () -> Unit = {
    Icon(Icons.Default.LiveTv, contentDescription = null, tint = Color.White)
}

/** Send button content. */
internal val LivePlayerSendButtonContent: @Composable RowScope.() -> Unit = {
    Text("Send")
}

/** Back button content with a label. */
internal val LivePlayerBackButtonContent: @Composable RowScope.() -> Unit = {
    Text("Back")
}

/** Chat label beside the input. */
internal val LivePlayerChatLabel: @Composable RowScope.() -> Unit = {
    Text("Chat", style = MaterialTheme.typography.labelMedium)
}

/**
 * Watch a product's live stream and chat with the seller and other viewers.
 */
@Composable
fun LivePlayerScreen(
    productId: String,
    onBack: () -> Unit,
    viewModel: LivePlayerViewModel = hiltViewModel()
) {
    // Collection follows the lifecycle, so state updates are not gathered while the screen is
    // below the started state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Held with remember, the draft survives recomposition but not recreation of the activity.
    var chatText by remember { mutableStateOf("") }

    // Keyed on productId: sent once per product, and again only if the id changes.
    LaunchedEffect(productId) {
        viewModel.onEvent(LivePlayerEvent.Initialize(productId))
    }

    // The title falls back to Live until the state carries a product name.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.productName.ifEmpty { "Live" }) },
                navigationIcon = { IconButton(onClick = onBack, content = LivePlayerBackIcon) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Player area: the stream's address while live; there is no video decoder here.
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black),
                contentAlignment = Alignment.Center
            ) {
                // Branch order matters: loading wins even when the stream is live.
                when {
                    uiState.isLoading -> CircularProgressIndicator()
                    // Live needs both the flag and a non-empty address; live with a null or empty
                    // address falls through to the not-live text.
                    uiState.isLive && !uiState.streamUrl.isNullOrEmpty() -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        LivePlayerStreamIcon()
                        Surface(color = Color.Red, shape = CircleShape, content = LivePlayerLiveBadgeText)
                        // The fallback to an empty string only satisfies the type, since this
                        // branch is reached only with a non-empty address.
                        Text(uiState.streamUrl ?: "", color = Color.White, style = MaterialTheme.typography.bodySmall)
                    }
                    else -> LivePlayerNotLiveText()
                }
            }
            uiState.error?.let { error ->
                Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                    // Retry sends the same Initialize event as the first load, with the same
                    // product id.
                    TextButton(onClick = { viewModel.onEvent(LivePlayerEvent.Initialize(productId)) }, content = LivePlayerRetryButtonContent)
                }
            }
            // The heading sits outside the list, so it stays in place while messages scroll.
            Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { LivePlayerLiveChatHeading() }
            // Weight 1 gives the list all the height left over, which keeps the input row at the
            // bottom of the screen.
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The placeholder is its own item before the message items, so it appears only
                // while the list is empty.
                if (uiState.messages.isEmpty()) {
                    item { LivePlayerNoMessagesText() }
                }
                // Keyed by message id, so ids must be unique. The sender is printed as its raw id.
                items(uiState.messages, key = { it.id }) { message ->
                    Text("${message.senderId}: ${message.content}", style = MaterialTheme.typography.bodyMedium)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // singleLine keeps the input to one line, so Enter does not add line breaks to a
                // message.
                OutlinedTextField(
                    value = chatText,
                    onValueChange = { chatText = it },
                    placeholder = { Text("Message") },
                    singleLine = true,
                    modifier = Modifier.weight(1f)
                )
                // The event takes the text before the field is cleared. The button is enabled only
                // for non-blank text, so whitespace alone cannot be sent, while any other text is
                // sent as typed without trimming.
                Button(
                    onClick = {
                        viewModel.onEvent(LivePlayerEvent.SendChatMessage(chatText))
                        chatText = ""
                    },
                    enabled = chatText.isNotBlank(),
                    modifier = Modifier.padding(start = 8.dp),
                    content = LivePlayerSendButtonContent
                )
            }
        }
    }
}
