package com.renvavex.core.base.models

/**
 * Shared payment fee constants.
 */
object PaymentConstants {
    /**
     * Plain Double amounts; no currency or unit is recorded here.
     */
    const val AI_CONSULTATION_FEE = 20.0
    const val PRICE_SEEKER_PAGE_FEE = 20.0
}
