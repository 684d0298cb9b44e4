package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Store
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.renvavex.core.domain.models.Product

/**
 * Buyer dashboard: posting a need, search, the buying hub, orders, wishlist, cart, alerts and the
 * products that are live now.
 */
@Composable
fun BuyerHomeScreen(
    userName: String?,
    onPostRequirementClick: () -> Unit,
    onAIMatchingClick: () -> Unit,
    onGlobalSearchClick: () -> Unit,
    onAdvancedSearchClick: () -> Unit,
    onMyBuyingHubClick: () -> Unit,
    onSavedFiltersClick: () -> Unit,
    onLocationSettingsClick: () -> Unit,
    onOrderHistoryClick: () -> Unit,
    onChatClick: () -> Unit,
    onProductClick: () -> Unit,
    onWishlistClick: () -> Unit,
    onNotificationCartClick: () -> Unit,
    onPriceAlertClick: () -> Unit,
    liveProducts: List<Product>,
    onLiveClick: (String?) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize().padding(16.dp),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item(span = BuyerHomeFullWidthSpan) { GreetingHeader(userName) }
        if (liveProducts.isNotEmpty()) {
            item(span = BuyerHomeFullWidthSpan) { SupplierHomeScreenLiveSection(liveProducts) { onLiveClick(it) }(this) }
        }
        item { PostRequirementTile(onPostRequirementClick) }
        item { AIMatchingTile(onAIMatchingClick) }
        item { GridActionTile(title = "Search", icon = Icons.Default.Search, containerColor = MaterialTheme.colorScheme.surfaceVariant, onClick = onGlobalSearchClick) }
        item { AdvancedSearchTile(onAdvancedSearchClick) }
        item { GridActionTile(title = "Products", icon = Icons.Default.Store, containerColor = MaterialTheme.colorScheme.primaryContainer, onClick = onProductClick) }
        item { BuyerHomeWorkflowTile(onMyBuyingHubClick)(this) }
        item { BuyerHomeOrdersTile(onOrderHistoryClick)(this) }
        item { BuyerHomeAgreementsTile(onChatClick)(this) }
        item { BuyerHomeWishlistTile(onWishlistClick)(this) }
        item { BuyerHomeCartTile(onNotificationCartClick)(this) }
        item { BuyerHomePriceAlertsTile(onPriceAlertClick)(this) }
        item { BuyerHomeSavedTile(onSavedFiltersClick)(this) }
        item { LocationActionItem(onLocationSettingsClick) }
    }
}

/**
 * Supplier dashboard: posting and managing products, sales, buyer insights, demand alerts,
 * revenue, promotion, ratings, contracts, the plan, and the supplier's live products.
 */
@Composable
fun SupplierHomeScreen(
    userName: String?,
    onProductPostingClick: () -> Unit,
    onInventoryClick: () -> Unit,
    onOrdersClick: () -> Unit,
    onLocationSettingsClick: () -> Unit,
    onPromotionClick: () -> Unit,
    onAgreementClick: () -> Unit,
    onAIMatchingClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onBuyerInsightsClick: () -> Unit,
    onDemandAlertsClick: () -> Unit,
    onQualityRatingClick: () -> Unit,
    onRevenueClick: () -> Unit,
    liveProducts: List<Product>,
    onLiveClick: (String?) -> Unit
) {
    val onProductManagement: (String?) -> Unit = { onProductPostingClick() }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize().padding(16.dp),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item(span = SupplierHomeScreenItemSpan) { SupplierHomeScreenItemContent(userName)(this) }
        item(span = SupplierHomeScreen2_1) { PostNewProductTile(onProductManagement) }
        if (liveProducts.isNotEmpty()) {
            item(span = TwoColumnSpan) { SupplierHomeScreenLiveSection(liveProducts) { onLiveClick(it) }(this) }
        }
        item { InventoryTile { onInventoryClick() } }
        item { SalesTile(onOrdersClick) }
        item { BuyerInsightsItem(onBuyerInsightsClick)(this) }
        item { with(SupplierHomeScreen2_10(onDemandAlertsClick)) { Content() } }
        item { with(SupplierHomeScreen2_11(onRevenueClick)) { Content() } }
        item { with(SupplierHomeScreen2_12(onAIMatchingClick)) { Content() } }
        item { with(SupplierHomeScreen2_13(onPromotionClick)) { Content() } }
        item { with(SupplierHomeScreen2_14(onLocationSettingsClick)) { Content() } }
        item { with(SupplierHomeScreen2_15(onQualityRatingClick)) { Content() } }
        item { with(SupplierHomeScreen2_16(onAgreementClick)) { Content() } }
        item { with(SupplierHomeScreen2_17(onSubscriptionClick)) { Content() } }
    }
}

/**
 * Moderator dashboard: the moderation dashboard, review queue, flagged content, user reports,
 * history, guidelines and analytics.
 */
@Composable
fun ModeratorHomeScreen(
    userName: String?,
    onModerationMapClick: () -> Unit,
    onLocationSettingsClick: () -> Unit,
    onReviewQueueClick: () -> Unit,
    onFlaggedContentClick: () -> Unit,
    onUserReportsClick: () -> Unit,
    onModerationHistoryClick: () -> Unit,
    onGuidelinesClick: () -> Unit,
    onModerationAnalyticsClick: () -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize().padding(16.dp),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        item(span = TwoColumnSpan) { GreetingHeader(userName) }
        item { with(DashboardGridItem(onModerationMapClick)) { Content() } }
        item { with(ReviewQueueGridItem(onReviewQueueClick)) { Content() } }
        item { with(FlaggedGridItem(onFlaggedContentClick)) { Content() } }
        item { with(UserReportsGridItem(onUserReportsClick)) { Content() } }
        item { with(HistoryGridItem(onModerationHistoryClick)) { Content() } }
        item { with(GuidelinesGridItem(onGuidelinesClick)) { Content() } }
        item { with(AnalyticsGridItem(onModerationAnalyticsClick)) { Content() } }
        item { LocationActionItem(onLocationSettingsClick) }
    }
}

/** A small card for a product that is live now. */
@Composable
fun LiveMiniCard(product: Product, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.width(140.dp)) {
        Column(Modifier.padding(8.dp)) {
            product.imageUrl?.let {
                AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(124.dp, 80.dp))
            }
            Text("LIVE", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.error)
            Text(product.name, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
