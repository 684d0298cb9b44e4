/*
 * Callable composable that shows a booking period's name as plain text; its RowScope parameter
 * matches the shape of a row-scoped content slot.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.feature.service_provider.ui.viewmodels.BookingPeriod

internal class PeriodLabel(
    private val period: BookingPeriod,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = period.name)
    }
}
