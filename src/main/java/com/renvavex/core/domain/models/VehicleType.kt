/*
 * Broad vehicle classes a Vehicle can have, with OTHER for anything unlisted.
 */
package com.renvavex.core.domain.models

enum class VehicleType {
    MOTORCYCLE,
    CAR,
    VAN,
    TRUCK,
    OTHER
}
