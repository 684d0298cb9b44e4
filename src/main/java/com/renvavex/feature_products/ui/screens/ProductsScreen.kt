/*
 * Compose UI for a role-dependent products screen. ProductsScreen gets a Hilt-provided
 * ProductsViewModel and collects its products, loading flag and search query as Compose state. It
 * asks the ViewModel to load products whenever the user type changes. A BUYER gets a search bar
 * followed by a spinner, an empty message or a lazy list chosen from that state. Every other role
 * gets LegacyProductsContent, which shows static role text and a button and reads no ViewModel
 * state. Typed search text goes to viewModel.onSearchChange and comes back down as the new
 * searchQuery.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature_products.ui.viewmodels.ProductsViewModel

/**
 * Products Screen with Role-Based Content Display (RBCD)
 *
 * Renders different content depending on the user's role.
 *
 * BUYER View:
 * - Shows "Find Products" with search bar
 * - Displays available products, or a loading / empty state
 *
 * Other roles:
 * - Show a role-specific description and action button
 */
@Composable
fun ProductsScreen(userType: UserType) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same ViewModel and its state instead of creating a new one.
    val viewModel = hiltViewModel<ProductsViewModel>()

    // Reading these through `by` delegates subscribes this composable, so any change to products,
    // isLoading or searchQuery recomposes it and the branch below.
    val products by viewModel.products.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()

    // Keying on userType means loadProducts runs on first composition and again only when the role
    // changes. If the role changes while the earlier call is still running, that coroutine is
    // cancelled first. Recompositions caused by typing or loading changes do not start a new load.
    LaunchedEffect(key1 = userType) {
        viewModel.loadProducts(userType)
    }

    // Scaffold hands its content the space taken by the top bar as innerPadding. Each branch below
    // applies it, so content starts below the app bar.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(text = "${userType.name} Products") },
                navigationIcon = {
                    Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = null)
                }
            )
        }
    ) { innerPadding ->
        // RBCD: Render different UI based on User Role
        when (userType) {
            // Only this branch uses the collected state. The load above still runs for every role.
            // BuyerProductsScreen receives plain values and a function reference rather than the
            // ViewModel itself.
            UserType.BUYER -> BuyerProductsScreen(
                products = products,
                isLoading = isLoading,
                searchQuery = searchQuery,
                onSearchChange = viewModel::onSearchChange,
                innerPadding = innerPadding
            )
            else -> LegacyProductsContent(userType, innerPadding)
        }
    }
}

/**
 * BUYER-specific Products Screen with Search Bar
 *
 * Shows the search bar followed by a loading indicator, an empty state
 * or the list of products.
 */
@Composable
fun BuyerProductsScreen(
    products: List<Product>,
    isLoading: Boolean,
    searchQuery: String,
    onSearchChange: (String) -> Unit,
    innerPadding: PaddingValues
) {
    // innerPadding is applied once here, so the search bar and the state area below it both sit
    // under the app bar.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
    ) {
        // Search Bar Section - shown prominently for Buyer
        SearchBarSection(searchQuery = searchQuery, onSearchChange = onSearchChange)

        // Loading/Content State
        if (isLoading) {
            // isLoading is checked before emptiness, so the spinner wins even if products is empty
            // or already filled. For example, isLoading=false with products=[] reaches
            // EmptyProductsState, and isLoading=false with three products reaches the list.
            LoadingState()
        } else if (products.isEmpty()) {
            EmptyProductsState()
        } else {
            ProductGrid(products = products)
        }
    }
}

/**
 * Previews the full BUYER path, including the ViewModel lookup and the load effect, inside the
 * default MaterialTheme.
 */
@Composable
@Preview
fun ProductsScreenBuyerPreview() {
    MaterialTheme {
        ProductsScreen(userType = UserType.BUYER)
    }
}

/**
 * Previews the SUPPLIER path, which ends in LegacyProductsContent's SUPPLIER branch.
 */
@Composable
@Preview
fun ProductsScreenSupplierPreview() {
    MaterialTheme {
        ProductsScreen(userType = UserType.SUPPLIER)
    }
}

/**
 * Search Bar Section for Buyer
 *
 * Search bar shown at the top of the Buyer view
 */
@Composable
fun SearchBarSection(searchQuery: String, onSearchChange: (String) -> Unit) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Text(
            text = "Find Products",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The field is controlled: it always shows searchQuery as passed in. Each keystroke is
        // only forwarded through onSearchChange, so the text on screen changes only after the
        // caller's state updates and flows back in.
        OutlinedTextField(
            value = searchQuery,
            onValueChange = onSearchChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Search products...") },
            leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = "Search") }
        )
    }
}

/**
 * Product list for Buyer
 *
 * Rendered lazily using LazyColumn
 */
@Composable
fun ProductGrid(products: List<Product>) {
    // Items are composed lazily as they scroll into view, one per row, with 16dp padding around
    // the list and 16dp between items.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // No key is given, so items are identified by their position in the list.
        items(products) { product -> ProductItem(product = product) }
    }
}

@Composable
fun LoadingState() {
    // The Box fills the space it is given and centers the spinner and its label within it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            CircularProgressIndicator()
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = "Loading products...")
        }
    }
}

@Composable
fun EmptyProductsState() {
    // The 32dp padding keeps the centered message away from the edges on narrow screens.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(32.dp)
        ) {
            Text(text = "No Products Found", style = MaterialTheme.typography.headlineSmall)
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "Check back later for new products",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Legacy Products Content for other user types
 */
@Composable
fun LegacyProductsContent(userType: UserType, innerPadding: PaddingValues) {
    // This path is placed directly in the Scaffold content, so it applies innerPadding itself.
    Box(modifier = Modifier.fillMaxSize().padding(innerPadding), contentAlignment = Alignment.Center) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = "Products Screen", style = MaterialTheme.typography.headlineMedium)
            Text(
                text = "User Type: ${userType.name}",
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.primary
            )

            // RBCD: Show different content based on user role
            when (userType) {
                // ProductsScreen sends BUYER to BuyerProductsScreen, so a BUYER reaches this when
                // only if LegacyProductsContent is called directly. In that case it falls to the
                // else branch, as does any UserType value not listed here.
                UserType.SUPPLIER -> {
                    Text("Manage your product listings")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("Add Product")
                    }
                }
                UserType.BANK -> {
                    Text("View product financing opportunities")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("View Opportunities")
                    }
                }
                UserType.PRICE_SEEKER -> {
                    Text("Compare prices and find best deals")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("Compare Prices")
                    }
                }
                UserType.DELIVERER -> {
                    Text("View products available for delivery")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("View Deliveries")
                    }
                }
                UserType.OTHER_SERVICE_PROVIDER -> {
                    Text("Manage service-related products")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("Manage Services")
                    }
                }
                UserType.ADMIN -> {
                    Text("Admin product management")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("Manage Products")
                    }
                }
                UserType.MODERATOR -> {
                    Text("Moderate product listings")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("Review Listings")
                    }
                }
                else -> {
                    // Shared fallback text for any role without its own branch above.
                    Text("Browse and purchase products")
                    androidx.compose.material3.Button(onClick = {}) {
                        Text("Browse Products")
                    }
                }
            }
        }
    }
}
