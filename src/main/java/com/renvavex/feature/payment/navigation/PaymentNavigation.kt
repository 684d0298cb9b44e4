/*
 * Registers the payment destinations in a navigation graph: one composable per MainDestination
 * route, each with its own typed path arguments. Most routes place their screen inside
 * FinancialDisclosureDialog, passing it as the dialog's trailing content lambda along with a
 * screenName string that identifies the route. Where a screen needs a PaymentViewModel, the route
 * obtains it with hiltViewModel() in the destination's composition, so it is scoped to that back
 * stack entry, and hands it to the screen. Every exit callback in the file calls navigateUp on the
 * same NavController, so back, dismiss and completion all return to the previous destination.
 */
package com.renvavex.feature.payment.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.FinancialDisclosureDialog
import com.renvavex.feature.payment.ui.screens.AiMatchingFeePaymentScreen
import com.renvavex.feature.payment.ui.screens.AiServicePaymentScreen
import com.renvavex.feature.payment.ui.screens.EscrowPaymentScreen
import com.renvavex.feature.payment.ui.screens.NotificationPurchaseScreen
import com.renvavex.feature.payment.ui.screens.PriceInfoPaymentScreen
import com.renvavex.feature.payment.ui.screens.PromotionFeePaymentScreen
import com.renvavex.feature.payment.ui.screens.NotificationFeePaymentScreen
import com.renvavex.feature.payment.ui.screens.PromotionBoostPaymentScreen

/**
 * An extension on NavGraphBuilder, meant to be called inside a graph-building block. navController
 * must be the controller that hosts this graph, because every callback below pops its back stack.
 */
