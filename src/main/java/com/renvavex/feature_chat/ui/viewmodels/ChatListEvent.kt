/*
 * The chat list's only event, loading the rooms, takes no arguments.
 */
package com.renvavex.feature_chat.ui.viewmodels

sealed class ChatListEvent {
    object LoadChatRooms : ChatListEvent()
}
