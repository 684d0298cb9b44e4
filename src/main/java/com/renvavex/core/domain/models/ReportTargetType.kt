/*
 * Kinds of entity a report can target: product, user or agreement.
 */
package com.renvavex.core.domain.models

enum class ReportTargetType {
    PRODUCT, USER, AGREEMENT
}
