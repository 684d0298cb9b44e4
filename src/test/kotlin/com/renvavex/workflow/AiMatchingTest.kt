package com.renvavex.workflow

import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AIMatchRepository
import com.renvavex.core.repository.ChatRepository
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingEvent
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesState
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsEvent
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.NegotiationViewModel
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesState
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 21: AI matching (its paid gate), buyer and supplier matches, a match's details on to chat, negotiation. */
class AiMatchingTest : AppHarness(grantPermissions = false) {

    @Test
    fun matchingSearchStaysLockedUntilPaid() {
        Wf.signIn(UserType.BUYER)
        val vm = vm<AIMatchingViewModel>()
        until { vm.uiState.value.userId != null }
        vm.onEvent(AIMatchingEvent.QueryChanged("teff"))
        vm.onEvent(AIMatchingEvent.SearchMatches)
        until { !vm.uiState.value.isLoading }
        assertEquals("Premium feature required. Please unlock AI Matching.", vm.uiState.value.error)
        assertTrue(vm.uiState.value.matches.isEmpty())
    }

    @Test
    fun buyerWithoutCreditsGetsNoMatches() {
        val seller = Wf.other(UserType.SUPPLIER, "Teff House")
        val buyer = Wf.signIn(UserType.BUYER)
        listed(seller, "Teff", 100.0)
        val vm = vm<BuyerMatchesViewModel>()
        vm.loadBuyerMatches(buyer.id)
        until { vm.uiState.value != BuyerMatchesState.Loading }
        assertEquals(BuyerMatchesState.Success, vm.uiState.value)
        assertTrue(vm.matches.value.isEmpty())
    }

    /** A match between [buyer] and a new supplier, stored as the matching service leaves it. */
    private fun matched(buyer: User): AIMatch = runBlocking {
        val supplier = Wf.other(UserType.SUPPLIER, "Teff House")
        val match = AIMatch(id = "m-${buyer.id}", buyerId = buyer.id, supplierId = supplier.id, productId = "p1",
            productDetails = "Teff", updatedAt = "0", productType = "Teff", matchScore = 0.8, reason = "Same region",
            createdAt = System.currentTimeMillis())
        Wf.get<AIMatchRepository>().createMatches(listOf(match))
        match
    }

    @Test
    fun supplierSeesItsMatches() {
        val match = matched(Wf.signIn(UserType.BUYER))
        val vm = vm<SupplierMatchesViewModel>()
        vm.loadSupplierMatches(match.supplierId)
        until { vm.uiState.value == SupplierMatchesState.Success }
        assertEquals(listOf(match.id), vm.matches.value.map { it.id })
    }

    @Test
    fun acceptingAMatchOpensAChatWithTheSupplier() {
        val buyer = Wf.signIn(UserType.BUYER)
        val match = matched(buyer)
        val vm = vm<MatchDetailsViewModel>(mapOf("matchId" to match.id))
        until { vm.uiState.value.match != null || vm.uiState.value.error != null }
        assertEquals("Same region", vm.uiState.value.match!!.reason)
        vm.onEvent(MatchDetailsEvent.AcceptMatch)
        until { vm.uiState.value.matchAccepted || (vm.uiState.value.error != null && !vm.uiState.value.isLoading) }
        val room = runBlocking { Wf.get<ChatRepository>().getChatRoomById(vm.uiState.value.chatRoomId!!) }!!
        assertEquals(setOf(buyer.id, match.supplierId), room.participantIds.toSet())
    }

    @Test
    fun negotiationGetsTheAssistantsAdviceAndFinalises() {
        val buyer = Wf.signIn(UserType.BUYER)
        val vm = vm<NegotiationViewModel>()
        vm.initialize("p1", "Teff", 100.0, null)
        vm.sendMessage("How about 70?", true, 70.0, 100.0, "Buyer", buyer.id, null)
        until { !vm.uiState.value.isAiTyping && vm.uiState.value.messages.size == 4 }
        assertTrue(vm.uiState.value.messages.last().content.contains("30% below the original asking price"))
        vm.finalizeAgreement(90.0, "Buyer", buyer.id)
        assertTrue(vm.uiState.value.messages.last().content.contains("Agreement reached at ETB 90.0"))
    }
}
