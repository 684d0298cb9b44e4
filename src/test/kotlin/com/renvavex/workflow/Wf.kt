package com.renvavex.workflow

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.renvavex.app.navigation.mainNavGraph
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent as R
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel
import com.renvavex.feature.notification.ui.viewmodels.NotificationListViewModel
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsEvent
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsViewModel
import com.renvavex.feature_auth.ui.viewmodels.LoginEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel
import com.renvavex.feature_auth.ui.viewmodels.SignUpEvent as S
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.settle
import com.renvavex.ui.theme.RenvavexTheme
import java.util.UUID

/** A user signed up through the app; [email] and the password "secret12" log them in again. */
data class Account(val id: String, val email: String, val name: String)

/**
 * A new view model from the activity's Hilt factory (a new one each call, as each screen gets its own), with [args] as
 * its route arguments.
 */
inline fun <reified T : ViewModel> AppHarness.vm(vararg args: Pair<String, Any?>): T {
    val activity = compose.activity
    val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
    return ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[UUID.randomUUID().toString(), T::class.java]
}

/** Signs a new user up through the app's own sign-up; they are then the signed-in user. */
fun AppHarness.signUp(type: UserType, name: String = "Abebe ${type.name.lowercase()}"): Account {
    val vm = vm<SignUpViewModel>()
    val email = "${UUID.randomUUID()}@renvavex.test"
    listOf(S.FullNameChanged(name), S.EmailChanged(email), S.NationalIdChanged("123456789012"), S.PhoneChanged("0911000000"),
        S.PasswordChanged("secret12"), S.ConfirmPasswordChanged("secret12"), S.UserTypeSelected(type), S.AcceptTermsChanged(true),
        S.SignUpClicked).forEach(vm::onEvent)
    until { vm.uiState.value.isSuccess || vm.uiState.value.error != null }
    return Account(checkNotNull(vm.uiState.value.userId) { vm.uiState.value.error.toString() }, email, name)
}

/** Logs [account] in again through the app's own login. */
fun AppHarness.logIn(account: Account) {
    val vm = vm<LoginViewModel>()
    listOf(LoginEvent.EmailChanged(account.email), LoginEvent.PasswordChanged("secret12"), LoginEvent.LoginClicked).forEach(vm::onEvent)
    until { vm.uiState.value.isSuccess || vm.uiState.value.error != null }
    check(vm.uiState.value.isSuccess) { vm.uiState.value.error.toString() }
}

/** A product the signed-in supplier adds through the app's inventory management (job 20). */
fun AppHarness.listed(name: String, price: Double, category: String = "DIV_01", video: String? = null): Product {
    val vm = vm<ProductManagementViewModel>()
    vm.onEvent(ProductManagementEvent.AddProduct(name, "$name, grade A", price, 50, category, video))
    until { vm.uiState.value.products.any { it.name == name } }
    return vm.uiState.value.products.first { it.name == name }
}

/** A supplier signed up with a demand alert for the sector named [sector] (job 12). */
fun AppHarness.supplierWatching(name: String, sector: String): Account {
    val supplier = signUp(UserType.SUPPLIER, name)
    val alerts = vm<SupplierDemandAlertsViewModel>()
    until { alerts.uiState.value.availableCategories.isNotEmpty() }
    alerts.onEvent(SupplierDemandAlertsEvent.ProductTypeChanged(sector))
    alerts.onEvent(SupplierDemandAlertsEvent.AddSubscription)
    until { alerts.uiState.value.subscriptions.isNotEmpty() }
    return supplier
}

/** The titles of the notifications [account] sees once logged in again. */
fun AppHarness.notificationsOf(account: Account): List<String> {
    logIn(account)
    val inbox = vm<NotificationListViewModel>()
    until { !inbox.uiState.value.isLoading }
    return inbox.uiState.value.notifications.map { it.title }
}

fun AppHarness.until(timeout: Long = 10_000, condition: () -> Boolean) = settle(timeout, condition)

/**
 * The signed-in buyer's requirement form (job 1), filled through its events: [product], the first sector, region and
 * zone, 10 units, notification limit 2. Returns the form's view model and the sector's id.
 */
fun AppHarness.requirementForm(product: String = "White teff"): Pair<BuyerRequirementViewModel, String> {
    val vm = vm<BuyerRequirementViewModel>()
    until { vm.uiState.value.availableSectors.isNotEmpty() && vm.uiState.value.availableRegions.isNotEmpty() }
    val sector = vm.uiState.value.availableSectors.first().id
    vm.onEvent(R.ProductNameChanged(product))
    vm.onEvent(R.SectorChanged(sector))
    vm.onEvent(R.RegionChanged(vm.uiState.value.availableRegions.first().id))
    until { vm.uiState.value.availableZones.isNotEmpty() }
    vm.onEvent(R.ZoneChanged(vm.uiState.value.availableZones.first().id))
    vm.onEvent(R.QuantityChanged(10))
    vm.onEvent(R.NotificationLimitChanged(2))
    return vm to sector
}

/** A requirement the signed-in buyer posts (stored, its fee unpaid); its id and its sector's id. */
fun AppHarness.postedRequirement(product: String): Pair<String, String> {
    val (vm, sector) = requirementForm(product)
    vm.onEvent(R.Submit)
    until { vm.uiState.value.paymentRequirementId != null }
    return vm.uiState.value.paymentRequirementId!! to sector
}

/** An order the signed-in buyer places for [product] through the app's order form (a new, unpaid agreement with it); its id. */
fun AppHarness.ordered(product: Product, quantity: Int = 10): String {
    val vm = vm<CreateOrderViewModel>()
    vm.onEvent(CreateOrderEvent.LoadOrderContext(product.id, null, null))
    until { vm.uiState.value.product != null }
    listOf(CreateOrderEvent.UpdateQuantity("$quantity"), CreateOrderEvent.UpdateDeliveryDetails("Bole, near the blue gate"),
        CreateOrderEvent.UpdatePaymentMethod("CHAPA"), CreateOrderEvent.SubmitOrder).forEach(vm::onEvent)
    until { vm.uiState.value.orderSuccess || vm.uiState.value.error != null }
    return checkNotNull(vm.uiState.value.createdOrderId) { vm.uiState.value.error.toString() }
}

/**
 * The app's navigation graph shown in the activity, on an empty first page, for a test to open routes in as the
 * app's screens do. Its clock then moves only by [appears], as screens that load spin without end.
 */
fun AppHarness.inApp(): NavHostController {
    lateinit var nav: NavHostController
    compose.runOnUiThread {
        compose.activity.setContent {
            RenvavexTheme {
                nav = rememberNavController()
                NavHost(nav, startDestination = "blank") { composable("blank") {}; mainNavGraph(nav) }
            }
        }
    }
    compose.waitForIdle()
    compose.mainClock.autoAdvance = false
    return nav
}

fun AppHarness.shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

/** Whether [text] shows within 5 s, the clock moved by hand. */
fun AppHarness.appears(text: String): Boolean {
    repeat(50) {
        compose.mainClock.advanceTimeBy(100)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (shows(text)) return true
        Thread.sleep(20)
    }
    return false
}
