/*
 * Adds the chat list and chat room destinations to a navigation graph, wiring the list's room
 * clicks to onNavigateToChat and both screens' back actions to onNavigateBack.
 */
package com.renvavex.feature_chat.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature_chat.ui.screens.ChatListScreen
import com.renvavex.feature_chat.ui.screens.ChatScreen

/**
 * Registers the chat list and the chat room.
 */
fun NavGraphBuilder.chatGraph(
    onNavigateBack: () -> Unit,
    onNavigateToChat: (String) -> Unit
) {
    composable(MainDestination.ChatList.route) {
        ChatListScreen(onNavigateBack = onNavigateBack, onChatClick = onNavigateToChat)
    }
    // A missing chatRoomId argument becomes an empty id instead of failing.
    composable(MainDestination.Chat.route) { backStackEntry ->
        val chatRoomId = backStackEntry.arguments?.getString("chatRoomId") ?: ""
        ChatScreen(chatRoomId = chatRoomId, onNavigateBack = onNavigateBack)
    }
}
