package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The rules the jobs rest on: notification fees, search filters. */
class RulesTest : AppHarness(grantPermissions = false) {

    /**
     * What the requirement's notification-fee payment (the route its form sends the buyer to) asks by card for
     * [quantity] notifications: the amount sent to the payment backend. The payment stays unpaid.
     */
    private fun cardFee(buyerId: String, requirement: String, quantity: Int): Double {
        val before = backend.table("payments").keys.toSet()
        val payment = vm<PaymentViewModel>("quantity" to quantity, "userId" to buyerId, "productId" to requirement)
        payment.onEvent(PaymentEvent.UpdatePaymentMethod("chapa"))
        payment.onEvent(PaymentEvent.ProcessNotificationFee)
        until { backend.table("payments").keys.any { it !in before } && !payment.uiState.value.isLoading }
        assertFalse(payment.uiState.value.status is PaymentStatus.Success)
        val asked = backend.table("payments").filterKeys { it !in before }.values.single()
        assertEquals(buyerId, asked["userId"])
        return (asked["amount"] as Number).toDouble()
    }

    @Test
    fun notificationFeesAreFivePerNotificationWithTheCardChargeAndAPostingFee() {
        val buyer = signUp(UserType.BUYER)
        val (requirement, _) = postedRequirement("Honey")
        // 4 notifications at 5 ETB, and 3.5% for the card
        assertEquals(20.7, cardFee(buyer.id, requirement, 4), 0.0)
        // a first posting without notifications pays the 10 ETB posting fee
        assertEquals(10.35, cardFee(buyer.id, requirement, 0), 0.0)
    }

    @Test
    fun buyerSearchFiltersByCategoryAndVideoAndSortsByPrice() {
        signUp(UserType.SUPPLIER, "Mixed goods")
        listed("Teff A", 120.0, category = "A0111", video = "https://v/1")
        listed("Teff B", 140.0, category = "A0111", video = "https://v/2")
        listed("Teff C", 130.0, category = "A0111")
        listed("Teff coffee", 500.0, category = "A0121", video = "https://v/3")
        signUp(UserType.BUYER)
        val vm = vm<BuyerSearchViewModel>()
        vm.onEvent(BuyerSearchEvent.QueryChanged("Teff"))
        vm.onEvent(BuyerSearchEvent.SelectCategory("A0111"))
        vm.onEvent(BuyerSearchEvent.ToggleVideoFilter(true))
        vm.onEvent(BuyerSearchEvent.ChangeSort(SortOption.PRICE_HIGH_TO_LOW))
        until { vm.uiState.value.searchResults.map { it.name } == listOf("Teff B", "Teff A") }
    }
}
