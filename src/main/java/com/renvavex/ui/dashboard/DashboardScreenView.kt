/*
 * Builds the role-dependent home screen: a top bar with a user-type switcher, a list of quick
 * action cards for the current type, and a block of fixed sample activity lines. The caller owns
 * the current type. UserTypeSwitcher only reports a choice through onUserTypeChange, and the cards
 * change only when the caller passes a new currentUserType back in. Each of the eight private
 * builders maps some of the screen's callbacks onto QuickAction entries, which QuickActionCard
 * renders. getUserTypeDisplayName and getUserTypeIcon supply the labels and icons shared by the
 * header and the switcher.
 */
package com.renvavex.ui.dashboard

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Business
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renvavex.core.domain.models.UserType

/**
 * Every callback defaults to a no-op, so the screen composes with no arguments, as the preview
 * does. A callback left unconnected makes its card do nothing when tapped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    currentUserType: UserType = UserType.BUYER,
    onUserTypeChange: (UserType) -> Unit = {},
    onNavigateToAIMatching: () -> Unit = {},
    onNavigateToBuyerDashboard: () -> Unit = {},
    onNavigateToSearch: () -> Unit = {},
    onNavigateToSavedFilters: () -> Unit = {},
    onNavigateToLocationSelection: () -> Unit = {},
    onNavigateToProductPosting: () -> Unit = {},
    onNavigateToProductManagement: () -> Unit = {},
    onNavigateToCreateProduct: () -> Unit = {},
    onNavigateToProductInventory: () -> Unit = {},
    onNavigateToProductCategories: () -> Unit = {},
    onNavigateToPostRequirement: () -> Unit = {},
    onNavigateToSubscription: () -> Unit = {},
    onNavigateToAgreements: () -> Unit = {},
    onNavigateToPayments: () -> Unit = {},
    onNavigateToLoan: () -> Unit = {},
    onNavigateToPriceInfo: () -> Unit = {},
    onNavigateToPromotions: () -> Unit = {},
    onNavigateToNotifications: () -> Unit = {},
    onNavigateToProfile: () -> Unit = {},
    onNavigateToSettings: () -> Unit = {},
    onNavigateToRevenue: () -> Unit = {},
    onNavigateToMatches: () -> Unit = {},
    onNavigateToProducts: () -> Unit = {},
    onNavigateToOrders: () -> Unit = {},
    onNavigateToQualityRating: () -> Unit = {},
    onNavigateToGlobalSearch: () -> Unit = {},
    onNavigateToAdvancedSearch: () -> Unit = {},
    onNavigateToNotificationPurchase: () -> Unit = {},
    onNavigateToAdminDashboard: () -> Unit = {}
) {
    // The switcher sits in the top bar's actions slot, so it appears at the end of the bar next to
    // the centred title.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Renvavex") },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "Menu",
                        modifier = Modifier.padding(8.dp)
                    )
                },
                actions = {
                    UserTypeSwitcher(
                        currentUserType = currentUserType,
                        onUserTypeChange = onUserTypeChange
                    )
                }
            )
        }
    ) { innerPadding ->
        val actions = remember(
            currentUserType, onNavigateToSearch, onNavigateToOrders, onNavigateToAgreements,
            onNavigateToProfile, onNavigateToSettings, onNavigateToNotifications,
            onNavigateToSubscription, onNavigateToPriceInfo, onNavigateToQualityRating,
            onNavigateToLoan, onNavigateToPayments, onNavigateToNotificationPurchase,
            onNavigateToBuyerDashboard, onNavigateToSavedFilters, onNavigateToLocationSelection,
            onNavigateToGlobalSearch, onNavigateToAdvancedSearch, onNavigateToAIMatching,
            onNavigateToProducts, onNavigateToRevenue, onNavigateToPromotions,
            onNavigateToProductPosting, onNavigateToProductManagement, onNavigateToProductInventory,
            onNavigateToAdminDashboard, onNavigateToPostRequirement
        ) {
            // This is used as an expression over every UserType entry, so adding an entry stops
            // compilation until it gets a branch here and in the two lookups at the bottom of the
            // file. Every lambda passed to a builder below must also be a key of the remember
            // above. Otherwise a fresh lambda from the caller is ignored and the card keeps
            // calling the old one until the user type changes.
            when (currentUserType) {
                // Arguments go by position into a builder whose parameters all have type () ->
                // Unit. Swapping two of them still compiles but sends a card to the wrong screen,
                // so keep this order identical to the builder's parameter list. BUYER yields 18
                // cards.
                UserType.BUYER -> getBuyerActions(
                    onNavigateToSearch, onNavigateToOrders, onNavigateToAgreements,
                    onNavigateToProfile, onNavigateToSettings, onNavigateToNotifications,
                    onNavigateToSubscription, onNavigateToPriceInfo, onNavigateToQualityRating,
                    onNavigateToLoan, onNavigateToPayments, onNavigateToNotificationPurchase,
                    onNavigateToBuyerDashboard, onNavigateToSavedFilters, onNavigateToLocationSelection,
                    onNavigateToGlobalSearch, onNavigateToAdvancedSearch, onNavigateToAIMatching,
                    onNavigateToPostRequirement
                )
                // SUPPLIER yields 13 cards, including the three product tools that no other role
                // gets.
                UserType.SUPPLIER -> getSupplierActions(
                    onNavigateToProducts, onNavigateToAgreements, onNavigateToRevenue,
                    onNavigateToPromotions, onNavigateToProfile, onNavigateToNotifications,
                    onNavigateToSettings, onNavigateToAIMatching, onNavigateToGlobalSearch,
                    onNavigateToAdvancedSearch, onNavigateToProductPosting, onNavigateToProductManagement,
                    onNavigateToProductInventory
                )
                // BANK yields 5 cards from 4 callbacks, because onNavigateToAgreements backs two
                // of them.
                UserType.BANK -> getBankActions(
                    onNavigateToAgreements, onNavigateToProfile, onNavigateToSettings,
                    onNavigateToAIMatching
                )
                // PRICE_SEEKER yields 4 cards: price information, payment, profile and settings.
                UserType.PRICE_SEEKER -> getPriceSeekerActions(
                    onNavigateToPriceInfo, onNavigateToPayments, onNavigateToProfile, onNavigateToSettings
                )
                // DELIVERER has the shortest list at 3 cards.
                UserType.DELIVERER -> getDeliveryProviderActions(
                    onNavigateToAgreements, onNavigateToProfile, onNavigateToSettings
                )
                // ADMIN yields 7 cards and is the only role wired to onNavigateToAdminDashboard.
                UserType.ADMIN -> getAdminActions(
                    onNavigateToProfile, onNavigateToSettings, onNavigateToAIMatching,
                    onNavigateToAdminDashboard
                )
                // MODERATOR receives only the profile and settings callbacks and yields 5 cards.
                UserType.MODERATOR -> getModeratorActions(
                    onNavigateToProfile, onNavigateToSettings
                )
                // OTHER_SERVICE_PROVIDER yields 7 cards, two of them backed by the shared search
                // callbacks.
                UserType.OTHER_SERVICE_PROVIDER -> getOtherServiceProviderActions(
                    onNavigateToGlobalSearch, onNavigateToAdvancedSearch, onNavigateToProfile, onNavigateToSettings
                )
            }
        }

        // innerPadding comes from the Scaffold and keeps the list clear of the top app bar. The
        // 16dp contentPadding adds the outer margin on top of that.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The header is its own lazy item above the cards. For example, DELIVERER reads "Quick
            // Actions for Delivery Provider".
            item {
                Text(
                    text = "Quick Actions for ${getUserTypeDisplayName(currentUserType)}",
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
            }

            // Items are keyed by position, so switching user type reuses card slots by index for
            // the new list.
            items(actions) { action ->
                QuickActionCard(
                    title = action.title,
                    subtitle = action.subtitle,
                    onClick = action.onClick
                )
            }

            item {
                // This adds 16dp on top of the list's 8dp item spacing, separating the activity
                // section from the action cards.
                Spacer(modifier = Modifier.height(16.dp))
                // The section title shares one lazy item with the spacer above it, so the two
                // always scroll together.
                Text(
                    text = "Recent Activity",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold
                )
            }

            // All activity cards sit in one lazy item, so they are composed and scrolled as a
            // single block rather than one by one.
            item {
                // The 8dp spacing here matches the LazyColumn's spacedBy, so activity cards are
                // spaced like the quick action cards.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Fixed sample lines per user type. This is recomputed on every recomposition
                    // of the item, which is cheap for a few literal strings.
                    val activities = when (currentUserType) {
                        // This is an exhaustive when used as a value, with one branch per user
                        // type, so it needs a new branch whenever an entry is added.
                        UserType.BUYER -> listOf(
                            "3 new product matches found",
                            "Order #12345 shipped",
                            "Price alert: Steel prices dropped 5%"
                        )
                        UserType.SUPPLIER -> listOf(
                            "5 new buyer inquiries",
                            "Product inventory low: Cement",
                            "Promotion ending tomorrow"
                        )
                        // "$25,000" and "$50" print a literal dollar sign because a digit cannot
                        // start a Kotlin template name. A letter directly after the dollar sign
                        // would be read as a template instead.
                        UserType.BANK -> listOf(
                            "3 new loan applications",
                            "Payment received: $25,000",
                            "Agreement validation completed"
                        )
                        // PRICE_SEEKER is the only type with two lines; every other branch has
                        // three.
                        UserType.PRICE_SEEKER -> listOf(
                            "Latest market prices updated",
                            "Payment confirmed: $50"
                        )
                        UserType.DELIVERER -> listOf(
                            "3 active delivery agreements",
                            "Route optimized successfully",
                            "New delivery opportunity"
                        )
                        UserType.ADMIN -> listOf(
                            "System maintenance completed",
                            "4 new user registrations",
                            "Platform health check passed"
                        )
                        UserType.MODERATOR -> listOf(
                            "5 user reports reviewed",
                            "12 items moderated today",
                            "Content quality standards updated"
                        )
                        UserType.OTHER_SERVICE_PROVIDER -> listOf(
                            "3 new project inquiries",
                            "Client consultation scheduled",
                            "Service portfolio updated"
                        )
                    }

                    // Each activity gets a surfaceVariant card, so it reads differently from the
                    // surface-coloured quick action cards above.
                    activities.forEach { activity ->
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            colors = CardDefaults.cardColors(
                                containerColor = MaterialTheme.colorScheme.surfaceVariant
                            )
                        ) {
                            // 12dp of inner padding, with the icon and text centred vertically
                            // against each other.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Every activity row uses the Person icon whatever the user type,
                                // and with no content description it is skipped by screen readers.
                                Icon(
                                    imageVector = Icons.Default.Person,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(16.dp)
                                        .padding(end = 8.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Text(
                                    text = activity,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Holds no selection of its own: the chip shows currentUserType, and a pick changes the label only
 * after the caller passes the new type back. With DashboardScreen's default no-op
 * onUserTypeChange, as in the preview, choosing an entry closes the menu and leaves Buyer showing.
 */
