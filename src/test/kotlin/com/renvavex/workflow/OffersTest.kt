package com.renvavex.workflow

import com.renvavex.core.domain.models.BuyerInsightsTier
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
    private val category = "DIV_01"

    /** A buyer's requirement in [category], a supplier who answers it through match alerts; the buyer is signed in. */
    private fun offered(vararg prices: Double): Pair<User, BuyerRequirement> {
        val buyer = Wf.signIn(UserType.BUYER, "Almaz Buyer")
        val req = BuyerRequirement(buyerId = buyer.id, buyerName = buyer.name, productName = "Red onion",
            deliveryPlace = "Bole", region = "Addis Ababa", deliveryDate = System.currentTimeMillis() + 864_000_000L,
            quantity = 20, minPrice = null, maxPrice = 60.0, unit = "kg", specifications = null, category = category)
        runBlocking { Wf.get<BuyerRequirementRepository>().createRequirement(req) }
        prices.forEachIndexed { i, price ->
            Wf.signIn(UserType.SUPPLIER, "Supplier $i")
            val insights = vm<BuyerInsightsViewModel>()
            insights.onEvent(BuyerInsightsEvent.Subscribe(category, BuyerInsightsTier.MATCH_ALERTS))
            until { insights.uiState.value.subscriptions.any { it.tier == BuyerInsightsTier.MATCH_ALERTS } }
            until { insights.uiState.value.alerts.any { it.buyerRequirementId == req.id } }
            insights.onEvent(BuyerInsightsEvent.SendOffer(req.id, price, 20, "Fresh from Adama"))
            until { insights.uiState.value.alerts.first { it.buyerRequirementId == req.id }.supplierResponse != null }
        }
        UserSession.initializeFromUser(buyer)
        return buyer to req
    }

    @Test
    fun supplierSeesTheAlertAndItsOfferReachesTheBuyer() {
        val (_, req) = offered(55.0)
        val inquiry = vm<BuyerInquiryViewModel>()
        until { inquiry.uiState.value.offers.isNotEmpty() }
        val offer = inquiry.uiState.value.offers.single()
        assertEquals(req.id, offer.buyerRequirementId)
        assertEquals(55.0, offer.supplierResponse!!.offeredPrice, 0.0)
    }

    @Test
    fun analyticsStayBehindTheirGate() {
        Wf.signIn(UserType.SUPPLIER)
        val insights = vm<BuyerInsightsViewModel>()
        insights.onEvent(BuyerInsightsEvent.LoadAnalytics(category))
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
        runBlocking {
            val agreement = Wf.get<AgreementRepository>().getUserAgreements(buyer.id).first().single()
            assertEquals(1100.0, agreement.amount, 0.0)
            assertTrue(agreement.signedByBuyer)
            assertFalse(Wf.get<BuyerRequirementRepository>().getRequirementById(req.id).first()!!.isActive)
        }
        until { inquiry.uiState.value.offers.singleOrNull()?.supplierResponse?.status?.name == "ACCEPTED" }
    }

    @Test
    fun rejectingOneOfferLeavesTheOther() {
        offered(55.0, 58.0)
        val inquiry = vm<BuyerInquiryViewModel>()
        until { inquiry.uiState.value.offers.size == 2 }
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
        assertTrue(inquiry.uiState.value.showAiPaymentDialog)
        inquiry.onEvent(BuyerInquiryEvent.ConfirmAiPayment)
        until { inquiry.uiState.value.isRanked || inquiry.uiState.value.error != null }
        assertEquals(2, inquiry.uiState.value.rankedOffers.size)
    }
}
