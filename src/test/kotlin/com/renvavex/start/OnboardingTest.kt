/*
 * Checks that buyer and supplier onboarding each end with onboarding marked complete in the
 * session, and covers two edge cases: a supplier save that throws, and the agreement list shown to
 * a buyer. Each test first stores a user with newUser and opens a session for it with onboarding
 * not yet complete. Buyer answers go in through BuyerOnboardingViewModel events and the view
 * models of the individual steps, and then the composed buyer screen is clicked through to its end
 * inside a NavHost. Supplier onboarding is driven through its screens, with the promotion screen
 * reached by navigation and left again with Back.
 */
package com.renvavex.start

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import com.renvavex.feature_onboarding_supplier.OnboardingSupplierScreen
import com.renvavex.feature_onboarding_supplier.ui.ProductPromotionScreen
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.User
import com.renvavex.feature_onboarding_buyer.ui.screens.OnboardingBuyerScreen
import com.renvavex.ui.theme.RenvavexTheme
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.AgreementSigningViewModel
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingEvent
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.NotificationPreferencesViewModel
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.SupplierSelectionViewModel
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.WelcomeViewModel
import com.renvavex.feature_onboarding_supplier.OnboardingSupplierViewModel
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel
import com.renvavex.testing.AppHarness
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 11 and 12: buyer and supplier onboarding, each ending with onboarding marked complete. */
class OnboardingTest : AppHarness(grantPermissions = false) {
    @After fun clear() = freshSession()

    /**
     * A getter, so each use asks the harness for the repository instead of keeping one instance.
     */
    private val users get() = appSingleton<UserRepository>()

    private fun newUser(type: UserType): User = runBlocking {
        val user = User(id = "on-${type.name.lowercase()}", email = "${type.name.lowercase()}@renvavex.test", name = "Selam", userType = type)
        users.createUser(user)
        // Onboarding starts as not complete, so each test can see the flag change.
        UserSession.initializeFromUser(user, onboardingCompleted = false)
        user
    }

