/*
 * Exercises AI matching through view models from the app's Hilt factory, against a backend that
 * lives for the whole JVM and keeps rows from earlier tests. For that reason, several assertions
 * filter results by the ids this test signed up. A paid flag is set straight in the user
 * repository reached through a view model's fields. The plural-name check calls AIMatchingService
 * directly on hand-built entities. The matched helper runs the dashboard's AI selection, so the
 * supplier-side and chat tests start from one match.
 */
package com.renvavex.workflow

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.database.entities.SubscriptionEntity
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.ai_matching.domain.AIMatchingService
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesState
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsEvent
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.NegotiationViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesState
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.dep
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

/** Job 21: AI matching (its paid gate), buyer and supplier matches, a match's details on to chat, negotiation. */
class AiMatchingTest : AppHarness(grantPermissions = false) {

    @Test
    fun matchingSearchStaysLockedUntilPaid() {
        signUp(UserType.BUYER)
        val vm = vm<AIMatchingViewModel>()
        // The search is sent only after the user id has loaded, so the error checked below does
        // not come from a view model still loading its user.
        until { vm.uiState.value.userId != null }
        vm.onEvent(AIMatchingEvent.QueryChanged("teff"))
        vm.onEvent(AIMatchingEvent.SearchMatches)
        until { !vm.uiState.value.isLoading }
        // The exact message is compared, so rewording it in the app breaks this test.
        assertEquals("Premium feature required. Please unlock AI Matching.", vm.uiState.value.error)
        assertTrue(vm.uiState.value.matches.isEmpty())
    }

    @Test
    fun buyerWithoutCreditsGetsNoMatches() {
        signUp(UserType.SUPPLIER, "Teff House")
        listed("Teff", 100.0)
        val buyer = signUp(UserType.BUYER)
        val vm = vm<BuyerMatchesViewModel>()
        vm.loadBuyerMatches(buyer.id)
        until { vm.uiState.value != BuyerMatchesState.Loading }
        // A buyer with no credits still reaches Success; the empty match list, not an error state,
        // is what shows the missing credits.
        assertEquals(BuyerMatchesState.Success, vm.uiState.value)
        assertTrue(vm.matches.value.isEmpty())
    }

    @Test
    fun buyerMatchesSearchForTheBuyersOwnNeed() {
        val supplier = signUp(UserType.SUPPLIER, "Teff House")
        listed("Teff", 100.0)
        val buyer = signUp(UserType.BUYER)
        postedRequirement("Teff")
        val vm = vm<AIMatchingViewModel>()
        vm.loadBuyerMatches(buyer.id)
        until { !vm.uiState.value.isLoading }
        // Filtering by this supplier's id drops matches against suppliers from other tests that
        // the shared backend still holds.
        assertEquals(listOf("Teff"), vm.buyerMatches.value.filter { it.supplierId == supplier.id }.map { it.productDetails })
    }

    @Test
    fun supplierMatchesFindTheBuyersNeedingItsProducts() {
        val supplier = signUp(UserType.SUPPLIER, "Teff House")
        listed("Teff", 100.0)
        val buyer = signUp(UserType.BUYER)
        // the buyer's need as the backend holds it
        backend.table("buyer-requirements")["need-${System.nanoTime()}"] = mutableMapOf("buyerId" to buyer.id, "query" to "Teff",
            "type" to "Teff", "amount" to 10, "deliveryStatus" to "PENDING", "deliveryPlace" to "Adama", "deliveryTime" to "",
            "paymentMethod" to "CHAPA", "paymentTerm" to "IMMEDIATE", "maxNotifications" to 2)
        // The need above is written only into the backend's table, under a nanoTime key so earlier
        // rows are not overwritten; loadSupplierMatches has to fetch it from there.
        val vm = vm<AIMatchingViewModel>()
        vm.loadSupplierMatches(supplier.id)
        until { !vm.uiState.value.isLoading }
        assertEquals(listOf("Teff"), vm.buyerMatches.value.filter { it.buyerId == buyer.id }.map { it.productDetails })
    }

    @Test
    fun supplierOpensABuyersRequirementFoundBySearch() {
        val buyer = signUp(UserType.BUYER)
        val (req, _) = postedRequirement("Teff")
        signUp(UserType.SUPPLIER, "Teff House")
        val vm = vm<AIMatchingViewModel>()
        until { vm.uiState.value.userId != null }
        // AI matching as paid for (stored by test code)
        val users = dep<UserRepository>(vm)
        // dep walks the view model's fields to the same UserRepository it holds, so this update
        // lands where the view model reads. The wait below shows the flag reaching its state.
        runBlocking { users.updateUser(users.getUserById(vm.uiState.value.userId!!)!!.copy(isAiMatchingEnabled = true)) }
        until { vm.uiState.value.isAiMatchingEnabled }
        vm.onEvent(AIMatchingEvent.QueryChanged("Teff"))
        vm.onEvent(AIMatchingEvent.SearchMatches)
        // Waits for the buyer's requirement id among the search results, since loadMatchDetails is
        // then given that same id.
        until { vm.uiState.value.matches.any { it.id == req } }
        vm.loadMatchDetails(req)
        until { !vm.uiState.value.isLoading }
        assertEquals(buyer.id to "Teff", vm.uiState.value.currentMatch?.let { it.buyerId to it.productDetails })
    }

