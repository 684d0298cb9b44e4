/*
 * Renders one notification as a tappable card row with an icon tinted by type, the title, message,
 * time and optional related type, plus mark-as-read and delete buttons at the right edge. The read
 * flag drives three things together: the card's background, the title's weight and whether the
 * mark-as-read button appears. The composable only raises the four callbacks and keeps no state,
 * so the caller must supply a new notification with isRead set to true for the card to redraw as
 * read.
 */
package com.renvavex.feature.notification.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Campaign
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Each callback is passed straight through without arguments, so the caller must capture which
 * notification it refers to, for example in a lambda built per list item.
 */
@Composable
fun NotificationItem(
    notification: Notification,
    onItemClick: () -> Unit,
    onMarkAsReadClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Unread items use primaryContainer and read items use the quieter surfaceVariant, so changing
    // either colour changes how unread items stand out in a list.
    val cardColor = if (notification.isRead) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.primaryContainer
    }
    
    // The clickable modifier spans the whole card, while taps on the icon buttons go to their own
    // callbacks instead of onItemClick.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onItemClick() },
        colors = CardDefaults.cardColors(containerColor = cardColor)
    ) {
        // Top alignment keeps the icon and the action buttons level with the title when the
        // message wraps to two lines.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Notification type icon
            Icon(
                imageVector = getNotificationIcon(notification.type),
                contentDescription = "Notification type",
                modifier = Modifier
                    .size(24.dp)
                    .padding(top = 4.dp),
                tint = getNotificationColor(notification.type)
            )
            
            // Fixed gap between the 24 dp type icon and the text column.
            Spacer(modifier = Modifier.width(12.dp))
            
            // Content
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Bold marks an unread title, matching the primaryContainer card colour chosen
                // above.
                Text(
                    text = notification.title,
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold
                )
                
                Spacer(modifier = Modifier.height(4.dp))
                
                // Long messages are cut after two lines with the default clip overflow, without an
                // ellipsis.
                Text(
                    text = notification.message,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2
                )
                
                Spacer(modifier = Modifier.height(4.dp))
                
                // createdAt is passed to formatTimestamp and read as milliseconds since the epoch.
                Text(
                    text = formatTimestamp(notification.createdAt),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                
                // The related type is printed with its own string form after the label, and the
                // whole line is left out when it is null.
                if (notification.relatedType != null) {
                    Text(
                        text = "Related to: ${notification.relatedType}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }
            
            // Actions
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The mark-as-read button is hidden once the item is read, so the actions column
                // then holds only the delete button.
                if (!notification.isRead) {
                    IconButton(
                        onClick = onMarkAsReadClick,
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = "Mark as read"
                        )
                    }
                }
                
                // Delete is shown for read and unread items alike.
                IconButton(
                    onClick = onDeleteClick,
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = "Delete notification"
                    )
                }
            }
        }
    }
}

/**
 * Several types share an icon, so the tint from getNotificationColor is the only visual difference
 * between some of them; for example, LOAN_REQUEST and INFO both get Info and the secondary colour.
 * The when has no else branch, so any new NotificationType value must get a branch here or this
 * code stops compiling.
 */
private fun getNotificationIcon(type: NotificationType): ImageVector {
    return when (type) {
        NotificationType.URGENT -> Icons.Default.Error
        NotificationType.IMPORTANT -> Icons.Default.Warning
        NotificationType.INFO -> Icons.Default.Info
        NotificationType.PROMOTIONAL_OFFER -> Icons.Default.Campaign
        NotificationType.SYSTEM -> Icons.Default.Notifications
        NotificationType.PRODUCT_MATCH -> Icons.Default.CheckCircle
        NotificationType.LOAN_REQUEST -> Icons.Default.Info
        NotificationType.DELIVERY_REQUEST -> Icons.Default.Info
        NotificationType.AGREEMENT_PROPOSAL -> Icons.Default.Info
        NotificationType.PAYMENT_CONFIRMATION -> Icons.Default.CheckCircle
        NotificationType.DELIVERY_CONFIRMATION -> Icons.Default.CheckCircle
        NotificationType.SUBSCRIPTION_ALERT -> Icons.Default.Notifications
        NotificationType.BUYER_INTEREST -> Icons.Default.Info
        NotificationType.AI_RECOMMENDATION -> Icons.Default.Info
        NotificationType.INTEREST_SIGNAL -> Icons.Default.Notifications
        NotificationType.PROSPECT_SIGNAL -> Icons.Default.CheckCircle
        NotificationType.REQUIREMENT_MATCH -> Icons.Default.Notifications
        NotificationType.SYSTEM_INFO -> Icons.Default.Info
        NotificationType.AGREEMENT_UPDATE -> Icons.Default.CheckCircle
        NotificationType.LIVE_SESSION_START -> Icons.Default.Campaign
        NotificationType.ORDER_STATUS -> Icons.Default.CheckCircle
        NotificationType.PRICE_ALERT -> Icons.Default.Warning
    }
}

