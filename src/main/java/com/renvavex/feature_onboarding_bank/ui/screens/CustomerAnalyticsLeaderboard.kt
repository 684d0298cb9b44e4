/*
 * Builds the Compose pieces of a borrower leaderboard and assembles them as the contents of a lazy
 * list. customerAnalyticsLeaderboard returns a LazyListScope lambda that emits, in order, a header
 * card, a summary card, a search field, a column header, and then either an empty-state card or
 * one row per borrower. The search field reads and writes the shared searchQuery state through the
 * small getter and setter helpers. The list of borrowers arrives already filtered, so nothing here
 * applies the query to it.
 */
package com.renvavex.feature_onboarding_bank.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BorrowerMetric
import com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsUiState
import java.text.NumberFormat

/**
 * Reading .value during composition subscribes that composition to the state, so the text field
 * redraws whenever the query changes.
 */
fun getSearchQuery(searchQuery: MutableState<String>) = searchQuery.value

/**
 * Assigning the value is what the text field's onValueChange relies on; without it, typed
 * characters would never appear in the field.
 */
fun setSearchQuery(searchQuery: MutableState<String>, value: String) {
    searchQuery.value = value
}

@Composable
fun searchLabel() = Text("Search borrower")

@Composable
fun searchLeadingIcon() = Icon(Icons.Default.Search, contentDescription = null)

@Composable
fun leaderboardHeader() {
    // The Row lays out its columns in a fixed order: four fixed widths of 54, 54, 112 and 62 dp,
    // plus a weighted borrower column. If the inner row width is 332dp, the fixed columns take
    // 282dp and BORROWER gets the remaining 50dp.
    RevolutInternalBox(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        cornerRadius = 18.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "RANK",
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = RevolutGray,
                modifier = Modifier.width(54.dp)
            )
            Text(
                text = "BORROWER",
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = RevolutGray,
                modifier = Modifier.weight(1f)
            )
            Text(
                text = "APPS",
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = RevolutGray,
                modifier = Modifier.width(54.dp)
            )
            Text(
                text = "EXPOSURE",
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = RevolutGray,
                modifier = Modifier.width(112.dp)
            )
            // This is the only column that sets TextAlign.End, so the average value lines up
            // against the right edge.
            Text(
                text = "AVG ET",
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.Bold,
                color = RevolutGray,
                modifier = Modifier.width(62.dp),
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
fun EmptyLeaderboard() {
    // The fixed 180dp height gives the empty state a card-sized area. The inner Box fills that
    // area so the message can be centred both ways.
    RevolutInternalBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(180.dp),
        cornerRadius = 22.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "No borrowers matched the current search.",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }
    }
}

// Content of the analytics LazyColumn: cards, search field, header and the borrower rows.
fun customerAnalyticsLeaderboard(
    filteredLeaderboard: List<BorrowerMetric>,
    uiState: State<CustomerAnalyticsUiState>,
    searchQuery: MutableState<String>,
    etbFormat: NumberFormat
): LazyListScope.() -> Unit = {
    item {
        // The whole State object is passed down rather than its value, so the card reads
        // uiState.value itself.
        HeaderCard(uiState)
    }

    item {
        SummaryCard(uiState)
    }

    item {
        // The field is controlled: it shows whatever the state holds, and each edit is written
        // back through setSearchQuery.
        OutlinedTextField(
            value = getSearchQuery(searchQuery),
            onValueChange = { setSearchQuery(searchQuery, it) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { searchLabel() },
            leadingIcon = { searchLeadingIcon() },
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = Color.White.copy(alpha = 0.10f),
                unfocusedContainerColor = Color.White.copy(alpha = 0.05f),
                focusedBorderColor = Color.White,
                unfocusedBorderColor = Color.White.copy(alpha = 0.5f)
            )
        )
    }

    item {
        leaderboardHeader()
    }

    if (filteredLeaderboard.isEmpty()) {
        // An empty list still produces one lazy item, so the column header stays above the message
        // instead of sitting alone.
        item {
            EmptyLeaderboard()
        }
    } else {
        // Each borrower becomes one lazy item. No key is supplied, so items are tracked by their
        // position in the list.
        items(filteredLeaderboard) { borrower ->
            BorrowerLeaderboardRow(
                borrower = borrower,
                etbFormat = etbFormat
            )
        }
    }
}
