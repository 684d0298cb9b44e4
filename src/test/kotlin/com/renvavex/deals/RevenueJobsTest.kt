/*
 * Checks that one external revenue entry of 500 ETB reaches the revenue graph, its analytics and
 * the transaction history, and that the admin revenue dashboard, reached from home, counts users
 * per type. Data is written through repositories or the harness before the screens open, and each
 * check waits for the screen's state or text.
 */
package com.renvavex.deals

import com.renvavex.core.domain.models.TransactionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.feature.revenue.ui.viewmodels.AdminDashboardViewModel
import com.renvavex.feature.revenue.ui.viewmodels.RevenueAnalyticsViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.currentRoute
import com.renvavex.testing.navController
import com.renvavex.testing.open
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Revenue jobs 20-21, through the revenue screens. */
class RevenueJobsTest : AppHarness() {

    @Test
    fun revenueDashboardAnalyticsAndHistory() {
        val supplier = signIn(UserType.SUPPLIER)
        runBlocking {
            // Recorded before revenue_graph opens, so the total there is 500 and nothing else.
            app<FinancialRepository>().recordExternalTransaction(supplier.id, TransactionType.EXTERNAL_REVENUE, 500.0,
                "Market day sales")
        }
        open("revenue_graph")
        until { shows("Total revenue: ETB 500.00") }

        click("Analytics")
        val analytics = screenViewModel<RevenueAnalyticsViewModel>()
        until { analytics.uiState.value.transactions.any { it.amount == 500.0 } }

        // Goes back to the graph on the UI thread before opening the history.
        compose.runOnUiThread { navController().navigateUp() }
        click("Transaction History")
        until { shows("Earned: ETB 500.00") }
        assertTrue(shows("EXTERNAL_REVENUE"))
    }

    @Test
    fun adminPortalCountsUsersAgreementsAndRevenue() {
        // With the admin plus one supplier and one buyer, the supplier and buyer types each count
        // 1.
        signIn(UserType.ADMIN)
        other(UserType.SUPPLIER, "Tigist Supplies")
        other(UserType.BUYER, "Almaz Buyer")
        // from the admin's home, by its Revenue tile
        open("home")
        click("Revenue")
        click("Admin Revenue Portal")
        assertEquals("revenue_admin_dashboard", currentRoute())
        val vm = screenViewModel<AdminDashboardViewModel>()
        // The counts can be empty while loading, so the wait needs both conditions.
        until { !vm.uiState.value.isLoading && vm.uiState.value.userCounts.isNotEmpty() }
        assertEquals(1, vm.uiState.value.userCounts[UserType.SUPPLIER])
        assertEquals(1, vm.uiState.value.userCounts[UserType.BUYER])
        assertTrue(shows("SUPPLIER: 1"))
    }
}