@Composable
fun UserTypeSwitcher(
    currentUserType: UserType,
    onUserTypeChange: (UserType) -> Unit
) {
    // Plain remember, not rememberSaveable, so an open menu closes again after a configuration
    // change.
    var expanded by remember { mutableStateOf(false) }

    // The Box gives the DropdownMenu an anchor, so the menu opens at the chip rather than at an
    // arbitrary parent.
    Box(modifier = Modifier) {
        // Current selection chip
        AssistChip(
            onClick = { expanded = true },
            label = {
                Text(
                    text = getUserTypeDisplayName(currentUserType),
                    style = MaterialTheme.typography.labelMedium
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = getUserTypeIcon(currentUserType),
                    contentDescription = null
                )
            }
        )

        // expanded is set true only by tapping the chip, and set false by dismissal or by a pick.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Entries appear in enum declaration order. The current type is included, and picking
            // it still fires onUserTypeChange.
            UserType.entries.forEach { type ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = getUserTypeDisplayName(type),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    onClick = {
                        onUserTypeChange(type)
                        expanded = false
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = getUserTypeIcon(type),
                            contentDescription = null
                        )
                    }
                )
            }
        }
    }
}

/**
 * List order is display order. Post Requirement and AI Matching come first so they sit at the top
 * of the buyer's cards.
 */
