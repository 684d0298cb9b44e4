/*
 * Registers the agreement feature's screens as a nested navigation graph under the route
 * "agreement", which opens on the agreement list. Each destination reads its arguments from its
 * back-stack entry and the current user from UserSession. It then hands the screen lambdas that
 * turn user actions into navController calls, several of which target MainDestination routes that
 * this graph also registers. Two small composables live here too: a pass-through wrapper for the
 * delivery screen and a static screen shown once a delivery is confirmed.
 */
package com.renvavex.feature.agreement.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.agreement.ui.screens.AgreementDetailScreen
import com.renvavex.feature.agreement.ui.screens.AgreementListScreen
import com.renvavex.feature.agreement.ui.screens.CreateAgreementScreen
import com.renvavex.feature.agreement.ui.screens.DeliveryAgreementScreen
import com.renvavex.feature.agreement.ui.screens.EscrowManagementScreen

/**
 * Forwards its four arguments unchanged to DeliveryAgreementScreen and adds no state or layout of
 * its own.
 */
@Composable
fun DeliveryAgreementScreenWrapper(
    agreementId: String,
    onDeliveryConfirmed: (String) -> Unit,
    onSkipDelivery: () -> Unit,
    onBackClick: () -> Unit
) {
    DeliveryAgreementScreen(
        agreementId = agreementId,
        onDeliveryConfirmed = onDeliveryConfirmed,
        onSkipDelivery = onSkipDelivery,
        onBackClick = onBackClick
    )
}

/**
 * Shows only fixed text; it receives no agreement or delivery data. The top-bar arrow and the
 * bottom button both call the same onBackClick, so both exits behave the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryConfirmationScreen(
    onBackClick: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Delivery Confirmed") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            // The Column is centred inside a Box that already centres its content, and it adds 16
            // dp of padding around the text and button.
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Delivery Confirmed Successfully!",
                    style = MaterialTheme.typography.headlineMedium
                )
                Spacer(Modifier.height(24.dp))
                Text(
                    "Your delivery has been confirmed and processed.",
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(32.dp))
                // The button takes 80% of the available width. In this graph its callback is
                // navigateUp. The delivery screen was removed from the stack when this screen
                // opened, so going back lands on whatever was beneath the delivery screen.
                Button(
                    onClick = onBackClick,
                    modifier = Modifier.fillMaxWidth(0.8f)
                ) {
                    Text("Back to Home")
                }
            }
        }
    }
}

/**
 * An extension on NavGraphBuilder, so it is called inside a NavHost or navigation builder. Every
 * destination added below shares the given navController.
 */
