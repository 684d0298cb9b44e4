/*
 * Renders a product dashboard whose title, stats, posting entry points, empty-state text and
 * per-card actions all change with the user type held in the view model's state.
 * ProductDashboardScreen collects uiState from ProductDashboardViewModel and turns search, filter
 * and retry input into ProductDashboardEvent values sent back through onEvent. It then picks one
 * of four content branches: loading, error, empty, or a two-column product grid. Each grid cell is
 * a ProductDashboardCard, which receives a product, the user type and tap callbacks, and only
 * reports taps upward. Navigation is left entirely to the caller's lambdas, and the private
 * helpers at the bottom map a UserType to text, stat items and posting rights.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Inventory
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.filled.ShoppingBag
import androidx.compose.material.icons.filled.TrendingUp
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.SuggestionChipDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.ProductStats
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_products.ui.components.DashboardFilterBar
import com.renvavex.feature_products.ui.components.DashboardStatsRow
import com.renvavex.feature_products.ui.components.StatItem
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

/**
 * Unified Product Dashboard Screen
 * Single screen that adapts content based on user type
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProductDashboardScreen(
    category: String? = null,
    onNavigateToDetail: (String, String?) -> Unit,
    onNavigateToPost: () -> Unit,
    onNavigateToEdit: (String) -> Unit,
    onNavigateToPromote: (String) -> Unit,
    onNavigateToLiveStream: (String) -> Unit,
    onNavigateToCreateOrder: (String) -> Unit,
    onNavigateToFinancing: () -> Unit = {},
    onNavigateToService: () -> Unit = {},
    onNavigateToDelivery: () -> Unit = {},
    onSaveProduct: ((String) -> Unit)? = { },
    onBack: () -> Unit,
    viewModel: ProductDashboardViewModel = hiltViewModel()
) {
    // The by delegate reads uiState's current value, and collectAsState recomposes the screen on
    // each new emission, so every branch below always draws from the latest state snapshot.
    val state by viewModel.uiState.collectAsState()

    // Apply category filter from navigation
    LaunchedEffect(category) {
        // The effect is keyed on category, so it runs on first composition and again only when the
        // navigation argument changes; plain recompositions do not resend it. A null category
        // sends nothing, which leaves whatever category the view model already holds.
        category?.let {
            // The category is pushed as an event rather than set directly, so the view model owns
            // the filter and decides how to reload.
            viewModel.onEvent(ProductDashboardEvent.UpdateCategory(it))
        }
    }

    // The Scaffold hands inner padding to the content lambda, and the Column applies it so the
    // search bar is not hidden under the top app bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(getDashboardTitle(state.userType))
                },
                actions = {
                    Surface(
                        shape = MaterialTheme.shapes.small,
                        color = MaterialTheme.colorScheme.primaryContainer,
                    ) {
                        // The user id is read from the view model each time the top bar composes
                        // and is passed as a plain value.
                        AnalyticsSummaryDropdown(
                            userId = viewModel.getCurrentUserId()
                        )
                    }
                }
            )
        },
        floatingActionButton = {
            // Only show FAB for suppliers
            if (shouldShowFAB(state.userType)) {
                // shouldShowFAB also gates the empty-state button, so both entry points to
                // onNavigateToPost appear for the same user types.
                FloatingActionButton(
                    onClick = onNavigateToPost
                ) {
                    Icon(Icons.Default.Add, contentDescription = "Add Product")
                }
            }
        }
    ) { padding ->


        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Search Bar
            OutlinedTextField(
                value = state.filters.searchQuery ?: "",
                onValueChange = { viewModel.onEvent(ProductDashboardEvent.UpdateSearchQuery(it)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                placeholder = { Text("Search products...") },
                leadingIcon = { },
                trailingIcon = {
                    if (!state.filters.searchQuery.isNullOrEmpty()) {
                        // The clear button appears only when the query is non-null and non-empty.
                        // It sends an empty string, which makes isNullOrEmpty true, so the button
                        // hides itself on the next state emission.
                        IconButton(
                            onClick = { viewModel.onEvent(ProductDashboardEvent.UpdateSearchQuery("")) }
                        ) {
                            Icon(Icons.Default.Clear, contentDescription = "Clear Search")
                        }

                    }
                },
                shape = MaterialTheme.shapes.medium
            )

            // Stats Row (if has products)
            if (state.stats.totalProducts > 0) {
                // The row is hidden whenever totalProducts is zero, even if other counters are
                // not. For example, a supplier with 0 products but 12 views sees no stats row at
                // all.
                DashboardStatsRow(
                    stats = getStatsForUserType(state.userType, state.stats),
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }

            // Filter Bar
            DashboardFilterBar(
                filters = state.filters,
                categories = state.categories,
                onCategorySelected = UpdateCategoryAction(viewModel),
                onPriceRangeChanged = UpdatePriceRangeAction(viewModel),
                onSortChanged = UpdateSortOptionAction(viewModel),
                onClearFilters = ClearFiltersAction(viewModel),
                onLocationChanged = UpdateLocationAction(viewModel),
                onUserTypeFilterChanged = UpdateUserTypeFilterAction(viewModel),
            )

            // Separates the search, stats and filter controls from the content branches below.
            HorizontalDivider()
            // Content
            when {
                // The branches are tested in order, so loading wins over everything: a state with
                // isLoading true and an error set still shows only the spinner, and products are
                // shown only when there is neither loading nor an error.
                state.isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The Box fills the remaining space so the spinner sits centred below the
                        // filter bar.
                        CircularProgressIndicator()
                    }
                }

                // Reached only when loading is false and an error message is present.
                state.error != null -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Error,
                                contentDescription = null,
                                modifier = Modifier.size(48.dp),
                                tint = MaterialTheme.colorScheme.error
                            )
                            // Shows the error text from state, with a generic message if it reads
                            // as null.
                            Text(
                                text = state.error ?: "Unknown error",
                                color = MaterialTheme.colorScheme.error
                            )
                            // Retry sends LoadData; what is reloaded and how the error is cleared
                            // is up to the view model.
                            Button(onClick =  { viewModel.onEvent(ProductDashboardEvent.LoadData)}) {
                                Text("Retry")
                            }
                        }
                    }
                }

                // Reached only when loading is false, there is no error and the filtered product
                // list is empty.
                state.products.isEmpty() -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            Icon(
                                Icons.Default.Inventory,
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            // The message depends on the user type only, not on whether filters or
                            // a search query produced the empty result.
                            Text(
                                text = getEmptyStateMessage(state.userType),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodyLarge
                            )

                            // Only suppliers get this button, and it goes to the same destination
                            // as the floating action button.
                            if (shouldShowFAB(state.userType)) {
                                Button(onClick = onNavigateToPost) {
                                    Text("Post a Product")
                                }
                            }
                        }
                    }
                }

                else -> {
                    // The grid always uses two fixed columns whatever the screen width, with 12dp
                    // gaps between cells and 16dp of padding around the whole grid.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {

                        // No key is passed to items, so cells are identified by list position.
                        // Tapping a live product opens the live stream with its id, and any other
                        // product opens detail with its id and sellerId. The save tap goes through
                        // ?.invoke, so a null onSaveProduct makes it do nothing.
                        items(state.products) { product ->
                            ProductDashboardCard(
                                product = product,
                                userType = state.userType,
                                onProductClick = {
                                    if (product.isLive) onNavigateToLiveStream(product.id)
                                    else onNavigateToDetail(product.id, product.sellerId)
                                },
                                onEditClick = { onNavigateToEdit(product.id) },
                                onPromoteClick = { onNavigateToPromote(product.id) },
                                onBuyNowClick = { onNavigateToCreateOrder(product.id) },
                                onNavigateToFinancing = onNavigateToFinancing,
                                onNavigateToService = onNavigateToService,
                                onNavigateToDelivery = onNavigateToDelivery,
                                onSaveProduct = { onSaveProduct?.invoke(product.id) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one product cell: an image area with optional video marker, the name with a live dot,
 * price and stock, logistics chips, a category chip and role-specific buttons. It holds no state
 * of its own; every tap goes to a lambda the caller supplies, and every callback defaults to an
 * empty lambda except the click, edit and promote ones.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProductDashboardCard(
    product: Product,
    userType: UserType,
    onProductClick: () -> Unit,
    onEditClick: () -> Unit,
    onPromoteClick: () -> Unit,
    onBuyNowClick: () -> Unit = {},
    onNavigateToFinancing: () -> Unit = {},
    onNavigateToService: () -> Unit = {},
    onNavigateToDelivery: () -> Unit = {},
    onSaveProduct: () -> Unit = {},
) {
    // The whole card is clickable through onProductClick; icon buttons, chips and the Buy Now
    // button inside it handle their own taps instead of triggering the card click.
    Card(
        onClick = onProductClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        // 12dp inner padding and 8dp between the image, name, price, chip and action sections.
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Image Section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            ) {
                // A non-null imageUrl is handed to Coil's AsyncImage, which loads it; Crop scales
                // it to cover the full 140dp-high box and trims the overflow. A null url shows the
                // placeholder icon instead.
                if (product.imageUrl != null) {
                    AsyncImage(
                        model = product.imageUrl,
                        contentDescription = product.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // The placeholder icon is tinted at half alpha so it reads as empty rather
                    // than as content.
                    Icon(
                        Icons.Default.Image,
                        contentDescription = "No image",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(48.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
                    )
                }

                // Video indicator
                if (product.videoUrl != null) {
                    // Box stacks its children in declaration order, so this 32dp translucent black
                    // circle is drawn on top of the image at the bottom-end corner whenever
                    // videoUrl is non-null.
                    Surface(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(8.dp)
                            .size(32.dp),
                        shape = CircleShape,
                        color = Color.Black.copy(alpha = 0.6f)
                    ) {
                    }
                }
            }
            // Content Section
            Row(
                modifier = Modifier.padding(horizontal = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Product Name
                Text(
                    text = product.name,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2,
                    modifier = Modifier.weight(1f)
                )
                // Live pulse indicator
                    if (product.isLive) {
                    // The name takes weight 1f, so it absorbs the free width and this 8dp red dot
                    // stays at the end of the row for live products.
                    Surface(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(8.dp),
                        shape = CircleShape,
                        color = Color.Red
                    ) {}
                }
                }

            // Price and Quantity
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Joins currency, a space, price, a slash and unit using each value's default
                // string form, with no locale or rounding applied.
                Text(
                    text = "${product.currency} ${product.price}/${product.unit}",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.primary
                )

                // Any quantity above zero shows a count, and a count below 5 uses the error
                // colour. For example, 3 shows "3 left" in error colour and 5 shows "5 left" in
                // the normal variant colour. Zero or negative falls through to Sold Out.
                if (product.quantity > 0) {
                    Text(
                        text = "${product.quantity} left",
                        style = MaterialTheme.typography.labelSmall,
                        color = if (product.quantity < 5)
                            MaterialTheme.colorScheme.error
                        else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else {
                    // Sold out is shown bold in the error colour so it stands out from the
                    // low-stock count.
                    Text(
                        text = "Sold Out",
                        style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.error,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Each flag below is checked on its own, so zero to three chips can appear. With none
            // set, the row still composes empty but keeps its 4dp top padding.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) { // Logistics chips
                // The financing, service and delivery chips call screen-wide callbacks that carry
                // no product id, so every card's chip of a given kind leads to the same
                // destination.
                if (product.requiresFinancing) {
                    SuggestionChip(
                        onClick = onNavigateToFinancing,
                        label = { Text("Financing", style = MaterialTheme.typography.labelSmall) },
                        colors = SuggestionChipDefaults.suggestionChipColors(
                            containerColor = MaterialTheme.colorScheme.secondaryContainer
                        )
                    )
                }

                // The tertiary container colour keeps the service chip distinct from the financing
                // and delivery chips.
                if (product.requiresService) {
                    SuggestionChip(
                        onClick = onNavigateToService,
                        label = { Text("Service", style = MaterialTheme.typography.labelSmall) },
                        colors = SuggestionChipDefaults.suggestionChipColors(
                            containerColor = MaterialTheme.colorScheme.tertiaryContainer
                        )
                    )
                }
                // The delivery chip uses the primary container colour, matching the analytics
                // surface in the top bar.
                if (product.requiresDelivery) {
                    SuggestionChip(
                        onClick = onNavigateToDelivery,
                        label = { Text("Delivery", style = MaterialTheme.typography.labelSmall) },
                        colors = SuggestionChipDefaults.suggestionChipColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer
                        )
                    )
                }

            }


                // Category
                SuggestionChip(
                    onClick = { },
                    label = {

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The category chip sits outside the logistics row, so it always takes
                            // its own line below it.
                            Text(product.category, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                )


            // Role-specific actions
            when (userType) {
                // Only SUPPLIER and BUYER get action rows; every other user type falls into the
                // empty else branch and sees a card with no buttons.
                UserType.SUPPLIER -> {
                    // Supplier actions
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // The edit and promote buttons are shrunk to 32dp to fit the narrow grid
                        // cell; their taps call the lambdas that the screen builds around
                        // product.id.
                        IconButton(
                            onClick = onEditClick,
                            modifier = Modifier.size(32.dp)
                        ) {
                            Icon(Icons.Default.Edit, contentDescription = "Edit")
                        }
                        IconButton(
                            onClick = onPromoteClick,
                            modifier = Modifier.size(32.dp),
                        ) {
                            Icon(Icons.Default.TrendingUp, contentDescription = "Promote")
                        }

                    }
                }
                // Buyers get a save icon and a Buy Now button on one full-width row.
                UserType.BUYER -> {
                    // Buyer actions
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // At screen level this lambda forwards product.id to the optional
                        // onSaveProduct.
                        IconButton(
                            onClick = onSaveProduct,
                            modifier = Modifier.size(32.dp)
                        ) {
                            Icon(Icons.Default.FavoriteBorder, contentDescription = "Save")
                        }

                        // weight 1f lets Buy Now fill the width left after the save icon, and zero
                        // vertical content padding keeps the button short inside the card.
                        Button(
                            onClick = onBuyNowClick,
                            modifier = Modifier.weight(1f),
                            shape = MaterialTheme.shapes.small,
                            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                        ) {

                            // Adds a 4dp gap before the label inside the button.
                            Spacer(modifier = Modifier.width(4.dp))
                            Text("Buy Now", fontSize = 12.sp)
                        }
                    }
                }
                else -> { /* No specific actions */ }
            }
        }
    }
}

