/*
 * Composable lambda drawing an IconButton with subscriptionBackIcon as its content, calling the
 * supplied onBack when clicked.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class SubscriptionScreenBackButtonContent(private val onBack: () -> Unit) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		IconButton(onClick = this.onBack, content = subscriptionBackIcon)
	}
}
