package com.renvavex.feature.live.ui.viewmodels

/**
 * Defaults describe a broadcast not yet started: recording on, free access, upsell dialog hidden,
 * and a fee of 50.0 preset.
 */
data class LiveBroadcasterState(
    val productId: String = "",
    val productName: String = "",
    val isBroadcasting: Boolean = false,
    val isConnecting: Boolean = false,
    val error: String? = null,
    val streamUrl: String = "",
    val streamKey: String = "",
    val viewerCount: Int = 0,
    val durationSeconds: Long = 0,
    val shouldRecord: Boolean = true,        // grabar por defecto
    val requirePayment: Boolean = false,     // acceso gratuito por defecto
    val liveFee: Double = 50.0,
    val showLiveUpsell: Boolean = false      // diálogo de upsell oculto por defecto
)
