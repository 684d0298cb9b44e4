/*
 * Declares suspend calls to create, read, update and confirm delivery agreements. Writes report
 * through Result, create yields a String on success, and a read may return null.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.DeliveryAgreement

interface DeliveryAgreementRepository {
    suspend fun createDeliveryAgreement(agreement: DeliveryAgreement): Result<String>
    suspend fun getDeliveryAgreement(id: String): DeliveryAgreement?
    suspend fun updateDeliveryAgreement(agreement: DeliveryAgreement): Result<Unit>
    suspend fun confirmDelivery(agreementId: String): Result<Unit>
}
