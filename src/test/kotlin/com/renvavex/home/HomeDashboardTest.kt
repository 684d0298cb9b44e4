package com.renvavex.home

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.feature_home.ui.screens.HomeScreen
import com.renvavex.feature_home.ui.viewmodels.HomeViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.ui.theme.RenvavexTheme
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job 1: the home dashboard of each role, with a tile that leads on to that role's screens, and the nearby-promotion
 * banner. The home screen is shown with the view model the app's graph makes (see HomeGraph); each callback records
 * its name.
 */
class HomeDashboardTest : AppHarness(grantPermissions = false) {
    private val clicked = mutableListOf<String>()

    private fun showHome(role: UserType, subscribed: Boolean = false): HomeViewModel {
        HomeGraph.signIn(role) { it.copy(isSubscribed = subscribed) }
        val vm = HomeGraph.make<HomeViewModel>()
        compose.runOnUiThread { compose.activity.setContent { RenvavexTheme { home(vm) } } }
        until { compose.onAllNodes(hasText("Welcome back, Test ${role.name}")).fetchSemanticsNodes().isNotEmpty() }
        return vm
    }

    @androidx.compose.runtime.Composable
    private fun home(vm: HomeViewModel) = HomeScreen(
            onSettingsClick = { clicked += "onSettingsClick" },
            onNotificationClick = { clicked += "onNotificationClick" },
            onMessagesClick = { clicked += "onMessagesClick" },
            onProfileClick = { clicked += "onProfileClick" },
            onNavigateToLogin = { clicked += "onNavigateToLogin" },
            onProductPostingClick = { clicked += "onProductPostingClick" },
            onOrdersClick = { clicked += "onOrdersClick" },
            onProductsClick = { clicked += "onProductsClick" },
            onAgreementClick = { clicked += "onAgreementClick" },
            onPriceInfoClick = { clicked += "onPriceInfoClick" },
            onNavigateToPostRequirement = { clicked += "onNavigateToPostRequirement" },
            onPostServiceClick = { clicked += "onPostServiceClick" },
            onNavigateToAIMatching = { clicked += "onNavigateToAIMatching" },
            onNavigateToGlobalSearch = { clicked += "onNavigateToGlobalSearch" },
            onNavigateToAdvancedSearch = { clicked += "onNavigateToAdvancedSearch" },
            onNavigateToSavedFilters = { clicked += "onNavigateToSavedFilters" },
            onNavigateToLocationSettings = { clicked += "onNavigateToLocationSettings" },
            onNavigateToBuyerDashboard = { clicked += "onNavigateToBuyerDashboard" },
            onPromotionClick = { clicked += "onPromotionClick" },
            onNavigateToRevenue = { clicked += "onNavigateToRevenue" },
            onNavigateToBuyerInsights = { clicked += "onNavigateToBuyerInsights" },
            onNavigateToDemandAlerts = { clicked += "onNavigateToDemandAlerts" },
            onSubscriptionClick = { clicked += "onSubscriptionClick" },
            onAdminDashboardClick = { clicked += "onAdminDashboardClick" },
            onNavigateToUserManagement = { clicked += "onNavigateToUserManagement" },
            onNavigateToSystemAnalytics = { clicked += "onNavigateToSystemAnalytics" },
            onNavigateToContentModeration = { clicked += "onNavigateToContentModeration" },
            onNavigateToReports = { clicked += "onNavigateToReports" },
            onNavigateToConfiguration = { clicked += "onNavigateToConfiguration" },
            onNavigateToAuditLogs = { clicked += "onNavigateToAuditLogs" },
            onNavigateToPayments = { clicked += "onNavigateToPayments" },
            onNavigateToSupport = { clicked += "onNavigateToSupport" },
            onQualityRatingClick = { clicked += "onQualityRatingClick" },
            onNavigateToDelivererDashboard = { clicked += "onNavigateToDelivererDashboard" },
            onNavigateToRouteOptimizer = { clicked += "onNavigateToRouteOptimizer" },
            onNavigateToDelivererEarnings = { clicked += "onNavigateToDelivererEarnings" },
            onNavigateToPerformanceStats = { clicked += "onNavigateToPerformanceStats" },
            onNavigateToVehicleManagement = { clicked += "onNavigateToVehicleManagement" },
            onNavigateToPriceTrends = { clicked += "onNavigateToPriceTrends" },
            onNavigateToCompareProducts = { clicked += "onNavigateToCompareProducts" },
            onNavigateToMarketReports = { clicked += "onNavigateToMarketReports" },
            onNavigateToSavedComparisons = { clicked += "onNavigateToSavedComparisons" },
            onNavigateToPriceAlerts = { clicked += "onNavigateToPriceAlerts" },
            onNavigateToServicePortfolio = { clicked += "onNavigateToServicePortfolio" },
            onNavigateToClientReviews = { clicked += "onNavigateToClientReviews" },
            onNavigateToProviderEarnings = { clicked += "onNavigateToProviderEarnings" },
            onNavigateToProviderAvailability = { clicked += "onNavigateToProviderAvailability" },
            onNavigateToWishlist = { clicked += "onNavigateToWishlist" },
            onNavigateToNotificationCart = { clicked += "onNavigateToNotificationCart" },
            onModeratorDashboardClick = { clicked += "onModeratorDashboardClick" },
            onNavigateToReviewQueue = { clicked += "onNavigateToReviewQueue" },
            onNavigateToFlaggedContent = { clicked += "onNavigateToFlaggedContent" },
            onNavigateToUserReports = { clicked += "onNavigateToUserReports" },
            onNavigateToModerationHistory = { clicked += "onNavigateToModerationHistory" },
            onNavigateToModerationGuidelines = { clicked += "onNavigateToModerationGuidelines" },
            onNavigateToModerationAnalytics = { clicked += "onNavigateToModerationAnalytics" },
            onNavigateToBankDashboard = { clicked += "onNavigateToBankDashboard" },
            onNavigateToLoanManagement = { clicked += "onNavigateToLoanManagement" },
            onNavigateToFinancialReports = { clicked += "onNavigateToFinancialReports" },
            onNavigateToCustomerAnalytics = { clicked += "onNavigateToCustomerAnalytics" },
            onNavigateToRiskAssessment = { clicked += "onNavigateToRiskAssessment" },
            onLiveClick = { clicked += "onLiveClick" },
            viewModel = vm,
            adContent = {}
        )

