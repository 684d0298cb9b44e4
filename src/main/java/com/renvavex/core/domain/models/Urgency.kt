/*
 * Three urgency levels, running from IMMEDIATE through NORMAL to FLEXIBLE.
 */
package com.renvavex.core.domain.models

enum class Urgency {
    IMMEDIATE,
    NORMAL,
    FLEXIBLE
}
