/*
 * Three escrow coverage categories: fully covered, partially covered or unlinked.
 */
package com.renvavex.feature_onboarding_bank.ui.viewmodels

enum class EscrowCoverageType {
    FULLY_COVERED,
    PARTIALLY_COVERED,
    UNLINKED
}