    private fun tileLeadsTo(role: UserType, tile: String, callback: String) {
        showHome(role)
        clicked.clear()
        compose.onNode(hasText(tile) and hasClickAction()).performClick()
        assertEquals("$role: $tile", listOf(callback), clicked)
    }

    @Test
    fun eachRoleHasItsDashboard() {
        val failures = listOf(
            Triple(UserType.BUYER, "Post a need", "onNavigateToPostRequirement"),
            Triple(UserType.SUPPLIER, "Inventory", "onProductsClick"),
            Triple(UserType.BANK, "Loan Requests", "onNavigateToBankDashboard"),
            Triple(UserType.PRICE_SEEKER, "Products", "onProductsClick"),
            Triple(UserType.DELIVERER, "Load Board", "onNavigateToDelivererDashboard"),
            Triple(UserType.OTHER_SERVICE_PROVIDER, "Products", "onProductsClick"),
            Triple(UserType.ADMIN, "Users", "onNavigateToUserManagement"),
            Triple(UserType.MODERATOR, "Review Queue", "onNavigateToReviewQueue"),
        ).mapNotNull { (role, tile, callback) -> runCatching { tileLeadsTo(role, tile, callback) }.exceptionOrNull()?.message }
        assertEquals(emptyList<String>(), failures)
    }

    @Test
    fun nearbyPromotionBannerShowsAndDismisses() {
        runBlocking {
            HomeGraph.make<PromotionRepository>().createPromotion(Promotion(id = "promo1", code = "TEFF10",
                description = "10% off white teff", targetProductId = null, targetProductName = "White Teff deal",
                discountType = "percentage", discountValue = 10.0, minOrderAmount = null, maxDiscount = null,
                validFrom = Date(System.currentTimeMillis() - 86_400_000), validTo = Date(System.currentTimeMillis() + 86_400_000),
                isActive = true, usageLimit = null, usedCount = 0, createdAt = Date()))
        }
        showHome(UserType.BUYER, subscribed = true)
        until { compose.onAllNodes(hasText("White Teff deal")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("View Deal").performClick()
        assertEquals(listOf("onPromotionClick"), clicked)
        compose.onNode(hasText("Featured Deal")).assertExists()
    }

    @Test
    fun noBannerWithoutSubscription() {
        runBlocking {
            HomeGraph.make<PromotionRepository>().createPromotion(Promotion(id = "promo2", code = "MAIZE5",
                description = "5% off", targetProductId = null, targetProductName = "Maize deal", discountType = "percentage",
                discountValue = 5.0, minOrderAmount = null, maxDiscount = null, validFrom = Date(0),
                validTo = Date(System.currentTimeMillis() + 86_400_000), isActive = true, usageLimit = null, usedCount = 0, createdAt = Date()))
        }
        val vm = showHome(UserType.BUYER, subscribed = false)
        until { !vm.uiState.value.isLoading }
        compose.onNode(hasText("Maize deal")).assertDoesNotExist()
    }
}
