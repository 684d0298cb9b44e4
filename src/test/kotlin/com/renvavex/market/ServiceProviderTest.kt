/*
 * Exercises service posting by a service provider. A helper feeds form events to
 * ServicePostingViewModel, submits, and waits on the notification-fee payment route, whose
 * quantity argument must equal the chosen limit; it returns the service id the view model keeps
 * for payment. Two tests go on to click the agreement and payment buttons. They check whether the
 * stored product ends active, what the product sync brings back, which buyers got notifications
 * and how many plan credits remain. Another follows the dashboard's AI consultation into a
 * prefilled posting form, and the last checks the refusal messages for an incomplete form.
 */
package com.renvavex.market

import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.renvavex.core.domain.models.LocationOption
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.settle
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.navController
import com.renvavex.testing.open
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.SubscriptionRepository
import kotlinx.coroutines.flow.first
import org.junit.Test

class ServiceProviderTest : AppHarness() {

    /** Posts "Tractor hire" (Machinery) from the provider dashboard with [limit] notifications; returns its id. */
    private fun postTractorHire(limit: Int): String {
        // The dashboard is opened before the posting screen, so posting starts from it.
        open(MainDestination.ServiceProviderDashboard.route)
        open(MainDestination.PostService.route)
        // screenViewModel returns the posting screen's own view model, so the events below change
        // what that screen shows.
        val vm = screenViewModel<ServicePostingViewModel>()
        vm.onEvent(ServicePostingEvent.NameChanged("Tractor hire"))
        vm.onEvent(ServicePostingEvent.CategoryChanged("Machinery"))
        vm.onEvent(ServicePostingEvent.DescriptionChanged("55 HP tractor with driver"))
        vm.onEvent(ServicePostingEvent.PriceChanged(1500.0))
        vm.onEvent(ServicePostingEvent.LocationOptionChanged(LocationOption.GPS))
        vm.onEvent(ServicePostingEvent.NotificationLimitChanged(limit))
        vm.onEvent(ServicePostingEvent.Submit)
        // Submit leads to the notification-fee payment route, reached asynchronously, so the route
        // is polled.
        eventually { currentRoute() == MainDestination.NotificationFeePayment.route }
        // The route's quantity argument carries the notification limit; compared as text, 10 must
        // read "10".
        assertEquals("$limit", navController().currentBackStackEntry!!.arguments!!.get("quantity").toString())
        // paymentServiceId is set by the submit. The !! fails the helper if submitting stored no
        // service.
        return vm.uiState.value.paymentServiceId!!
    }

    /** Job 15, unpaid: posting stores the service unpublished and leads to its notification fee, which stays unpaid. */
    @Test
    fun postAServiceThenPayItsFee() {
        // The probe serves only to reach currentUser and the repositories.
        val probe = viewModel<AgreementViewModel>()
        val user = currentUser(probe, "provider-15", UserType.OTHER_SERVICE_PROVIDER)
        // A limit of 10 notifications is bought, with no plan stored for this user.
        val id = postTractorHire(10)
        click("I Understand & Agree")
        click("Pay Notification Fee")
        // Either text ends the wait, because both show that the fee stayed unpaid.
        settle { compose.onAllText("Payment Failed") || compose.onAllText("Check Status Again") }
        // The id returned by the helper is the one the product was stored under.
        val posted = runBlocking { dep<ProductRepository>(probe).getProductById(id)!! }
        assertEquals(listOf(user.id, "Tractor hire"), listOf(posted.sellerId, posted.name))
        assertFalse(posted.isActive)
        // the sync brings the backend's copy (filed under the app's id) back unpublished too: the dashboard counts no service
        assertTrue(runBlocking { dep<ProductRepository>(probe).syncProducts() }.isSuccess)
        assertTrue(runBlocking { dep<ProductRepository>(probe).getProductsBySeller(user.id).first() }.isEmpty())
        // The backend's products table is keyed by the same id, and its supplierId is the
        // provider.
        assertEquals(user.id, backend.table("products")[id]?.get("supplierId"))
    }

