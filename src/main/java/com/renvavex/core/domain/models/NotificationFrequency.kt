package com.renvavex.core.domain.models

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal-based comparisons.
 */
enum class NotificationFrequency {
    INSTANT,    // Inmediato
    HOURLY,     // Cada hora
    DAILY,      // Diario
    WEEKLY,     // Semanal
    SCHEDULED   // Programado específicamente
}
