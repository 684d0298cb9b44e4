package com.renvavex.core.domain.services

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommissionCalculator @Inject constructor() {

    companion object {
        const val DEFAULT_COMMISSION_RATE = 0.05 // 5%
    }

    /**
     * Calculates the commission for a given operation.
     *
     * @param loanAmount The amount being transacted or loaned.
     * @param rate The commission rate to apply (defaults to 5%).
     * @return The calculated commission amount.
     */
    fun calculate(loanAmount: Double, rate: Double = DEFAULT_COMMISSION_RATE): Double {
        // Zero or negative amounts give 0.0, never a negative commission; the rate itself is not
        // range-checked.
        if (loanAmount <= 0) return 0.0
        // Example: 2000.0 at the default 0.05 gives 100.0.
        return loanAmount * rate
    }
}