    @Test
    fun matchingScoresAPluralProductNameAsTheSingular() {
        val wants = SubscriptionEntity(id = "sub-coffee", userId = "buyer-1", userType = "BUYER", subscriptionType = "BUYER_NOTIFICATION",
            planType = "SILVER", status = "ACTIVE", startDate = Date(0), endDate = Date(0), isAutoRenew = false, notificationCount = 0,
            maxNotifications = 1, remainingNotifications = 1, notificationFee = 0.0, totalPaid = 0.0, purpose = "", productType = "coffee",
            productCategory = "", quantity = null, priceMin = null, priceMax = null, deliveryMethod = null, deliveryPlace = null,
            deliveryTime = null, paymentMethod = null, paymentTerm = null, location = null, dateFrom = null, dateTo = null,
            requiresBankLoan = false, allowsAgreementSharing = false, maxNotificationPerDay = 1)
        fun offer(name: String) = ProductEntity(id = name, name = name, description = "", price = 10.0, quantity = 5, region = "",
            category = "", sellerId = "supplier-1", sellerName = null)
        // The two offers differ only in name, and in id, which is the name, so equal scores mean
        // the trailing s makes no difference.
        val scores = AIMatchingService().findMatchingSuppliers(wants, listOf(offer("Coffee"), offer("Coffees")))
            .associate { it.product.id to it.matchScore }
        assertEquals(scores["Coffee"], scores["Coffees"])
    }

    /**
     * A supplier's teff and a buyer's requirement for teff, which the buyer's dashboard runs the AI selection on; the
     * buyer and the supplier.
     */
    private fun matched(): Pair<Account, Account> {
        val supplier = signUp(UserType.SUPPLIER, "Teff House")
        listed("Teff", 100.0)
        val buyer = signUp(UserType.BUYER)
        val (req, _) = postedRequirement("Teff")
        val dashboard = vm<BuyerDashboardViewModel>()
        until { dashboard.uiState.value.requirements.any { it.id == req } }
        dashboard.onEvent(BuyerDashboardEvent.RunAiSelection(req))
        until { dashboard.uiState.value.aiMessage != null }
        // The message is also the assertion's text, so a failed selection reports what the
        // dashboard said.
        assertTrue(dashboard.uiState.value.aiMessage!!, dashboard.uiState.value.aiMessage!!.startsWith("AI has successfully"))
        return buyer to supplier
    }

    /** The matches the supplier's list shows. */
    private fun supplierMatches(supplier: Account): List<AIMatch> {
        val vm = vm<SupplierMatchesViewModel>()
        vm.loadSupplierMatches(supplier.id)
        // Waiting for both conditions keeps a Success that arrives before the list is filled from
        // ending the wait early.
        until { vm.uiState.value == SupplierMatchesState.Success && vm.matches.value.isNotEmpty() }
        return vm.matches.value
    }

    @Test
    fun supplierSeesItsMatches() {
        val (buyer, supplier) = matched()
        // single() also asserts that the selection produced exactly one match for this supplier.
        val match = supplierMatches(supplier).single()
        assertEquals(buyer.id to "Teff", match.buyerId to match.productDetails)
    }

    @Test
    fun acceptingAMatchOpensAChatWithTheSupplier() {
        val (buyer, supplier) = matched()
        val match = supplierMatches(supplier).single()
        // The wait ends on an error as well, so a failed load fails the assertion below instead of
        // timing out.
        val vm = vm<MatchDetailsViewModel>("matchId" to match.id)
        until { vm.uiState.value.match != null || vm.uiState.value.error != null }
        assertEquals(match.reason, vm.uiState.value.match!!.reason)
        vm.onEvent(MatchDetailsEvent.AcceptMatch)
        // The wait also stops on an error once loading is over. The expected room id sorts the two
        // ids and joins them with an underscore, for example buyer b-9 and supplier a-3 give
        // a-3_b-9, so it does not depend on which side opens the chat.
        until { vm.uiState.value.matchAccepted || (vm.uiState.value.error != null && !vm.uiState.value.isLoading) }
        // the room of these two participants
        assertEquals(listOf(buyer.id, supplier.id).sorted().joinToString("_"), vm.uiState.value.chatRoomId)
    }

    @Test
    fun negotiationGetsTheAssistantsAdviceAndFinalises() {
        val buyer = signUp(UserType.BUYER)
        val vm = vm<NegotiationViewModel>()
        vm.initialize("p1", "Teff", 100.0, null)
        vm.sendMessage("How about 70?", true, 70.0, 100.0, "Buyer", buyer.id, null)
        // An offer of 70 against the asking price of 100 is (100 - 70) / 100 = 30% below, which
        // the last message must mention once typing stops and four messages are listed.
        until { !vm.uiState.value.isAiTyping && vm.uiState.value.messages.size == 4 }
        assertTrue(vm.uiState.value.messages.last().content.contains("30% below the original asking price"))
        // The agreement is asserted with no wait, so its message must be on the list as soon as
        // finalizeAgreement returns.
        vm.finalizeAgreement(90.0, "Buyer", buyer.id)
        assertTrue(vm.uiState.value.messages.last().content.contains("Agreement reached at ETB 90.0"))
    }
}
