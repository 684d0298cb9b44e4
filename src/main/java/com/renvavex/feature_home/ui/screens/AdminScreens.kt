/*
 * Builds the admin screens for users, content moderation, stored configuration, audit logs,
 * payments and support tickets, each reading one Hilt view model's UI state and sending user
 * actions back to it as events or method calls. All but the configuration screen use AdminScaffold
 * for the bar with its back button, and the log, payment and ticket screens format timestamps with
 * formatTime. State that only matters to a screen, such as open dialogs or the item being edited,
 * is kept in remembered holders, while view model state decides what the lists show and when the
 * supplier products dialog appears.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_home.ui.viewmodels.AdminPaymentsViewModel
import com.renvavex.feature_home.ui.viewmodels.AuditLogsViewModel
import com.renvavex.feature_home.ui.viewmodels.ContentModerationViewModel
import com.renvavex.feature_home.ui.viewmodels.SupportTicketsViewModel
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel
import com.renvavex.feature_home.ui.viewmodels.UserManagementEvent
import com.renvavex.feature_home.ui.viewmodels.UserManagementViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared frame: a top bar with the title, a back arrow calling onBack and optional actions, and
 * content given a modifier that already fills the screen and applies the Scaffold's insets, which
 * content must apply to its root for the bar not to overlap it.
 */
@Composable
private fun AdminScaffold(
    title: String,
    onBack: () -> Unit,
    actions: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = {},
    content: @Composable (Modifier) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = actions
            )
        }
    ) { padding -> content(Modifier.fillMaxSize().padding(padding)) }
}

/**
 * Formats epoch milliseconds as abbreviated month, two-digit day, four-digit year and 24-hour
 * time, in the device's default locale and time zone; a new formatter is made on each call, so
 * none is shared between calls.
 */
private fun formatTime(millis: Long): String =
    SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault()).format(Date(millis))

/** Users: search, filter by role, verify, change role, delete, and a supplier's products. */
@Composable
fun UserManagementScreen(
    onBack: () -> Unit,
    viewModel: UserManagementViewModel = hiltViewModel()
) {
    // One snapshot of the UI state is read per composition, so all parts below see the same state.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // The product waiting for delete confirmation; it is shared with the supplier product list,
    // which receives the holder, and with the confirm dialog below, which shows while it is
    // non-null.
    val productToDelete = remember { mutableStateOf<Product?>(null) }

    AdminScaffold("User Management", onBack) { modifier ->
        Column(modifier.padding(horizontal = 16.dp)) {
            // The field shows the query held in the view model and each keystroke goes back as an
            // event, so the text only changes once the view model updates its state.
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = { viewModel.onEvent(UserManagementEvent.SearchQueryChanged(it)) },
                label = { Text("Search users") },
                modifier = Modifier.fillMaxWidth()
            )
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The All chip stands for no role filter and is selected exactly when selectedRole
                // is null; one chip per UserType entry follows, in declaration order.
                item {
                    FilterChip(
                        selected = state.selectedRole == null,
                        onClick = { viewModel.onEvent(UserManagementEvent.FilterRoleChanged(null)) },
                        label = { Text("All") }
                    )
                }
                items(UserType.entries) { role ->
                    FilterChip(
                        selected = state.selectedRole == role,
                        onClick = { viewModel.onEvent(UserManagementEvent.FilterRoleChanged(role)) },
                        label = { RoleNameLabel(role)() }
                    )
                }
            }
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The spinner appears above the list without hiding users already loaded.
            if (state.isLoading) CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each row's callbacks capture that user's id, or the whole user for the products
                // request, so actions always target the row they came from.
                items(state.users, key = { it.id }) { user ->
                    UserRow(
                        user = user,
                        onToggleVerification = { viewModel.onEvent(UserManagementEvent.ToggleVerification(user.id)) },
                        onChangeRole = { viewModel.onEvent(UserManagementEvent.ChangeUserType(user.id, it)) },
                        onDelete = { viewModel.onEvent(UserManagementEvent.DeleteUser(user.id)) },
                        onShowProducts = { viewModel.onEvent(UserManagementEvent.LoadSupplierProducts(user)) }
                    )
                }
            }
        }
    }

    // The supplier products dialog is composed outside the scaffold and shows while the view
    // model's state names a supplier; both outside taps and Close send DismissSupplierProducts.
    state.selectedSupplierForProducts?.let { supplier ->
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(UserManagementEvent.DismissSupplierProducts) },
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(supplier.name, modifier = Modifier.weight(1f))
                    AdminSupplierProductsCountText(state.supplierProducts)()
                }
            },
            text = {
                if (state.isLoadingSupplierProducts) {
                    // Loading replaces the product list inside the dialog.
                    CircularProgressIndicator()
                } else {
                    // Height is capped at 400dp so a long product list scrolls inside the dialog
                    // instead of growing it; the list builder gets a callback that sends
                    // ToggleProductStatus with a product id and active flag.
                    LazyColumn(
                        modifier = Modifier.heightIn(max = 400.dp),
                        content = AdminSupplierProductsList(
                            state.supplierProducts,
                            { id, active -> viewModel.onEvent(UserManagementEvent.ToggleProductStatus(id, active)) },
                            productToDelete
                        )
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.onEvent(UserManagementEvent.DismissSupplierProducts) }) { Text("Close") }
            }
        )
    }

    // Confirmation for the product held in productToDelete, composed after the supplier dialog;
    // outside taps and Cancel use the same callback built from the holder, and Delete's callback
    // is built from a lambda sending DeleteSupplierProduct, the product and the holder.
    productToDelete.value?.let { product ->
        AlertDialog(
            onDismissRequest = ClearProductToDelete(productToDelete),
            title = { Text("Delete ${product.name}?") },
            confirmButton = {
                TextButton(onClick = DeleteProductAndClose({ viewModel.onEvent(UserManagementEvent.DeleteSupplierProduct(it)) }, product, productToDelete)) {
                    Text("Delete")
                }
            },
            dismissButton = { TextButton(onClick = ClearProductToDelete(productToDelete)) { Text("Cancel") } }
        )
    }
}

