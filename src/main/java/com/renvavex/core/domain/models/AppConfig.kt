/*
 * Holds one configuration key-value pair, stamped by default with the construction time in epoch
 * milliseconds.
 */
package com.renvavex.core.domain.models

data class AppConfig(
    val configKey: String,
    val configValue: String,
    val lastUpdated: Long = System.currentTimeMillis()
)
