package com.renvavex.deals

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.RevenueRepository
import kotlinx.coroutines.flow.first
import com.renvavex.feature.agreement.ui.viewmodels.AgreementEvent
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel
import com.renvavex.feature.agreement.ui.viewmodels.DeliveryAgreementViewModel
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Agreement jobs 1-7: list, create, details and assistant, sign, status, escrow, delivery. */
class AgreementJobsTest : AppHarness(grantPermissions = false) {
    private val agreements get() = Graph.get<AgreementRepository>("bindAgreementRepository")

    private fun until(condition: () -> Boolean) = Graph.until(condition = condition)

    /** Signs a buyer in and has them send an agreement to a new supplier; returns the view model and the agreement. */
    private fun created(): Pair<AgreementViewModel, Agreement> {
        val buyer = Graph.signIn(UserType.BUYER)
        val supplier = Graph.other(UserType.SUPPLIER, "Tigist Supplies")
        val vm = Graph.make<AgreementViewModel>()
        until { vm.uiState.value.currentUserId == buyer.id }
        vm.onEvent(AgreementEvent.CreateAgreement(buyer.id, supplier.id, null, "Teff, white", 10, "quintal", 11500.0,
            "Pay on delivery", "Addis Ababa"))
        until { vm.uiState.value.agreements.isNotEmpty() }
        return vm to vm.uiState.value.agreements.single()
    }

    @Test
    fun createAndListMyAgreements() {
        val (_, agreement) = created()
        assertEquals("PENDING", agreement.status)
        assertEquals(11500.0, agreement.amount, 0.0)
        // the backend got it too
        assertTrue(backend.table("agreements").values.any { it["productDetails"] == "Teff, white" })
    }

    @Test
    fun detailsShowTheCounterpartyAndTheAssistantStaysUnpaid() {
        val (vm, agreement) = created()
        vm.onEvent(AgreementEvent.LoadAgreementById(agreement.id))
        until { vm.uiState.value.selectedAgreement != null }
        assertEquals("Tigist Supplies", vm.uiState.value.counterpartyName)
        assertEquals("Supplier", vm.uiState.value.counterpartyRole)
        // the Message button opens a chat room with the counterparty
        var room: String? = null
        vm.openChatWithCounterparty { room = it }
        until { room != null }
        vm.onEvent(AgreementEvent.PurchaseAiAssist(agreement.id))
        until { vm.uiState.value.aiAnalysisResult != null }
        assertTrue(vm.uiState.value.aiAnalysisResult!!.contains("Risk Level: HIGH"))
        // the detail screen shows the analysis only once it is paid, and nothing paid for it
        assertFalse(vm.uiState.value.isAiAssistedPaid)
    }

    @Test
    fun signAsBuyer() {
        val (vm, agreement) = created()
        vm.onEvent(AgreementEvent.SignAgreement(agreement.id, asBuyer = true))
        until { vm.uiState.value.selectedAgreement?.signedByBuyer == true }
        val stored = runBlocking { agreements.getAgreementById(agreement.id)!! }
        assertTrue(stored.signedByBuyer)
        assertFalse(stored.signedBySupplier)
    }

    @Test
    fun changeAndRejectStatus() {
        val (vm, agreement) = created()
        vm.onEvent(AgreementEvent.UpdateAgreementStatus(agreement.id, "ACCEPTED"))
        until { vm.uiState.value.selectedAgreement?.status == "ACCEPTED" }
        vm.onEvent(AgreementEvent.RejectAgreement(agreement.id))
        until { vm.uiState.value.selectedAgreement?.status == "REJECTED" }
        assertEquals("REJECTED", runBlocking { agreements.getAgreementById(agreement.id)!!.status })
    }

    @Test
    fun releaseAndCancelEscrow() {
        val (vm, agreement) = created()
        vm.onEvent(AgreementEvent.SetupEscrow(agreement.id, 2000.0))
        until { runBlocking { agreements.getAgreementById(agreement.id)!!.escrowAmount } == 2000.0 }
        val escrow = Graph.make<EscrowManagementViewModel>()
        escrow.loadData(agreement.id)
        until { escrow.uiState.value.agreement != null }
        assertEquals(2000.0, escrow.uiState.value.escrowAmount, 0.0)
        escrow.releaseEscrow(agreement.id, 2000.0)
        until { escrow.uiState.value.escrowStatus == "RELEASED" }
        assertEquals("RELEASED", runBlocking { agreements.getAgreementById(agreement.id)!!.escrowStatus })
        // the platform's escrow fee: 2.5% of the released amount, as the disclosure says
        val fees = runBlocking { Graph.make<RevenueRepository>().getUserRevenue("platform").first() }
        assertEquals(listOf(50.0), fees.filter { it.type == "ESCROW_FEE" }.map { it.amount })
        escrow.cancelEscrow()
        until { escrow.uiState.value.escrowStatus == "CANCELLED" }
        assertEquals("REFUNDED", runBlocking { agreements.getAgreementById(agreement.id)!!.escrowStatus })
    }

    @Test
    fun arrangeDeliveryWithADeliverer() {
        val (_, agreement) = created()
        val deliverer = Graph.other(UserType.DELIVERER, "Kebede Transport")
        val vm = Graph.make<DeliveryAgreementViewModel>()
        vm.loadAgreement(agreement.id)
        until { vm.uiState.value.productDetails != null }
        vm.setWantsDeliverer(true)
        until { vm.uiState.value.availableDeliverers.isNotEmpty() }
        assertEquals(deliverer.id, vm.uiState.value.availableDeliverers.single().id)
        vm.updateDeliveryTerms("Pick up at the warehouse")
        vm.selectDeliveryAgent(deliverer.id, deliverer.name)
        assertTrue(vm.uiState.value.isAgreementValid)
        var made: String? = null
        vm.createDeliveryAgreement { made = it }
        until { made != null }
        val stored = runBlocking { agreements.getAgreementById(made!!)!! }
        assertEquals("DELIVERY_AGREEMENT", stored.type.name)
        assertTrue(stored.deliveryDetails.contains("Kebede Transport"))
    }
}
