package com.renvavex.feature.agreement.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.formatDecimal
import com.renvavex.feature.agreement.ui.viewmodels.AgreementEvent
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel

/**
 * The current user's agreements, newest state from the view model; a tap opens the details.
 */
@Composable
fun AgreementListScreen(
    userId: String?,
    onCreateAgreement: () -> Unit,
    onAgreementClick: (String) -> Unit,
    onBackClick: () -> Unit,
    viewModel: AgreementViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(userId) {
        viewModel.onEvent(AgreementEvent.SetCurrentUser(userId))
        viewModel.onEvent(AgreementEvent.LoadUserAgreements(userId))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("My Agreements") },
                navigationIcon = { IconButton(onClick = onBackClick, content = backIconContent) }
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onCreateAgreement) {
                Icon(Icons.Default.Add, contentDescription = "Create Agreement")
            }
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp))
            }
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            } else if (uiState.agreements.isEmpty()) {
                Text("No agreements yet", modifier = Modifier.padding(16.dp))
            }
            LazyColumn(
                contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(uiState.agreements, key = { it.id }) { agreement ->
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onAgreementClick(agreement.id) }
                    ) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(agreement.productDetails, style = MaterialTheme.typography.titleMedium)
                            Text("${agreement.quantity} ${agreement.unit} · ${agreement.currency} ${agreement.amount.formatDecimal(2)}")
                            Text("Status: ${agreement.status}", style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
