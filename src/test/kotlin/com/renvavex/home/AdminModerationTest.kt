/*
 * Signs in as admin, supplier, buyer or moderator in turn and checks the home feature's admin and
 * moderator view models against data the app itself wrote: counts and analytics, audit logs, user
 * management, payments, reports, configuration and product moderation. Each test builds its own
 * data, often clearing the products table first so totals are exact, then drives view models
 * directly by events or method calls and waits on their state. Where several figures are checked
 * together, they are gathered into one list so a single assertion compares them all.
 */
package com.renvavex.home

import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.UserType
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel
import com.renvavex.feature_home.ui.viewmodels.AdminDashboardViewModel
import com.renvavex.feature_home.ui.viewmodels.AdminPaymentsViewModel
import com.renvavex.feature_home.ui.viewmodels.AuditLogsViewModel
import com.renvavex.feature_home.ui.viewmodels.ContentModerationViewModel
import com.renvavex.feature_home.ui.viewmodels.ModeratorDashboardViewModel
import com.renvavex.feature_home.ui.viewmodels.ReportsViewModel
import com.renvavex.feature_home.ui.viewmodels.SupportTicketsViewModel
import com.renvavex.feature_home.ui.viewmodels.SystemAnalyticsViewModel
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel
import com.renvavex.feature_home.ui.viewmodels.UserManagementEvent
import com.renvavex.feature_home.ui.viewmodels.UserManagementViewModel
import com.renvavex.feature_products.ui.viewmodels.ProductDetailEvent
import com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.workflow.signUp
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 6-8: the admin dashboard and analytics, the admin tools (the audit logs too), and the moderator's tools, on data the app made. */
class AdminModerationTest : AppHarness(grantPermissions = false) {
    @Test
    fun adminDashboardAndSystemAnalytics() {
        // Clearing the products table and seeding a single product makes the product total exactly
        // 1.
        backend.table("products").clear()
        seedProduct("p_teff", "White Teff", "Grains", 130.0)
        signIn(UserType.ADMIN)
        val dashboard = viewModel<AdminDashboardViewModel>()
        // Two users in all, which the analytics below also count, one of them a supplier.
        until { dashboard.uiState.value.activeUsersCount == 2 }
        // no fallback figures: nothing was paid
        assertEquals(0.0, dashboard.uiState.value.totalRevenue, 0.0)
        val analytics = viewModel<SystemAnalyticsViewModel>()
        until { analytics.uiState.value.totalUsers == 2 }
        // supplierCount and totalProducts are each 1, compared together as one list.
        with(analytics.uiState.value) { assertEquals(listOf(1, 1), listOf(supplierCount, totalProducts)) }
    }

    @Test
    fun auditLogsListASignUp() {
        // The account is made by signing up, so its audit event exists before the admin looks.
        val account = signUp(UserType.SUPPLIER)
        signIn(UserType.ADMIN)
        val logs = viewModel<AuditLogsViewModel>()
        // Waits for a SIGNUP entry that carries that account's id.
        until { logs.uiState.value.logs.any { it.eventName == "SIGNUP" && it.userId == account.id } }
    }

    @Test
    fun userManagement() {
        backend.table("products").clear()
        seedProduct("p_teff", "White Teff", "Grains", 130.0)
        signIn(UserType.ADMIN)
        val vm = viewModel<UserManagementViewModel>()
        // Two users load, and filtering by supplier leaves only seller_tigist.
        until { vm.uiState.value.users.size == 2 }
        vm.onEvent(UserManagementEvent.FilterRoleChanged(UserType.SUPPLIER))
        until { vm.uiState.value.users.map { it.id } == listOf("seller_tigist") }
        val seller = vm.uiState.value.users.single()
        vm.onEvent(UserManagementEvent.LoadSupplierProducts(seller))
        until { vm.uiState.value.supplierProducts.map { it.id } == listOf("p_teff") }
        // Toggling verification updates the listed user while the supplier filter is still
        // applied.
        vm.onEvent(UserManagementEvent.ToggleVerification("seller_tigist"))
        until { vm.uiState.value.users.singleOrNull()?.isVerified == true }
        // Once seller_tigist is a buyer, the account no longer passes the supplier filter, so the
        // list empties.
        vm.onEvent(UserManagementEvent.ChangeUserType("seller_tigist", UserType.BUYER))
        until { vm.uiState.value.users.isEmpty() }
        vm.onEvent(UserManagementEvent.FilterRoleChanged(null))
        // Clearing the filter and searching by name finds the same user, now listed as a buyer.
        vm.onEvent(UserManagementEvent.SearchQueryChanged("tigist"))
        until { vm.uiState.value.users.map { it.userType } == listOf(UserType.BUYER) }
        vm.onEvent(UserManagementEvent.DeleteUser("seller_tigist"))
        // After the delete, nothing matches the search.
        until { vm.uiState.value.users.isEmpty() }
    }

