package com.renvavex.market

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.feature.service_provider.navigation.ServiceProviderDestination
import com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel
import com.renvavex.core.domain.models.LocationOption
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceProviderDashboardViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServiceProviderTest : AppHarness() {

    /** Job 14: the dashboard shows the provider's name, services and recent activity. */
    @Test
    fun dashboardShowsTheProvidersWork() {
        val probe = viewModel<AgreementViewModel>()
        val user = currentUser(probe, "provider-14", UserType.OTHER_SERVICE_PROVIDER)
        runBlocking {
            dep<ProductRepository>(probe).createProduct(
                com.renvavex.core.domain.models.Product(
                    id = "svc-14", name = "Plough hire", description = "d", price = 300.0, quantity = 1, currency = "ETB",
                    imageUrl = null, region = "Oromia", category = "Machinery", sellerId = user.id, sellerName = user.name,
                    updatedAt = System.currentTimeMillis(), isActive = true
                )
            )
        }
        open(MainDestination.ServiceProviderDashboard.route)
        compose.waitUntil(15_000) { compose.onAllText("Welcome, ${user.name}") }
        val vm = screenViewModel<ServiceProviderDashboardViewModel>()
        eventually { vm.uiState.value.myServicesCount == 1 }
        assertEquals("svc-14", vm.uiState.value.latestServiceId)
    }

    /** Job 15: posting a service stores it unpublished and sends the provider to pay its notification fee. */
    @Test
    fun postAServiceThenPayItsFee() {
        val probe = viewModel<AgreementViewModel>()
        val user = currentUser(probe, "provider-15", UserType.OTHER_SERVICE_PROVIDER)
        open(MainDestination.ServiceProviderDashboard.route)
        open(MainDestination.PostService.route)
        val vm = screenViewModel<ServicePostingViewModel>()
        vm.onEvent(ServicePostingEvent.NameChanged("Tractor hire"))
        vm.onEvent(ServicePostingEvent.CategoryChanged("Machinery"))
        vm.onEvent(ServicePostingEvent.DescriptionChanged("55 HP tractor with driver"))
        vm.onEvent(ServicePostingEvent.PriceChanged(1500.0))
        vm.onEvent(ServicePostingEvent.LocationOptionChanged(LocationOption.GPS))
        vm.onEvent(ServicePostingEvent.NotificationLimitChanged(10))
        vm.onEvent(ServicePostingEvent.Submit)
        eventually { currentRoute() == MainDestination.NotificationFeePayment.route }
        val posted = runBlocking { dep<ProductRepository>(probe).getProductById(vm.uiState.value.paymentServiceId!!)!! }
        assertEquals(user.id, posted.sellerId)
        assertEquals("Tractor hire", posted.name)
        assertFalse(posted.isActive)
        assertEquals("10", navController().currentBackStackEntry!!.arguments!!.get("quantity").toString())
    }

    /** Job 15's rule: a form missing its required parts is refused with the reason. */
    @Test
    fun postingRefusesAnIncompleteForm() {
        val probe = viewModel<AgreementViewModel>()
        currentUser(probe, "provider-15b", UserType.OTHER_SERVICE_PROVIDER)
        val vm = viewModel<ServicePostingViewModel>()
        vm.onEvent(ServicePostingEvent.Submit)
        assertEquals("Service name is required", vm.uiState.value.error)
        vm.onEvent(ServicePostingEvent.NameChanged("Tractor hire"))
        vm.onEvent(ServicePostingEvent.CategoryChanged("Machinery"))
        vm.onEvent(ServicePostingEvent.DescriptionChanged("d"))
        vm.onEvent(ServicePostingEvent.LocationOptionChanged(LocationOption.GPS))
        vm.onEvent(ServicePostingEvent.NotificationLimitChanged(0))
        vm.onEvent(ServicePostingEvent.Submit)
        assertEquals("At least 1 notification must be purchased", vm.uiState.value.error)
    }

    /** Job 16: the consultation recommends a stored service that fits the need. */
    @Test
    fun consultationRecommendsAMatchingService() {
        val probe = viewModel<AgreementViewModel>()
        currentUser(probe, "buyer-16")
        service(probe, "svc-16", "Tractor hire", "provider-16", 1500.0)
        open(MainDestination.ServiceProviderDashboard.route)
        open(MainDestination.AiConsultation.route)
        val vm = screenViewModel<ConsultationViewModel>()
        vm.updateQuery("tractor")
        vm.startConsultation()
        runCatching { eventually { vm.uiState.value.result != null } }.onFailure { error("consultation: " + vm.uiState.value) }
        assertEquals("svc-16", vm.uiState.value.result!!.recommendedServiceId)
    }

    /** Job 17: negotiating a service drafts an agreement with its provider, signing it leads to a loan request. */
    @Test
    fun negotiateSignAndRequestALoan() {
        val probe = viewModel<AgreementViewModel>()
        val buyer = currentUser(probe, "buyer-17")
        service(probe, "svc-17", "Tractor hire", "provider-17", 1500.0)
        open(MainDestination.Negotiation.createRoute("svc-17", "Tractor hire", 1500.0, "Two days"))
        compose.waitUntil(15_000) { compose.onAllText("Accept & Sign") }
        click("Accept & Sign")
        assertEquals(MainDestination.AgreementSigningScreen.route, currentRoute())
        compose.waitUntil(15_000) { compose.onAllText("Sign Agreement") }
        click("Sign Agreement")
        eventually { currentRoute() == MainDestination.LoanRequestScreen.route }
        val agreement = runBlocking { dep<AgreementRepository>(probe).getAgreementsByUser(buyer.id).first() }.single()
        assertEquals("provider-17", agreement.supplierId)
        assertTrue(agreement.signedByBuyer)
        click("Submit Loan Request")
        eventually { backend.table("loans").values.any { it["borrowerId"] == buyer.id || it["borrower_id"] == buyer.id } }
    }

    /** Job 18: services are searched, a booking waits for an unconfirmed payment, and a wallet order is placed. */
    @Test
    fun searchBookAndOrderAService() {
        val probe = viewModel<AgreementViewModel>()
        val buyer = currentUser(probe, "buyer-18")
        service(probe, "svc-18a", "Tractor hire", "provider-18", 1500.0)
        service(probe, "svc-18b", "Veterinary visit", "provider-18", 400.0, category = "Health")
        open(ServiceProviderDestination.ServiceSearch.route)
        val search = screenViewModel<ServiceSearchViewModel>()
        search.onEvent(ServiceSearchEvent.QueryChanged("tractor"))
        search.onEvent(ServiceSearchEvent.Search)
        runCatching { eventually { search.uiState.value.services.map { it.id } == listOf("svc-18a") } }.onFailure { error("search: " + search.uiState.value) }
        compose.onNodeWithText("Tractor hire").performClick()
        compose.waitForIdle()
        assertEquals(ServiceProviderDestination.ServiceDetail.route, currentRoute())
        val detail = screenViewModel<ServiceDetailViewModel>()
        eventually { detail.uiState.value.service != null }
        click("I agree to the 10% platform commission")
        click("Book Now")
        eventually { detail.uiState.value.error != null }
        val orders = dep<OrderRepository>(probe)
        assertTrue(runBlocking { orders.getUserOrders(buyer.id).first() }.isEmpty())
        runBlocking { dep<UserRepository>(probe).updateUser(buyer.copy(telebirrBalance = 5000.0)) }
        click("Order with wallet")
        compose.waitForIdle()
        click("I agree to the terms and conditions")
        click("Place Order")
        eventually { runBlocking { orders.getUserOrders(buyer.id).first() }.size == 1 }
        assertEquals(3500.0, runBlocking { dep<UserRepository>(probe).getUserById(buyer.id)!!.telebirrBalance }, 0.0)
    }
}