fun NavGraphBuilder.paymentNavigation(navController: NavController) {
    // The navArgument names are matched against placeholders in the route string, and their types
    // control how path segments are parsed. Here totalAmount is parsed as a float and the other
    // two as strings.
    composable(
        route = MainDestination.EscrowPayment.route,
        arguments = listOf(
            navArgument("agreementId") { type = NavType.StringType },
            navArgument("totalAmount") { type = NavType.FloatType },
            navArgument("userId") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        backStackEntry.arguments?.getString("agreementId")
        backStackEntry.arguments?.getFloat("totalAmount")
        backStackEntry.arguments?.getString("userId")
        // The view model is created at the destination level rather than inside the screen, so the
        // dialog wrapper and the screen share a composition owned by this back stack entry.
        val paymentViewModel: PaymentViewModel = hiltViewModel()
        // FinancialDisclosureDialog takes the screen as its content lambda. Its onDismiss
        // navigates up, so dismissing the disclosure leaves this destination entirely.
        FinancialDisclosureDialog(
            screenName = "escrow_payment",
            onDismiss = { navController.navigateUp() }
        ) {
            // onBack and onPaymentComplete both simply navigate up, so no result is handed back to
            // the calling screen through navigation.
            EscrowPaymentScreen(
                onBack = { navController.navigateUp() },
                onPaymentComplete = { navController.navigateUp() },
                viewModel = paymentViewModel
            )
        }
    }

    // productTypes and weeks are integer arguments and userId is a string. All three are required
    // because none declares a default.
    composable(
        route = MainDestination.PromotionFeePayment.route,
        arguments = listOf(
            navArgument("productTypes") { type = NavType.IntType },
            navArgument("weeks") { type = NavType.IntType },
            navArgument("userId") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        backStackEntry.arguments?.getInt("productTypes")
        backStackEntry.arguments?.getInt("weeks")
        backStackEntry.arguments?.getString("userId")
        val paymentViewModel: PaymentViewModel = hiltViewModel()
        FinancialDisclosureDialog(
            screenName = "promotion_fee_payment",
            onDismiss = { navController.navigateUp() }
        ) {
            PromotionFeePaymentScreen(
                onBack = { navController.navigateUp() },
                onPaymentComplete = { navController.navigateUp() },
                viewModel = paymentViewModel
            )
        }
    }

    // Requires two string arguments, priceInfoId and userId, and follows the same
    // dialog-plus-view-model pattern as the escrow route.
    composable(
        route = MainDestination.PriceInfoPayment.route,
        arguments = listOf(
            navArgument("priceInfoId") { type = NavType.StringType },
            navArgument("userId") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        backStackEntry.arguments?.getString("priceInfoId")
        backStackEntry.arguments?.getString("userId")
        val paymentViewModel: PaymentViewModel = hiltViewModel()
        FinancialDisclosureDialog(
            screenName = "price_info_payment",
            onDismiss = { navController.navigateUp() }
        ) {
            PriceInfoPaymentScreen(
                onBack = { navController.navigateUp() },
                onPaymentComplete = { navController.navigateUp() },
                viewModel = paymentViewModel
            )
        }
    }

    // Notification Payment Routes
    composable(
        route = MainDestination.NotificationFeePayment.route,
        arguments = listOf(
            navArgument("quantity") { type = NavType.IntType },
            navArgument("userId") { type = NavType.StringType },
            navArgument("productId") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("goLive") { type = NavType.BoolType; defaultValue = false }
        )
    ) { backStackEntry ->
        backStackEntry.arguments?.getInt("quantity")
        backStackEntry.arguments?.getString("userId")
        // productId is declared nullable with a null default, so it is null when the caller omits
        // it.
        val productId = backStackEntry.arguments?.getString("productId")
        // Bundle.getBoolean returns false for a missing key, so the elvis operator only matters
        // when the arguments bundle itself is null. In both cases an omitted goLive yields false.
        val goLive = backStackEntry.arguments?.getBoolean("goLive") ?: false
        val viewModel: PaymentViewModel = hiltViewModel()

        FinancialDisclosureDialog(
            screenName = "notification_fee_payment",
            onDismiss = { navController.navigateUp() }
        ) {
            // This is the only screen here that receives route values directly: goLive and
            // productId are passed as parameters, and it exposes a single back callback instead of
            // separate back and completion callbacks.
            NotificationFeePaymentScreen(
                viewModel = viewModel,
                onNavigateBack = { navController.navigateUp() },
                goLive = goLive,
                productId = productId
            )
        }
    }

    // Both arguments are optional: productId defaults to null and quantity defaults to 20, so the
    // route can be opened with no arguments.
    composable(
        route = MainDestination.NotificationPurchase.route,
        arguments = listOf(
            navArgument("productId") { type = NavType.StringType; nullable = true; defaultValue = null },
            navArgument("quantity") { type = NavType.IntType; defaultValue = 20 }
        )
    ) {
        FinancialDisclosureDialog(
            screenName = "notification_purchase",
            onDismiss = { navController.navigateUp() }
        ) {
            // This screen gets only a back callback, with no view model or arguments passed from
            // this route.
            NotificationPurchaseScreen(onNavigateBack = { navController.navigateUp() })
        }
    }

    // AI Payment Routes
    composable(
        route = MainDestination.AiMatchingPayment.route,
        arguments = listOf(
            navArgument("userId") { type = NavType.StringType },
            navArgument("productId") { type = NavType.StringType }
        )
    ) {
        // The AI matching screen receives no view model from the route; it gets only the back and
        // completion callbacks.
        FinancialDisclosureDialog(
            screenName = "ai_matching_payment",
            onDismiss = { navController.navigateUp() }
        ) {
            AiMatchingFeePaymentScreen(
                onBack = { navController.navigateUp() },
                onPaymentComplete = { navController.navigateUp() }
            )
        }
    }

    // The only route that is not wrapped in FinancialDisclosureDialog, so the screen appears
    // immediately. Its single success callback navigates up.
    composable(
        route = MainDestination.AiServicePayment.route,
        arguments = listOf(
            navArgument("serviceType") { type = NavType.StringType },
            navArgument("userId") { type = NavType.StringType },
            navArgument("relatedId") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        AiServicePaymentScreen(
            onPaymentSuccess = { navController.navigateUp() }
        )
    }

    // Four required arguments are declared, with amount parsed as a float and the rest as strings.
    composable(
        route = MainDestination.PromotionBoostPayment.route,
        arguments = listOf(
            navArgument("userId") { type = NavType.StringType },
            navArgument("promotionId") { type = NavType.StringType },
            navArgument("amount") { type = NavType.FloatType },
            navArgument("description") { type = NavType.StringType }
        )
    ) { backStackEntry ->
        backStackEntry.arguments?.getString("userId")
        backStackEntry.arguments?.getString("promotionId")
        backStackEntry.arguments?.getFloat("amount")
        backStackEntry.arguments?.getString("description")
        val paymentViewModel: PaymentViewModel = hiltViewModel()

        // Uses the same disclosure wrapper as the other routes, under the screenName
        // "promotion_boost_payment". Dismissing it navigates up.
        FinancialDisclosureDialog(
            screenName = "promotion_boost_payment",
            onDismiss = {
            navController.navigateUp()
        }
        ) {
            // Completing or backing out of the boost payment both pop to the previous destination.
            PromotionBoostPaymentScreen(
                onBack = { navController.navigateUp() },
                onPaymentComplete = { navController.navigateUp() },
                viewModel = paymentViewModel
            )
        }
    }
}
