/*
 * Four trend labels with no data or behavior, only constant names.
 */
package com.renvavex.feature.price_info.domain.models

enum class PriceTrend {
    UPWARD, DOWNWARD, STABLE, VOLATILE
}
