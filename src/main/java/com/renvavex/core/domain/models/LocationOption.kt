/*
 * Enumerates three location sources: manual entry, the user profile, or GPS.
 */
package com.renvavex.core.domain.models

enum class LocationOption {
    MANUAL, PROFILE, GPS
}
