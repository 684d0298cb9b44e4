/*
 * A shared click handler that does nothing when invoked and holds no state.
 */
package com.renvavex.feature.notification.ui.screens

internal object EmptyNotificationListAction : () -> Unit {
    override fun invoke() {}
}
