package com.renvavex.workflow

import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.MatchRequirementWithSuppliersUseCase
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.SortOption
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the jobs rest on: product matching for a requirement, notification fees, search filters. */
class RulesTest : AppHarness(grantPermissions = false) {

    @Test
    fun aRequirementIsMatchedWithActiveProductsOfItsCategoryTreeNearestFirst() {
        val seller = Wf.other(UserType.SUPPLIER, "Ada'a Union")
        val buyer = Wf.signIn(UserType.BUYER)
        val near = listed(seller, "Teff near", 100.0, category = "A0111").copy(latitude = 9.03, longitude = 38.74)
        val far = listed(seller, "Cereal far", 100.0, category = "A011").copy(latitude = 13.5, longitude = 39.5)
        val paused = listed(seller, "Teff paused", 100.0, category = "A0111").copy(isActive = false)
        listed(seller, "Coffee", 100.0, category = "A0121")
        runBlocking {
            listOf(near, far, paused).forEach { Wf.get<ProductRepository>().updateProduct(it) }
            Wf.get<MatchRequirementWithSuppliersUseCase>()(BuyerRequirement(buyerId = buyer.id, buyerName = buyer.name,
                productName = "Cereals", deliveryPlace = "Addis", deliveryDate = 0L, quantity = 5, minPrice = null,
                maxPrice = null, specifications = null, category = "A011", latitude = 9.0, longitude = 38.7))
        }
        val titles = runBlocking { Wf.get<NotificationRepository>().getUserNotifications(buyer.id).first() }
            .sortedBy { it.createdAt }.map { it.title }
        assertEquals(listOf("Found Matching Product: Teff near", "Found Matching Product: Cereal far"), titles)
    }

    /** The notification fee for [quantity] notifications through [method]: its result and the amount it asked. */
    private fun fee(userId: String, quantity: Int, method: String, productId: String?): Pair<PaymentResult, Double> = runBlocking {
        val dao = Wf.get<PaymentDao>()
        val before = dao.getTransactionsByUser(userId).map { it.transactionId }.toSet()
        val result = Wf.get<ProcessNotificationFeeUseCase>()(userId = userId, quantity = quantity, paymentMethod = method,
            productId = productId, userType = UserType.SUPPLIER)
        result to dao.getTransactionsByUser(userId).single { it.transactionId !in before }.amount
    }

    @Test
    fun notificationFeesAreFivePerNotificationPlusPostingAndCardChargesAndStayUnpaid() {
        val supplier = Wf.signIn(UserType.SUPPLIER)
        val product = listed(supplier, "Honey", 300.0)
        val (result, amount) = fee(supplier.id, 4, "telebirr", product.id)
        assertTrue(result !is PaymentResult.Success)
        assertEquals(20.0, amount, 0.0)
        assertEquals(10.0, fee(supplier.id, 0, "telebirr", product.id).second, 0.0)
        assertEquals(20.7, fee(supplier.id, 4, "chapa", product.id).second, 0.0)
        assertEquals(20.0, fee(supplier.id, 50, "telebirr", "ai_matching_unlock").second, 0.0)
        // nothing unpaid activates the product
        assertEquals(null, runBlocking { Wf.get<ProductRepository>().getProductById(product.id) }!!.notificationLimit)
    }

    @Test
    fun buyerSearchFiltersByCategoryAndVideoAndSortsByPrice() {
        val seller = Wf.other(UserType.SUPPLIER, "Mixed goods")
        Wf.signIn(UserType.BUYER)
        listed(seller, "Teff A", 120.0, category = "A0111", video = "https://v/1")
        listed(seller, "Teff B", 140.0, category = "A0111", video = "https://v/2")
        listed(seller, "Teff C", 130.0, category = "A0111")
        listed(seller, "Teff coffee", 500.0, category = "A0121", video = "https://v/3")
        val vm = vm<BuyerSearchViewModel>()
        vm.onEvent(BuyerSearchEvent.QueryChanged("Teff"))
        vm.onEvent(BuyerSearchEvent.SelectCategory("A0111"))
        vm.onEvent(BuyerSearchEvent.ToggleVideoFilter(true))
        vm.onEvent(BuyerSearchEvent.ChangeSort(SortOption.PRICE_HIGH_TO_LOW))
        until { vm.uiState.value.searchResults.map { it.name } == listOf("Teff B", "Teff A") }
    }
}