    @Test
    fun buyerOnboardingThroughPreferencesSuppliersNotificationsAndWelcomeIsMarkedComplete() {
        newUser(UserType.BUYER)
        val vm = viewModel<BuyerOnboardingViewModel>()
        vm.onEvent(BuyerOnboardingEvent.ProductTypeChanged("Teff"))
        vm.onEvent(BuyerOnboardingEvent.QuantityChanged("20 quintal"))
        vm.onEvent(BuyerOnboardingEvent.DeliveryPlaceChanged("Addis Ababa"))
        // Suppliers for the chosen product type load asynchronously. The wait below needs at least
        // one before the first one is taken.
        vm.onEvent(BuyerOnboardingEvent.LoadSuppliers("Teff"))
        until { vm.uiState.value.suppliers.isNotEmpty() }
        val supplier = vm.uiState.value.suppliers.first()
        vm.onEvent(BuyerOnboardingEvent.SupplierSelected(supplier))
        // Toggling one id on the step's own view model leaves exactly that id selected.
        viewModel<SupplierSelectionViewModel>().apply { toggle(supplier.id) }.also { assertEquals(setOf(supplier.id), it.selectedIds.value) }
        vm.onEvent(BuyerOnboardingEvent.DeliveryUpdatesChanged(true))
        vm.onEvent(BuyerOnboardingEvent.NotificationsCountChanged(40))
        val notifications = viewModel<NotificationPreferencesViewModel>()
        // The notification step loads when it is created and must finish without an error.
        until { !notifications.uiState.value.isLoading }
        assertNull(notifications.uiState.value.error)
        // The welcome step shows the name stored by newUser.
        assertEquals("Selam", viewModel<WelcomeViewModel>().userName)
        // the onboarding screen's last step marks it complete and opens the main graph
        lateinit var route: () -> String?
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    route = { nav.currentDestination?.route }
                    NavHost(nav, startDestination = "onboarding_buyer") {
                        // The view model that already holds the answers above is handed to the
                        // screen, so its steps start from them.
                        composable("onboarding_buyer") { OnboardingBuyerScreen(nav, viewModel = vm) }
                        composable("main_graph") {}
                    }
                }
            }
        }
        compose.onNodeWithText("Continue").performClick()
        compose.onNodeWithText("Continue").performClick()
        // The third click, on the last step's button, completes onboarding.
        compose.onNodeWithText("Get Started").performClick()
        // Both the flag and the navigation to main_graph must have happened before the checks.
        until { vm.uiState.value.onboardingCompleted && route() == "main_graph" }
        // the session keeps the mark (the local user table has no column for it; see the report)
        assertTrue(UserSession.isOnboardingCompleted)
        with(vm.uiState.value) {
            assertEquals("Teff" to supplier, productType to selectedSupplier)
            assertTrue(receiveDeliveryUpdates)
            assertEquals(40, notificationsCount)
        }
    }

    @Test
    fun supplierOnboardingWithAPromotionStoresTheOfferedProducts() {
        val supplier = newUser(UserType.SUPPLIER)
        val vm = viewModel<OnboardingSupplierViewModel>()
        val promo = viewModel<SupplierOnboardingViewModel>()
        // Set by the screen's onComplete callback, which the test waits on at the end.
        var done = false
        compose.runOnUiThread {
            compose.activity.setContent {
                RenvavexTheme {
                    val nav = rememberNavController()
                    NavHost(nav, startDestination = "onboarding_supplier") {
                        composable("onboarding_supplier") { OnboardingSupplierScreen(nav, onComplete = { done = true }, viewModel = vm) }
                        composable("product_promotion") { ProductPromotionScreen(nav, viewModel = promo) }
                    }
                }
            }
        }
        // Products are typed as one comma-separated text. The saved list below is Coffee and
        // Sesame, which shows that blank entries and spaces around items are dropped.
        compose.onNode(hasSetTextAction()).performTextInput("Coffee, Sesame , ")
        compose.onNodeWithText("Promote your products").performClick()
        // the promotion screen has its title and a back arrow that returns to onboarding
        compose.onNodeWithText("Product Promotion").assertExists()
        // Back pops the promotion screen. The wait makes sure its title has left the tree before
        // the button is used again.
        compose.onNodeWithContentDescription("Back").performClick()
        until { compose.onAllNodesWithText("Product Promotion").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Promote your products").performClick()
        // This field on the promotion screen sets the product type that is checked on promo below.
        compose.onNode(hasSetTextAction()).performTextInput("Coffee")
        // useUnmergedTree finds the text node inside the button's merged semantics.
        compose.onNodeWithText("Save Promotion", useUnmergedTree = true).performClick()
        // Finish appears once the promotion is saved and the onboarding screen is back.
        until { compose.onAllNodesWithText("Finish").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("Coffee", promo.uiState.value.productType)
        compose.onNodeWithText("Finish").performClick()
        until { done }
        val saved = runBlocking { users.getUserById(supplier.id) }!!
        assertEquals(listOf("Coffee", "Sesame"), saved.majorProductsServices)
        assertTrue(UserSession.isOnboardingCompleted)
        // Saving has ended.
        assertFalse(vm.isSaving.value)
    }

    @Test
    fun aSupplierOnboardingWhoseSaveFailsStaysOnTheScreen() {
        newUser(UserType.SUPPLIER)
        // Forwards every call to the app's repository except updateUser, which throws, so the save
        // inside completeOnboarding fails.
        val vm = OnboardingSupplierViewModel(object : UserRepository by users {
            override suspend fun updateUser(user: User) = throw IOException("disk full")
        })
        var done = false
        vm.completeOnboarding { done = true }
        // Waits for the save attempt to end. After that the completion callback must not have run
        // and the flag must still be unset.
        until { !vm.isSaving.value }
        assertFalse(done)
        assertFalse(UserSession.isOnboardingCompleted)
    }

    @Test
    fun agreementSigningListsOnlyTheAgreementsTheBuyerHasNotSigned() {
        val buyer = newUser(UserType.BUYER)
        runBlocking {
            // Creates one agreement the buyer has signed and one not signed, with ids ending in
            // true and false.
            listOf(true, false).forEach { signed ->
                appSingleton<AgreementRepository>().createAgreement(Agreement(id = "on-ag-$signed", buyerId = buyer.id,
                    supplierId = "on-supplier", productDetails = "Teff", quantity = 2, unit = "quintal", amount = 8000.0, terms = "",
                    type = AgreementType.SUPPLIER_PURCHASE, deliveryDetails = "", status = "PENDING", signedByBuyer = signed,
                    signedBySupplier = false, signedByBuyerAt = null, agreementDocumentUrl = null, bankLoanRequested = false,
                    signedBySupplierAt = null, telebirrHoldAmount = null, serviceFee = null, createdAt = 0, updatedAt = 0))
            }
        }
        // The wait below needs the view model to load the agreements on its own.
        val vm = viewModel<AgreementSigningViewModel>()
        until { vm.agreements.value.isNotEmpty() }
        // Only the unsigned agreement is listed.
        assertEquals(listOf("on-ag-false"), vm.agreements.value.map { it.id })
    }
}
