package com.renvavex.market

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion
import com.renvavex.feature.notification.domain.usecases.AnalyzeBulkyNotificationsUseCase
import com.renvavex.feature.notification.ui.NotificationViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.dep
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules of the deal screening behind job 11: what is read from a notification, and how deals are ranked. */
class DealScreeningTest : AppHarness() {
    /** The screening the app gives the notification list's view model. */
    private val screen get() = dep<AnalyzeBulkyNotificationsUseCase>(viewModel<NotificationViewModel>())

    private fun note(id: String, title: String, message: String, type: NotificationType) = Notification(
        id = id, userId = "u", title = title, message = message, isRead = false, createdAt = 0L, updatedAt = 0L,
        type = type, relatedId = ""
    )

    private val teff = note("n-teff", "Teff offer", "White teff from Arsi, price: 8,000 ETB", NotificationType.PRODUCT_MATCH)
    private val coffee = note("n-coffee", "Coffee lot", "Coffee near Jimma @ 12,500.50", NotificationType.PRICE_ALERT)
    private val maize = note("n-maize", "Maize", "Maize from Gojjam, 30 birr discount", NotificationType.PROMOTIONAL_OFFER)

    @Test
    fun readsCommodityPlaceAndQuotedPrice() {
        val deals = screen(listOf(teff, coffee, maize)).associateBy { it.notification.id }
        assertEquals(listOf("Magna Teff", "Arsi Zone", "8000.0"),
            deals.getValue("n-teff").let { listOf(it.commodityName, it.location, it.quotedPrice.toString()) })
        assertEquals(listOf("Yirgacheffe Coffee", "Jimma", "12500.5"),
            deals.getValue("n-coffee").let { listOf(it.commodityName, it.location, it.quotedPrice.toString()) })
        // A number of 50 or less is no price: the quote is estimated below the benchmark by notification type.
        assertEquals(3800.0 * 0.80, deals.getValue("n-maize").quotedPrice, 1e-9)
        // Teff at 8,000 against 9,200: a 1,200 ETB margin, 13% of the benchmark; the supplier falls back on the id.
        assertEquals(1200.0, deals.getValue("n-teff").estimatedProfitMargin, 1e-9)
        assertEquals(1200.0 / 9200.0 * 100.0, deals.getValue("n-teff").profitPercentage, 1e-9)
        assertEquals("supplier_teff", deals.getValue("n-teff").supplierId)
    }

    @Test
    fun ranksByTheChosenCriterion() {
        fun order(c: NotificationSortCriterion) = screen(listOf(teff, coffee, maize), c).map { it.notification.id }
        assertEquals(listOf("n-maize", "n-teff", "n-coffee"), order(NotificationSortCriterion.LOWEST_PRICE))
        // Margins: maize 20%, coffee about 13.8%, teff about 13.0%.
        assertEquals(listOf("n-maize", "n-coffee", "n-teff"), order(NotificationSortCriterion.MAXIMIZE_PROFIT))
        assertEquals(listOf("n-teff", "n-coffee", "n-maize"), order(NotificationSortCriterion.NEAREST_LOCATION))
    }
}
