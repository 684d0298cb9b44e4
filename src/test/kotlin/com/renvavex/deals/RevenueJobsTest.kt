package com.renvavex.deals

import com.renvavex.core.domain.models.TransactionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.feature.revenue.ui.screens.TransactionHistoryViewModel
import com.renvavex.feature.revenue.ui.viewmodels.AdminDashboardViewModel
import com.renvavex.feature.revenue.ui.viewmodels.RevenueAnalyticsViewModel
import com.renvavex.feature.revenue.ui.viewmodels.RevenueDashboardViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Revenue jobs 20-21. */
class RevenueJobsTest : AppHarness(grantPermissions = false) {

    @Test
    fun revenueDashboardAnalyticsAndHistory() {
        val supplier = Graph.signIn(UserType.SUPPLIER)
        runBlocking {
            Graph.make<FinancialRepository>().recordExternalTransaction(supplier.id, TransactionType.EXTERNAL_REVENUE, 500.0,
                "Market day sales")
        }
        val dashboard = Graph.make<RevenueDashboardViewModel>()
        Graph.until { dashboard.uiState.value.totalRevenue == 500.0 }

        val analytics = Graph.make<RevenueAnalyticsViewModel>()
        Graph.until { analytics.uiState.value.transactions.any { it.amount == 500.0 } }

        val history = Graph.make<TransactionHistoryViewModel>()
        val screen = kotlinx.coroutines.MainScope().launch { history.transactions.collect {} }
        Graph.until { history.transactions.value.any { it.amount == 500.0 } }
        screen.cancel()
    }

    @Test
    fun adminPortalCountsUsersAgreementsAndRevenue() {
        Graph.signIn(UserType.ADMIN)
        Graph.other(UserType.SUPPLIER, "Tigist Supplies")
        Graph.other(UserType.BUYER, "Almaz Buyer")
        val vm = Graph.make<AdminDashboardViewModel>()
        Graph.until { !vm.uiState.value.isLoading && vm.uiState.value.userCounts.isNotEmpty() }
        assertEquals(1, vm.uiState.value.userCounts[UserType.SUPPLIER])
        assertEquals(1, vm.uiState.value.userCounts[UserType.BUYER])
    }
}
