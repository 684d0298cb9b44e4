package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_home.ui.viewmodels.ModeratorDashboardViewModel

/**
 * The moderator's dashboard: a safety snapshot, the pending reports, and quick access to the
 * moderation tools.
 */
@Composable
fun ModeratorDashboardScreen(
    onNavigateToUserManagement: () -> Unit,
    onNavigateToContentModeration: () -> Unit,
    onNavigateToReports: () -> Unit,
    onNavigateToAuditLogs: () -> Unit,
    viewModel: ModeratorDashboardViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()
    val lambdas = ComposableSingletons.ModeratorDashboardScreenKt

    Scaffold(
        topBar = {
            TopAppBar(title = lambdas.lambda1, navigationIcon = lambdas.lambda2)
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item(content = lambdas.lambda3)
            item {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SnapshotCard("Flagged", state.flaggedCount, Modifier.weight(1f))
                    SnapshotCard("Pending approval", state.pendingApprovalCount, Modifier.weight(1f))
                    SnapshotCard("Reports", state.pendingReports.size, Modifier.weight(1f))
                }
            }
            state.error?.let { error -> item { Text(error, color = MaterialTheme.colorScheme.error) } }
            item(content = lambdas.lambda4)
            if (state.pendingReports.isEmpty()) {
                item(content = lambdas.lambda5)
            } else {
                items(state.pendingReports, key = { it.id }) { report ->
                    ListItem(
                        headlineContent = { Text(report.reason) },
                        supportingContent = { Text("${report.targetType.name}: ${report.targetId}") },
                        trailingContent = lambdas.lambda7,
                        modifier = Modifier
                    )
                }
            }
            item(content = lambdas.lambda6)
            item { QuickAccessRow("User Management", onNavigateToUserManagement) }
            item { QuickAccessRow("Content Moderation", onNavigateToContentModeration) }
            item { QuickAccessRow("User Reports", onNavigateToReports) }
            item { QuickAccessRow("Moderation History", onNavigateToAuditLogs) }
        }
    }
}

@Composable
private fun SnapshotCard(label: String, count: Int, modifier: Modifier) {
    Card(modifier) {
        Column(Modifier.padding(12.dp)) {
            Text(count.toString(), style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(label, style = MaterialTheme.typography.labelSmall)
        }
    }
}

@Composable
private fun QuickAccessRow(label: String, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        ListItem(headlineContent = { Text(label) }, trailingContent = ComposableSingletons.ModeratorDashboardScreenKt.lambda7)
    }
}

@Composable
internal fun ModeratorDashboardLambda1() {
    Text("Moderation Dashboard", fontWeight = FontWeight.Bold)
}

@Composable
internal fun ModeratorDashboardLambda2() {
    Icon(Icons.Default.Shield, contentDescription = null, modifier = Modifier.padding(horizontal = 12.dp))
}
