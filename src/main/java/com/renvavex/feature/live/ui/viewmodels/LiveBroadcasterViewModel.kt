package com.renvavex.feature.live.ui.viewmodels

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
 * Drives the supplier's go-live screen: loads the product and stream keys, checks the subscription
 * gate, charges the fee, then marks the product live.
 */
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
                updateState { it.copy(shouldRecord = event.shouldRecord) }
            }
            is LiveBroadcasterEvent.ErrorOccurred -> {
                // An error also clears isBroadcasting, which unblocks the next start.
                updateState { it.copy(isBroadcasting = false, errorMessage = event.message) }
            }
            is LiveBroadcasterEvent.DismissUpsell -> {
                updateState { it.copy(showUpsell = false) }
            }
        }
    }

    private fun checkGateAndBroadcast() {
        // Without a signed-in user nothing happens and no error is shown.
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            // The gate is a flow, so each emission is acted on: true tries to start, false shows
            // the upsell.
            subscriptionGateChecker.canAccess(userId, SubscriptionFeature.LIVE_BROADCAST).collect { allowed ->
                if (allowed) {
                    startBroadcasting()
                } else {
                    updateState { it.copy(showUpsell = true) }
                }
            }
        }
    }

    private fun loadProduct(productId: String) {
        viewModelScope.launch {
            val product = productRepository.getProductById(productId)
            if (product != null) {
                updateState {
                    it.copy(
                        productId = productId,
                        productName = product.name
                    )
                }
                // The name is shown before the stream info is fetched; a success carrying null
                // info leaves the stream fields unchanged.
                val result = productRepository.getLiveStreamInfo(productId)
                if (result.isSuccess) {
                    val info = result.getOrNull()
                    if (info != null) {
                        updateState { it.copy(streamUrl = info.streamUrl, streamKey = info.streamKey) }
                    }
                } else {
                    updateState { it.copy(errorMessage = "Failed to fetch stream keys: ${result.exceptionOrNull()?.message}") }
                }
            } else {
                updateState { it.copy(errorMessage = "Product not found") }
            }
        }
    }

    fun startBroadcasting() {
        // isBroadcasting is set before the coroutine starts and acts as the in-flight guard, so a
        // second start call, or a repeat emission from the gate, returns here until the attempt
        // ends.
        if (uiState.value.isBroadcasting) return
        val userId = UserSession.userId ?: return
        updateState { it.copy(isBroadcasting = true, errorMessage = null) }

        viewModelScope.launch {
            try {
                // 1. Charge the go-live fee from the wallet
                val baseFee = if (uiState.value.shouldRecord) 20.0 else 0.0
                val notificationFee = 50.0 // notify buyers

                // The fee is the optional 20 for recording plus the fixed 50 for notifying buyers:
                // 70 with recording on, 50 without.
                val feeResult = processNotificationFeeUseCase(
                    supplierId = userId,
                    propertyCount = 1,
                    paymentMethod = "WALLET",
                    productId = uiState.value.productId,
                    role = UserType.SUPPLIER,
                    customFeeAmount = baseFee + notificationFee
                )

                if (feeResult is PaymentResult.Success) {
                    // 2. Mark the product as live with its playback URL
                    val product = productRepository.getProductById(uiState.value.productId)
                    if (product != null) {
                        val updatedProduct = product.copy(
                            isLive = true,
                            liveStreamUrl = "https://a1b2c3d4e5f6.us-east-1.playback.live-video.net/api/video/v1/us-east-1.123456789.channel.abcd.m3u8"
                        )
                        productRepository.updateProduct(updatedProduct)

                        // Notify buyers of the live session
                        notifyBuyersOfLiveSessionUseCase(updatedProduct, 50)
                    }

                    updateState {
                        it.copy(
                            isLive = true,
                            isBroadcasting = false,
                            insufficientBalance = false
                        )
                    }
                } else {
                    updateState {
                        it.copy(
                            isBroadcasting = false,
                            errorMessage = "Insufficient balance. ${baseFee + notificationFee} ETB required to go live.",
                            insufficientBalance = true
                        )
                    }
                }
            } catch (e: Exception) {
                updateState {
                    it.copy(
                        errorMessage = "Failed to start broadcast: ${e.message}",
                        isBroadcasting = false
                    )
                }
            }
        }
    }

    private fun stopBroadcasting() {
        if (!uiState.value.isBroadcasting) return
        
        viewModelScope.launch {
            try {
                val product = productRepository.getProductById(uiState.value.productId)
                if (product != null) {
                    // Mark the product as no longer live; use the recording as its video when recording was on
                    val updatedProduct = product.copy(
                        isLive = false,
                        videoUrl = if (uiState.value.shouldRecord) {
                            "https://a1b2c3d4e5f6.us-east-1.playback.live-video.net/api/video/v1/us-east-1.123456789.recording.mp4"
                        } else {
                            // Without recording, the product keeps its existing video.
                            product.videoUrl
                        }
                    )
                    productRepository.updateProduct(updatedProduct)
                }
                // Runs even when the product was not found, so the screen always leaves the live
                // state unless an exception is thrown.
                updateState { it.copy(isLive = false, elapsedMillis = 0L) }
            } catch (e: Exception) {
                updateState { it.copy(errorMessage = "Failed to stop broadcast properly: ${e.message}") }
            }
        }
    }
}
