/*
 * Lifecycle states of a report: pending, resolved or dismissed.
 */
package com.renvavex.core.domain.models

enum class ReportStatus {
    PENDING, RESOLVED, DISMISSED
}
