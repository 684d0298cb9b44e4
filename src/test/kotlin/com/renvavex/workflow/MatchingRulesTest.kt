package com.renvavex.workflow

import com.renvavex.core.domain.models.ProductStatus
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent as R
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel
import com.renvavex.feature.subscription.ui.SubscriptionEvent
import com.renvavex.feature.subscription.ui.SubscriptionViewModel
import com.renvavex.testing.AppHarness
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The matching rules behind job 1, through a requirement paid from credits: suppliers are matched up the category
 * tree (an alert for the sector covers a requirement for teff), no more than its notification limit; the buyer is told
 * of active products down the tree only.
 */
class MatchingRulesTest : AppHarness(grantPermissions = false) {

    @Test
    fun suppliersUpTheTreeUpToTheLimitAndActiveProductsDownTheTree() {
        val first = supplierWatching("Ada'a Union", "Agriculture")
        listed("Teff grade A", 100.0, category = "A0111")
        val paused = listed("Teff old crop", 80.0, category = "A0111")
        vm<ProductManagementViewModel>().onEvent(ProductManagementEvent.StatusChanged(paused.id, ProductStatus.PAUSED))
        listed("Coffee beans", 300.0, category = "A0121")
        val second = supplierWatching("Bishoftu Farms", "Agriculture")
        val buyer = signUp(UserType.BUYER)
        val plans = vm<SubscriptionViewModel>()
        plans.onEvent(SubscriptionEvent.StartFreeTrial(buyer.id, UserType.BUYER))
        until { plans.uiState.value.isSubscriptionCreated }
        // a requirement for teff (its taxonomy entry, found by search), to notify one supplier
        val (form, _) = requirementForm("White teff")
        form.onEvent(R.SearchQueryChanged("Teff"))
        until { form.uiState.value.searchResults.any { it.id == "A0111" } }
        form.onEvent(R.SearchResultSelected(form.uiState.value.searchResults.first { it.id == "A0111" }))
        until { form.uiState.value.selectedSubItemId == "A0111" && form.uiState.value.selectedSectorId == "A" }
        val need = "New Buyer Need: " + form.uiState.value.productName
        form.onEvent(R.NotificationLimitChanged(1))
        form.onEvent(R.Submit)
        until { form.uiState.value.isSuccess || form.uiState.value.error != null || form.uiState.value.requirePayment }
        assertEquals(true, form.uiState.value.isSuccess)
        assertEquals(setOf("Found Matching Product: Teff grade A"), notificationsOf(buyer).filter { it.startsWith("Found Matching Product") }.toSet())
        // one supplier of the two, as the limit says
        assertEquals(1, listOf(first, second).count { supplier -> need in notificationsOf(supplier) })
    }
}
