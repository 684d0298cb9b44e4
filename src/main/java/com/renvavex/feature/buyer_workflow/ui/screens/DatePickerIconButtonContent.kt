/*
 * Renders a calendar icon button that opens the date picker by setting a shared MutableState flag
 * to true. That flag is the only link between this button and the picker it opens.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class DatePickerIconButtonContent(
    private val showDatePicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // remember keeps one OpenDatePickerAction across recompositions, so the button gets a
        // stable onClick. Because remember has no keys here, it keeps the first showDatePicker it
        // was given.
        val onClick = remember {
            OpenDatePickerAction(
                showDatePicker = showDatePicker
            )
        }
        IconButton(onClick = onClick) {
            Icon(Icons.Default.DateRange, contentDescription = "Select date")
        }
    }
}
