package com.renvavex.feature.notification.matching

import com.renvavex.core.domain.models.Notification
import javax.inject.Inject

/**
 * Decides whether a notification concerns any of the given keywords (category or product names).
 */
class NotificationMatcher @Inject constructor() {
    /**
     * Case-insensitive: a keyword matches when it occurs in the title or the message. Blank
     * keywords are ignored.
     */
    fun matches(notification: Notification, keywords: Collection<String>): Boolean =
        keywords.filter { it.isNotBlank() }.any { keyword ->
            notification.title.contains(keyword, ignoreCase = true) ||
                notification.message.contains(keyword, ignoreCase = true)
        }
}
