package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvavex.core.base.models.SupportTicket

/** Renders one support ticket row inside the lazy ticket list. */
@Composable
fun LazyItemScope.SupportTicketListItem(
    items: List<SupportTicket>,
    index: Int,
) {
    // The index must be valid for items, otherwise the list lookup throws.
    SupportTicketItem(items[index])
}
