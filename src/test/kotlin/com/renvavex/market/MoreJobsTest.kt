/*
 * Drives end-to-end marketplace jobs on top of AppHarness: notifications and their actions, deal
 * screening and checkout, the service-provider dashboard and consultation, supplier negotiation
 * with a loan request, service search and booking, and a live stream with chat. Each test first
 * seeds data in one of three ways: through repositories resolved with dep from a view model or
 * probe, through the OrderDao, or through the harness's backend tables. It then picks a current
 * user and either opens a route to drive the Compose UI or sends events to a view model directly.
 * Before reading view model state, repositories, backend rows or the navigation back stack, the
 * tests wait on a settle condition, so results that arrive asynchronously are observed rather than
 * raced.
 */
package com.renvavex.market

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion
import com.renvavex.feature.notification.ui.CheckoutStatus
import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel
import com.renvavex.core.domain.models.Order
import com.renvavex.core.database.dao.OrderDao
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.domain.models.Service
import com.renvavex.feature.supplier_workflow.navigation.SupplierWorkflowDestination
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.live.ui.viewmodels.LivePlayerEvent
import com.renvavex.feature.live.ui.viewmodels.LivePlayerViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.BookingPeriod
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.LoanRequestViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.OrderViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceProviderDashboardViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.settle
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.navController
import com.renvavex.testing.open
import com.renvavex.testing.runFor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MoreJobsTest : AppHarness() {

    /**
     * Builds a notification that is unread unless told otherwise, stamping both its created and
     * updated times with the current clock.
     */
    private fun note(id: String, userId: String, title: String, message: String, type: NotificationType,
                     isRead: Boolean = false, relatedId: String = "") =
        Notification(id = id, userId = userId, title = title, message = message, isRead = isRead,
            createdAt = System.currentTimeMillis(), updatedAt = System.currentTimeMillis(), type = type, relatedId = relatedId)

    /**
     * Resolves the notification repository from the given owner, inserts every note in a single
     * blocking call, and returns that repository so the test can later query unread counts from
     * it.
     */
    private fun store(owner: Any, vararg notes: Notification): NotificationRepository =
        dep<NotificationRepository>(owner).also { repo -> runBlocking { repo.createNotifications(notes.toList()) } }

    /** Job 9: the list's title shows the unread count; marking one read, then all (the list's action), brings the count down in Room too. */
    @Test
    fun notificationsListMarkReadAndUnreadCount() {
        // The probe serves only as an owner for resolving dependencies and the current user before
        // any screen is open.
        val probe = probe()
        val user = currentUser(probe, "reader-9")
        val repo = store(probe,
            note("n1", user.id, "Teff offer", "White teff from Arsi, price: 8,000 ETB", NotificationType.PRODUCT_MATCH),
            note("n2", user.id, "Coffee lot", "Coffee near Jimma @ 12,500", NotificationType.PRICE_ALERT),
            note("n3", user.id, "Old", "Seen already", NotificationType.PRICE_ALERT, isRead = true))
        // The title reads 2 rather than 3 because n3 is seeded as already read.
        open("notifications")
        settle { compose.onAllText("Notifications (2)") }
        // The view model is taken from the open screen, so the event changes the same state the
        // title renders.
        screenViewModel<NotificationViewModel>().onEvent(NotificationEvent.MarkAsRead("n1"))
        settle { compose.onAllText("Notifications (1)") }
        // Checks the store as well as the screen, proving the mark-read step was persisted and not
        // only reflected in UI state.
        assertEquals(1, runBlocking { repo.getUnreadNotificationCount(user.id) })
        compose.onNode(hasContentDescription("Mark all as read")).performClick()
        // Waits for the old title to disappear rather than for a particular new text.
        settle { !compose.onAllText("Notifications (1)") }
        assertEquals(0, runBlocking { repo.getUnreadNotificationCount(user.id) })
    }

    /** Job 10: opening an agreement proposal marks it read and its action leads to the agreement. */
    @Test
    fun openANotificationAndActOnIt() {
        val probe = probe()
        val user = currentUser(probe, "reader-10")
        // The relatedId carries the agreement id that the notification's action should open.
        val repo = store(probe, note("n-agr", user.id, "Agreement proposed", "Seller proposes terms for teff",
            NotificationType.AGREEMENT_PROPOSAL, relatedId = "agr-10"))
        // Opens the detail route directly with the notification id, skipping the list.
        open(MainDestination.NotificationDetail.createRoute("n-agr"))
        settle { compose.onAllText("View agreement") }
        // Merely opening the detail must clear the unread state; with a single seeded note, the
        // user's unread count drops from 1 to 0.
        settle { runBlocking { repo.getUnreadNotificationCount(user.id) } == 0 }
        click("View agreement")
        settle { currentRoute() == MainDestination.AgreementDetail.route }
        // The notification's relatedId reaches the agreement screen as its agreementId navigation
        // argument.
        assertEquals("agr-10", navController().currentBackStackEntry!!.arguments!!.getString("agreementId"))
    }

    /** Job 10: a buyer's interest offers its seller an AI consultation, paid for the product the buyer wants. */
    @Test
    fun aiConsultOnABuyerInterestIsForItsProduct() {
        val probe = probe()
        // The user is a supplier, the role that receives buyer-interest notifications.
        val user = currentUser(probe, "seller-10", UserType.SUPPLIER)
        val repo = store(probe, note("n-int", user.id, "New Buyer Interest!", "Almaz is interested in White teff",
            NotificationType.BUYER_INTEREST, relatedId = "teff-10"))
        open(MainDestination.NotificationDetail.createRoute("n-int"))
        settle { compose.onAllText("AI consultation") }
        settle { runBlocking { repo.getUnreadNotificationCount(user.id) } == 0 }
        // the button lies below the test screen's 470 dp, where a touch can't reach it: its click action is what a tap runs
        compose.onNodeWithText("AI consultation").performSemanticsAction(SemanticsActions.OnClick)
        settle { currentRoute() == MainDestination.AiServicePayment.route }
        // The product id from the notification's relatedId is passed on as the payment route's
        // relatedId argument.
        assertEquals("teff-10", navController().currentBackStackEntry!!.arguments!!.getString("relatedId"))
    }

    /** Job 11: the loaded deals are screened and re-ranked; the one-tap checkout drafts, signs and ends awaiting payment. */
    @Test
    fun dealScreeningAndOneTapCheckoutStayUnpaid() {
        // The view model is created directly rather than through a screen, so the test must set
        // the user and load notifications itself.
        val vm = viewModel<NotificationViewModel>()
        val user = currentUser(probe(), "buyer-11")
        store(vm,
            note("n-teff", user.id, "Teff offer", "White teff from Arsi, price: 8,000 ETB", NotificationType.PRODUCT_MATCH),
            note("n-coffee", user.id, "Coffee lot", "Coffee near Jimma @ 12,500.50", NotificationType.PRICE_ALERT),
            note("n-maize", user.id, "Maize", "Maize from Gojjam, 30 birr discount", NotificationType.PROMOTIONAL_OFFER))
        vm.setCurrentUser(user.id)
        vm.onEvent(NotificationEvent.LoadNotifications(user.id))
        // Waiting for all three deals ensures every seeded note was analysed before the ranking is
        // checked.
        settle { vm.uiState.value.topAnalyzedDeals.size == 3 }
        // Under the default criterion, the maize discount offer ranks first.
        assertEquals("n-maize", vm.uiState.value.topAnalyzedDeals.first().notification.id)
        vm.onEvent(NotificationEvent.SetSortCriterion(NotificationSortCriterion.NEAREST_LOCATION))
        // Switching the criterion re-ranks the deals at once, with no wait, into the order
        // asserted here.
        assertEquals(listOf("n-teff", "n-coffee", "n-maize"), vm.uiState.value.topAnalyzedDeals.map { it.notification.id })
        vm.onEvent(NotificationEvent.StartSeamlessCheckout("n-teff", "supplier_teff"))
        // These two waits are ordered on purpose: the first proves checkout left IDLE, and the
        // second waits for the failure that returns it to IDLE.
        settle { vm.uiState.value.checkoutStatus != CheckoutStatus.IDLE }
        settle { vm.uiState.value.error != null }
        // The agreement is drafted at the deal's quoted price; no merchant key is set, so the payment never starts.
        assertEquals(CheckoutStatus.IDLE, vm.uiState.value.checkoutStatus)
        assertTrue(vm.uiState.value.error!!.contains("Merchant key is not configured"))
        // The drafted agreement is read from the backend table, where exactly one agreement
        // belongs to this buyer.
        val agreement = backend.table("agreements").values.single { it["buyerId"] == user.id }
        // The price in "price: 8,000 ETB" reaches the agreement as 8000.0.
        assertEquals(8000.0, (agreement["amount"] as Number).toDouble(), 1e-9)
    }

    /**
     * Creates a Machinery service in Oromia whose description is derived from its name, blocking
     * until it is stored.
     */
    private fun service(owner: Any, id: String, name: String, providerId: String, price: Double) = runBlocking {
        dep<ProductRepository>(owner).createService(Service(id = id, name = name, description = "$name with operator",
            providerId = providerId, providerName = "Provider $providerId", category = "Machinery", price = price, region = "Oromia"))
    }

    /** Job 14: the dashboard shows the provider's name, services and the latest notifications as activities. */
    @Test
    fun serviceProviderDashboard() {
        val probe = probe()
        val user = currentUser(probe, "provider-14", UserType.OTHER_SERVICE_PROVIDER)
        // The provider's listing is seeded under the user's id, so the dashboard counts it among
        // the provider's own services.
        product(probe, "svc-14", "Tractor hire", user.id)
        store(probe, note("n-14", user.id, "Booking request", "A farmer wants the tractor", NotificationType.BUYER_INTEREST))
        open(MainDestination.ServiceProviderDashboard.route)
        val vm = screenViewModel<ServiceProviderDashboardViewModel>()
        // Both counts are awaited together because the services and the activities may load
        // separately.
        settle { vm.uiState.value.myServicesCount == 1 && vm.uiState.value.recentActivities.size == 1 }
        assertEquals(user.name, vm.uiState.value.userName)
        assertEquals("svc-14", vm.uiState.value.latestServiceId)
        assertEquals("Booking request", vm.uiState.value.recentActivities.single().title)
    }

    /** Job 16: a consultation for a need recommends the matching active listing. */
    @Test
    fun consultationForAServiceNeed() {
        val vm = viewModel<ConsultationViewModel>()
        // The current user is a farmer looking for a service, not the listing's provider.
        currentUser(probe(), "farmer-16")
        product(vm, "svc-16", "Tractor hire", "provider-16")
        // The query has to be set before startConsultation, because the consultation reads it from
        // the view model.
        vm.updateQuery("Tractor")
        vm.startConsultation()
        settle { vm.uiState.value.result != null }
        assertEquals("svc-16", vm.uiState.value.result!!.recommendedServiceId)
        // The listing named "Tractor hire" matches the query "Tractor" and is recommended with a
        // confidence of 0.95.
        assertEquals(0.95, vm.uiState.value.result!!.confidence, 1e-9)
    }

    /**
     * Job 17: a supplier negotiates a pending order (Sales, Pending Orders, Negotiate), counters it on the screen and
     * signs; the countered agreement is stored before signing, and the signature opens the loan form once: a sent
     * request, or Back, leaves it for the orders, and it does not open again.
     */
    @Test
    fun negotiateSignAndRequestALoan() {
        val probe = probe()
        val user = currentUser(probe, "supplier-17", UserType.SUPPLIER)
        // The order is inserted straight through the DAO with sellerId set to the supplier, so it
        // appears among that supplier's pending orders; its 3600.0 price is the figure being
        // countered.
        runBlocking { dep<OrderDao>(probe).insertOrder(Order(userId = "buyer-17", productId = "svc-17", quantity = 1, price = 3600.0,
            deliveryAddress = "Adama", paymentMethod = "CHAPA", totalAmount = 3600.0, orderNumber = "R-17", sellerId = user.id,
            productName = "Tractor hire").toEntity()) }
        open("home")
        // Each label is awaited before it is clicked, since every click triggers navigation to a
        // screen that loads on its own.
        listOf("Sales", "Pending Orders", "Negotiate").forEach { settle { compose.onAllText(it) }; click(it) }
        settle { compose.onAllText("3600.00 ETB") }
        // Pairing the label with a set-text action targets the input field itself rather than some
        // other node that shows the same text.
        compose.onNode(hasText("Counter amount (ETB)") and hasSetTextAction()).performTextReplacement("1100")
        compose.onNode(hasText("Counter terms") and hasSetTextAction()).performTextReplacement("Half on start, half on completion")
        click("Accept & Sign")
        // The counter amount 1100 appears as "1100.00 ETB" on the signing screen.
        settle { currentRoute() == MainDestination.AgreementSigningScreen.route && compose.onAllText("1100.00 ETB") }
        val signing = screenViewModel<AgreementViewModel>()
        val id = signing.uiState.value.agreement!!.id
        val agreements = dep<AgreementRepository>(signing)
        // Before any signature, the local store already holds the countered amount, the new terms
        // and the NEGOTIATING status.
        assertEquals(listOf(1100.0, "Half on start, half on completion", "NEGOTIATING"),
            runBlocking { agreements.getAgreementById(id)!! }.let { listOf(it.amount, it.terms, it.status) })
        // the backend takes the status too, so a sync keeps it
        assertEquals("NEGOTIATING", backend.table("agreements")[id]?.get("status"))
        click("Sign Agreement")
        settle { compose.onAllText("Request a Loan") }
        // The Sign Agreement step is recorded as the buyer-side signature on the stored agreement.
        assertTrue(runBlocking { agreements.getAgreementById(id)!! }.signedByBuyer)
        compose.onNode(hasText("Purpose") and hasSetTextAction()).performTextInput("Tractor hire for planting")
        // The repository is resolved from the loan form's own view model, so it reads the same
        // requests that the form writes.
        val loan = dep<FinancingRepository>(screenViewModel<LoanRequestViewModel>())
        click("Submit Loan Request")
        // The agreement id becomes the loan request's requirementId, which ties the loan to the
        // signed agreement.
        settle { runBlocking { loan.getFinancingRequests().first() }.any { it.requirementId == id } }
        // Exactly one request exists, with the supplier as borrower and the countered 1100.0 as
        // the amount.
        assertEquals(listOf(user.id, 1100.0),
            runBlocking { loan.getFinancingRequests().first() }.single().let { listOf(it.borrowerId, it.amountRequested) })
        // the form is left for the orders and does not open again; nor does it after Back from a second signature's form
        runFor(2000)
        assertEquals(SupplierWorkflowDestination.Orders.route, currentRoute())
        // A second negotiation on the same pending order repeats the signing flow, this time to
        // test leaving the form with Back.
        listOf("Negotiate", "Accept & Sign").forEach { settle { compose.onAllText(it) }; click(it) }
        settle { compose.onAllText("Sign Agreement") }
        click("Sign Agreement")
        settle { compose.onAllText("Request a Loan") }
        // Back is pressed through the activity's dispatcher on the UI thread, just as the system
        // button would deliver it.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        runFor(2000)
        assertEquals(SupplierWorkflowDestination.Orders.route, currentRoute())
    }

    /** Job 18: search finds the service, booking waits on an unpaid payment, and an order beyond the balance goes to a loan. */
    @Test
    fun searchBookAndPlaceAnOrder() {
        // The search view model is also the owner used to seed both services.
        val searchVm = viewModel<ServiceSearchViewModel>()
        val user = currentUser(probe(), "farmer-18")
        service(searchVm, "svc-18", "Cold storage", "provider-18", 200.0)
        service(searchVm, "svc-18b", "Tractor hire", "provider-18", 1500.0)
        searchVm.onEvent(ServiceSearchEvent.QueryChanged("cold"))
        // The lower-case query "cold" matches "Cold storage" and leaves out "Tractor hire".
        settle { searchVm.uiState.value.services.map { it.id } == listOf("svc-18") }
        val detailVm = viewModel<ServiceDetailViewModel>()
        detailVm.onEvent(ServiceDetailEvent.LoadService("svc-18"))
        settle { detailVm.uiState.value.service != null }
        detailVm.updatePeriod(BookingPeriod.DAY)
        // For a DAY booking the total is 4800, which is 24 times the seeded 200.0 price.
        assertEquals(4800, detailVm.uiState.value.totalAmount)
        detailVm.onEvent(ServiceDetailEvent.BookNow(BookingPeriod.DAY, 1))
        settle { detailVm.uiState.value.error != null }
        // Because the booking waits on a payment that never completes, no order is stored for the
        // user.
        assertTrue(runBlocking { dep<OrderRepository>(detailVm).getUserOrders(user.id).first() }.isEmpty())
        val orderVm = viewModel<OrderViewModel>()
        // An order of 4800.0 for "Cold storage" is set up with auto-agree on, so placeOrder
        // proceeds without a separate agreement step.
        orderVm.setupOrderData("", "Cold storage", 4800.0)
        orderVm.updateAutoAgree(true)
        orderVm.placeOrder()
        settle { orderVm.uiState.value.requiresLoanRedirect }
        // The loan redirect carries the full 4800.0 order total.
        assertEquals(4800.0, orderVm.uiState.value.loanRedirectAmount, 1e-9)
    }

    /** Job 20: watching a live product shows its stream, and a chat message sent there comes back in the chat. */
    @Test
    fun watchALiveStreamAndChat() {
        val probe = probe()
        currentUser(probe, "viewer-20")
        // The product is seeded as live with a stream URL, which the player should expose
        // unchanged.
        product(probe, "live-20", "Fresh avocado", "seller-20", isLive = true, streamUrl = "https://ivs.test/live-20.m3u8")
        open(MainDestination.LivePlayer.createRoute("live-20"))
        val vm = screenViewModel<LivePlayerViewModel>()
        // Waiting on both the live flag and the product name ensures the product has loaded before
        // the stream URL is checked.
        settle { vm.uiState.value.isLive && vm.uiState.value.productName == "Fresh avocado" }
        assertEquals("https://ivs.test/live-20.m3u8", vm.uiState.value.streamUrl)
        vm.onEvent(LivePlayerEvent.SendChatMessage("Price per kg?"))
        // The sent message has to come back through the chat's message list; it is not enough that
        // it was sent.
        settle { vm.uiState.value.messages.any { it.content == "Price per kg?" } }
    }
}
