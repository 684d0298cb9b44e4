/*
 * Chat screen actions, each aimed at one chat room by id. SendMessage also carries the text.
 */
package com.renvavex.feature_chat.ui.viewmodels

sealed class ChatEvent {
    data class LoadMessages(val chatRoomId: String) : ChatEvent()
    data class SendMessage(val chatRoomId: String, val content: String) : ChatEvent()
    data class MarkAsRead(val chatRoomId: String) : ChatEvent()
}
