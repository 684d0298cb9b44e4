/*
 * Lists the user's support tickets from SupportViewModel's uiState. A local flag shows the dialog
 * for opening a new ticket. The dialog keeps its own draft subject, description and category in
 * remembered state. On confirm it passes the draft to onCreate, which sends CreateTicket and hides
 * the dialog. Hiding the dialog by any route removes it from composition, so the next opening
 * starts from an empty draft with the first TicketCategory entry.
 */
package com.renvavex.feature_settings.ui.screens.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.base.models.SupportTicket
import com.renvavex.core.base.models.TicketCategory
import com.renvavex.feature_settings.ui.viewmodels.SupportEvent
import com.renvavex.feature_settings.ui.viewmodels.SupportViewModel

/**
 * The user's support tickets, with a dialog to open a new one.
 */
@Composable
fun SupportScreen(
    onBack: () -> Unit,
    viewModel: SupportViewModel = hiltViewModel()
) {
    // The State object is kept rather than delegated and is read through value. The object itself
    // is what the list content builder receives.
    val state = viewModel.uiState.collectAsState()
    // Dialog visibility is screen-local UI state and is not part of the view model's state.
    val showCreateDialog = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Support") },
                navigationIcon = { BackButton(onBack) }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = remember { ShowCreateDialogAction(showCreateDialog) }) {
                Icon(Icons.Default.Add, contentDescription = null)
            }
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The list is replaced by a centred spinner for as long as isLoading is true.
            if (state.value.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = SupportTicketsItems(state)
                )
            }
        }
    }

    // The dialog is composed after the Scaffold only while the flag is true. Clearing the flag
    // through dismiss or create drops its remembered draft.
    if (showCreateDialog.value) {
        CreateTicketDialog(
            onDismiss = { showCreateDialog.value = false },
            onCreate = { subject, description, category ->
                viewModel.onEvent(SupportEvent.CreateTicket(subject, description, category))
                showCreateDialog.value = false
            }
        )
    }
}

@Composable
private fun CreateTicketDialog(
    onDismiss: () -> Unit,
    onCreate: (String, String, TicketCategory) -> Unit
) {
    // Because these are plain remember calls inside the dialog, each opening of the dialog creates
    // fresh empty drafts.
    val subject = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // The default category is the first enum entry; first() needs TicketCategory to have at least
    // one entry, or it throws.
    val category = remember { mutableStateOf(TicketCategory.entries.first()) }
    // The expanded flag decides whether the category menu below is open.
    val expanded = remember { mutableStateOf(false) }

    // Tapping outside, pressing back and tapping Cancel all go through onDismiss, so each of them
    // discards the draft in the same way.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = CreateTicketConfirmAction(onCreate, subject, description, category)) { Text("Create") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("New ticket") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(value = subject.value, onValueChange = SubjectChangeAction(subject), label = { Text("Subject") })
                OutlinedTextField(value = description.value, onValueChange = DescriptionChangeAction(description), label = { Text("Description") })
                Box {
                    // The category field is read-only and shows the enum name as it stands; only
                    // the menu can change the value.
                    OutlinedTextField(
                        value = category.value.name,
                        onValueChange = IgnoreTextChange,
                        readOnly = true,
                        label = { Text("Category") },
                        trailingIcon = { CategoryToggleButton(expanded) }
                    )
                    // Placing the menu in the same Box as the field anchors it to the field, and
                    // dismissing it outside an item goes through the collapse action.
                    DropdownMenu(expanded = expanded.value, onDismissRequest = CollapseCategoryMenuAction(expanded)) {
                        CategoryMenuItems(TicketCategory.entries.toTypedArray(), category, expanded)
                    }
                }
            }
        }
    )
}

/** One ticket: subject, category, status and description. */
@Composable
fun SupportTicketItem(ticket: SupportTicket) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(ticket.subject, style = MaterialTheme.typography.titleSmall)
            // Category and status are shown as their raw enum names joined by a middle dot.
            Text("${ticket.category.name} · ${ticket.status.name}", style = MaterialTheme.typography.labelSmall)
            Text(ticket.description, style = MaterialTheme.typography.bodySmall)
        }
    }
}