/**
 * Card for one user; all actions are passed in as callbacks, and only whether this row's role menu
 * is open is kept locally.
 */
@Composable
private fun UserRow(
    user: User,
    onToggleVerification: () -> Unit,
    onChangeRole: (UserType) -> Unit,
    onDelete: () -> Unit,
    onShowProducts: () -> Unit
) {
    val isRoleMenuExpanded = remember { mutableStateOf(false) }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(user.name, style = MaterialTheme.typography.titleMedium)
            Text(user.email, style = MaterialTheme.typography.bodySmall)
            // Verification status is read straight from the user, so the label changes only when a
            // new user object arrives.
            Text(if (user.isVerified) "Verified" else "Not verified", style = MaterialTheme.typography.labelSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onToggleVerification, content = { UserVerificationButtonLabel(user)(this) })
                Box {
                    OutlinedButton(onClick = OpenRoleMenu(isRoleMenuExpanded), content = { ChangeUserRoleLabel(user)(this) })
                    // The menu lists every UserType entry, the current one included; picking one
                    // goes through SelectRoleAndClose with that role, onChangeRole and the open
                    // flag.
                    DropdownMenu(expanded = isRoleMenuExpanded.value, onDismissRequest = CloseRoleMenu(isRoleMenuExpanded)) {
                        UserType.entries.forEach { role ->
                            DropdownMenuItem(text = { RoleNameLabel(role)() }, onClick = SelectRoleAndClose(onChangeRole, role, isRoleMenuExpanded))
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The products button is offered only to users whose type is SUPPLIER.
                if (user.userType == UserType.SUPPLIER) {
                    TextButton(onClick = onShowProducts) { Text("Products") }
                }
                // Delete acts at once; no confirmation is asked here.
                TextButton(onClick = onDelete) { Text("Delete", color = MaterialTheme.colorScheme.error) }
            }
        }
    }
}

/** One product of a supplier, with its availability switch and delete. */
@Composable
fun AdminProductItemCard(product: Product, onToggleStatus: (Boolean) -> Unit, onDelete: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(product.name, style = MaterialTheme.typography.bodyMedium)
            // Price and currency are shown in their default string form, without the two-decimal
            // formatting used elsewhere.
            Text("${product.price} ${product.currency}", style = MaterialTheme.typography.labelSmall)
        }
        // The switch is controlled by product.isActive and only reports the requested value, so it
        // moves only once the product state changes.
        Switch(checked = product.isActive, onCheckedChange = onToggleStatus)
        TextButton(onClick = onDelete) { Text("Delete") }
    }
}

