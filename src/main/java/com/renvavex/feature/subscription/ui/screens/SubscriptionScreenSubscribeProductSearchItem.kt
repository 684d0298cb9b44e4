/*
 * Turns onSubscribe into a parameterless click handler; each call passes
 * SubscriptionType.PRODUCT_SEARCH to onSubscribe.
 */
package com.renvavex.feature.subscription.ui.screens

import com.renvavex.core.domain.models.SubscriptionType

internal class SubscriptionScreenSubscribeProductSearchItem(private val onSubscribe: (SubscriptionType) -> Unit) : () -> Unit {
	override fun invoke() {
		this.onSubscribe(SubscriptionType.PRODUCT_SEARCH)
	}
}