// Helper functions
private fun getDashboardTitle(userType: UserType): String {
    // The else branch returns generic text for any user type not listed, and the title is
    // recomputed from state on every recomposition.
    return when (userType) {
        UserType.BUYER -> "Browse Products"
        UserType.SUPPLIER -> "My Products"
        UserType.BANK -> "Products with Financing"
        UserType.PRICE_SEEKER -> "Market Prices"
        UserType.DELIVERER -> "Delivery Opportunities"
        UserType.OTHER_SERVICE_PROVIDER -> "Service Opportunities"
        else -> "Products"
    }
}

/**
 * This is the single check for posting rights in this UI; both the floating button and the
 * empty-state button depend on it.
 */
private fun shouldShowFAB(userType: UserType): Boolean {
    return userType == UserType.SUPPLIER
}

private fun getEmptyStateMessage(userType: UserType): String {
    // Follows the same type-to-text pattern as the title, with a generic fallback for unlisted
    // types.
    return when (userType) {
        UserType.BUYER -> "No products available at the moment"
        UserType.SUPPLIER -> "You haven't posted any products yet"
        UserType.BANK -> "No products with financing options"
        UserType.PRICE_SEEKER -> "No price data available"
        UserType.DELIVERER -> "No delivery opportunities"
        UserType.OTHER_SERVICE_PROVIDER -> "No service opportunities"
        else -> "No products found"
    }
}

