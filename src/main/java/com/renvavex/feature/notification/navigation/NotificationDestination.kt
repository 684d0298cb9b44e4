package com.renvavex.feature.notification.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.renvavex.core.navigation.MainDestination

/**
 * Routes of the notifications graph; they are MainDestination's routes, so the bottom bar and
 * MainDestination.createNotificationDetailRoute lead to the same screens.
 */
sealed class NotificationDestination(val route: String) {
    object List : NotificationDestination(MainDestination.NotificationList.route)

    object Detail : NotificationDestination(MainDestination.NotificationDetail.route) {
        val arguments: kotlin.collections.List<NamedNavArgument> = listOf(
            navArgument("notificationId") { type = NavType.StringType }
        )

        fun createRoute(notificationId: String) = MainDestination.NotificationDetail.createRoute(notificationId)
    }
}
