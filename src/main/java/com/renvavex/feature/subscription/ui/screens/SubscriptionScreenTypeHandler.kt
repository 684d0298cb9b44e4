/*
 * SubscriptionType callback with an empty body, so invoking it with any type changes nothing.
 */
package com.renvavex.feature.subscription.ui.screens

import com.renvavex.core.domain.models.SubscriptionType

// No-op handler taking a SubscriptionType.
internal object SubscriptionScreenTypeHandler : (SubscriptionType) -> Unit {
	override fun invoke(@Suppress("unused") it: SubscriptionType) {
	}
}
