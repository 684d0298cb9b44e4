/*
 * Checks two subscription paths: paying for the Premium plan, which the backend leaves pending so
 * the user gains nothing, and a supplier's free trial, which is started, cancelled and then cannot
 * be started again. State is checked in the view models, on screen, in UserRepository, in
 * UserSession and in SubscriptionRepository, so a grant in any one of them would fail the test.
 */
package com.renvavex.deals

import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.subscription.ui.SubscriptionEvent
import com.renvavex.feature.subscription.ui.SubscriptionViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.open
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Subscription jobs 18-19, through the subscription screens. */
class SubscriptionJobsTest : AppHarness() {

    @Test
    fun subscribingToAPlanStaysUnpaidAndGrantsNothing() {
        val buyer = signIn(UserType.BUYER)
        open("subscriptions")
        click("Choose Premium Plan")
        // currentRoute returns the route pattern with its placeholders, not the filled-in values.
        assertEquals("subscription_checkout/{planId}/{planName}/{amount}", currentRoute())
        val vm = screenViewModel<PaymentViewModel>()
        click("Pay Now")
        until { vm.uiState.value.status is PaymentStatus.Pending }
        // 299 ETB plus the 3.5% Chapa fee
        assertTrue(backend.table("payments").values.any { Math.abs(((it["amount"] as? Number)?.toDouble() ?: 0.0) - 309.465) < 0.01 })
        // The user record, the session and the subscription list all show no subscription, and the
        // tier stays BASIC.
        val user = runBlocking { app<UserRepository>().getUser(buyer.id)!! }
        assertFalse(user.isSubscribed)
        assertEquals(SubscriptionTier.BASIC, user.subscriptionTier)
        assertFalse(UserSession.hasActiveSubscription())
        // first() reads a single emission of the subscriptions flow.
        assertTrue(runBlocking { app<SubscriptionRepository>().getUserSubscriptions(buyer.id).first() }.isEmpty())
    }

    @Test
    fun startAFreeTrialThenCancelIt() {
        val supplier = signIn(UserType.SUPPLIER)
        open("subscriptions")
        click("My Subscriptions")
        val vm = screenViewModel<SubscriptionViewModel>()
        click("Start 14-day Free Trial")
        until { vm.uiState.value.subscriptions.isNotEmpty() }
        val trial = vm.uiState.value.subscriptions.single()
        assertEquals("FREE_TRIAL", trial.planType)
        // A trial costs nothing, so totalPaid is 0.
        assertEquals(0.0, trial.totalPaid, 0.0)
        assertTrue(shows("1")) // the summary's Active count

        click("Cancel Subscription")
        until { vm.uiState.value.subscriptions.single().status == "CANCELLED" }
        // Cancelling lowers the Active count, so the text "1" leaves the screen.
        until { !shows("1") } // and it counts the trial no more
        val stored = runBlocking { app<SubscriptionRepository>().getUserSubscriptions(supplier.id).first() }.single()
        // The comparison ignores case, so the stored status does not have to match the view
        // model's spelling.
        assertTrue(stored.status.equals("CANCELLED", ignoreCase = true))
        // a trial is given once: it is offered no more, and a second start is refused
        assertFalse(shows("Start 14-day Free Trial"))
        // Sent directly because the button is gone, so the view model itself has to refuse the
        // second trial.
        vm.onEvent(SubscriptionEvent.StartFreeTrial(supplier.id, UserType.SUPPLIER))
        until { vm.uiState.value.error == "Free trial already used" }
        // The refusal adds no second subscription.
        assertEquals(1, vm.uiState.value.subscriptions.size)
    }
}
