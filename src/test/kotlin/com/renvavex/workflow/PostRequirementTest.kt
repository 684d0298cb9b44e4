/*
 * These tests cover a buyer's requirement form. Submitting without credits sets requirePayment
 * rather than isSuccess, yet the requirement is already stored, as both the buyer dashboard and
 * the backend's buyer-requirements table show. Submitting an empty form is refused one field at a
 * time.
 */
package com.renvavex.workflow

import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent as E
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 1: a buyer posts a requirement; without credits it is stored and waits for its (unpaid) notification fee. */
class PostRequirementTest : AppHarness(grantPermissions = false) {

    @Test
    fun withoutCreditsTheRequirementWaitsForTheUnpaidFee() {
        val buyer = signUp(UserType.BUYER)
        val (vm, _) = requirementForm()
        vm.onEvent(E.Submit)
        until { vm.uiState.value.requirePayment || vm.uiState.value.error != null }
        assertTrue(vm.uiState.value.requirePayment)
        assertFalse(vm.uiState.value.isSuccess)
        // stored, waiting for its fee: the buyer's dashboard lists it
        val dashboard = vm<BuyerDashboardViewModel>()
        until { dashboard.uiState.value.requirements.isNotEmpty() }
        val stored = dashboard.uiState.value.requirements.single()
        // The id the form hands to payment is the stored requirement's own id, and that
        // requirement belongs to the signed-up buyer.
        assertEquals(vm.uiState.value.paymentRequirementId to buyer.id, stored.id to stored.buyerId)
        // The backend row keeps the product name under its query key.
        assertTrue(backend.table("buyer-requirements").values.any { it["query"] == "White teff" })
    }

    @Test
    fun missingFieldsAreRefusedInOrder() {
        signUp(UserType.BUYER)
        val vm = vm<BuyerRequirementViewModel>()
        // Validation stops at the first missing field and its message is set without waiting: the
        // product name first, then region and zone once a name is given.
        vm.onEvent(E.Submit)
        assertEquals("Product Name is required", vm.uiState.value.error)
        vm.onEvent(E.ProductNameChanged("Teff"))
        vm.onEvent(E.Submit)
        assertEquals("Region and Zone are mandatory", vm.uiState.value.error)
    }
}
