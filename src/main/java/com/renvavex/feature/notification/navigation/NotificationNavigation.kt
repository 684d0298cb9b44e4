/*
 * Registers the notification flow as a nested navigation graph, routed as "notifications", that
 * opens on the list screen, and maps each screen's callbacks onto the shared NavHostController.
 * The list passes a clicked notification's id into the detail route, and a deep link can open the
 * detail screen with that same id. Several callbacks leave this graph for routes taken from
 * MainDestination. The user id is read from UserSession whenever a screen is composed.
 */
package com.renvavex.feature.notification.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.navigation.navigation
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.notification.ui.screens.NotificationCartScreen
import com.renvavex.feature.notification.ui.screens.NotificationDetailScreen
import com.renvavex.feature.notification.ui.screens.NotificationListScreen

fun NavGraphBuilder.notificationNavigation(navController: NavHostController) {
    navigation(
        startDestination = NotificationDestination.List.route,
        route = "notifications"
    ) {
        composable(route = NotificationDestination.List.route) {
            // A missing session user id becomes an empty string rather than null, so the screen
            // must cope with an empty id.
            NotificationListScreen(
                userId = UserSession.userId ?: "",
                onBack = { navController.popBackStack() },
                onNotificationClick = { notificationId ->
                    navController.navigate(
                        NotificationDestination.Detail.createRoute(notificationId)
                    )
                },
                onPurchaseNotificationClick = {
                    navController.navigate(MainDestination.NotificationPurchase.route)
                }
            )
        }

        composable(
            route = NotificationDestination.Detail.route,
            arguments = NotificationDestination.Detail.arguments,
            deepLinks = listOf(
                navDeepLink {
                    uriPattern = "renvavex://notification/{notificationId}"
                }
            )
        ) { backStackEntry ->
            val notificationId = backStackEntry.arguments?.getString("notificationId") ?: ""

            // If neither the route nor the deep link supplied the argument, the screen receives an
            // empty notification id.
            NotificationDetailScreen(
                notificationId = notificationId,
                userId = UserSession.userId ?: "",
                onBack = { navController.popBackStack() },
                onActionClick = { notification ->
                    when (notification.type) {
                        // Only three notification types navigate on an action click; every other
                        // type falls into the empty else branch and nothing happens.
                        NotificationType.PRODUCT_MATCH -> {
                            // Navigate to AI Matching
                            navController.navigate(MainDestination.AIMatching.route)
                        }

                        // A proposal with a null relatedId cannot build the agreement route, so
                        // the click is silently ignored.
                        NotificationType.AGREEMENT_PROPOSAL -> {
                            // Navigate to agreement detail
                            notification.relatedId?.let { agreementId ->
                                navController.navigate(
                                    MainDestination.AgreementDetail.createRoute(agreementId)
                                )
                            }
                        }

                        NotificationType.LOAN_REQUEST -> {
                            // Navigate to loan management
                            navController.navigate(MainDestination.LoanManagement.route)
                        }
                        else -> {
                        }
                    }
                },
                onAiConsultClick = { serviceType, userId, relatedId ->
                    // Navigate to AI service payment
                    navController.navigate(
                        MainDestination.AiServicePayment.createRoute(serviceType, userId, relatedId)
                    )
                },
                onNegotiateClick = { notification ->
                    navController.navigate(MainDestination.ChatList.route)
                }
            )
        }

        // Notification Cart
        composable(route = MainDestination.NotificationCart.route) {
            // The cart screen is given the controller itself and performs its own navigation.
            NotificationCartScreen(navController)
        }
    }
}
