/*
 * Builds the home screen, which picks one role-specific dashboard for the signed-in user and
 * frames it with a shared top bar, an optional promotion card and an ad slot. HomeScreen reads two
 * sources: the HomeViewModel UI state for live products, subscription and promotion flags, and the
 * global UserSession for user type, name and profile picture. The role decides the background
 * gradient and text colour, then the dashboard is chosen in a when over UserType. The many
 * navigation callbacks pass straight through to that dashboard, sometimes wrapped in a lambda that
 * supplies a fixed tag to onProductsClick. PromotionBanner is a stateless card that only reports
 * its dismiss and view-deal clicks back to the caller.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.renvavex.app.components.AdComponent
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_home.ui.viewmodels.HomeViewModel
import com.renvavex.ui.theme.PremiumGradients

/**
 * Hosts every role's dashboard, so its parameter list is the union of their navigation callbacks;
 * only the callbacks of the dashboard chosen for the current role are ever wired to anything.
 * Callers can leave most of them at their no-op defaults. The viewModel comes from Hilt by
 * default, and adContent can be swapped to supply a different ad or none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    onSettingsClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onMessagesClick: () -> Unit,
    onProfileClick: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onProductPostingClick: () -> Unit = {},
    onNavigateToProductInventory: () -> Unit = {},
    onOrdersClick: () -> Unit,
    onProductsClick: (String?) -> Unit,
    onAgreementClick: () -> Unit,
    onPriceInfoClick: () -> Unit,
    onNavigateToPostRequirement: () -> Unit = {},
    onPostServiceClick: () -> Unit = {},
    onNavigateToAIMatching: () -> Unit = {},
    onNavigateToGlobalSearch: () -> Unit = {},
    onNavigateToAdvancedSearch: () -> Unit = {},
    onNavigateToSavedFilters: () -> Unit = {},
    onNavigateToLocationSettings: () -> Unit = {},
    onNavigateToBuyerDashboard: () -> Unit = {},
    onPromotionClick: () -> Unit = {},
    onNavigateToRevenue: () -> Unit = {},
    onNavigateToBuyerInsights: () -> Unit = {},
    onNavigateToDemandAlerts: () -> Unit = {},
    onSubscriptionClick: () -> Unit = {},
    onAdminDashboardClick: () -> Unit = {},
    onNavigateToUserManagement: () -> Unit = {},
    onNavigateToSystemAnalytics: () -> Unit = {},
    onNavigateToContentModeration: () -> Unit = {},
    onNavigateToReports: () -> Unit = {},
    onNavigateToConfiguration: () -> Unit = {},
    onNavigateToAuditLogs: () -> Unit = {},
    onNavigateToPayments: () -> Unit = {},
    onNavigateToSupport: () -> Unit = {},
    onQualityRatingClick: () -> Unit = {},
    onNavigateToDelivererDashboard: () -> Unit = {},
    onNavigateToRouteOptimizer: () -> Unit = {},
    onNavigateToDelivererEarnings: () -> Unit = {},
    onNavigateToPerformanceStats: () -> Unit = {},
    onNavigateToVehicleManagement: () -> Unit = {},
    onNavigateToPriceTrends: () -> Unit = {},
    onNavigateToCompareProducts: () -> Unit = {},
    onNavigateToMarketReports: () -> Unit = {},
    onNavigateToSavedComparisons: () -> Unit = {},
    onNavigateToPriceAlerts: () -> Unit = {},
    onNavigateToServicePortfolio: () -> Unit = {},
    onNavigateToClientReviews: () -> Unit = {},
    onNavigateToProviderEarnings: () -> Unit = {},
    onNavigateToProviderAvailability: () -> Unit = {},
    onNavigateToWishlist: () -> Unit = {},
    onNavigateToNotificationCart: () -> Unit = {},
    onModeratorDashboardClick: () -> Unit = {},
    onNavigateToReviewQueue: () -> Unit = {},
    onNavigateToFlaggedContent: () -> Unit = {},
    onNavigateToUserReports: () -> Unit = {},
    onNavigateToModerationHistory: () -> Unit = {},
    onNavigateToModerationGuidelines: () -> Unit = {},
    onNavigateToModerationAnalytics: () -> Unit = {},
    onNavigateToBankDashboard: () -> Unit = {},
    onNavigateToLoanManagement: () -> Unit = {},
    onNavigateToFinancialReports: () -> Unit = {},
    onNavigateToCustomerAnalytics: () -> Unit = {},
    onNavigateToRiskAssessment: () -> Unit = {},
    onLiveClick: (String?) -> Unit = {},
    viewModel: HomeViewModel = hiltViewModel(),
    adContent: @Composable BoxScope.() -> Unit = { AdComponent() }
) {
    // Collecting the flow as Compose state makes the whole screen recompose whenever the view
    // model emits a new UI state, such as a dismissed promotion or refreshed live products.
    val state by viewModel.uiState.collectAsState()
    // The session's user type takes precedence over the one loaded into the state
    val userType = UserSession.userTypeState.value ?: state.userType
    // Only the buyer and supplier dashboards take these live products; every other role ignores
    // them.
    val liveProducts = state.liveProducts
    val userName = UserSession.userNameState.value
    val profilePicUrl = UserSession.profilePictureUrlState.value
    // The context is not used by this composable itself; it is only handed on to the top bar
    // actions.
    val context = androidx.compose.ui.platform.LocalContext.current

    val isDark = isSystemInDarkTheme()
    val isBuyer = userType == UserType.BUYER
    // Buyers always get the dark DeepOcean gradient, just as dark theme does, so white text keeps
    // contrast in both cases. Only a light-theme non-buyer falls back to the theme's onBackground
    // colour.
    val textColor = if (isDark || isBuyer) Color.White else MaterialTheme.colorScheme.onBackground

    // This gradient Box sits behind the Scaffold. The Scaffold and the top bar both use
    // transparent containers, so the gradient shows through across the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                if (isBuyer) PremiumGradients.DeepOcean
                else if (isDark) PremiumGradients.DeepOcean else PremiumGradients.SubtleBackground
            )
    ) {
        // The padding the Scaffold hands to its content keeps the dashboard below the top bar.
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                                    val brandText = buildAnnotatedString {
                                        // The first part of the brand title always uses a fixed
                                        // blue, while the second part follows textColor and so
                                        // switches with the background.
                                        withStyle(SpanStyle(color = Color(0xFF1E40AF), fontWeight = FontWeight.ExtraBold)) {
                                            append("Trade")
                                        }
                                        withStyle(SpanStyle(color = textColor, fontWeight = FontWeight.ExtraBold)) {
                                            append("Hub")
                                        }
                                    }
                                    Text(
                                        text = brandText,
                                        style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.ExtraBold)
                                    )
                                },
                    navigationIcon = {
                        Box(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .size(32.dp)
                                .clip(androidx.compose.foundation.shape.CircleShape)
                                .background(textColor.copy(alpha = 0.8f))
                                .clickable { onProfileClick() },
                            contentAlignment = Alignment.Center
                        ) {
                            // The avatar uses the remote picture only when the URL is both
                            // non-null and non-empty; an empty string falls through to the
                            // initial. The image is cropped to fill the 32dp circle clipped above.
                            if (!profilePicUrl.isNullOrEmpty()) {
                                AsyncImage(
                                    model = profilePicUrl,
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = androidx.compose.ui.layout.ContentScale.Crop
                                )
                            } else {
                                // The letter comes from the session user name, for example "maria"
                                // gives "M", while a null or empty name gives "?". The uppercase
                                // call runs on a one-character string, so a character with a
                                // multi-letter uppercase form, such as "ß", turns into more than
                                // one letter.
                                val initial = if (!userName.isNullOrEmpty()) {
                                    userName.take(1).uppercase()
                                } else {
                                    "?"
                                }
                                // The circle is filled with textColor at 80% alpha, so the letter
                                // takes the opposite colour: black on the white circle used over
                                // dark backgrounds, and white otherwise.
                                Text(
                                    text = initial,
                                    color = if (textColor == Color.White) Color.Black else Color.White,
                                    style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold)
                                )
                            }
                        }
                    },
                    actions = {
                        HomeScreenTopBarActions(
                            onNotificationClick = onNotificationClick,
                            onMessagesClick = onMessagesClick,
                            onSettingsClick = onSettingsClick,
                            contentColor = textColor,
                            context = context,
                            onNavigateToLogin = onNavigateToLogin
                        )
                    },
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.Transparent,
                        titleContentColor = textColor,
                        navigationIconContentColor = textColor,
                        actionIconContentColor = textColor
                    )
                )
            }
        ) { padding ->
            Box(modifier = Modifier.padding(padding)) {
                // Each role gets its own dashboard composable. Where a dashboard has a products
                // entry, it calls onProductsClick with a fixed string naming the source, for
                // example "bank_directory" for banks. Because userType prefers the session value,
                // changing UserSession alone is enough to switch dashboards on the next
                // recomposition.
                when (userType) {
                    // Buyers have no separate chat route: the chat entry reuses onAgreementClick,
                    // and the price-alert entry uses the same callback the price-seeker dashboard
                    // uses.
                    UserType.BUYER -> BuyerHomeScreen(
                        userName = userName,
                        onPostRequirementClick = onNavigateToPostRequirement,
                        onAIMatchingClick = onNavigateToAIMatching,
                        onGlobalSearchClick = onNavigateToGlobalSearch,
                        onAdvancedSearchClick = onNavigateToAdvancedSearch,
                        onMyBuyingHubClick = onNavigateToBuyerDashboard,
                        onSavedFiltersClick = onNavigateToSavedFilters,
                        onLocationSettingsClick = onNavigateToLocationSettings,
                        onOrderHistoryClick = onOrdersClick,
                        onChatClick = onAgreementClick,
                        onProductClick = { onProductsClick("buyer_recommendation") },
                        onWishlistClick = onNavigateToWishlist,
                        onNotificationCartClick = onNavigateToNotificationCart,
                        onPriceAlertClick = onNavigateToPriceAlerts,
                        liveProducts = liveProducts,
                        onLiveClick = onLiveClick
                    )
                    // The supplier is the only role, besides the buyer, that receives liveProducts
                    // and onLiveClick. This lets both dashboards show and open the same live
                    // listings.
                    UserType.SUPPLIER -> SupplierHomeScreen(
                        userName = userName,
                        onProductPostingClick = onProductPostingClick,
                        onInventoryClick = onNavigateToProductInventory,
                        onOrdersClick = onOrdersClick,
                        onLocationSettingsClick = onNavigateToLocationSettings,
                        onPromotionClick = onPromotionClick,
                        onAgreementClick = onAgreementClick,
                        onAIMatchingClick = onNavigateToAIMatching,
                        onSubscriptionClick = onSubscriptionClick,
                        onBuyerInsightsClick = onNavigateToBuyerInsights,
                        onDemandAlertsClick = onNavigateToDemandAlerts,
                        onQualityRatingClick = onQualityRatingClick,
                        onRevenueClick = onNavigateToRevenue,
                        liveProducts = liveProducts,
                        onLiveClick = onLiveClick
                    )
                    // The bank's escrow entry is routed to onAgreementClick, and its loan requests
                    // go to the bank dashboard callback.
                    UserType.BANK -> BankHomeScreen(
                        userName = userName,
                        onNavigateToLoanRequests = onNavigateToBankDashboard,
                        onNavigateToEscrow = onAgreementClick,
                        onNavigateToSubscription = onSubscriptionClick,
                        onNavigateToProducts = { onProductsClick("bank_directory") },
                        onNavigateToLocationSettings = onNavigateToLocationSettings,
                        onNavigateToLoanManagement = onNavigateToLoanManagement,
                        onNavigateToFinancialReports = onNavigateToFinancialReports,
                        onNavigateToCustomerAnalytics = onNavigateToCustomerAnalytics,
                        onNavigateToRiskAssessment = onNavigateToRiskAssessment
                    )
                    // Both the location-settings and nearby-markets entries of this dashboard go
                    // to onNavigateToLocationSettings.
                    UserType.PRICE_SEEKER -> PriceSeekerHomeScreen(
                        userName = userName,
                        onNavigateToSearchPrices = onPriceInfoClick,
                        onNavigateToLocationSettings = onNavigateToLocationSettings,
                        onNavigateToSubscription = onSubscriptionClick,
                        onNavigateToProducts = { onProductsClick("price_seeker_trends") },
                        onNavigateToNearbyMarkets = onNavigateToLocationSettings,
                        onNavigateToPriceTrends = onNavigateToPriceTrends,
                        onNavigateToCompareProducts = onNavigateToCompareProducts,
                        onNavigateToMarketReports = onNavigateToMarketReports,
                        onNavigateToSavedComparisons = onNavigateToSavedComparisons,
                        onNavigateToPriceAlerts = onNavigateToPriceAlerts
                    )
                    // The available-deliveries and my-deliveries entries both open the deliverer
                    // dashboard, so any split between them has to happen on that screen.
                    UserType.DELIVERER -> DelivererHomeScreen(
                        userName = userName,
                        onNavigateToAvailableDeliveries = onNavigateToDelivererDashboard,
                        onNavigateToMyDeliveries = onNavigateToDelivererDashboard,
                        onNavigateToLocationSettings = onNavigateToLocationSettings,
                        onNavigateToSubscription = onSubscriptionClick,
                        onNavigateToAgreements = onAgreementClick,
                        onNavigateToProducts = { onProductsClick("deliverer_fleet") },
                        onNavigateToRouteOptimizer = onNavigateToRouteOptimizer,
                        onNavigateToEarnings = onNavigateToDelivererEarnings,
                        onNavigateToPerformanceStats = onNavigateToPerformanceStats,
                        onNavigateToVehicleManagement = onNavigateToVehicleManagement
                    )
                    // Here onNavigateToServices opens the service-posting flow, and orders share
                    // onOrdersClick with the supplier and buyer order entries.
                    UserType.OTHER_SERVICE_PROVIDER -> ServiceProviderHomeScreen(
                        userName = userName,
                        onNavigateToServices = onPostServiceClick,
                        onNavigateToOrders = onOrdersClick,
                        onNavigateToSubscription = onSubscriptionClick,
                        onNavigateToProducts = { onProductsClick("service_inquiries") },
                        onNavigateToLocationSettings = onNavigateToLocationSettings,
                        onNavigateToAIMatching = onNavigateToAIMatching,
                        onNavigateToServicePortfolio = onNavigateToServicePortfolio,
                        onNavigateToClientReviews = onNavigateToClientReviews,
                        onNavigateToProviderEarnings = onNavigateToProviderEarnings,
                        onNavigateToProviderAvailability = onNavigateToProviderAvailability
                    )
                    // The admin dashboard also gets onNavigateToRevenue, the same callback the
                    // supplier's revenue entry uses.
                    UserType.ADMIN -> AdminHomeScreen(
                        userName = userName,
                        onNavigateToDashboard = onAdminDashboardClick,
                        onNavigateToLocationSettings = onNavigateToLocationSettings,
                        onNavigateToUserManagement = onNavigateToUserManagement,
                        onNavigateToProducts = { onProductsClick("admin_categories") },
                        onNavigateToSystemAnalytics = onNavigateToSystemAnalytics,
                        onNavigateToContentModeration = onNavigateToContentModeration,
                        onNavigateToReports = onNavigateToReports,
                        onNavigateToConfiguration = onNavigateToConfiguration,
                        onNavigateToAuditLogs = onNavigateToAuditLogs,
                        onNavigateToPayments = onNavigateToPayments,
                        onNavigateToSupport = onNavigateToSupport,
                        onNavigateToRevenue = onNavigateToRevenue
                    )
                    // The moderator dashboard is the only one here that receives no subscription
                    // callback.
                    UserType.MODERATOR -> ModeratorHomeScreen(
                        userName = userName,
                        onModerationMapClick = onModeratorDashboardClick,
                        onLocationSettingsClick = onNavigateToLocationSettings,
                        onReviewQueueClick = onNavigateToReviewQueue,
                        onFlaggedContentClick = onNavigateToFlaggedContent,
                        onUserReportsClick = onNavigateToUserReports,
                        onModerationHistoryClick = onNavigateToModerationHistory,
                        onGuidelinesClick = onNavigateToModerationGuidelines,
                        onModerationAnalyticsClick = onNavigateToModerationAnalytics
                    )
                    else -> {
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // This placeholder catches any UserType without a branch above and
                            // shows the enum constant's name in the message.
                            Text("Welcome! Dashboard for ${userType.name} is coming soon.")
                        }
                    }
                }
                
                // All three conditions must hold: the user is subscribed, a nearby promotion
                // exists and it has not been dismissed. After a dismissal the banner stays hidden
                // for as long as the state keeps promotionDismissed set. The null check makes the
                // !! below hold for this read of the state snapshot.
                if (state.isSubscribed && state.nearbyPromotion != null && !state.promotionDismissed) {
                    // The banner is declared after the dashboard in the same Box, so it draws on
                    // top of it, pinned to the top-end corner with a fixed 180dp width. Its
                    // dismiss callback is built from the view model, while onViewDeal only
                    // forwards to onPromotionClick.
                    PromotionBanner(
                        promotion = state.nearbyPromotion!!,
                        onDismiss = DismissPromotionAction(viewModel),
                        onViewDeal = { onPromotionClick() },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(16.dp)
                            .width(180.dp)
                    )
                }
                

                // The ad content is the last child of the Box, so it draws above both the
                // dashboard and the promotion banner. It runs with BoxScope as its receiver, so
                // the ad can align itself within the padded content area.
                adContent()
            }
        }
    }
}

/**
 * Renders one promotion as a compact card with a header and close button, a name line, a
 * description and a full-width "View Deal" button. It keeps no state of its own: whether it is
 * shown, and what dismissing does, are left to the caller through onDismiss and onViewDeal.
 */
