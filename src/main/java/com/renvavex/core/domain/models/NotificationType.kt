/*
 * Enumerates the kinds of notification the app distinguishes, from urgency levels such as URGENT
 * and INFO to event kinds like payment, delivery, agreement and live-session alerts.
 */
package com.renvavex.core.domain.models

enum class NotificationType {
    URGENT,
    IMPORTANT,
    INFO,
    SYSTEM,
    PRODUCT_MATCH,
    LOAN_REQUEST,
    DELIVERY_REQUEST,     // Delivery service request
    AGREEMENT_PROPOSAL,   // Agreement negotiation
    PAYMENT_CONFIRMATION, // Payment received
    DELIVERY_CONFIRMATION,// Delivery completed
    PROMOTIONAL_OFFER,
    SUBSCRIPTION_ALERT,   // Subscription-based alert
    BUYER_INTEREST,
    AI_RECOMMENDATION,
    INTEREST_SIGNAL,
    PROSPECT_SIGNAL,
    REQUIREMENT_MATCH,
    SYSTEM_INFO,
    AGREEMENT_UPDATE,
    LIVE_SESSION_START,
    PRICE_ALERT,
    ORDER_STATUS

}