    /** Job 16, on to posting: the consultation's Continue fills the service form with the recommended listing's category and price. */
    @Test
    fun consultationContinueFillsTheServiceForm() {
        val probe = probe()
        currentUser(probe, "provider-16c", UserType.OTHER_SERVICE_PROVIDER)
        // A "Tractor hire" listing owned by another provider; the test later looks up whichever
        // listing the consultation recommends.
        product(probe, "svc-16c", "Tractor hire", "provider-16s")
        open(MainDestination.ServiceProviderDashboard.route)
        settle { compose.onAllText("Welcome, User provider-16c") }
        // The dashboard is scrolled until the AI Consultation entry is composed and reachable.
        compose.onNode(androidx.compose.ui.test.hasScrollToNodeAction()).performScrollToNode(androidx.compose.ui.test.hasText("AI Consultation"))
        // its button lies under the dashboard's floating button, so it is clicked through its semantics
        compose.onNodeWithText("AI Consultation").performSemanticsAction(androidx.compose.ui.semantics.SemanticsActions.OnClick)
        // onNode needs exactly one editable field on the consultation screen, or the text input
        // fails.
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("tractor")
        click("Ask AI")
        val consultation = screenViewModel<ConsultationViewModel>()
        // The consultation's answer arrives asynchronously, and result stays null until then.
        settle { consultation.uiState.value.result != null }
        val result = consultation.uiState.value.result!!
        click("Continue")
        val form = screenViewModel<ServicePostingViewModel>()
        // The form is filled after it opens, so the wait is on a non-empty category.
        settle { form.uiState.value.category.isNotEmpty() }
        val listing = runBlocking { dep<ProductRepository>(probe).getProductById(result.recommendedServiceId)!! }
        // Expected: category and price from the recommended listing, and the description from the
        // first suggestion.
        assertEquals(listOf(listing.category, result.suggestions.first(), listing.price),
            form.uiState.value.let { listOf(it.category, it.description, it.price) })
    }

    /**
     * Job 15, paid (the plan stored by test code), and the matching rule: the fee is taken from the plan's credits,
     * the service is published, and only as many buyers as bought are notified, the latest matching need first.
     */
    @Test
    fun postAServiceWithPlanCreditsPublishesItAndNotifiesMatchedBuyers() {
        val probe = probe()
        val user = currentUser(probe, "provider-15p", UserType.OTHER_SERVICE_PROVIDER)
        // A SILVER notification plan is stored for the provider, so the fee is paid from its
        // credits instead.
        paidPlan(probe, user.id, NotificationTariff.SILVER, UserType.OTHER_SERVICE_PROVIDER)
        // The buyer-requirement repository is reached through an AIMatchingViewModel probe.
        val needs = dep<BuyerRequirementRepository>(viewModel<com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel>())
        // Each need asks for a tractor delivered to Adama, with the given category, and the same
        // time as both delivery date and creation time.
        fun need(buyer: String, category: String, at: Long) = runBlocking {
            needs.createRequirement(BuyerRequirement(buyerId = buyer, buyerName = buyer, productName = "Tractor",
                deliveryPlace = "Adama", deliveryDate = at, quantity = 1, minPrice = null, maxPrice = 2000.0,
                specifications = null, category = category, createdAt = at))
        }
        // Two Machinery needs, with farmer-b's being the later one, and one Cereal need that
        // matches no Machinery service.
        need("farmer-a", "Machinery", 1_000)
        need("farmer-b", "Machinery", 2_000)
        need("farmer-c", "Cereal", 3_000)
        // Only one notification is bought, so at most one matching buyer can be told.
        val id = postTractorHire(1)
        click("I Understand & Agree")
        click("Pay Notification Fee")
        settle { compose.onAllText("Payment successful") }
        val posted = runBlocking { dep<ProductRepository>(probe).getProductById(id)!! }
        assertTrue(posted.isActive)
        val notes = dep<NotificationRepository>(probe)
        val told = listOf("farmer-a", "farmer-b", "farmer-c").associateWith { runBlocking { notes.getUnreadNotificationCount(it) } }
        // Worked case: farmer-b's Machinery need is the latest, so it takes the one notification.
        // farmer-a matches but the count is used up, and farmer-c's Cereal need does not match.
        assertEquals(mapOf("farmer-a" to 0, "farmer-b" to 1, "farmer-c" to 0), told)
        val plan = runBlocking { dep<SubscriptionRepository>(probe).getActiveNotificationSubscription(user.id).first()!! }
        // The single notification bought is taken from the plan's credits, leaving 99.
        assertEquals(99, plan.remainingNotifications)
    }

    /** Job 15's rule: a form missing its required parts is refused with the reason. */
    @Test
    fun postingRefusesAnIncompleteForm() {
        val probe = viewModel<AgreementViewModel>()
        currentUser(probe, "provider-15b", UserType.OTHER_SERVICE_PROVIDER)
        // The view model is used directly, with no screen opened, and submit answers at once
        // through uiState.
        val vm = viewModel<ServicePostingViewModel>()
        // On an empty form the first refusal names the missing service name.
        vm.onEvent(ServicePostingEvent.Submit)
        assertEquals("Service name is required", vm.uiState.value.error)
        vm.onEvent(ServicePostingEvent.NameChanged("Tractor hire"))
        vm.onEvent(ServicePostingEvent.CategoryChanged("Machinery"))
        vm.onEvent(ServicePostingEvent.DescriptionChanged("d"))
        vm.onEvent(ServicePostingEvent.LocationOptionChanged(LocationOption.GPS))
        // A limit of 0 is refused. No price is set here, and the error is still the notification
        // one.
        vm.onEvent(ServicePostingEvent.NotificationLimitChanged(0))
        vm.onEvent(ServicePostingEvent.Submit)
        assertEquals("At least 1 notification must be purchased", vm.uiState.value.error)
    }

}
