package com.renvavex.core.domain.constants

/**
 * Tax treatment categories for Ethiopian VAT compliance.
 */
enum class TaxTreatment {
    /**
     * Declaration order fixes each value's ordinal, so reordering changes ordinal().
     */
    STANDARD_VAT,
    EXEMPT,
    ZERO_RATED
}