    @Test
    fun paymentsRevenueReportsAndConfiguration() {
        // a supplier buys 20 notifications by telebirr; the backend leaves the payment unpaid
        signIn(UserType.SUPPLIER, id = "seller_tigist")
        val purchase = viewModel<NotificationPurchaseViewModel>()
        purchase.onEvent(NotificationPurchaseEvent.SelectPaymentMethod("telebirr"))
        purchase.onEvent(NotificationPurchaseEvent.ProcessPayment)
        // Either outcome ends the wait, an error or a checkout link, as long as loading has
        // stopped.
        until { !purchase.uiState.value.isLoading && (purchase.uiState.value.error != null || purchase.uiState.value.paymentUrl != null) }

        signIn(UserType.ADMIN)
        val payments = viewModel<AdminPaymentsViewModel>()
        until { payments.uiState.value.transactions.size == 1 }
        val tx = payments.uiState.value.transactions.single()
        // The pending notification fee is recorded at 100.0.
        assertEquals(listOf<Any>(100.0, PaymentStatus.PENDING, PaymentType.NOTIFICATION_FEE), listOf(tx.amount, tx.status, tx.type))
        // Nothing succeeded, so volume and the successful count are 0 while one payment is
        // pending.
        with(payments.uiState.value) { assertEquals(listOf(0.0, 0.0, 1.0), listOf(totalVolume, successfulCount.toDouble(), pendingCount.toDouble())) }
        payments.onSearchQueryChanged("no-such-payment")
        // A query that matches no payment filters the list to empty.
        until { payments.uiState.value.transactions.isEmpty() }

        val reports = viewModel<ReportsViewModel>()
        // the fees billed, by type
        until { !reports.uiState.value.isLoading }
        // The pending notification fee counts as 100 in the reports, and no subscription fee was
        // billed.
        assertEquals(listOf(0.0, 100.0), listOf(reports.uiState.value.subscriptionFeeAmount, reports.uiState.value.notificationFeeAmount))

        val config = viewModel<SystemConfigurationViewModel>()
        config.saveConfig("commission_rate", "0.02")
        // Waits until the saved value is in the map and the success flag is set.
        until { config.uiState.value.configs["commission_rate"] == "0.02" && config.uiState.value.isSuccess }
        config.deleteConfig("commission_rate")
        // After the delete, the key is gone and loading has ended.
        until { "commission_rate" !in config.uiState.value.configs && !config.uiState.value.isLoading }
    }

    @Test
    fun moderationOfReportsFlagsAndSupportTickets() {
        seedProduct("p_gold", "Cheap Gold", "Minerals", 10.0)
        // a buyer reports the listing from its details
        signIn(UserType.BUYER)
        val detail = viewModel<ProductDetailViewModel>()
        detail.onEvent(ProductDetailEvent.LoadProduct("p_gold"))
        until { detail.uiState.value.product != null }
        detail.onEvent(ProductDetailEvent.ReportProduct("Scam", "Too cheap to be real"))
        // The report is submitted before the moderator signs in, so it is pending when the
        // moderator's dashboard loads.
        until { detail.uiState.value.reportSubmitted }

        signIn(UserType.MODERATOR)
        val content = viewModel<ContentModerationViewModel>()
        content.flagProduct("p_gold")
        val dashboard = viewModel<ModeratorDashboardViewModel>()
        // One flag comes from flagProduct and one pending report from the buyer.
        until { with(dashboard.uiState.value) { flaggedCount == 1 && pendingReports.size == 1 } }
        until { content.uiState.value.flaggedProducts.map { it.id } == listOf("p_gold") }
        // Removing the flag empties the flagged list.
        content.removeFlag("p_gold")
        until { content.uiState.value.flaggedProducts.isEmpty() }

        val tickets = viewModel<SupportTicketsViewModel>()
        // One support ticket is open.
        until { tickets.uiState.value.tickets.size == 1 }
        // Resolving it with RESOLVED takes the ticket off the open list.
        tickets.resolveTicket(tickets.uiState.value.tickets.single().id, "RESOLVED", "Listing removed")
        until { tickets.uiState.value.tickets.isEmpty() }
        // The dashboard ends with no flags and no pending reports.
        until { dashboard.uiState.value.let { it.flaggedCount == 0 && it.pendingReports.isEmpty() } }
    }
}