/**
 * Maps the view-model stats to the items DashboardStatsRow draws. Nullable counters default to 0,
 * so a missing value shows as "0" rather than being hidden. BANK has no branch here and falls to
 * else, showing only the total count.
 */
private fun getStatsForUserType(userType: UserType, stats: ProductStats): List<StatItem> {
    return when(userType) {
        // The Available figure is totalProducts, the same value that decides whether the stats row
        // appears at all.
        UserType.BUYER -> listOf(
            StatItem(Icons.Default.ShoppingBag, "Available", "${stats.totalProducts}"),
            StatItem(Icons.Default.Favorite, "Saved", "${stats.savedProducts ?: 0}")
        )
        // Suppliers see active listings and total views, neither of which affects the row's
        // visibility.
        UserType.SUPPLIER -> listOf(
            StatItem(Icons.Default.Inventory, "Active", "${stats.activeListings ?: 0}"),
            StatItem(Icons.Default.Visibility, "Views", "${stats.totalViews ?: 0}")
        )
        // The leading $ is a literal and the following ${...} is the template, so a null
        // averagePrice renders as "$0.0" and 12.5 renders as "$12.5", with no rounding applied.
        UserType.PRICE_SEEKER -> listOf(
            StatItem(Icons.Default.TrendingUp, "Avg Price", "$${stats.averagePrice ?: 0.0}")
        )
        // Deliverers see a single pending count, with 0 when the field is null.
        UserType.DELIVERER -> listOf(
            StatItem(Icons.Default.LocalShipping, "Pending", "${stats.pendingDeliveries ?: 0}")
        )
        // Service providers see a single count of services needed, with 0 when the field is null.
        UserType.OTHER_SERVICE_PROVIDER -> listOf(
            StatItem(Icons.Default.Build, "Services", "${stats.servicesNeeded ?: 0}")
        )
        else -> listOf(
            StatItem(Icons.Default.Inventory, "Total", "${stats.totalProducts}")
        )
    }
}
