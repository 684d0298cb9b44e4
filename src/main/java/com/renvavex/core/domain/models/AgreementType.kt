/*
 * Names the three kinds of agreement: supplier purchase, loan and delivery.
 */
package com.renvavex.core.domain.models

enum class AgreementType {
    SUPPLIER_PURCHASE,
    LOAN_AGREEMENT,
    DELIVERY_AGREEMENT
}
