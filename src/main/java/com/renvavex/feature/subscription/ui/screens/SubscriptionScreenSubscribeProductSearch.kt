/*
 * Adapts onSubscribe into a no-argument callback that passes SubscriptionType.PRODUCT_SEARCH on
 * every invocation.
 */
package com.renvavex.feature.subscription.ui.screens

import com.renvavex.core.domain.models.SubscriptionType

internal class SubscriptionScreenSubscribeProductSearch(private val onSubscribe: (SubscriptionType) -> Unit) : () -> Unit {
	override fun invoke() {
		this.onSubscribe(SubscriptionType.PRODUCT_SEARCH)
	}
}
