package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.AgreementEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AgreementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAgreement(agreement: AgreementEntity)

    @Update
    suspend fun updateAgreement(agreement: AgreementEntity)

    /**
     * Returns null when no agreement has this id.
     */
    @Query("SELECT * FROM agreements WHERE id = :agreementId")
    suspend fun getAgreementById(agreementId: String): AgreementEntity?

    @Query("SELECT * FROM agreements WHERE buyerId = :userId OR supplierId = :userId")
    fun getAgreementsByUser(userId: String): Flow<List<AgreementEntity>>

    /**
     * Not symmetric: swapping buyer and supplier looks up a different agreement. LIMIT 1 returns
     * one row even if the pair has several.
     */
    @Query("SELECT * FROM agreements WHERE buyerId = :buyerId AND supplierId = :supplierId LIMIT 1")
    suspend fun getAgreementBetweenUsers(buyerId: String, supplierId: String): AgreementEntity?

    @Query("UPDATE agreements SET delivererId = :delivererId WHERE id = :agreementId")
    suspend fun updateDeliverer(agreementId: String, delivererId: String)
    
    /**
     * The fee is written to the serviceFee column. Passing null clears it.
     */
    @Query("UPDATE agreements SET serviceFee = :fee WHERE id = :agreementId")
    suspend fun updateServiceFee(agreementId: String, fee: Double?)

    /**
     * The flag and its timestamp are written together, so a signature can be revoked by passing
     * false with a null time.
     */
    @Query("UPDATE agreements SET signedByBuyer = :signed, signedByBuyerAt = :timestamp WHERE id = :agreementId")
    suspend fun updateBuyerSignature(agreementId: String, signed: Boolean, timestamp: Long?)

    @Query("UPDATE agreements SET signedBySupplier = :signed, signedBySupplierAt = :timestamp WHERE id = :agreementId")
    suspend fun updateSupplierSignature(agreementId: String, signed: Boolean, timestamp: Long?)

    @Query("UPDATE agreements SET status = :status WHERE id = :agreementId")
    suspend fun updateAgreementStatus(agreementId: String, status: String)

    /**
     * Writes the one value into both signature flags; their timestamps are left as they were.
     */
    @Query("UPDATE agreements SET signedByBuyer = :accepted, signedBySupplier = :accepted WHERE id = :agreementId")
    suspend fun updateAcceptance(agreementId: String, accepted: Boolean)
    
    @Query("UPDATE agreements SET telebirrHoldAmount = :amount WHERE id = :agreementId")
    suspend fun updateTelebirrHoldAmount(agreementId: String, amount: Double?)

    /**
     * Sets escrowStatus to 'HELD' and records the amount in one statement, so the status never
     * appears without an amount.
     */
    @Query("UPDATE agreements SET escrowAmount = :amount, escrowStatus = 'HELD' WHERE id = :agreementId")
    suspend fun setupEscrow(agreementId: String, amount: Double)

    /**
     * Sets escrowStatus to 'RELEASED'. escrowAmount is left unchanged as a record of what was
     * held.
     */
    @Query("UPDATE agreements SET escrowStatus = 'RELEASED' WHERE id = :agreementId")
    suspend fun releaseEscrow(agreementId: String)

    /**
     * Sets escrowStatus to 'REFUNDED' without touching escrowAmount, which tells a cancelled hold
     * apart from a released one.
     */
    @Query("UPDATE agreements SET escrowStatus = 'REFUNDED' WHERE id = :agreementId")
    suspend fun cancelEscrow(agreementId: String)

    @Query("UPDATE agreements SET bankLoanRequested = :requested WHERE id = :agreementId")
    suspend fun updateLoanRequested(agreementId: String, requested: Boolean)
    
    /**
     * Updates the flag and the amount together. Use updateLoanRequested to change the flag alone.
     */
    @Query("UPDATE agreements SET bankLoanRequested = :requested, loanAmountRequested = :amount WHERE id = :agreementId")
    suspend fun updateLoanRequestedWithAmount(agreementId: String, requested: Boolean, amount: Double?)

    @Query("UPDATE agreements SET commission = :commission WHERE id = :agreementId")
    suspend fun updateCommission(agreementId: String, commission: Double)

    /**
     * Overwrites all three tax fields at once. markAsTaxReported sets only the flag.
     */
    @Query("UPDATE agreements SET taxpayerId = :tin, taxAmount = :amount, isTaxReported = :reported WHERE id = :agreementId")
    suspend fun updateTaxInfo(agreementId: String, tin: String, amount: Double, reported: Boolean)

    @Query("UPDATE agreements SET isTaxReported = 1 WHERE id = :agreementId")
    suspend fun markAsTaxReported(agreementId: String)

    /**
     * Only agreements where the user is the buyer. BETWEEN includes both ends, so startDate 1000
     * and endDate 2000 match createdAt 1000 and 2000.
     */
    @Query("SELECT * FROM agreements WHERE buyerId = :userId AND createdAt BETWEEN :startDate AND :endDate ORDER BY createdAt DESC")
    fun getAgreementsInPeriod(userId: String, startDate: Long, endDate: Long): Flow<List<AgreementEntity>>

    /**
     * Agreements not yet reported that carry a taxpayer id.
     */
    @Query("SELECT * FROM agreements WHERE isTaxReported = 0 AND taxpayerId IS NOT NULL")
    suspend fun getUntaxedAgreements(): List<AgreementEntity>

    @Query("UPDATE agreements SET deliveryStatus = :status WHERE id = :agreementId")
    suspend fun updateDeliveryStatus(agreementId: String, status: String)

    /**
     * Besides the ratings, this writes the comments and completedAt; the status is not changed.
     * quality goes to qualityRating, delivery to deliveryRating, and supplier to supplierRating.
     */
    @Query("UPDATE agreements SET qualityRating = :quality, deliveryRating = :delivery, supplierRating = :supplier, buyerComments = :comments, completedAt = :completedAt WHERE id = :agreementId")
    suspend fun updateRatingsAndCompletion(agreementId: String, quality: Int?, delivery: Int?, supplier: Int?, comments: String?, completedAt: Long?)

    @Query("SELECT * FROM agreements ORDER BY createdAt DESC")
    fun observeAllAgreements(): Flow<List<AgreementEntity>>

    @Query("DELETE FROM agreements WHERE id = :agreementId")
    suspend fun deleteAgreement(agreementId: String)
}
