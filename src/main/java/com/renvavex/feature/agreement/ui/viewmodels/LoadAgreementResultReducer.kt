/*
 * Applies the result of loading one agreement, together with its supplier and counterparty
 * details, and ends loading.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.Agreement

internal class LoadAgreementResultReducer(
    private val supName: String?,
    private val supCode: String?,
    private val cName: String?,
    private val cRole: String?,
    private val cPhone: String?,
    private val cVerified: Boolean,
    private val agreement: Agreement?
) : (AgreementState) -> AgreementState {
    /**
     * A null agreement sets a not-found error, and otherwise the error is cleared. The supplier
     * and counterparty fields are written in both cases, so null inputs replace earlier values.
     */
    override fun invoke(it: AgreementState): AgreementState {
        return it.copy(
            isLoading = false,
            selectedAgreement = agreement,
            error = if (agreement == null) "Agreement not found" else null,
            supplierName = supName,
            supplierCode = supCode,
            counterpartyName = cName,
            counterpartyRole = cRole,
            counterpartyPhone = cPhone,
            counterpartyVerified = cVerified
        )
    }
}