private fun getBuyerActions(
    onNavigateToSearch: () -> Unit, onNavigateToOrders: () -> Unit,
    onNavigateToAgreements: () -> Unit, onNavigateToProfile: () -> Unit,
    onNavigateToSettings: () -> Unit, onNavigateToNotifications: () -> Unit,
    onNavigateToSubscription: () -> Unit, onNavigateToPriceInfo: () -> Unit,
    onNavigateToQualityRating: () -> Unit, onNavigateToLoan: () -> Unit,
    onNavigateToPayments: () -> Unit, onNavigateToNotificationPurchase: () -> Unit,
    onNavigateToBuyerDashboard: () -> Unit, onNavigateToSavedFilters: () -> Unit,
    onNavigateToLocationSelection: () -> Unit, onNavigateToGlobalSearch: () -> Unit,
    onNavigateToAdvancedSearch: () -> Unit,
    onNavigateToAIMatching: () -> Unit,
    onNavigateToPostRequirement: () -> Unit
) = listOf(
    QuickAction("Post Requirement", "Tell suppliers what you need", onNavigateToPostRequirement),
    QuickAction("AI Matching", "Find perfect business matches", onNavigateToAIMatching),
    QuickAction("General Search", "Search for products & providers", onNavigateToGlobalSearch),
    QuickAction("Search in all users", "Detailed advanced search", onNavigateToAdvancedSearch),
    QuickAction("Buyer Dashboard", "Detailed buyer workflow", onNavigateToBuyerDashboard),
    QuickAction("Saved Filters", "Your search preferences", onNavigateToSavedFilters),
    QuickAction("Location Settings", "Set preferred locations", onNavigateToLocationSelection),
    QuickAction("My Orders", "Track purchases", onNavigateToOrders),
    QuickAction("Price Alerts", "Get best deals", onNavigateToSubscription),
    QuickAction("Contracts", "Business agreements", onNavigateToAgreements),
    QuickAction("Quality Check", "Product reviews", onNavigateToQualityRating),
    QuickAction("Bank Loan", "Request financing", onNavigateToLoan),
    QuickAction("Payments", "Manage fees & escrow", onNavigateToPayments),
    QuickAction("Price Information", "Market prices", onNavigateToPriceInfo),
    QuickAction("Notifications", "Alerts & matches", onNavigateToNotifications),
    QuickAction("Buy Notifications", "Purchase buyer notifications", onNavigateToNotificationPurchase),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * The product tools come right after the three search and matching cards, and notifications,
 * profile and settings close the list.
 */
private fun getSupplierActions(
    onNavigateToProducts: () -> Unit, onNavigateToAgreements: () -> Unit,
    onNavigateToRevenue: () -> Unit, onNavigateToPromotions: () -> Unit,
    onNavigateToProfile: () -> Unit, onNavigateToNotifications: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToAIMatching: () -> Unit, onNavigateToGlobalSearch: () -> Unit,
    onNavigateToAdvancedSearch: () -> Unit,
    onNavigateToProductPosting: () -> Unit,
    onNavigateToProductManagement: () -> Unit,
    onNavigateToProductInventory: () -> Unit
) = listOf(
    QuickAction("AI Matching", "Find interested buyers", onNavigateToAIMatching),
    QuickAction("General Search", "Search for products & requirements", onNavigateToGlobalSearch),
    QuickAction("Search in all users", "Advanced filtering", onNavigateToAdvancedSearch),
    QuickAction("Post Product", "Create new product listing", onNavigateToProductPosting),
    QuickAction("Manage Products", "View and edit products", onNavigateToProductManagement),
    QuickAction("Inventory", "Manage stock levels", onNavigateToProductInventory),
    QuickAction("Product Catalog", "Browse all products", onNavigateToProducts),
    QuickAction("Product Promotion", "Promote your products", onNavigateToPromotions),
    QuickAction("Supplier Agreements", "Manage contracts", onNavigateToAgreements),
    QuickAction("Sales Analytics", "Track earnings", onNavigateToRevenue),
    QuickAction("Buyer Notifications", "View requests and matches", onNavigateToNotifications),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * Loan Applications and Agreement Validation both open the agreements screen.
 */
private fun getBankActions(
    onNavigateToAgreements: () -> Unit, onNavigateToProfile: () -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToAIMatching: () -> Unit
) = listOf(
    QuickAction("AI Matching", "View loan match opportunities", onNavigateToAIMatching),
    QuickAction("Loan Applications", "Review loan requests", onNavigateToAgreements),
    QuickAction("Agreement Validation", "Verify documents", onNavigateToAgreements),
    QuickAction("Bank Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * The Payment card uses onNavigateToPayments, the same callback as the buyer's Payments card,
 * under a different title.
 */
private fun getPriceSeekerActions(
    onNavigateToPriceInfo: () -> Unit, onNavigateToPayments: () -> Unit,
    onNavigateToProfile: () -> Unit, onNavigateToSettings: () -> Unit
) = listOf(
    QuickAction("Price Information", "Access market prices", onNavigateToPriceInfo),
    QuickAction("Payment", "Pay for price info", onNavigateToPayments),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * Delivery providers reach the agreements screen under their own card title, Delivery Agreements.
 */
private fun getDeliveryProviderActions(
    onNavigateToAgreements: () -> Unit, onNavigateToProfile: () -> Unit,
    onNavigateToSettings: () -> Unit
) = listOf(
    QuickAction("Delivery Agreements", "Manage contracts", onNavigateToAgreements),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * System Administration and Settings both call onNavigateToSettings, so two cards in this list
 * open the same destination.
 */
private fun getAdminActions(
    onNavigateToProfile: () -> Unit, onNavigateToSettings: () -> Unit,
    onNavigateToAIMatching: () -> Unit, onNavigateToAdminDashboard: () -> Unit
) = listOf(
    QuickAction("AI Matching Analytics", "View matching performance", onNavigateToAIMatching),
    QuickAction("System Administration", "Manage platform settings", onNavigateToSettings),
    QuickAction("User Management", "Manage users and permissions", {}),
    QuickAction("Analytics Dashboard", "View platform analytics", onNavigateToAdminDashboard),
    QuickAction("Content Moderation", "Moderate platform content", {}),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * Profile and Settings close every role's list, so those two cards always sit at the bottom.
 */
private fun getModeratorActions(
    onNavigateToProfile: () -> Unit, onNavigateToSettings: () -> Unit
) = listOf(
    QuickAction("Content Moderation", "Review and moderate content", {}),
    QuickAction("User Reports", "Handle user reports", {}),
    QuickAction("Quality Control", "Monitor content quality", {}),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * The same onNavigateToGlobalSearch and onNavigateToAdvancedSearch back the two search cards here
 * and in the buyer and supplier lists.
 */
private fun getOtherServiceProviderActions(
    onNavigateToGlobalSearch: () -> Unit,
    onNavigateToAdvancedSearch: () -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateToSettings: () -> Unit
) = listOf(
    QuickAction("General Search", "Search marketplace", onNavigateToGlobalSearch),
    QuickAction("Search in all users", "Advanced marketplace search", onNavigateToAdvancedSearch),
    QuickAction("Service Management", "Manage your services", {}),
    QuickAction("Client Agreements", "Manage service contracts", {}),
    QuickAction("Service Analytics", "View service performance", {}),
    QuickAction("Profile", "Account settings", onNavigateToProfile),
    QuickAction("Settings", "App preferences", onNavigateToSettings)
)

/**
 * Card(onClick) makes the whole card the touch target, not just the trailing icon.
 */
@Composable
fun QuickActionCard(title: String, subtitle: String, onClick: () -> Unit) {
    // The fixed 80dp height minus 16dp padding on each side leaves 48dp for text. With the default
    // Material 3 scale, titleMedium at 24sp plus the 4dp spacer plus bodySmall at 16sp needs 44dp,
    // so larger font settings can overflow the card.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        // The weighted column takes all spare width, so SpaceBetween has nothing left to
        // distribute. The icon reaches the right edge simply by following the column.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The weighted column takes all width left after the icon, so long text wraps instead
            // of pushing the icon off the card.
            Column(modifier = Modifier.weight(1f)) {
                // The title sets no maxLines, so a long title wraps and competes with the subtitle
                // for the fixed inner height.
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The onSurfaceVariant colour sets the subtitle apart from the title against the
                // surface-coloured card.
                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            // With a content description set, screen readers announce "Navigate" for this icon
            // along with the card's texts.
            Icon(
                imageVector = Icons.Default.ArrowDropDown,
                contentDescription = "Navigate",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

/**
 * Display names differ from the enum names: DELIVERER shows as "Delivery Provider" and
 * OTHER_SERVICE_PROVIDER as "Service Provider". The header and the switcher both read from here.
 */
internal fun getUserTypeDisplayName(userType: UserType): String {
    // This is a plain function, not @Composable, so it can also be called outside composition. It
    // is exhaustive, so a new UserType entry will not compile until it has a name here.
    return when (userType) {
        UserType.BUYER -> "Buyer"
        UserType.SUPPLIER -> "Supplier"
        UserType.BANK -> "Bank"
        UserType.PRICE_SEEKER -> "Price Seeker"
        UserType.DELIVERER -> "Delivery Provider"
        UserType.ADMIN -> "Administrator"
        UserType.MODERATOR -> "Moderator"
        UserType.OTHER_SERVICE_PROVIDER -> "Service Provider"
    }
}

@Composable
private fun getUserTypeIcon(type: UserType): ImageVector {
    return when (type) {
        UserType.BUYER -> Icons.Default.ShoppingCart
        UserType.SUPPLIER -> Icons.Default.Business
        UserType.BANK -> Icons.Default.Person
        UserType.PRICE_SEEKER -> Icons.Default.Person
        UserType.DELIVERER -> Icons.Default.Person
        UserType.ADMIN -> Icons.Default.Person
        UserType.MODERATOR -> Icons.Default.Person
        UserType.OTHER_SERVICE_PROVIDER -> Icons.Default.Person
    }
}

/**
 * Renders the BUYER layout, since that is the default currentUserType.
 */
@Preview(showBackground = true)
@Composable
fun DashboardScreenPreview() {
    // MaterialTheme is given no arguments, so the preview uses its default colour scheme,
    // typography and shapes.
    MaterialTheme {
        // All callbacks keep their no-op defaults, so tapping a card or a switcher entry in an
        // interactive preview changes nothing.
        DashboardScreen()
    }
}
