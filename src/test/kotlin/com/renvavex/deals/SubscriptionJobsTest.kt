package com.renvavex.deals

import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.subscription.ui.SubscriptionEvent
import com.renvavex.feature.subscription.ui.SubscriptionViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Subscription jobs 18-19. */
class SubscriptionJobsTest : AppHarness(grantPermissions = false) {

    @Test
    fun subscribingToAPlanStaysUnpaidAndGrantsNothing() {
        val buyer = Graph.signIn(UserType.BUYER)
        val vm = Graph.make<PaymentViewModel>(mapOf("planId" to "PREMIUM", "planName" to "Premium", "amount" to "299.0",
            "userId" to buyer.id))
        vm.onEvent(PaymentEvent.ProcessSubscription)
        Graph.until { vm.uiState.value.status is PaymentStatus.Error }
        // 299 ETB plus the 3.5% Chapa fee
        assertTrue(backend.table("payments").values.any { Math.abs(((it["amount"] as? Number)?.toDouble() ?: 0.0) - 309.465) < 0.01 })
        val user = runBlocking { Graph.get<UserRepository>("bindUserRepository").getUser(buyer.id)!! }
        assertFalse(user.isSubscribed)
        assertEquals(SubscriptionTier.BASIC, user.subscriptionTier)
        assertFalse(UserSession.hasActiveSubscription())
        assertTrue(runBlocking { Graph.make<SubscriptionRepository>().getUserSubscriptions(buyer.id).first() }.isEmpty())
    }

    @Test
    fun startAFreeTrialThenCancelIt() {
        val supplier = Graph.signIn(UserType.SUPPLIER)
        val vm = Graph.make<SubscriptionViewModel>()
        vm.onEvent(SubscriptionEvent.StartFreeTrial(supplier.id, UserType.SUPPLIER))
        Graph.until { vm.uiState.value.subscriptions.isNotEmpty() }
        val trial = vm.uiState.value.subscriptions.single()
        assertEquals("FREE_TRIAL", trial.planType)
        assertEquals(0.0, trial.totalPaid, 0.0)

        vm.onEvent(SubscriptionEvent.CancelSubscription(trial.id))
        Graph.until { vm.uiState.value.subscriptions.single().status == "CANCELLED" }
        val stored = runBlocking { Graph.make<SubscriptionRepository>().getUserSubscriptions(supplier.id).first() }.single()
        assertTrue(stored.status.equals("CANCELLED", ignoreCase = true))
    }
}
