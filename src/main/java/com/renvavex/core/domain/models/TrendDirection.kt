/*
 * Three directions a trend can take: increasing, stable or decreasing.
 */
package com.renvavex.core.domain.models

enum class TrendDirection {
    INCREASING,
    STABLE,
    DECREASING
}
