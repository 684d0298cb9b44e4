/*
 * Composable lambda showing the screen title as Text, worded by the user type fixed at
 * construction.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.UserType

internal class SubscriptionScreenTitleContent(private val effectiveUserType: UserType) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// BUYER, SUPPLIER and BANK get their own titles; any other UserType value falls through to
		// the generic else title.
		Text(
		              when (this.effectiveUserType) {
		                  UserType.BUYER -> "My Buyer Subscriptions"
		                  UserType.SUPPLIER -> "My Supplier Subscriptions"
		                  UserType.BANK -> "Bank Subscriptions"
		                  else -> "My Subscriptions"
		              })
	}
}
