package com.renvavex.core.domain.models

/**
 * Message defaults its status to SENT, so new messages start there.
 */
enum class MessageStatus {
    SENT,      // Message has been sent
    DELIVERED, // Message has been delivered to the recipient's device
    READ,      // Message has been read by the recipient
    FAILED     // Message failed to send
}
