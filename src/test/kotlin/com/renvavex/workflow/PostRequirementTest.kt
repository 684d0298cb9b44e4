package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent as E
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1: a buyer posts a requirement; without credits it is stored and waits for its (unpaid) notification fee. */
class PostRequirementTest : AppHarness(grantPermissions = false) {

    /** Fills the form through its events: a product, the first sector, region and zone, limit 2, 10 units. */
    private fun filled(): Pair<BuyerRequirementViewModel, String> {
        val vm = vm<BuyerRequirementViewModel>()
        until { vm.uiState.value.availableSectors.isNotEmpty() && vm.uiState.value.availableRegions.isNotEmpty() }
        val sector = vm.uiState.value.availableSectors.first().id
        vm.onEvent(E.ProductNameChanged("White teff"))
        vm.onEvent(E.SectorChanged(sector))
        vm.onEvent(E.RegionChanged(vm.uiState.value.availableRegions.first().id))
        until { vm.uiState.value.availableZones.isNotEmpty() }
        vm.onEvent(E.ZoneChanged(vm.uiState.value.availableZones.first().id))
        vm.onEvent(E.QuantityChanged(10))
        vm.onEvent(E.NotificationLimitChanged(2))
        return vm to sector
    }

    @Test
    fun withoutCreditsTheRequirementWaitsForTheUnpaidFee() {
        val buyer = Wf.signIn(UserType.BUYER)
        val (vm, _) = filled()
        vm.onEvent(E.Submit)
        until { vm.uiState.value.requirePayment || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.requirePayment)
        assertFalse(vm.uiState.value.isSuccess)
        val id = vm.uiState.value.paymentRequirementId!!
        runBlocking {
            val stored = Wf.get<BuyerRequirementRepository>().getRequirementById(id).first()!!
            assertEquals(buyer.id, stored.buyerId)
        }
    }

    @Test
    fun missingFieldsAreRefusedInOrder() {
        Wf.signIn(UserType.BUYER)
        val vm = vm<BuyerRequirementViewModel>()
        vm.onEvent(E.Submit)
        assertEquals("Product Name is required", vm.uiState.value.error)
        vm.onEvent(E.ProductNameChanged("Teff"))
        vm.onEvent(E.Submit)
        assertEquals("Region and Zone are mandatory", vm.uiState.value.error)
    }
}
