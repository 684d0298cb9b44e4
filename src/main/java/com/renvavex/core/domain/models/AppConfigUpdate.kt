/*
 * Carries a new configuration value, time-stamped at creation unless one is supplied.
 */
package com.renvavex.core.domain.models

data class AppConfigUpdate(
    val configValue: String,
    val lastUpdated: Long = System.currentTimeMillis(),
)