/**
 * Marked composable because it reads MaterialTheme.colorScheme, which is only available during
 * composition; this is why it can't be called from the non-composable icon helper's style of code.
 */
@Composable
private fun getNotificationColor(type: NotificationType): Color {
    // Like the icon mapping, this when must list every NotificationType value; URGENT and
    // PRICE_ALERT both use the error colour, while IMPORTANT uses primary even though its icon is
    // Warning.
    return when (type) {
        NotificationType.URGENT -> MaterialTheme.colorScheme.error
        NotificationType.IMPORTANT -> MaterialTheme.colorScheme.primary
        NotificationType.INFO -> MaterialTheme.colorScheme.secondary
        NotificationType.PROMOTIONAL_OFFER -> MaterialTheme.colorScheme.tertiary
        NotificationType.SYSTEM -> MaterialTheme.colorScheme.onSurfaceVariant
        NotificationType.PRODUCT_MATCH -> MaterialTheme.colorScheme.primary
        NotificationType.LOAN_REQUEST -> MaterialTheme.colorScheme.secondary
        NotificationType.DELIVERY_REQUEST -> MaterialTheme.colorScheme.secondary
        NotificationType.AGREEMENT_PROPOSAL -> MaterialTheme.colorScheme.tertiary
        NotificationType.PAYMENT_CONFIRMATION -> MaterialTheme.colorScheme.primary
        NotificationType.DELIVERY_CONFIRMATION -> MaterialTheme.colorScheme.primary
        NotificationType.SUBSCRIPTION_ALERT -> MaterialTheme.colorScheme.onSurfaceVariant
        NotificationType.BUYER_INTEREST -> MaterialTheme.colorScheme.primary
        NotificationType.AI_RECOMMENDATION -> MaterialTheme.colorScheme.tertiary
        NotificationType.INTEREST_SIGNAL -> MaterialTheme.colorScheme.secondary
        NotificationType.PROSPECT_SIGNAL -> MaterialTheme.colorScheme.primary
        NotificationType.REQUIREMENT_MATCH -> MaterialTheme.colorScheme.primary
        NotificationType.SYSTEM_INFO -> MaterialTheme.colorScheme.secondary
        NotificationType.AGREEMENT_UPDATE -> MaterialTheme.colorScheme.tertiary
        NotificationType.LIVE_SESSION_START -> MaterialTheme.colorScheme.primary
        NotificationType.ORDER_STATUS -> MaterialTheme.colorScheme.primary
        NotificationType.PRICE_ALERT -> MaterialTheme.colorScheme.error
    }
}

/**
 * A new SimpleDateFormat is created on each call, so no instance of this non-thread-safe class is
 * shared between calls.
 */
private fun formatTimestamp(timestamp: Long): String {
    // The Long is taken as epoch milliseconds; a value in seconds would show a time close to the
    // start of the epoch.
    val date = Date(timestamp)
    // The pattern gives an abbreviated month name, a two-digit day, a four-digit year, the literal
    // word "at" from the quoted part, and 24-hour hours and minutes. The month name follows the
    // device's default locale, and the time is shown in the default time zone.
    val formatter = SimpleDateFormat("MMM dd, yyyy 'at' HH:mm", Locale.getDefault())
    return formatter.format(date)
}
