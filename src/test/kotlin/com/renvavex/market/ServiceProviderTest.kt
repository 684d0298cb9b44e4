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

}
