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
    @Query("SELECT * FROM agreements WHERE agreementId = :agreementId")
    suspend fun getAgreementById(agreementId: String): AgreementEntity?

    @Query("SELECT * FROM agreements WHERE buyerId = :userId OR supplierId = :userId")
    fun getAgreementsByUser(userId: String): Flow<List<AgreementEntity>>

    /**
     * Not symmetric: swapping buyer and supplier looks up a different agreement. LIMIT 1 returns
     * one row even if the pair has several.
     */
    @Query("SELECT * FROM agreements WHERE buyerId = :buyerId AND supplierId = :supplierId LIMIT 1")
    suspend fun getAgreementBetweenUsers(buyerId: String, supplierId: String): AgreementEntity?

    @Query("UPDATE agreements SET delivererId = :delivererId WHERE agreementId = :agreementId")
    suspend fun updateDeliverer(agreementId: String, delivererId: String)
    
    /**
     * The fee is written to the servicePrice column. Passing null clears it.
     */
    @Query("UPDATE agreements SET servicePrice = :fee WHERE agreementId = :agreementId")
    suspend fun updateServiceFee(agreementId: String, fee: Double?)

    /**
     * The flag and its timestamp are written together, so a signature can be revoked by passing
     * false with a null time.
     */
    @Query("UPDATE agreements SET buyerSigned = :signed, buyerSignedAt = :timestamp WHERE agreementId = :agreementId")
    suspend fun updateBuyerSignature(agreementId: String, signed: Boolean, timestamp: Long?)

    @Query("UPDATE agreements SET supplierSigned = :signed, supplierSignedAt = :timestamp WHERE agreementId = :agreementId")
    suspend fun updateSupplierSignature(agreementId: String, signed: Boolean, timestamp: Long?)

    @Query("UPDATE agreements SET agreementStatus = :status WHERE agreementId = :agreementId")
    suspend fun updateAgreementStatus(agreementId: String, status: String)

    @Query("UPDATE agreements SET delivererAccepted = :accepted WHERE agreementId = :agreementId")
    suspend fun updateAcceptance(agreementId: String, accepted: Boolean)
    
    @Query("UPDATE agreements SET telebirrHoldAmount = :amount WHERE agreementId = :agreementId")
    suspend fun updateTelebirrHoldAmount(agreementId: String, amount: Double?)

    /**
     * Marks the agreement as escrowed and records the amount in one statement, so the flag never
     * appears without an amount.
     */
    @Query("UPDATE agreements SET escrowed = 1, escrowAmount = :amount WHERE agreementId = :agreementId")
    suspend fun setupEscrow(agreementId: String, amount: Double)

    /**
     * Clears the escrowed flag and sets escrowReleased. escrowAmount is left unchanged as a record
     * of what was held.
     */
    @Query("UPDATE agreements SET escrowed = 0, escrowReleased = 1 WHERE agreementId = :agreementId")
    suspend fun releaseEscrow(agreementId: String)

    /**
     * Clears both flags without touching escrowAmount, which tells a cancelled hold apart from a
     * released one.
     */
    @Query("UPDATE agreements SET escrowed = 0, escrowReleased = 0 WHERE agreementId = :agreementId")
    suspend fun cancelEscrow(agreementId: String)

    @Query("UPDATE agreements SET loanRequested = :requested WHERE agreementId = :agreementId")
    suspend fun updateLoanRequested(agreementId: String, requested: Boolean)
    
    /**
     * Updates the flag and the amount together. Use updateLoanRequested to change the flag alone.
     */
    @Query("UPDATE agreements SET loanRequested = :requested, loanAmount = :amount WHERE agreementId = :agreementId")
    suspend fun updateLoanRequestedWithAmount(agreementId: String, requested: Boolean, amount: Double?)

    @Query("UPDATE agreements SET commissionAmount = :commission WHERE agreementId = :agreementId")
    suspend fun updateCommission(agreementId: String, commission: Double)

    /**
     * Overwrites all three tax fields at once. markAsTaxReported sets only the flag.
     */
    @Query("UPDATE agreements SET taxIdentificationNumber = :tin, taxTransactionAmount = :amount, taxReported = :reported WHERE agreementId = :agreementId")
    suspend fun updateTaxInfo(agreementId: String, tin: String, amount: Double, reported: Boolean)

    @Query("UPDATE agreements SET taxReported = 1 WHERE agreementId = :agreementId")
    suspend fun markAsTaxReported(agreementId: String)

    /**
     * Only agreements where the user is the buyer. BETWEEN includes both ends, so startDate 1000
     * and endDate 2000 match createdAt 1000 and 2000.
     */
    @Query("SELECT * FROM agreements WHERE buyerId = :userId AND createdAt BETWEEN :startDate AND :endDate ORDER BY createdAt DESC")
    fun getAgreementsInPeriod(userId: String, startDate: Long, endDate: Long): Flow<List<AgreementEntity>>

    @Query("SELECT * FROM agreements WHERE taxReported = 0 AND agreementStatus = 'COMPLETED' OR deliveryStatus = 'DELIVERED'")
    suspend fun getUntaxedAgreements(): List<AgreementEntity>

    @Query("UPDATE agreements SET deliveryStatus = :status WHERE agreementId = :agreementId")
    suspend fun updateDeliveryStatus(agreementId: String, status: String)

    /**
     * Besides the ratings, this sets agreementStatus to 'COMPLETED' and writes completedAt.
     * quality goes to buyerRating, delivery to delivererRating, and supplier to supplierRating.
     */
    @Query("UPDATE agreements SET buyerRating = :quality, delivererRating = :delivery, supplierRating = :supplier, ratingComments = :comments, agreementStatus = 'COMPLETED', completedAt = :completedAt WHERE agreementId = :agreementId")
    suspend fun updateRatingsAndCompletion(agreementId: String, quality: Int?, delivery: Int?, supplier: Int?, comments: String?, completedAt: Long?)

    @Query("SELECT * FROM agreements ORDER BY createdAt DESC")
    fun observeAllAgreements(): Flow<List<AgreementEntity>>

    @Query("DELETE FROM agreements WHERE agreementId = :agreementId")
    suspend fun deleteAgreement(agreementId: String)
}
