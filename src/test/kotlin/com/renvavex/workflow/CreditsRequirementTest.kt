/*
 * Gives a new buyer the free trial's 100 notification credits and submits a requirement. It checks
 * that the supplier watching Agriculture gets a New Buyer Need notification, that the one watching
 * Manufacturing gets none, and that the dashboard's remaining count falls below 100.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent as R
import com.renvavex.feature.subscription.ui.SubscriptionEvent
import com.renvavex.feature.subscription.ui.SubscriptionViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 1, its credits side: a buyer's requirement paid from notification credits (the free trial's) notifies the
 * suppliers whose demand alerts cover its category, and takes its notification limit from the credits.
 */
class CreditsRequirementTest : AppHarness(grantPermissions = false) {

    @Test
    fun withCreditsTheRequirementNotifiesTheSuppliersWatchingItsSector() {
        val grower = supplierWatching("Ada'a Union", "Agriculture")
        val mill = supplierWatching("Addis Mill", "Manufacturing")
        val buyer = signUp(UserType.BUYER)
        val plans = vm<SubscriptionViewModel>()
        plans.onEvent(SubscriptionEvent.StartFreeTrial(buyer.id, UserType.BUYER))
        until { plans.uiState.value.isSubscriptionCreated || plans.uiState.value.error != null }
        val dashboard = vm<BuyerDashboardViewModel>()
        until { dashboard.uiState.value.remainingNotifications == 100 }
        val (form, _) = requirementForm("White teff")
        form.onEvent(R.Submit)
        // The wait ends on success, error or a payment demand, so the assertion below reports
        // which of these happened instead of timing out.
        until { form.uiState.value.isSuccess || form.uiState.value.error != null || form.uiState.value.requirePayment }
        assertTrue(form.uiState.value.isSuccess)
        // A drop below 100 after success shows that the requirement's notification limit was taken
        // from the trial's credits.
        until { dashboard.uiState.value.remainingNotifications!! < 100 }
        assertTrue(notificationsOf(grower).contains("New Buyer Need: White teff"))
        assertTrue(notificationsOf(mill).none { it.startsWith("New Buyer Need") })
    }
}
