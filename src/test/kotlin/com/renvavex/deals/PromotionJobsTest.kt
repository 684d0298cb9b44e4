package com.renvavex.deals

import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.feature.promotion.ui.PromotionViewModel
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel
import com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsEvent
import com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsViewModel
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDashboardEvent
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDashboardViewModel
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsEvent
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsViewModel
import com.renvavex.testing.AppHarness
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Promotion jobs 22-24, and the promotion gate. */
class PromotionJobsTest : AppHarness(grantPermissions = false) {

    private fun coupon(vm: CreatePromotionViewModel) {
        vm.onEvent(CreatePromotionEvent.ToggleCategory("COUPON"))
        vm.onEvent(CreatePromotionEvent.CodeChanged("TEFF10"))
        vm.onEvent(CreatePromotionEvent.DiscountValueChanged("10"))
        vm.onEvent(CreatePromotionEvent.DescriptionChanged("Ten percent off teff"))
        vm.onEvent(CreatePromotionEvent.CreatePromotion)
    }

    @Test
    fun creatingAPromotionIsRefusedWithoutAPlan() {
        Graph.signIn(UserType.SUPPLIER)
        val vm = Graph.make<CreatePromotionViewModel>()
        // no tax ID yet: the screen is sent to the profile
        Graph.until { vm.uiState.value.navigateToProfile }
        assertFalse(vm.uiState.value.canCreatePromotions)
        coupon(vm)
        assertTrue(vm.uiState.value.showPromotionUpsell)
        assertNull(vm.uiState.value.isSuccess)
        assertNull(runBlocking { Graph.make<PromotionRepository>().getPromotionByCode("TEFF10") })
    }

    private fun stored(code: String, active: Boolean = true): Promotion {
        val now = System.currentTimeMillis()
        val promotion = Promotion(id = "promo-$code", code = code, description = "Harvest sale", targetProductId = null,
            targetProductName = null, discountType = "percentage", discountValue = 10.0, minOrderAmount = 100.0, maxDiscount = null,
            validFrom = Date(now - 86_400_000), validTo = Date(now + 86_400_000), isActive = active, usageLimit = 5, usedCount = 0,
            createdAt = Date(now))
        runBlocking { Graph.make<PromotionRepository>().createPromotion(promotion) }
        return promotion
    }

    @Test
    fun dashboardDetailsAndAnalytics() {
        Graph.signIn(UserType.SUPPLIER)
        val promotion = stored("HARVEST")
        val dashboard = Graph.make<PromotionDashboardViewModel>()
        dashboard.onEvent(PromotionDashboardEvent.LoadPromotions)
        Graph.until { dashboard.uiState.value.promotions.any { it.id == promotion.id } }
        assertEquals(1, dashboard.uiState.value.activePromotionsCount)

        val details = Graph.make<PromotionDetailsViewModel>()
        details.onEvent(PromotionDetailsEvent.LoadDetails(promotion.id))
        Graph.until { details.uiState.value.promotion != null }
        details.onEvent(PromotionDetailsEvent.DeletePromotion)
        Graph.until { runBlocking { Graph.make<PromotionRepository>().getPromotionById(promotion.id) } == null }

        val analytics = Graph.make<PromotionAnalyticsViewModel>()
        analytics.onEvent(PromotionAnalyticsEvent.LoadAnalytics)
        Graph.until { !analytics.uiState.value.isLoading }
        assertNull(analytics.uiState.value.error)
    }

    @Test
    fun applyAPromoCode() {
        Graph.signIn(UserType.BUYER)
        val promotion = stored("SAVE10")
        val vm = Graph.make<PromotionViewModel>()
        vm.validatePromotion("NOSUCH", 500.0)
        Graph.until { vm.validationResult.value != null }
        assertFalse(vm.validationResult.value!!.isValid)
        vm.validatePromotion("SAVE10", 50.0)
        Graph.until { vm.validationResult.value?.errorMessage?.startsWith("Minimum order") == true }
        vm.validatePromotion("SAVE10", 500.0)
        Graph.until { vm.validationResult.value?.isValid == true }
        assertEquals(50.0, vm.validationResult.value!!.discountAmount, 0.0)
        vm.applyPromotion(promotion.id)
        Graph.until { runBlocking { Graph.make<PromotionRepository>().getPromotionById(promotion.id)!!.usedCount } == 1 }
    }
}
