package com.renvavex.market

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.navigation.MainDestination
import com.renvavex.core.repository.ProductRepository
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel
import com.renvavex.feature.live.ui.viewmodels.LivePlayerEvent
import com.renvavex.feature.live.ui.viewmodels.LivePlayerViewModel
import com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel
import com.renvavex.testing.AppHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LiveTest : AppHarness() {

    @Before
    fun grantCameraAndMicrophone() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private fun toBroadcaster(userId: String): Pair<AgreementViewModel, LiveBroadcasterViewModel> {
        val probe = viewModel<AgreementViewModel>()
        currentUser(probe, userId, UserType.SUPPLIER)
        product(probe, "live-$userId", "Fresh teff", userId)
        open(MainDestination.ServiceProviderDashboard.route)
        compose.waitUntil(15_000) { compose.onAllText("Go Live") }
        compose.onNodeWithText("Go Live").performClick()
        compose.waitForIdle()
        assertEquals(MainDestination.LiveBroadcaster.route, currentRoute())
        val vm = screenViewModel<LiveBroadcasterViewModel>()
        eventually { vm.uiState.value.productName == "Fresh teff" }
        return probe to vm
    }

    /** Job 19, its gate: without a plan that includes live broadcasts, going live offers the upsell and stays off air. */
    @Test
    fun goingLiveIsRefusedWithoutALivePlan() {
        val (probe, vm) = toBroadcaster("caster-1")
        compose.onNodeWithText("GO LIVE NOW").performClick()
        eventually { vm.uiState.value.showLiveUpsell }
        assertFalse(vm.uiState.value.isBroadcasting)
        assertFalse(runBlocking { dep<ProductRepository>(probe).getProductById("live-caster-1")!!.isLive })
    }

    /** Job 20: a viewer opens a live product's stream and chats; the message is kept and sent to the server. */
    @Test
    fun watchALiveStreamAndChat() {
        val probe = viewModel<AgreementViewModel>()
        currentUser(probe, "viewer-20")
        product(probe, "live-20", "Fresh teff", "seller-20", isLive = true, streamUrl = "https://stream.test/live-20.m3u8")
        open(MainDestination.LivePlayer.createRoute("live-20"))
        val vm = screenViewModel<LivePlayerViewModel>()
        eventually { vm.uiState.value.isLive && vm.uiState.value.productName == "Fresh teff" }
        vm.onEvent(LivePlayerEvent.SendChatMessage("How much per quintal?"))
        eventually { vm.uiState.value.messages.any { it.content == "How much per quintal?" } }
        eventually { backend.table("messages").values.any { it["content"] == "How much per quintal?" } }
    }
}
