/*
 * Enumerates six ticket categories, with OTHER for anything outside the named five.
 */
package com.renvavex.core.base.models

enum class TicketCategory {
    PAYMENT,
    DELIVERY,
    PRODUCT,
    ACCOUNT,
    DISPUTE,
    OTHER
}