/** Flagged listings and listings waiting for approval, with the moderation actions. */
@Composable
fun ContentModerationScreen(
    onBack: () -> Unit,
    viewModel: ContentModerationViewModel = hiltViewModel()
) {
    // Both lists live in one LazyColumn, with loading, error and the two section headers as plain
    // items; the headers appear even when their lists are empty.
    val state = viewModel.uiState.collectAsState().value
    AdminScaffold("Content Moderation", onBack) { modifier ->
        LazyColumn(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading) item { CircularProgressIndicator() }
            state.error?.let { error -> item { Text(error, color = MaterialTheme.colorScheme.error) } }
            item { Text("Flagged Listings", fontWeight = FontWeight.Bold) }
            // Keys are prefixed per section so a product present in both lists does not give two
            // items the same key.
            items(state.flaggedProducts, key = { "flagged_" + it.id }) { product ->
                ModerationProductCard(product) {
                    TextButton(onClick = { viewModel.removeFlag(product.id) }) { Text("Clear Flag") }
                    // Removing a flagged listing calls rejectProduct, the same method as Reject
                    // for pending products.
                    TextButton(onClick = { viewModel.rejectProduct(product.id) }) { Text("Remove Listing") }
                }
            }
            item { Text("Pending Approval", fontWeight = FontWeight.Bold) }
            items(state.pendingApprovalProducts, key = { "pending_" + it.id }) { product ->
                ModerationProductCard(product) {
                    TextButton(onClick = { viewModel.approveProduct(product.id) }) { Text("Approve") }
                    TextButton(onClick = { viewModel.rejectProduct(product.id) }) { Text("Reject") }
                    TextButton(onClick = { viewModel.flagProduct(product.id) }) { Text("Flag") }
                }
            }
        }
    }
}

/**
 * Card showing a product's name, category and moderation status, with the caller's actions laid
 * out in one row.
 */
@Composable
private fun ModerationProductCard(product: Product, actions: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(product.name, style = MaterialTheme.typography.titleSmall)
            // Category and moderation status are shown in their default string form, joined by a
            // middle dot.
            Text("${product.category} · ${product.moderationStatus}", style = MaterialTheme.typography.labelSmall)
            Row { actions() }
        }
    }
}

/** The app's stored configuration values: add, edit and delete. */
@Composable
fun SystemConfigurationScreen(
    onBack: () -> Unit,
    viewModel: SystemConfigurationViewModel = hiltViewModel()
) {
    // The whole State holder is kept, not its value, because SystemConfigurationList below
    // receives the holder.
    val uiState = viewModel.uiState.collectAsState()
    // A non-null key opens the edit dialog for that key, with editingValue as the field's text.
    val editingKey = remember { mutableStateOf<String?>(null) }
    val editingValue = remember { mutableStateOf("") }
    // showAddDialog controls the add dialog, and newKey and newValue hold its two fields.
    val showAddDialog = remember { mutableStateOf(false) }
    val newKey = remember { mutableStateOf("") }
    val newValue = remember { mutableStateOf("") }
    // The top bar actions are built from the showAddDialog holder and run in the bar's row scope
    // below.
    val actions = SystemConfigurationTopBarActions(showAddDialog)

    // Uses its own Scaffold rather than AdminScaffold, with a navigation icon built from onBack.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("System Configuration") },
                navigationIcon = { SystemConfigurationNavigationIcon(onBack)() },
                actions = { actions(this) }
            )
        }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // Loading, error and Saved lines are independent, so more than one can show at once.
            if (uiState.value.isLoading) CircularProgressIndicator()
            uiState.value.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.value.isSuccess) Text("Saved", color = MaterialTheme.colorScheme.primary)
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = SystemConfigurationList(uiState, editingKey, editingValue, viewModel)
            )
        }
    }

    // Edit dialog for the key being edited; outside taps and Cancel share the callback built from
    // editingKey, and Save is built from the view model, the key and both holders.
    editingKey.value?.let { key ->
        AlertDialog(
            onDismissRequest = EditingKeyClear(editingKey),
            title = { Text(key) },
            text = { OutlinedTextField(value = editingValue.value, onValueChange = EditingValueChange(editingValue)) },
            confirmButton = { TextButton(onClick = SystemConfigurationSaveClick(viewModel, key, editingValue, editingKey)) { Text("Save") } },
            dismissButton = { TextButton(onClick = EditingKeyClear(editingKey)) { Text("Cancel") } }
        )
    }

    // Add dialog with key and value fields; Add is built from the view model, both field holders
    // and the dialog flag, and outside taps and Cancel share a callback built from that flag.
    if (showAddDialog.value) {
        AlertDialog(
            onDismissRequest = HideAddDialog(showAddDialog),
            title = { Text("New setting") },
            text = {
                Column {
                    OutlinedTextField(value = newKey.value, onValueChange = SystemConfigurationNewKeyHandler(newKey), label = { Text("Key") })
                    OutlinedTextField(value = newValue.value, onValueChange = SystemConfigurationNewValueHandler(newValue), label = { Text("Value") })
                }
            },
            confirmButton = { TextButton(onClick = SaveNewConfig(viewModel, newKey, newValue, showAddDialog)) { Text("Add") } },
            dismissButton = { TextButton(onClick = HideAddDialog(showAddDialog)) { Text("Cancel") } }
        )
    }
}

/**
 * Fixed note on where settings are stored and when the app reads them.
 */
