/*
 * Drives a supplier's live broadcast for one product, from loading its stream details to charging
 * the go-live fee, marking the product live and unmarking it when the broadcast ends. Screen
 * events enter through onEvent, which either edits the shared state directly or hands off to the
 * load, gate, start and stop routines. Each routine does its repository and payment work in
 * viewModelScope and writes results back with updateStateFlow. The screen reacts to flags such as
 * isConnecting, isBroadcasting, requirePayment and showLiveUpsell. Initialize should come first,
 * because starting and stopping read productId from the state that loadProduct fills.
 */
package com.renvavex.feature.live.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.NotifyBuyersOfLiveSessionUseCase
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.payment.domain.usecases.ProcessNotificationFeeUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Gets its repositories and use cases from Hilt and starts from a default LiveBroadcasterState
 * that every handler below copies and replaces.
 */
@HiltViewModel
class LiveBroadcasterViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val processNotificationFeeUseCase: ProcessNotificationFeeUseCase,
    private val notifyBuyersOfLiveSessionUseCase: NotifyBuyersOfLiveSessionUseCase,
    private val subscriptionGateChecker: SubscriptionGateChecker
) : BaseViewModel<LiveBroadcasterState, LiveBroadcasterEvent>(LiveBroadcasterState()) {

    override fun onEvent(event: LiveBroadcasterEvent) {
        when (event) {
            is LiveBroadcasterEvent.Initialize -> {
                loadProduct(event.productId)
            }
            is LiveBroadcasterEvent.StartBroadcast -> {
                checkGateAndBroadcast()
            }
            is LiveBroadcasterEvent.StopBroadcast -> {
                stopBroadcasting()
            }
            is LiveBroadcasterEvent.RecordingToggled -> {
                // shouldRecord is read twice: when a start sets the fee, and again when a stop
                // decides whether the recording becomes the product's video.
                updateStateFlow { it.copy(shouldRecord = event.shouldRecord) }
            }
            is LiveBroadcasterEvent.ErrorOccurred -> {
                // The stop runs first, while isBroadcasting may still be true, so its guard lets
                // the product-unmarking coroutine launch; the next line then clears the flags at
                // once rather than waiting for that coroutine.
                stopBroadcasting()
                updateStateFlow { it.copy(isBroadcasting = false, isConnecting = false, error = event.message) }
            }
            is LiveBroadcasterEvent.DismissUpsell -> {
                updateStateFlow { it.copy(showLiveUpsell = false) }
            }
            // Camera and microphone are switched on the session by the screen.
            is LiveBroadcasterEvent.ToggleCamera, is LiveBroadcasterEvent.ToggleMute -> Unit
            is LiveBroadcasterEvent.PaymentHandled -> {
                updateStateFlow { it.copy(requirePayment = false) }
            }
        }
    }

    private fun checkGateAndBroadcast() {
        // Without a signed-in user the request ends here with no upsell and no error.
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            // Every value the gate emits is handled: each true value calls startBroadcasting,
            // whose own guard absorbs repeats, and each false value shows the upsell.
            subscriptionGateChecker.canAccess(userId, SubscriptionFeature.LIVE_BROADCAST).collect { allowed ->
                if (allowed) {
                    startBroadcasting()
                } else {
                    updateStateFlow { it.copy(showLiveUpsell = true) }
                }
            }
        }
    }

    private fun loadProduct(productId: String) {
        viewModelScope.launch {
            val product = productRepository.getProductById(productId)
            if (product != null) {
                updateStateFlow {
                    it.copy(
                        productId = productId,
                        productName = product.name
                    )
                }
                // Stream details are only fetched once the product is found; a success carrying no
                // info leaves streamUrl and streamKey unchanged and sets no error.
                val result = productRepository.getLiveStreamInfo(productId)
                if (result.isSuccess) {
                    val info = result.getOrNull()
                    if (info != null) {
                        updateStateFlow { it.copy(streamUrl = info.streamUrl, streamKey = info.streamKey) }
                    }
                } else {
                    // When the failure carries no exception message, the text ends in "null".
                    updateStateFlow { it.copy(error = "Failed to fetch stream keys: ${result.exceptionOrNull()?.message}") }
                }
            } else {
                updateStateFlow { it.copy(error = "Product not found") }
            }
        }
    }

    fun startBroadcasting() {
        // isConnecting is set before the coroutine starts and acts as the in-flight guard, so a
        // second start call, or a repeat emission from the gate, returns here until the attempt
        // ends; a running broadcast is not started again.
        if (uiState.value.isBroadcasting || uiState.value.isConnecting) return
        val userId = UserSession.userId ?: return
        updateStateFlow { it.copy(isConnecting = true, error = null) }

        viewModelScope.launch {
            try {
                // 1. Charge the go-live fee from the wallet
                val baseFee = if (uiState.value.shouldRecord) 20.0 else 0.0
                val notificationFee = 50.0 // notify buyers

                val feeResult = processNotificationFeeUseCase(
                    userId = userId,
                    quantity = 1,
                    paymentMethod = "WALLET",
                    productId = uiState.value.productId,
                    userType = UserType.SUPPLIER,
                    customAmount = baseFee + notificationFee
                )

                // Every result other than Success goes to the insufficient-balance branch,
                // whatever caused it.
                if (feeResult is PaymentResult.Success) {
                    // 2. Mark the product as live with its playback URL
                    val product = productRepository.getProductById(uiState.value.productId)
                    // If the product cannot be read after payment, the product is not updated and
                    // buyers are not notified, but the broadcast still starts below.
                    if (product != null) {
                        val updatedProduct = product.copy(
                            isLive = true,
                            streamUrl = "https://a1b2c3d4e5f6.us-east-1.playback.live-video.net/api/video/v1/us-east-1.123456789.channel.abcd.m3u8"
                        )
                        productRepository.updateProduct(updatedProduct)

                        // Notify buyers of the live session
                        notifyBuyersOfLiveSessionUseCase(updatedProduct, 50)
                    }

                    // The session starts streaming when isBroadcasting turns true.
                    updateStateFlow {
                        it.copy(
                            isBroadcasting = true,
                            isConnecting = false,
                            requirePayment = false
                        )
                    }
                } else {
                    // requirePayment stays true until the screen sends PaymentHandled. With
                    // recording on, the message reads "Insufficient balance. 70.0 ETB required to
                    // go live."
                    updateStateFlow {
                        it.copy(
                            isConnecting = false,
                            error = "Insufficient balance. ${baseFee + notificationFee} ETB required to go live.",
                            requirePayment = true
                        )
                    }
                }
            } catch (e: Exception) {
                // Clearing isConnecting releases the in-flight guard, so a later start can try
                // again; requirePayment is left as it was.
                updateStateFlow {
                    it.copy(
                        error = "Failed to start broadcast: ${e.message}",
                        isConnecting = false
                    )
                }
            }
        }
    }

    private fun stopBroadcasting() {
        // This check runs synchronously before the coroutine, so stopping when no broadcast is
        // running changes nothing.
        if (!uiState.value.isBroadcasting) return
        
        viewModelScope.launch {
            try {
                val product = productRepository.getProductById(uiState.value.productId)
                if (product != null) {
                    // Mark the product as no longer live; use the recording as its video when recording was on
                    // and the product has no video of its own
                    val updatedProduct = product.copy(
                        isLive = false,
                        videoUrl = if (uiState.value.shouldRecord && product.videoUrl.isNullOrBlank()) {
                            "https://a1b2c3d4e5f6.us-east-1.playback.live-video.net/api/video/v1/us-east-1.123456789.recording.mp4"
                        } else {
                            // Otherwise the product keeps its existing video.
                            product.videoUrl
                        }
                    )
                    productRepository.updateProduct(updatedProduct)
                }
                // isBroadcasting turns false only after the product update returns; if it throws,
                // the catch below records an error and the state still says broadcasting.
                // durationSeconds is reset to 0 for the next session.
                updateStateFlow { it.copy(isBroadcasting = false, durationSeconds = 0L) }
            } catch (e: Exception) {
                updateStateFlow { it.copy(error = "Failed to stop broadcast properly: ${e.message}") }
            }
        }
    }
}
