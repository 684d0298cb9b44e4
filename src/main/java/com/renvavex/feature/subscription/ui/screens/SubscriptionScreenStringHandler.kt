package com.renvavex.feature.subscription.ui.screens

// No-op handler taking a String.
internal object SubscriptionScreenStringHandler : (String) -> Unit {
	/**
	 * Ignores its argument, so it can fill any String callback with no effect.
	 */
	override fun invoke(@Suppress("unused") it: String) {
	}
}
