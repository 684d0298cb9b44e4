package com.renvavex.market

import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterEvent
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel
import com.renvavex.testing.AppHarness
import com.renvavex.testing.runFor
import com.renvavex.testing.settle
import com.renvavex.testing.currentRoute
import com.renvavex.testing.dep
import com.renvavex.testing.open
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveTest : AppHarness() {

    private fun shows(text: String) = compose.onAllText(text)

    /** Opens the go-live screen for the seller's latest product from the provider dashboard's Go Live. */
    private fun goLiveScreen(vararg dashboardShows: String) {
        open(MainDestination.ServiceProviderDashboard.route)
        settle { shows("My services") && shows("1") && dashboardShows.all { shows(it) } }
        click("Go Live")
        assertEquals(MainDestination.LiveBroadcaster.route, currentRoute())
        settle { shows("Fresh avocado") && shows("GO LIVE NOW") }
    }

    /** Job 19, unpaid: without a plan that includes live broadcasts the gate refuses and offers the upsell. */
    @Test
    fun goingLiveWithoutAPlanIsRefused() {
        val probe = probe()
        val user = currentUser(probe, "seller-19", UserType.SUPPLIER)
        product(probe, "live-19", "Fresh avocado", user.id)
        goLiveScreen("Plan: none")
        click("GO LIVE NOW")
        settle { shows("Upgrade to use Live broadcast") }
        click("Not now")
        assertFalse(shows("LIVE") || shows("END BROADCAST"))
        assertFalse(runBlocking { dep<ProductRepository>(probe).getProductById("live-19")!!.isLive })
    }

    /**
     * Job 19, paid (the plan stored by test code): going live spends one notification credit, marks the product live
     * with its playback URL and starts the IVS session, which stays on until the seller ends it.
     */
    @Test
    fun goingLiveWithAPlanSpendsACreditAndStaysLiveUntilEnded() {
        val probe = probe()
        val user = currentUser(probe, "seller-19p", UserType.SUPPLIER)
        product(probe, "live-19", "Fresh avocado", user.id)
        paidPlan(probe, user.id, NotificationTariff.SILVER, UserType.SUPPLIER)
        goLiveScreen("Plan: Silver", "Notifications: 100 of 100")
        click("GO LIVE NOW")
        settle { shows("END BROADCAST") && shows("LIVE") }
        val products = dep<ProductRepository>(probe)
        val live = runBlocking { products.getProductById("live-19")!! }
        assertTrue(live.isLive && live.streamUrl!!.endsWith(".m3u8"))
        val plan = runBlocking { dep<SubscriptionRepository>(probe).getActiveNotificationSubscription(user.id).first()!! }
        // one credit of the plan's 100 is spent (the count the DAO's decrement lowers)
        assertEquals(99, plan.remainingNotifications)
        runFor(1_500)
        assertTrue(shows("END BROADCAST"))
        click("END BROADCAST")
        settle { shows("GO LIVE NOW") }
        val ended = runBlocking { products.getProductById("live-19")!! }
        assertFalse(ended.isLive)
        assertTrue(ended.videoUrl!!.endsWith("recording.mp4"))
    }

    /** Job 19, paid: ending a recorded broadcast keeps the product's own video instead of one fixed recording address. */
    @Test
    fun endingARecordedBroadcastKeepsTheProductsOwnVideo() {
        val probe = probe()
        val user = currentUser(probe, "seller-19v", UserType.SUPPLIER)
        product(probe, "live-19", "Fresh avocado", user.id)
        val products = dep<ProductRepository>(probe)
        runBlocking { products.updateProduct(products.getProductById("live-19")!!.copy(videoUrl = "https://cdn.renvavex.test/avocado.mp4")) }
        paidPlan(probe, user.id, NotificationTariff.SILVER, UserType.SUPPLIER)
        goLiveScreen("Plan: Silver")
        click("GO LIVE NOW")
        settle { shows("END BROADCAST") }
        click("END BROADCAST")
        settle { shows("GO LIVE NOW") }
        assertEquals("https://cdn.renvavex.test/avocado.mp4", runBlocking { products.getProductById("live-19")!!.videoUrl })
    }

    /** Job 19, paid: an error from the IVS session while live ends the broadcast, and the product is live no more. */
    @Test
    fun aSessionErrorWhileLiveUnmarksTheProduct() {
        val probe = probe()
        val user = currentUser(probe, "seller-19e", UserType.SUPPLIER)
        product(probe, "live-19", "Fresh avocado", user.id)
        paidPlan(probe, user.id, NotificationTariff.SILVER, UserType.SUPPLIER)
        goLiveScreen("Plan: Silver")
        click("GO LIVE NOW")
        settle { shows("END BROADCAST") }
        screenViewModel<LiveBroadcasterViewModel>().onEvent(LiveBroadcasterEvent.ErrorOccurred("Stream lost"))
        settle { shows("GO LIVE NOW") }
        runFor(1_000)
        assertFalse(runBlocking { dep<ProductRepository>(probe).getProductById("live-19")!!.isLive })
    }

    /** Job 19 on a plan with no credits left: the go-live fee (20 recording + 50 notifying buyers) is asked, unpaid. */
    @Test
    fun goingLiveWithoutCreditsAsksTheGoLiveFeeAndStaysOff() {
        val probe = probe()
        val user = currentUser(probe, "seller-19c", UserType.SUPPLIER)
        product(probe, "live-19", "Fresh avocado", user.id)
        paidPlan(probe, user.id, NotificationTariff.SILVER, UserType.SUPPLIER, credits = 0)
        goLiveScreen("Plan: Silver")
        click("GO LIVE NOW")
        val payments = dep<com.renvavex.core.repository.PaymentRepository>(viewModel<com.renvavex.feature.payment.ui.PaymentViewModel>())
        settle { runBlocking { payments.getUserTransactions(user.id) }.any { it.amount == 70.0 } }
        assertFalse(runBlocking { dep<ProductRepository>(probe).getProductById("live-19")!!.isLive })
    }
}
