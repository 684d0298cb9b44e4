package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.core.base.models.TicketCategory

/** Display label for one ticket category dropdown entry. */
@Composable
internal fun CategoryMenuItemLabel(category: TicketCategory) {
    // Shows the category's name property verbatim, with no extra formatting.
    Text(category.name)
}
