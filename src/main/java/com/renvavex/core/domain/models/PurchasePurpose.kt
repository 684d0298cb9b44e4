/*
 * Four fixed purposes a purchase can be tagged with, with OTHER as the catch-all.
 */
package com.renvavex.core.domain.models

enum class PurchasePurpose {
    PERSONAL_CONSUMPTION,
    RESALE,
    PRODUCTION_INPUT,
    OTHER
}