@Composable
internal fun SystemInfoCard() {
    Card(Modifier.fillMaxWidth()) {
        Text(
            "Settings are stored on this device and read by the app at start.",
            modifier = Modifier.padding(12.dp),
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Plain message stating that no settings are stored.
 */
@Composable
internal fun EmptyConfigsMessage() {
    Text("No settings stored yet", modifier = Modifier.padding(16.dp))
}

/**
 * One setting as key over value, with Edit and Delete calling the given callbacks; the value is
 * shown in full, wrapping as needed.
 */
@Composable
internal fun ConfigRow(key: String, value: String, onEdit: () -> Unit, onDelete: () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(key, style = MaterialTheme.typography.titleSmall)
                Text(value, style = MaterialTheme.typography.bodySmall)
            }
            TextButton(onClick = onEdit) { Text("Edit") }
            TextButton(onClick = onDelete) { Text("Delete") }
        }
    }
}

/** The recorded analytics events, searchable. */
@Composable
fun AuditLogsScreen(
    onBack: () -> Unit,
    viewModel: AuditLogsViewModel = hiltViewModel()
) {
    // Reads one state snapshot per composition; the search field sends each change straight to
    // onSearchQueryChanged.
    val state = viewModel.uiState.collectAsState().value
    AdminScaffold("Audit Logs", onBack) { modifier ->
        Column(modifier.padding(horizontal = 16.dp)) {
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = viewModel::onSearchQueryChanged,
                label = { Text("Search events") },
                modifier = Modifier.fillMaxWidth()
            )
            if (state.isLoading) CircularProgressIndicator()
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Logs are keyed by id, which must be unique in the list; each shows event name,
                // user id and its formatted timestamp.
                items(state.logs, key = { it.id }) { log ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text(log.eventName, style = MaterialTheme.typography.titleSmall)
                            Text("User: ${log.userId}", style = MaterialTheme.typography.bodySmall)
                            Text(formatTime(log.timestamp), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}

/** The platform's payment transactions with their totals, searchable. */
@Composable
fun AdminPaymentsScreen(
    onBack: () -> Unit,
    viewModel: AdminPaymentsViewModel = hiltViewModel()
) {
    // Summary figures are taken from the state as computed by the view model; nothing is summed
    // here.
    val state = viewModel.uiState.collectAsState().value
    AdminScaffold("Payments", onBack) { modifier ->
        Column(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Volume uses two decimals in the default locale, for example 1234.5 as 1234.50.
            Text("Volume: ${String.format("%.2f", state.totalVolume)} ETB", style = MaterialTheme.typography.titleMedium)
            Text("Successful ${state.successfulCount} · Pending ${state.pendingCount} · Failed ${state.failedCount}")
            OutlinedTextField(
                value = state.searchQuery,
                onValueChange = viewModel::onSearchQueryChanged,
                label = { Text("Search transactions") },
                modifier = Modifier.fillMaxWidth()
            )
            if (state.isLoading) CircularProgressIndicator()
            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Transactions are keyed by transactionId; type, provider and status are shown by
                // their name.
                items(state.transactions, key = { it.transactionId }) { tx ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text("${tx.amount} ${tx.currency} · ${tx.type.name}", style = MaterialTheme.typography.titleSmall)
                            Text("${tx.provider.name} · ${tx.status.name}", style = MaterialTheme.typography.bodySmall)
                            Text(formatTime(tx.timestamp), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}

/** The user reports waiting for a decision, each resolvable or dismissable. */
@Composable
fun SupportTicketsScreen(
    onBack: () -> Unit,
    viewModel: SupportTicketsViewModel = hiltViewModel()
) {
    // Loading, error and an empty message are list items ahead of the tickets.
    val state = viewModel.uiState.collectAsState().value
    AdminScaffold("Support Tickets", onBack) { modifier ->
        LazyColumn(modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            if (state.isLoading) item { CircularProgressIndicator() }
            state.error?.let { error -> item { Text(error, color = MaterialTheme.colorScheme.error) } }
            // The empty message needs both loading finished and no tickets, so it does not flash
            // during a load.
            if (!state.isLoading && state.tickets.isEmpty()) item { Text("No open tickets") }
            items(state.tickets, key = { it.id }) { ticket ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(ticket.reason, style = MaterialTheme.typography.titleSmall)
                        Text("${ticket.targetType.name}: ${ticket.targetId}", style = MaterialTheme.typography.bodySmall)
                        ticket.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        Text(formatTime(ticket.timestamp), style = MaterialTheme.typography.labelSmall)
                        Row {
                            // Resolve and Dismiss both call resolveTicket, differing only in the
                            // status string, with null for the third argument.
                            TextButton(onClick = { viewModel.resolveTicket(ticket.id, "RESOLVED", null) }) { Text("Resolve") }
                            TextButton(onClick = { viewModel.resolveTicket(ticket.id, "DISMISSED", null) }) { Text("Dismiss") }
                        }
                    }
                }
            }
        }
    }
}
