/*
 * Records whether access is allowed, alongside the current and required tariffs, each nullable.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.NotificationTariff

data class GateState(
    val isAllowed: Boolean,
    val currentTariff: NotificationTariff?,
    val requiredTariff: NotificationTariff?
)
