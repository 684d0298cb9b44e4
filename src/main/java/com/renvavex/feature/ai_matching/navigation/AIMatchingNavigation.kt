/*
 * Wires the AI matching screens into the navigation graph by turning each screen's callbacks into
 * navigate or popBackStack calls on one shared NavHostController. Most routes come from
 * MainDestination, but the negotiation route is declared and built by AINegotiationDestination.
 * Its pattern and createRoute must stay in step, because the graph parses back exactly the
 * productId, name and price that createRoute writes. Data passes between screens only inside route
 * strings: a match id for details, a room id for chat, a user id for payment, and id, name and
 * price for the negotiation.
 */
package com.renvavex.feature.ai_matching.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination
import com.renvavex.feature.ai_matching.ui.screens.AINegotiationScreen
import com.renvavex.feature.ai_matching.ui.screens.AIMatchingScreen
import com.renvavex.feature.ai_matching.ui.screens.BuyerMatchesScreen
import com.renvavex.feature.ai_matching.ui.screens.MatchDetailsScreen
import com.renvavex.feature.ai_matching.ui.screens.SupplierMatchesScreen

/**
 * The AI negotiation over one matched product; the name is URL-encoded.
 */
object AINegotiationDestination {
    /**
     * productId is a path segment, while name and price are query arguments. The graph declares
     * price as a string and turns it back into a number on arrival.
     */
    const val route = "ai_negotiation/{productId}?name={name}&price={price}"
    /**
     * Uri.encode keeps reserved characters out of the query. For example, createRoute("p1", "Teff
     * & Rice", 120.5) gives "ai_negotiation/p1?name=Teff%20%26%20Rice&price=120.5"; without
     * encoding, the "&" would cut the name short.
     */
    fun createRoute(productId: String, name: String, price: Double) =
        "ai_negotiation/$productId?name=${android.net.Uri.encode(name)}&price=$price"
}

/**
 * Registers the AI matching destinations: the matching search, buyer and supplier matches, a
 * match's details (accepting opens a chat room) and the AI-assisted negotiation.
 */
fun NavGraphBuilder.aiMatchingNavigation(navController: NavHostController) {
    // onUnlock puts the user id into the payment route. The screen sends an empty string when no
    // user id is known.
    composable(MainDestination.AIMatching.route) {
        AIMatchingScreen(
            onBack = { navController.popBackStack() },
            onBuyerMatches = { navController.navigate(MainDestination.BuyerMatches.route) },
            onSupplierMatches = { navController.navigate(MainDestination.SupplierMatches.route) },
            onNegotiate = { id, name, price -> navController.navigate(AINegotiationDestination.createRoute(id, name, price)) },
            onUnlock = { userId -> navController.navigate(MainDestination.AiMatchingPayment.createRoute(userId)) }
        )
    }

    composable(MainDestination.BuyerMatches.route) {
        BuyerMatchesScreen(
            onBack = { navController.popBackStack() },
            onMatchClick = { id -> navController.navigate(MainDestination.MatchDetails.createRoute(id)) }
        )
    }

    composable(MainDestination.SupplierMatches.route) {
        SupplierMatchesScreen(
            onBack = { navController.popBackStack() },
            onMatchClick = { id -> navController.navigate(MainDestination.MatchDetails.createRoute(id)) }
        )
    }

    // matchId is declared for the route, but MatchDetailsScreen gets only callbacks here, not the
    // id itself.
    composable(
        route = MainDestination.MatchDetails.route,
        arguments = listOf(navArgument("matchId") { type = NavType.StringType })
    ) {
        MatchDetailsScreen(
            onBack = { navController.popBackStack() },
            onNavigateToChat = { roomId -> navController.navigate(MainDestination.Chat.createRoute(roomId)) }
        )
    }

    composable(
        route = AINegotiationDestination.route,
        arguments = listOf(
            navArgument("productId") { type = NavType.StringType },
            navArgument("name") { type = NavType.StringType; defaultValue = "" },
            navArgument("price") { type = NavType.StringType; defaultValue = "0.0" }
        )
    ) { backStackEntry ->
        AINegotiationScreen(
            productId = backStackEntry.arguments?.getString("productId") ?: "",
            productName = backStackEntry.arguments?.getString("name") ?: "",
            price = backStackEntry.arguments?.getString("price")?.toDoubleOrNull() ?: 0.0,
            onBack = { navController.popBackStack() }
        )
    }
}
