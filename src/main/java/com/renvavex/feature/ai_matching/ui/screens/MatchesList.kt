/*
 * Draws the shared match list used by the buyer and supplier match screens. It decides nothing
 * itself: callers pass the loading flag, the error, the matches and the callbacks. It shows
 * exactly one of a spinner, an error, an empty message or the list, and each card reports the
 * tapped match's id through onMatchClick.
 */
package com.renvavex.feature.ai_matching.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.AIMatch

/**
 * The list shared by the buyer and supplier match screens.
 */
@Composable
internal fun MatchesList(
    title: String,
    isLoading: Boolean,
    error: String?,
    matches: List<AIMatch>,
    onBack: () -> Unit,
    onMatchClick: (String) -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The order sets priority. Loading wins over an error, and an error wins over an empty
            // list, so matches are shown only when nothing else applies.
            when {
                isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                error != null -> Text(error, color = MaterialTheme.colorScheme.error, modifier = Modifier.align(Alignment.Center))
                matches.isEmpty() -> Text("No matches yet", modifier = Modifier.align(Alignment.Center))
                else -> LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                    items(matches) { match ->
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                                .clickable { onMatchClick(match.id) }
                        ) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                // The heading falls back to productType when productDetails is
                                // null.
                                Text(match.productDetails ?: match.productType, style = MaterialTheme.typography.titleMedium)
                                // The fractional score is scaled to a whole percent, so 0.5 shows
                                // as "50%".
                                Text("Match score: ${(match.matchScore * 100).toInt()}%")
                                match.reason?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            }
                        }
                    }
                }
            }
        }
    }
}
