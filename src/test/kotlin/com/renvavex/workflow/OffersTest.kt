/*
 * These tests exercise supplier offers on a buyer requirement. offered signs up a buyer and posts
 * a requirement. Then, for each given price, it signs up a new supplier who subscribes to match
 * alerts in the requirement's sector, waits for the alert and answers it, and at the end it logs
 * the buyer back in. The tests read the buyer's inquiry view model to see the offers, accept one
 * into an agreement checked in the backend's agreements table, reject one, or pay for an AI
 * ranking. One test instead checks that an unsubscribed supplier gets the analytics upsell.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Job 13: a supplier subscribes to buyer insights (tiers), sees match alerts and sends an offer; job 14: the demand
 * analytics stay behind their subscription gate; job 4: the buyer reviews the offers (accept into an agreement,
 * reject, AI ranking).
 */
class OffersTest : AppHarness(grantPermissions = false) {
    /** A buyer's requirement, answered by one supplier per price through their match alerts; the buyer is logged in again. */
    private fun offered(vararg prices: Double): Pair<Account, String> {
        val buyer = signUp(UserType.BUYER, "Almaz Buyer")
        val (req, sector) = postedRequirement("Red onion")
        // The order of the prices sets the order in which suppliers sign up, so Supplier 0 offers
        // the first price. aiRankingOrdersTheOffers passes the dearer price first, so the ranking,
        // not arrival order, has to put the cheaper offer first.
        prices.forEachIndexed { i, price ->
            signUp(UserType.SUPPLIER, "Supplier $i")
            val insights = vm<BuyerInsightsViewModel>()
            insights.onEvent(BuyerInsightsEvent.Subscribe(sector, BuyerInsightsTier.MATCH_ALERTS))
            // The subscription must show in state before the alert is awaited. Each offer is for
            // quantity 20, and the loop waits for that alert's supplierResponse before the next
            // supplier signs up.
            until { insights.uiState.value.subscriptions.any { it.tier == BuyerInsightsTier.MATCH_ALERTS } }
            until { insights.uiState.value.alerts.any { it.buyerRequirementId == req } }
            insights.onEvent(BuyerInsightsEvent.SendOffer(req, price, 20, "Fresh from Adama"))
            until { insights.uiState.value.alerts.first { it.buyerRequirementId == req }.supplierResponse != null }
        }
        // Each sign-up in the loop changes the current account, so the buyer is logged in again
        // before the caller opens the buyer's view models.
        logIn(buyer)
        return buyer to req
    }

    @Test
    fun supplierSeesTheAlertAndItsOfferReachesTheBuyer() {
        val (_, req) = offered(55.0)
        val inquiry = vm<BuyerInquiryViewModel>()
        until { inquiry.uiState.value.offers.isNotEmpty() }
        val offer = inquiry.uiState.value.offers.single()
        assertEquals(req, offer.buyerRequirementId)
        assertEquals(55.0, offer.supplierResponse!!.offeredPrice, 0.0)
    }

    @Test
    fun analyticsStayBehindTheirGate() {
        signUp(UserType.SUPPLIER)
        val insights = vm<BuyerInsightsViewModel>()
        insights.onEvent(BuyerInsightsEvent.LoadAnalytics("DIV_01"))
        // Either outcome ends the wait. With no subscription, the upsell flag must be set and no
        // analytics loaded.
        until { insights.uiState.value.showAnalyticsUpsell || insights.uiState.value.analytics != null }
        assertTrue(insights.uiState.value.showAnalyticsUpsell)
        assertEquals(null, insights.uiState.value.analytics)
    }

    @Test
    fun acceptingAnOfferMakesASignedAgreementAndClosesTheRequirement() {
        val (buyer, req) = offered(55.0)
        val inquiry = vm<BuyerInquiryViewModel>()
        until { inquiry.uiState.value.offers.isNotEmpty() }
        inquiry.onEvent(BuyerInquiryEvent.AcceptOffer(inquiry.uiState.value.offers.single().id))
        until { inquiry.uiState.value.isAgreementCreated || inquiry.uiState.value.error != null }
        assertTrue(inquiry.uiState.value.isAgreementCreated)
        val agreement = backend.table("agreements").values.single { it["buyerId"] == buyer.id }
        // 1100.0 is the offered price 55.0 times the quantity 20 sent with each offer.
        assertEquals(1100.0, (agreement["amount"] as Number).toDouble(), 0.0)
        // the backend holds it as made, signed by the buyer, so a sync keeps that
        assertEquals(listOf("signed", true), listOf(agreement["status"], agreement["signedByBuyer"]))
        // the requirement is closed
        val dashboard = vm<BuyerDashboardViewModel>()
        // The dashboard is a fresh view model, so the wait covers its load before the
        // requirement's isActive flag is read.
        until { dashboard.uiState.value.requirements.any { it.id == req } }
        assertFalse(dashboard.uiState.value.requirements.single { it.id == req }.isActive)
        // singleOrNull yields null, and so keeps waiting, while the offer list is empty or
        // reloading, until the single offer's status reads ACCEPTED.
        until { inquiry.uiState.value.offers.singleOrNull()?.supplierResponse?.status?.name == "ACCEPTED" }
    }

    @Test
    fun rejectingOneOfferLeavesTheOther() {
        offered(55.0, 58.0)
        val inquiry = vm<BuyerInquiryViewModel>()
        until { inquiry.uiState.value.offers.size == 2 }
        // The offer is picked by price rather than by position, since the order of the list is not
        // relied on.
        val cheaper = inquiry.uiState.value.offers.first { it.supplierResponse!!.offeredPrice == 55.0 }
        inquiry.onEvent(BuyerInquiryEvent.RejectOffer(cheaper.id))
        until {
            inquiry.uiState.value.offers.map { it.supplierResponse!!.offeredPrice to it.supplierResponse!!.status.name }
                .toSet() == setOf(55.0 to "REJECTED", 58.0 to "PENDING")
        }
    }

    @Test
    fun aiRankingOrdersTheOffers() {
        offered(58.0, 55.0)
        val inquiry = vm<BuyerInquiryViewModel>()
        until { inquiry.uiState.value.offers.size == 2 }
        inquiry.onEvent(BuyerInquiryEvent.RequestAiRanking)
        // RequestAiRanking only opens the payment dialog, which is checked at once without
        // waiting. The ranking itself starts after ConfirmAiPayment.
        assertTrue(inquiry.uiState.value.showAiPaymentDialog)
        inquiry.onEvent(BuyerInquiryEvent.ConfirmAiPayment)
        until { inquiry.uiState.value.isRanked || inquiry.uiState.value.error != null }
        // equal in all else, the cheaper offer ranks first
        assertEquals(listOf(1 to 55.0, 2 to 58.0), inquiry.uiState.value.rankedOffers.map { it.rank to it.alert.supplierResponse!!.offeredPrice })
    }
}
