package com.renvavex.home

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.database.dao.AnalyticsDao
import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.database.dao.RevenueDao
import com.renvavex.core.database.entities.AnalyticsEntity
import com.renvavex.core.database.entities.PaymentTransactionEntity
import com.renvavex.core.database.entities.RevenueEntity
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.ModeratorRepository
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
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Jobs 6-8: the admin dashboard and analytics, the admin tools, and the moderator's tools. */
class AdminModerationTest : AppHarness(grantPermissions = false) {
    private fun payment(id: String, amount: Double, status: PaymentStatus, type: PaymentType) = runBlocking {
        HomeGraph.make<PaymentDao>().insertTransaction(PaymentTransactionEntity(transactionId = id, userId = "seller_tigist",
            amount = amount, provider = PaymentProvider.TELEBIRR, providerTransactionId = "tb_$id", status = status,
            timestamp = System.currentTimeMillis(), type = type))
    }

    private fun adminWithData() {
        HomeGraph.signIn(UserType.ADMIN)
        HomeGraph.seedProduct("p_teff", "White Teff", "Grains", 130.0)
        runBlocking {
            HomeGraph.make<RevenueDao>().insertRevenue(RevenueEntity(id = "r1", userId = "seller_tigist", type = "subscription",
                amount = 500.0, date = System.currentTimeMillis()))
            HomeGraph.make<AnalyticsDao>().insertEvent(AnalyticsEntity(id = "e1", eventName = "product_viewed",
                params = mapOf("productId" to "p_teff"), timestamp = System.currentTimeMillis(), userId = "u_buyer"))
        }
        payment("tx1", 500.0, PaymentStatus.COMPLETED, PaymentType.SUBSCRIPTION)
        payment("tx2", 20.0, PaymentStatus.PENDING, PaymentType.NOTIFICATION_FEE)
    }

    @Test
    fun adminDashboardAndSystemAnalytics() {
        adminWithData()
        val dashboard = HomeGraph.make<AdminDashboardViewModel>()
        until { dashboard.uiState.value.activeUsersCount == 2 && dashboard.uiState.value.totalRevenue == 500.0 }
        val analytics = HomeGraph.make<SystemAnalyticsViewModel>()
        until { analytics.uiState.value.totalUsers == 2 }
        with(analytics.uiState.value) {
            assertEquals(listOf(1, 1, 2, 1), listOf(supplierCount, totalProducts, totalTransactions, totalLogEvents))
        }
    }

    @Test
    fun userManagement() {
        HomeGraph.signIn(UserType.ADMIN)
        HomeGraph.seedProduct("p_teff", "White Teff", "Grains", 130.0)
        val vm = HomeGraph.make<UserManagementViewModel>()
        until { vm.uiState.value.users.size == 2 }
        vm.onEvent(UserManagementEvent.FilterRoleChanged(UserType.SUPPLIER))
        until { vm.uiState.value.users.map { it.id } == listOf("seller_tigist") }
        val seller = vm.uiState.value.users.single()
        vm.onEvent(UserManagementEvent.LoadSupplierProducts(seller))
        until { vm.uiState.value.supplierProducts.map { it.id } == listOf("p_teff") }
        vm.onEvent(UserManagementEvent.ToggleVerification("seller_tigist"))
        until { vm.uiState.value.users.singleOrNull()?.isVerified == true }
        vm.onEvent(UserManagementEvent.ChangeUserType("seller_tigist", UserType.BUYER))
        until { vm.uiState.value.users.isEmpty() }
        vm.onEvent(UserManagementEvent.FilterRoleChanged(null))
        vm.onEvent(UserManagementEvent.SearchQueryChanged("tigist"))
        until { vm.uiState.value.users.map { it.userType } == listOf(UserType.BUYER) }
        vm.onEvent(UserManagementEvent.DeleteUser("seller_tigist"))
        until { vm.uiState.value.users.isEmpty() }
    }

    @Test
    fun revenueReportsPaymentsConfigurationAndAuditLogs() {
        adminWithData()
        val reports = HomeGraph.make<ReportsViewModel>()
        until { reports.uiState.value.subscriptionFeeAmount == 500.0 && reports.uiState.value.notificationFeeAmount == 20.0 }

        val payments = HomeGraph.make<AdminPaymentsViewModel>()
        until { payments.uiState.value.transactions.size == 2 }
        with(payments.uiState.value) { assertEquals(listOf(500.0, 1.0, 1.0), listOf(totalVolume, successfulCount.toDouble(), pendingCount.toDouble())) }
        payments.onSearchQueryChanged("tx2")
        until { payments.uiState.value.transactions.map { it.transactionId } == listOf("tx2") }

        val config = HomeGraph.make<SystemConfigurationViewModel>()
        config.saveConfig("commission_rate", "0.02")
        until { config.uiState.value.configs["commission_rate"] == "0.02" && config.uiState.value.isSuccess }
        config.deleteConfig("commission_rate")
        until { "commission_rate" !in config.uiState.value.configs && !config.uiState.value.isLoading }

        val logs = HomeGraph.make<AuditLogsViewModel>()
        until { logs.uiState.value.logs.any { it.eventName == "product_viewed" } }
        logs.onSearchQueryChanged("no-such-event")
        until { logs.uiState.value.logs.isEmpty() }
    }

    @Test
    fun moderationReviewAndSupportTickets() {
        HomeGraph.signIn(UserType.MODERATOR)
        HomeGraph.seedProduct("p_pending", "New Honey", "Honey", 400.0) { it.copy(moderationStatus = "PENDING") }
        HomeGraph.seedProduct("p_flagged", "Cheap Gold", "Minerals", 10.0) { it.copy(isFlagged = true) }
        val moderation = HomeGraph.make<ModeratorRepository>()
        runBlocking { moderation.submitReport("u_buyer", "PRODUCT", "p_flagged", "Scam", "Too cheap to be real") }

        val dashboard = HomeGraph.make<ModeratorDashboardViewModel>()
        until { with(dashboard.uiState.value) { flaggedCount == 1 && pendingApprovalCount == 1 && pendingReports.size == 1 } }

        val content = HomeGraph.make<ContentModerationViewModel>()
        until { content.uiState.value.pendingApprovalProducts.map { it.id } == listOf("p_pending") }
        content.approveProduct("p_pending")
        content.removeFlag("p_flagged")
        until { content.uiState.value.pendingApprovalProducts.isEmpty() && content.uiState.value.flaggedProducts.isEmpty() }

        val tickets = HomeGraph.make<SupportTicketsViewModel>()
        until { tickets.uiState.value.tickets.size == 1 }
        tickets.resolveTicket(tickets.uiState.value.tickets.single().id, "RESOLVED", "Listing removed")
        until { tickets.uiState.value.tickets.isEmpty() }
        until { dashboard.uiState.value.let { it.flaggedCount == 0 && it.pendingApprovalCount == 0 && it.pendingReports.isEmpty() } }
    }
}
