/*
 * Registers the app's main nested navigation graph, which groups home, orders, profile, checkout,
 * chat and the other feature flows under one route. Each feature adds its destinations through its
 * own NavGraphBuilder extension. Most of them receive the shared NavHostController and navigate or
 * pop by themselves. Chat instead receives two callbacks, so all of its navigation goes through
 * this graph's calls on the controller.
 */
package com.renvavex.app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import com.renvavex.app.components.AdComponent
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.agreement.navigation.agreementNavigation
import com.renvavex.feature.ai_matching.navigation.aiMatchingNavigation
import com.renvavex.feature.buyer_workflow.navigation.buyerWorkflowNavigation
import com.renvavex.feature.delivery.navigation.deliveryNavigation
import com.renvavex.feature.live.navigation.liveNavigation
import com.renvavex.feature.notification.navigation.notificationNavigation
import com.renvavex.feature.payment.navigation.paymentNavigation
import com.renvavex.feature.price_info.navigation.priceInfoNavigation
import com.renvavex.feature.product_posting.navigation.productPostingNavigation
import com.renvavex.feature.promotion.navigation.promotionNavigation
import com.renvavex.feature.quality_rating.navigation.qualityRatingNavigation
import com.renvavex.feature.revenue.navigation.revenueNavigation
import com.renvavex.feature.search.navigation.searchNavigation
import com.renvavex.feature.service_provider.navigation.serviceProviderNavigation
import com.renvavex.feature.subscription.navigation.subscriptionNavigation
import com.renvavex.feature.supplier_workflow.navigation.supplierWorkflowNavigation
import com.renvavex.feature_chat.navigation.chatGraph
import com.renvavex.feature_checkout.navigation.checkoutNavigation
import com.renvavex.feature_home.navigation.homeNavigation
import com.renvavex.feature_onboarding_bank.navigation.bankOnboardingNavigation
import com.renvavex.feature_onboarding_buyer.navigation.buyerOnboardingNavigation
import com.renvavex.feature_onboarding_supplier.navigation.supplierOnboardingNavigation
import com.renvavex.feature_orders.navigation.ordersNavigation
import com.renvavex.feature_products.navigation.productsNavigation
import com.renvavex.feature_profile.navigation.profileNavigation
import com.renvavex.feature_settings.navigation.settingsNavigation

/**
 * This is called from a NavHost builder, and the same controller is handed to every feature below,
 * so they all push onto and pop from one shared back stack.
 */
fun NavGraphBuilder.mainNavGraph(
    navController: NavHostController
) {
    // Navigating to MainGraph.route opens Home first because Home is this nested graph's
    // startDestination. Home's route therefore has to be one of the destinations added below.
    navigation(
        startDestination = MainDestination.Home.route,
        route = MainDestination.MainGraph.route
    ) {
        // The ad is passed as a composable lambda, so AdComponent is composed only where the home
        // feature invokes it.
        homeNavigation(
            navController = navController,
            adContent = { AdComponent() }
        )
        // The remaining features take only the controller, and each call adds its own destinations
        // to this nested graph.
        ordersNavigation(navController)
        profileNavigation(navController)
        productsNavigation(navController)
        settingsNavigation(navController)
        paymentNavigation(navController)
        productPostingNavigation(navController)
        agreementNavigation(navController)
        notificationNavigation(navController)
        subscriptionNavigation(navController)
        aiMatchingNavigation(navController)
        promotionNavigation(navController)
        priceInfoNavigation(navController)
        buyerWorkflowNavigation(navController)
        supplierWorkflowNavigation(navController)
        revenueNavigation(navController)
        qualityRatingNavigation(navController)
        buyerOnboardingNavigation(navController)
        supplierOnboardingNavigation(navController)
        bankOnboardingNavigation(navController)
        deliveryNavigation(navController)
        serviceProviderNavigation(navController)
        searchNavigation(navController)
        liveNavigation(navController)
        checkoutNavigation(navController)
        // Back pops the top entry off the controller's stack. Opening a room builds its route from
        // the room id with MainDestination.Chat.createRoute and then navigates there.
        chatGraph(
            onNavigateBack = { navController.popBackStack() },
            onNavigateToChat = { roomId -> navController.navigate(MainDestination.Chat.createRoute(roomId)) }
        )
    }
}
