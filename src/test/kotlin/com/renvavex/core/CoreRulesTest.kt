/*
 * Pins down the behaviour the core jobs rely on. Each test seeds state directly, as raw queue
 * rows, agreement entities or backend tables, then calls one entry point: triggerSync, the tax
 * worker's doWork, the remote data source, or the Retrofit builder. The sync manager and the tax
 * worker come from CoreGraph, and their DAOs are read out by field name, so the tests write to the
 * same database the jobs read.
 */
package com.renvavex.core

import androidx.work.ListenableWorker
import com.renvavex.core.CoreGraph.field
import com.renvavex.core.CoreGraph.remoteDataSource
import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.database.dao.SyncDao
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.database.entities.SyncEntity
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.di.NetworkModule
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.sync.SyncStatus
import com.renvavex.core.sync.SyncType
import com.renvavex.core.sync.TaxReportingWorker
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the core jobs rest on: the sync queue, the tax report's failure path, safeApiCall and the backend's URL. */
class CoreRulesTest : AppHarness(grantPermissions = false) {

    @Test
    fun aQueuedTaskThatFailsStaysQueuedWithItsErrorAndHoldsBackTheTasksBehindIt() = runBlocking {
        CoreGraph.online()
        val manager = CoreGraph.fcmService().syncManager
        val queue = manager.field<SyncDao>("syncDao").apply { clearAll() }
        // This type name is not a SyncType. Its createdAt of 1 puts it ahead of the valid task, so
        // it is processed first.
        queue.insert(SyncEntity(type = "RETIRED_TYPE", dataJson = null, createdAt = 1))
        queue.insert(SyncEntity(type = SyncType.SUBSCRIPTIONS.name, dataJson = null, createdAt = 2))

        manager.triggerSync()

        // Destructuring takes the first two tasks in the order that getAllTasks returns them.
        val (failed, waiting) = queue.getAllTasks()
        // The failed task is kept with a retry count of 1 and its error message, while the
        // SUBSCRIPTIONS task behind it stays at 0. Processing therefore stopped at the failure.
        assertEquals(listOf<Any?>("RETIRED_TYPE", 1, "Unknown sync type: RETIRED_TYPE"), listOf(failed.type, failed.retryCount, failed.lastError))
        assertEquals(listOf<Any?>("SUBSCRIPTIONS", 0), listOf(waiting.type, waiting.retryCount))
    }

    @Test
    fun withoutANetworkTheSyncLeavesTheQueueAsItIs() = runBlocking {
        // There is no CoreGraph.online() here, so the device reports no internet.
        val manager = CoreGraph.fcmService().syncManager
        val queue = manager.field<SyncDao>("syncDao").apply { clearAll() }
        manager.enqueueTask(SyncType.ALL, mapOf("reason" to "push"))

        manager.triggerSync()

        assertEquals(SyncStatus.Error("No network connection"), manager.syncState.value)
        // The task keeps its data map serialized as JSON and a retry count of 0, so an offline
        // attempt does not count as a failed try.
        assertEquals(listOf<Any?>("ALL", "{\"reason\":\"push\"}", 0), queue.getAllTasks().single().let { listOf(it.type, it.dataJson, it.retryCount) })
    }

    @Test
    fun aTaxBatchWithATransactionLackingATaxpayerIdIsRetriedThenFailsAndNothingIsMarked() = runBlocking {
        val first = CoreGraph.worker<TaxReportingWorker>()
        val agreements = first.field<FinancialRepository>("financialRepository").field<AgreementDao>("agreementDao")
        val now = System.currentTimeMillis()
        val base = AgreementEntity(id = "ag-tin-1", buyerId = "b1", supplierId = "s1", productDetails = "Sesame", amount = 3000.0,
            terms = "cash", type = "SUPPLIER_PURCHASE", deliveryDetails = "Humera", status = "COMPLETED", signedByBuyer = true,
            signedBySupplier = true, signedByBuyerAt = now, signedBySupplierAt = now, agreementDocumentUrl = null,
            bankLoanRequested = false, loanAmountRequested = null, telebirrHoldAmount = null, serviceFee = null,
            createdAt = now, updatedAt = now, taxpayerId = "0011223344")
        agreements.insertAgreement(base)
        // The copy differs only in its id and in a blank taxpayer id, which counts as missing.
        agreements.insertAgreement(base.copy(id = "ag-tin-2", taxpayerId = " "))

        // One row without a taxpayer id blocks the whole batch, and on attempt 0 the worker asks
        // to be retried.
        assertEquals(ListenableWorker.Result.retry(), first.doWork())
        // A fresh worker on attempt 3 returns failure instead, so the retries stop by that
        // attempt.
        assertEquals(ListenableWorker.Result.failure(), CoreGraph.worker<TaxReportingWorker>(runAttemptCount = 3).doWork())
        // The valid row also stays unreported, so rows are marked only when the whole batch goes
        // through.
        assertFalse(agreements.getAgreementById("ag-tin-1")!!.isTaxReported)
    }

    @Test
    fun safeApiCallWrapsTheBackendsAnswerAndTurnsFailuresIntoErrors() = runBlocking {
        backend.table("agreements")["ag-safe-1"] = mutableMapOf("id" to "ag-safe-1", "buyerId" to "safe-buyer", "buyerName" to "B",
            "supplierId" to "s1", "supplierName" to "S", "productDetails" to "Honey", "amount" to 450.0, "terms" to "cash",
            "deliveryDetails" to "Bonga", "status" to "PENDING", "signedByBuyer" to false, "signedBySupplier" to false,
            "holdAmount" to 0.0, "serviceFee" to 0.0, "totalAmount" to 450.0, "createdAt" to "2026-02-01T08:00:00Z",
            "sharedWithBanks" to emptyList<String>())
        // This row has only an id and a status, and the test expects reading it to end in an
        // unexpected-error result rather than a network one.
        backend.table("agreements")["ag-safe-broken"] = mutableMapOf("id" to "ag-safe-broken", "status" to "PENDING")
        val remote = remoteDataSource()

        val found = remote.getUserAgreements("safe-buyer")
        assertEquals(listOf("Honey"), (found as ApiResponse.Success).data.map { it.productDetails })
        // A missing agreement comes back as an Error whose message is the backend's text after a
        // Network error: prefix.
        assertEquals(ApiResponse.Error("Network error: Agreement not found"), remote.getAgreement("ag-nowhere"))
        assertTrue((remote.getAgreement("ag-safe-broken") as ApiResponse.Error).message.startsWith("Unexpected error: "))
    }

    @Test
    fun theBackendClientTalksToTheUrlTheSettingNames() = runBlocking {
        // The URL is read back from the system property, so the test checks whatever URL this run
        // was given.
        val url = System.getProperty("renvavex.backend.url")
        // Builds Retrofit through NetworkModule with a plain OkHttpClient and the module's Moshi,
        // then checks its base URL.
        assertEquals(url, NetworkModule.provideRetrofit(OkHttpClient(), NetworkModule.provideMoshi()).baseUrl().toString())
        backend.table("users")["url-user"] = mutableMapOf("id" to "url-user", "email" to "u@example.et", "name" to "Selam",
            "isVerified" to true, "userType" to "BANK")

        // The ApiService injected into the user repository must reach the backend that was filled
        // above.
        val api = CoreGraph.fcmService().userRepository.field<ApiService>("apiService")
        assertEquals("Selam", api.getUser("url-user").body()?.name)
        // RetrofitClient is checked as well, so both ways of reaching the API must get the same
        // row.
        assertEquals("Selam", RetrofitClient.apiService.getUser("url-user").body()?.name)
    }
}
