/*
 * Three comparison kinds that a PriceAlert stores in its condition field.
 */
package com.renvavex.feature.price_info.domain.models

enum class AlertCondition {
    ABOVE, BELOW, EQUAL
}
