/*
 * Covers the promotion screens for a supplier and a buyer: the plan gate that refuses coupon
 * creation, the dashboard, analytics and detail screens for a stored promotion, and checking and
 * applying a promo code. Promotions are written directly through PromotionRepository by stored, so
 * each test sets the code, validity window, minimum order and usage limit that it later reads back
 * on screen. Checks wait on view model state or repository contents, because the screens load
 * asynchronously.
 */
package com.renvavex.deals

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.feature.promotion.ui.PromotionViewModel
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel
import com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsViewModel
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDashboardViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.navController
import com.renvavex.testing.open
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Promotion jobs 22-24, and the promotion gate. */
class PromotionJobsTest : AppHarness() {

    /**
     * Fills in a 10 percent coupon with code TEFF10 the way the form's events would, sending
     * CreatePromotion last so the submit sees every field set.
     */
    private fun coupon(vm: CreatePromotionViewModel) {
        vm.onEvent(CreatePromotionEvent.ToggleCategory("COUPON"))
        vm.onEvent(CreatePromotionEvent.CodeChanged("TEFF10"))
        vm.onEvent(CreatePromotionEvent.DiscountValueChanged("10"))
        vm.onEvent(CreatePromotionEvent.DescriptionChanged("Ten percent off teff"))
        vm.onEvent(CreatePromotionEvent.CreatePromotion)
    }

    @Test
    fun creatingAPromotionIsRefusedWithoutAPlan() {
        signIn(UserType.SUPPLIER)
        open("promotion")
        val vm = screenViewModel<CreatePromotionViewModel>("promotion")
        // no tax ID yet: the screen is sent to the profile
        until { currentRoute() == "business_profile" }
        // The signed-in supplier has no plan, so the view model's gate is off.
        assertFalse(vm.uiState.value.canCreatePromotions)
        coupon(vm)
        // Submitting anyway shows the upsell; isSuccess stays null rather than true or false, and
        // the code is never stored.
        assertTrue(vm.uiState.value.showPromotionUpsell)
        assertNull(vm.uiState.value.isSuccess)
        assertNull(runBlocking { dep<PromotionRepository>(vm).getPromotionByCode("TEFF10") })
    }

    /**
     * Writes a promotion that is active by default: 10% off, minimum order 100 ETB, valid from now
     * for 86 400 000 ms (one day), usable 5 times and not yet used, with the id promo-<code>.
     */
    private fun stored(code: String, active: Boolean = true): Promotion {
        val repo = app<PromotionRepository>()
        val now = System.currentTimeMillis()
        val promotion = Promotion(id = "promo-$code", code = code, description = "Harvest sale", targetProductId = null,
            targetProductName = null, discountType = "percentage", discountValue = 10.0, minOrderAmount = 100.0, maxDiscount = null,
            validFrom = Date(now), validTo = Date(now + 86_400_000), isActive = active, usageLimit = 5, usedCount = 0,
            createdAt = Date(now))
        runBlocking { repo.createPromotion(promotion) }
        return promotion
    }

    @Test
    fun dashboardDetailsAndAnalytics() {
        signIn(UserType.SUPPLIER)
        open("promotion_dashboard")
        val dashboard = screenViewModel<PromotionDashboardViewModel>()
        // made while the dashboard is open, it shows there too
        val promotion = stored("HARVEST")
        // The promotion is created after the dashboard is already open, so this waits for the
        // dashboard to pick it up.
        until { dashboard.uiState.value.promotions.any { it.id == promotion.id } }
        // stored() makes the promotion active, so the active count is 1.
        assertEquals(1, dashboard.uiState.value.activePromotionsCount)

        click("Analytics")
        val analytics = screenViewModel<PromotionAnalyticsViewModel>()
        // Loading must finish without an error, even with only the one unused promotion.
        until { !analytics.uiState.value.isLoading }
        assertNull(analytics.uiState.value.error)
        // Goes back to the dashboard on the UI thread, where the HARVEST card can be clicked.
        compose.runOnUiThread { navController().navigateUp() }

        click("HARVEST", substring = true)
        // "0 of 5" matches the usedCount and usageLimit set by stored.
        until { shows("Used 0 of 5 times") }
        click("Delete Promotion")
        // Deleting from the detail screen removes the promotion from the repository.
        until { runBlocking { app<PromotionRepository>().getPromotionById(promotion.id) } == null }
    }

    @Test
    fun applyAPromoCode() {
        signIn(UserType.BUYER)
        val promotion = stored("SAVE10")
        open("promo_code")
        val vm = screenViewModel<PromotionViewModel>()
        // An unknown code is invalid whatever the order amount.
        vm.validatePromotion("NOSUCH", 500.0)
        until { vm.validationResult.value != null }
        assertFalse(vm.validationResult.value!!.isValid)
        // SAVE10 exists, but 50 ETB is under its 100 ETB minimum, so an error starting with
        // "Minimum order" is expected.
        vm.validatePromotion("SAVE10", 50.0)
        until { vm.validationResult.value?.errorMessage?.startsWith("Minimum order") == true }
        // the screen checks the code against the order amount typed there
        compose.onNode(hasText("Order amount (ETB)") and hasSetTextAction()).performTextInput("500")
        compose.onAllNodes(hasSetTextAction())[1].run { performTextInput("SAVE10"); performImeAction() } // the code
        until { shows("Promo code applied! Discount: \$50.00") }
        // 10% of 500 = 50, the discount shown on screen and held in the result.
        assertEquals(50.0, vm.validationResult.value!!.discountAmount, 0.0)
        click("Apply")
        // Applying the code uses it once, so usedCount goes from 0 to 1.
        until { runBlocking { app<PromotionRepository>().getPromotionById(promotion.id)!!.usedCount } == 1 }
    }
}
