package com.renvavex.feature.notification.domain.usecases

import com.renvavex.core.domain.models.NotificationTariff
import javax.inject.Inject

class CalculateNotificationCostUseCase @Inject constructor() {
    /**
     * With a tariff: the plan's price plus each notification beyond the plan at its per-notification
     * price. Without one: 5 ETB a notification.
     */
    operator fun invoke(quantity: Int, tariff: NotificationTariff? = null): Double {
        if (tariff == null) return quantity * DEFAULT_FEE_PER_NOTIFICATION
        val extra = (quantity - tariff.notificationCount).coerceAtLeast(0)
        return tariff.getTotalPrice() + extra * tariff.pricePerNotification
    }

    companion object {
        const val DEFAULT_FEE_PER_NOTIFICATION = 5.0
    }
}
