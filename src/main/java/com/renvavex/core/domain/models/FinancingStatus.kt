/*
 * Lists the stages of a financing request, where PENDING is the default.
 */
package com.renvavex.core.domain.models

enum class FinancingStatus {
    PENDING,
    UNDER_REVIEW,
     NEGOTIATING,
     APPROVED,
    DISBURSED,
    REJECTED,
   CANCELLED
}
