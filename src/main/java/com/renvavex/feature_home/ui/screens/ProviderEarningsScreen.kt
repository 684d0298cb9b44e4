/*
 * Shows a service provider's earnings screen, built from a literal list of transactions that is
 * remembered for as long as the screen stays composed. Completed amounts are summed into the
 * wallet balance and pending amounts into an escrow total. Both sums feed the wallet card, the
 * escrow banner and the payout dialog. A Scaffold with a back button hosts a LazyColumn holding
 * the wallet card, an optional banner, a heading and one row per transaction. A boolean state flag
 * is set by the payout button and cleared by every dialog action, and it decides whether the
 * payout AlertDialog is drawn.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renvavex.core.utils.UserSession
import com.renvavex.ui.theme.primary500 as RenvavexSuccess

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProviderEarningsScreen(
    onBack: () -> Unit
) {
    // Resolved once when the screen enters composition: the payout account number if set, else the
    // phone number, else the literal text. Later changes to UserSession are not picked up while
    // the screen stays composed.
    val payoutAccount = remember { UserSession.payoutAccountNumber ?: UserSession.phoneNumber ?: "Account on file" }
    // Kept in remember so the open or closed flag survives recomposition. It is not
    // rememberSaveable, so it resets to false after a configuration change.
    val showPayoutDialog = remember { mutableStateOf(false) }
    
    val transactions = remember {
        listOf(
            ProviderTransaction("tx_1", "Plumbing & Pipe Repair", "Jane Doe", 1400.0, "Oct 24, 2026", isPending = false),
            ProviderTransaction("tx_2", "Electrical Setup & Testing", "John Roe", 2800.0, "Oct 20, 2026", isPending = false),
            ProviderTransaction("tx_3", "Door Lock Replacement", "Alex Sample", 800.0, "Oct 15, 2026", isPending = false),
            ProviderTransaction("tx_4", "Generator Maintenance", "Example Lodge Co", 3500.0, "Today", isPending = true)
        )
    }

    // Recomputed on each recomposition but stable, because the list is remembered. With the
    // entries above, the completed ones give 1400 + 2800 + 800 = 5000.0.
    val totalCompleted = transactions.filter { !it.isPending }.sumOf { it.amount }
    // The single pending entry gives 3500.0. If nothing is pending, the sum is 0.0, and that hides
    // the escrow banner below.
    val pendingEscrow = transactions.filter { it.isPending }.sumOf { it.amount }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Earnings & Wallet") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = Color.White) }
                }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                // Wallet Card
                Card(
                    colors = CardDefaults.cardColors(containerColor = Color(0xFF115E59)), // Dark Teal
                    shape = RoundedCornerShape(20.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(modifier = Modifier.padding(24.dp)) {
                        Text("Available Balance", color = Color(0xFF5EEAD4), style = MaterialTheme.typography.bodyMedium)
                        Spacer(modifier = Modifier.height(8.dp))
                        // "%,.2f" adds grouping separators and two decimals using the device's
                        // default locale, so 5000.0 shows as "ETB 5,000.00" in an English locale.
                        // The separators differ in other locales.
                        Text("ETB ${String.format("%,.2f", totalCompleted)}", color = Color.White, style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold)
                        
                        Spacer(modifier = Modifier.height(24.dp))
                        
                        // Only opens the dialog; the balance shown there is this same
                        // totalCompleted value.
                        Button(
                            onClick = { showPayoutDialog.value = true },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = RenvavexSuccess)
                        ) {
                            Text("Request Payout", fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }

            // This item is always added to the list but draws nothing when pendingEscrow is 0, so
            // the item count stays the same either way.
            item {
                // Pending Escrow Banner
                if (pendingEscrow > 0) {
                    Card(
                        colors = CardDefaults.cardColors(containerColor = Color(0xFFF59E0B).copy(alpha = 0.1f)),
                        border = androidx.compose.foundation.BorderStroke(1.dp, Color(0xFFF59E0B)),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Default.Info, null, tint = Color(0xFFF59E0B))
                            Spacer(modifier = Modifier.width(12.dp))
                            Column {
                                Text("Pending Escrow Release", fontWeight = FontWeight.Bold, color = Color(0xFFB45309))
                                // With the entries above this reads ETB 3,500.00, the sum of the
                                // pending transactions.
                                Text("ETB ${String.format("%,.2f", pendingEscrow)} will be released automatically upon 'Job Completed' by the Requester.", style = MaterialTheme.typography.bodySmall, color = Color(0xFF92400E))
                            }
                        }
                    }
                }
            }

            item {
                Text("Transaction History", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            }
            
            // No key is passed, so rows are identified by their position in the list.
            items(transactions) { tx ->
                Row(
                    modifier = Modifier.fillMaxWidth().background(Color.White.copy(alpha = 0.05f), RoundedCornerShape(12.dp)).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f) gives the title column the width left over after the amount
                    // column, so long titles wrap instead of pushing the amount out of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(tx.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
                        Text("Client: ${tx.clientName} • ${tx.date}", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                    }
                    
                    Column(horizontalAlignment = Alignment.End) {
                        // Pending entries use the same 0xFFF59E0B colour as the escrow banner, and
                        // completed ones use RenvavexSuccess. The status label below is chosen by
                        // the same isPending test.
                        Text("+ ETB ${String.format("%,.2f", tx.amount)}", fontWeight = FontWeight.Bold, color = if(tx.isPending) Color(0xFFF59E0B) else RenvavexSuccess)
                        if (tx.isPending) {
                            Text("Escrowed", color = Color(0xFFF59E0B), style = MaterialTheme.typography.labelSmall)
                        } else {
                            Text("Completed", color = RenvavexSuccess, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }

    // Declared after the Scaffold, but AlertDialog opens in its own window over the screen, so its
    // place in this function does not affect layering. Tapping outside, Confirm and Cancel all set
    // the flag to false, which removes the dialog on the next recomposition.
    if (showPayoutDialog.value) {
        AlertDialog(
            onDismissRequest = { showPayoutDialog.value = false },
            title = { Text("Request Payout") },
            text = { Text("Your available balance of ETB ${String.format("%,.2f", totalCompleted)} is scheduled for transfer to your registered payout account ($payoutAccount).") },
            confirmButton = {
                TextButton(onClick = { showPayoutDialog.value = false }) { Text("Confirm") }
            },
            dismissButton = {
                TextButton(onClick = { showPayoutDialog.value = false }) { Text("Cancel") }
            }
        )
    }
}
