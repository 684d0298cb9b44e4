/*
 * Lays out a service provider's home screen as a scrolling two-column grid of tiles, each bound to
 * one navigation callback supplied by the caller. The screen keeps no state; it forwards userName
 * and every lambda unchanged to the tile composables, so where each tile leads is decided entirely
 * by the caller.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * userName defaults to null and goes straight to GreetingHeader, so how a missing name is shown is
 * left to that header.
 */
@Composable
fun ServiceProviderHomeScreen(
    userName: String? = null,
    onNavigateToServices: () -> Unit,
    onNavigateToOrders: () -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateToProducts: (String) -> Unit,
    onNavigateToLocationSettings: () -> Unit,
    onNavigateToAIMatching: () -> Unit,
    onNavigateToServicePortfolio: () -> Unit,
    onNavigateToClientReviews: () -> Unit,
    onNavigateToProviderEarnings: () -> Unit,
    onNavigateToProviderAvailability: () -> Unit
) {
    // contentPadding adds 24dp below the last row inside the scrolled content, on top of the 16dp
    // outer padding, so the final tiles can scroll clear of the bottom edge.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Spanning both of the two fixed columns makes the greeting and the products tile
        // full-width rows; every later item takes the default span of 1.
        item(span = { GridItemSpan(2) }) {
            GreetingHeader(userName)
        }

        item(span = { GridItemSpan(2) }) {
            // The screen never chooses the String passed to onNavigateToProducts; it hands the
            // callback to the tile as is.
            ProductsTile(
                onNavigateToProducts = onNavigateToProducts
            )
        }

        // Nine single-span tiles follow, filling four rows of two and leaving
        // providerAvailabilityTile alone in the left column of a fifth row.
        item {
            servicesTile(onNavigateToServices = onNavigateToServices)
        }

        item {
            AIMatchingTile(onNavigateToAIMatching = onNavigateToAIMatching)
        }

        item {
            ordersTile(onNavigateToOrders = onNavigateToOrders)
        }

        item {
            LocationActionItem(onNavigateToLocationSettings = onNavigateToLocationSettings)
        }
        item {
            SubscriptionActionItem(onNavigateToSubscription = onNavigateToSubscription)
        }

        item {
            GridActionTile(
                title = "Service Portfolio",
                icon = Icons.Default.Folder,
                containerColor = MaterialTheme.colorScheme.secondaryContainer,
                onClick = onNavigateToServicePortfolio
            )
        }

        item {
            GridActionTile(
                title = "Client Reviews",
                icon = Icons.Default.RateReview,
                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                onClick = onNavigateToClientReviews
            )
        }

        item {
            providerEarningsTile(onNavigateToProviderEarnings = onNavigateToProviderEarnings)
        }

        item {
            providerAvailabilityTile(onNavigateToProviderAvailability = onNavigateToProviderAvailability)
        }
    }
}