@Composable
fun PromotionBanner(
    promotion: Promotion,
    onDismiss: () -> Unit,
    onViewDeal: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the outer card, so position and width come from HomeScreen.
    // The 8dp elevation lifts the card visually above the dashboard it overlaps.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The gradient runs from the tertiary container colour to the same colour at 90% alpha, a
        // light fade over the card's own background of the same hue.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            MaterialTheme.colorScheme.tertiaryContainer,
                            MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.9f)
                        )
                    )
                )
                .padding(12.dp)
        ) {
            // SpaceBetween pushes the label to the start and the close button to the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Featured Deal",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onTertiaryContainer,
                    fontWeight = FontWeight.Bold
                )
                // The icon button is shrunk to 20dp and its icon to 14dp so the header row stays
                // short. The icon has no content description, so accessibility services get no
                // label for this control.
                IconButton(onClick = onDismiss, modifier = Modifier.size(20.dp)) {
                    Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(14.dp))
                }
            }
            // A small 4dp gap separates the header row from the promotion's name line.
            Spacer(modifier = Modifier.height(4.dp))
            // The promotion's target product name is shown when present; when it is null, the
            // promotion code is shown instead. For example, a code-only promotion displays its
            // code. The line is limited to one line and ends in an ellipsis.
            Text(
                text = promotion.targetProductName ?: promotion.code,
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colorScheme.onTertiaryContainer,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The description is capped at two lines with an ellipsis, which keeps the card's
            // height bounded inside its 180dp width.
            Text(
                text = promotion.description,
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onTertiaryContainer.copy(alpha = 0.8f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // An 8dp gap separates the text block from the action button below it.
            Spacer(modifier = Modifier.height(8.dp))
            // The button is only 28dp tall, so the content padding is set to zero to leave room
            // for the label. Without that, Material's default button padding would crowd the text.
            Button(
                onClick = onViewDeal,
                modifier = Modifier.fillMaxWidth().height(28.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                contentPadding = PaddingValues(0.dp)
            ) {
                // The 9sp label is sized to fit inside the 28dp-tall, zero-padding button.
                Text("View Deal", fontSize = 9.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