fun NavGraphBuilder.agreementNavigation(
    navController: NavHostController
) {
    // Navigating to the route "agreement" opens AgreementDestination.List first, because it is the
    // start destination.
    navigation(
        startDestination = AgreementDestination.List.route,
        route = "agreement"
    ) {
        composable(AgreementDestination.List.route) {
            // The user id is read from UserSession each time this destination composes, not passed
            // in as a navigation argument.
            val userId = UserSession.userId

            AgreementListScreen(
                userId = userId,
                onCreateAgreement = {
                    navController.navigate(AgreementDestination.Create.createRoute())
                },
                onAgreementClick = { agreementId ->
                    navController.navigate(AgreementDestination.Detail.createRoute(agreementId))
                },
                onBackClick = {
                    navController.navigateUp()
                }
            )
        }

        composable(
            route = AgreementDestination.Detail.route,
            arguments = AgreementDestination.Detail.arguments,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "app://agreement/{agreementId}"
                }
            )
        ) { backStackEntry ->
            val agreementId = backStackEntry.arguments?.getString("agreementId") ?: ""

            // onSignAgreementClick and onStartSigningClick both open AgreementSigningScreen for
            // the same id; only the second one trims the back stack. onEditAgreement opens Create
            // with no arguments, so all four of its fields take their empty defaults. The payment
            // and AI routes get an empty string for the user id when UserSession.userId is null.
            AgreementDetailScreen(
                agreementId = agreementId,
                userId = UserSession.userId,
                onBackClick = {
                    navController.navigateUp()
                },
                onSignAgreementClick = { id, _ ->
                    navController.navigate(MainDestination.AgreementSigningScreen.createRoute(id))
                },
                onMessageClick = { chatRoomId, _ ->
                    navController.navigate(MainDestination.Chat.createRoute(chatRoomId))
                },
                onEscrowClick = { id ->
                    navController.navigate(AgreementDestination.EscrowManagement.createRoute(id))
                },
                onPayEscrowClick = { id, amount ->
                    navController.navigate(MainDestination.EscrowPayment.createRoute(id, amount, UserSession.userId ?: ""))
                },
                onArrangeDeliveryClick = { id ->
                    navController.navigate(MainDestination.DeliveryAgreementScreen.createRoute(id))
                },
                onAiAssistClick = { id ->
                    navController.navigate(MainDestination.AiServicePayment.createRoute("AGREEMENT", UserSession.userId ?: "", id))
                },
                onEditAgreement = {
                    navController.navigate(AgreementDestination.Create.createRoute())
                },
                onStartSigningClick = { id ->
                    navController.navigate(
                        MainDestination.AgreementSigningScreen.createRoute(id)
                    ) {
                        // Pops every entry above the detail entry for this id while keeping the
                        // detail entry itself, so back from signing returns to this detail screen.
                        // The popUpTo target is the built route string for this id, such as the
                        // detail route with "42" filled in, and not the route pattern.
                        popUpTo(AgreementDestination.Detail.createRoute(id)) {
                            inclusive = false
                        }
                    }
                }
            )
        }

        // All four arguments are non-null strings that default to "". A caller that leaves any of
        // them out still gets "" from getString, and null is possible only if the arguments bundle
        // itself is missing.
        composable(
            route = AgreementDestination.Create.route,
            arguments = listOf(
                navArgument("supplierId") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = false
                },
                navArgument("productId") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = false
                },
                navArgument("productDetails") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = false
                },
                navArgument("amount") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = false
                }
            )
        ) { backStackEntry ->
            val userId = UserSession.userId
            val supplierId = backStackEntry.arguments?.getString("supplierId")
            val productId = backStackEntry.arguments?.getString("productId")
            val productDetails = backStackEntry.arguments?.getString("productDetails")
            val amount = backStackEntry.arguments?.getString("amount")

            // Unlike the other screens, which use navigateUp, this one leaves with popBackStack.
            // That call only pops this graph's stack and does not fall back to the parent
            // activity.
            CreateAgreementScreen(
                userId = userId,
                initialSupplierId = supplierId,
                initialProductId = productId,
                initialProductDetails = productDetails,
                initialAmount = amount,
                onBack = {
                    navController.popBackStack()
                }
            )
        }

        // The signing route renders AgreementDetailScreen again, but without onEditAgreement or
        // onStartSigningClick. Its agreementId argument has no default value. The callbacks are
        // copies of those on the detail destination, so a change to one set does not reach the
        // other.
        composable(
            route = MainDestination.AgreementSigningScreen.route,
            arguments = listOf(navArgument("agreementId") { type = NavType.StringType })
        ) { backStackEntry ->
            val agreementId = backStackEntry.arguments?.getString("agreementId") ?: ""
            AgreementDetailScreen(
                agreementId = agreementId,
                userId = UserSession.userId,
                onBackClick = { navController.navigateUp() },
                onSignAgreementClick = { id, _ ->
                    navController.navigate(MainDestination.AgreementSigningScreen.createRoute(id))
                },
                onMessageClick = { chatRoomId, _ ->
                    navController.navigate(MainDestination.Chat.createRoute(chatRoomId))
                },
                onEscrowClick = { id ->
                    navController.navigate(AgreementDestination.EscrowManagement.createRoute(id))
                },
                onPayEscrowClick = { id, amount ->
                    navController.navigate(MainDestination.EscrowPayment.createRoute(id, amount, UserSession.userId ?: ""))
                },
                onArrangeDeliveryClick = { id ->
                    navController.navigate(MainDestination.DeliveryAgreementScreen.createRoute(id))
                },
                onAiAssistClick = { id ->
                    navController.navigate(MainDestination.AiServicePayment.createRoute("AGREEMENT", UserSession.userId ?: "", id))
                }
            )
        }

        // The agreement id comes from the route argument and becomes an empty string when missing.
        // The screen wrapper gets a separate callback for each exit: confirm, skip and back.
        composable(
            route = MainDestination.DeliveryAgreementScreen.route,
            arguments = listOf(navArgument("agreementId") { type = NavType.StringType })
        ) { backStackEntry ->
            val agreementId = backStackEntry.arguments?.getString("agreementId") ?: ""
            // The string passed to onDeliveryConfirmed is ignored, since the confirmation route
            // takes no arguments. Skipping pops the delivery screen and shows no confirmation.
            DeliveryAgreementScreenWrapper(
                agreementId = agreementId,
                onDeliveryConfirmed = { _ ->
                    navController.navigate(MainDestination.DeliveryConfirmationScreen.route) {
                        // The delivery screen is removed from under the confirmation (inclusive = true),
                        // so navigating up from the confirmation does not land back on it.
                        popUpTo(MainDestination.DeliveryAgreementScreen.route) { inclusive = true }
                    }
                },
                onSkipDelivery = {
                    navController.popBackStack()
                },
                onBackClick = { navController.navigateUp() }
            )
        }

        // Declares no arguments, so nothing about the confirmed delivery reaches this screen.
        composable(
            route = MainDestination.DeliveryConfirmationScreen.route
        ) {
            DeliveryConfirmationScreen(
                onBackClick = { navController.navigateUp() }
            )
        }

        // The arguments come from AgreementDestination.EscrowManagement.arguments, unlike the
        // signing and delivery destinations, which declare theirs inline. As elsewhere in this
        // graph, a missing agreementId becomes an empty string.
        composable(
            route = AgreementDestination.EscrowManagement.route,
            arguments = AgreementDestination.EscrowManagement.arguments
        ) { backStackEntry ->
            val agreementId = backStackEntry.arguments?.getString("agreementId") ?: ""

            EscrowManagementScreen(
                agreementId = agreementId,
                onBackClick = { navController.navigateUp() }
            )
        }
    }
}
