/*
 * Builds a two-column scrolling grid of home-screen tiles, each tile tied to one navigation
 * callback passed in by the caller. The greeting header and products tile span both columns, and
 * the remaining tiles fill one cell each, pairing left to right in declaration order. Tiles are
 * rendered in three styles: direct composable calls, objects built with a callback and then
 * invoked, and inline `GridActionTile` configurations.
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
import androidx.compose.material.icons.filled.Compare
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * `userName` may be null and is passed unchanged to `GreetingHeader`. `onNavigateToProducts`
 * receives whatever `String` `ProductsTile` supplies.
 */
@Composable
fun PriceSeekerHomeScreen(
    userName: String? = null,
    onNavigateToSearchPrices: () -> Unit,
    onNavigateToNearbyMarkets: () -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateToProducts: (String) -> Unit,
    onNavigateToLocationSettings: () -> Unit,
    onNavigateToPriceTrends: () -> Unit,
    onNavigateToCompareProducts: () -> Unit,
    onNavigateToMarketReports: () -> Unit,
    onNavigateToSavedComparisons: () -> Unit,
    onNavigateToPriceAlerts: () -> Unit,
) {
    // The 24dp bottom content padding sits inside the scrollable area, so it adds space after the
    // last row on top of the outer 16dp padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A span of 2 gives the header a full row to itself.
        item(
            span = { GridItemSpan(2) }
        ) {
            GreetingHeader(userName)
        }

        item(
            span = { GridItemSpan(2) }
        ) {
            ProductsTile(onNavigateToProducts)
        }

        // The nine single-cell tiles pair up in order, for example search with nearby and location
        // with subscription. The ninth tile, price alerts, sits alone in the left cell of the last
        // row.
        item {
            SearchPricesItem(onNavigateToSearchPrices)
        }

        item {
            NearbyMarketsItem(onNavigateToNearbyMarkets)
        }

        item {
            // `with` makes the new object the receiver, so `invoke()` calls its invoke operator
            // without passing the item scope, unlike the next two tiles.
            with(LocationTileItem(onNavigateToLocationSettings)) { invoke() }
        }

        item {
            // Constructs the tile and immediately invokes it with `this`, the `LazyGridItemScope`
            // of this item.
            SubscriptionGridItem(onNavigateToSubscription)(this)
        }

        item {
            PriceTrendsGridItem(onNavigateToPriceTrends)(this)
        }

        item {
            GridActionTile(
                title = "Compare",
                icon = Icons.Default.Compare,
                containerColor = MaterialTheme.colorScheme.tertiaryContainer,
                onClick = onNavigateToCompareProducts
            )
        }

        item {
            GridActionTile(
                title = "Market Reports",
                icon = Icons.Default.Description,
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                onClick = onNavigateToMarketReports
            )
        }

        item {
            SavedComparisonsItem(onNavigateToSavedComparisons)
        }

        item {
            PriceAlertsItem(onNavigateToPriceAlerts)
        }
    }
}
