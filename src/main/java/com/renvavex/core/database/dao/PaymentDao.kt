/*
 * Records payment transactions per user and supports lookup by local or provider id, status
 * changes and tax reporting. getUntaxedTransactions finds completed rows not yet reported, and
 * markAsTaxReported flags each one.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.database.entities.PaymentTransactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentDao {
    @Query("SELECT * FROM payment_transactions WHERE userId = :userId ORDER BY transactionDate DESC")
    fun getUserTransactions(userId: String): Flow<List<PaymentTransactionEntity>>

    @Query("SELECT * FROM payment_transactions WHERE transactionId = :transactionId")
    suspend fun getTransactionById(transactionId: String): PaymentTransactionEntity?

    @Query("SELECT * FROM payment_transactions WHERE providerTransactionId = :providerId LIMIT 1")
    suspend fun getTransactionByProviderId(providerId: String): PaymentTransactionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTransaction(transaction: PaymentTransactionEntity)

    /**
     * Writes only the status column; unlike updateTransaction, it leaves the other fields as
     * stored.
     */
    @Query("UPDATE payment_transactions SET status = :status WHERE transactionId = :transactionId")
    suspend fun updateStatus(transactionId: String, status: PaymentStatus)

    /**
     * A one-time list version of getUserTransactions.
     */
    @Query("SELECT * FROM payment_transactions WHERE userId = :userId ORDER BY transactionDate DESC")
    suspend fun getTransactionsByUser(userId: String): List<PaymentTransactionEntity>

    @Query("SELECT * FROM payment_transactions ORDER BY transactionDate DESC")
    fun getAllTransactions(): Flow<List<PaymentTransactionEntity>>

    /**
     * Matches the literal 'COMPLETED' in status. Rows stay in this list until markAsTaxReported
     * sets isTaxReported to 1.
     */
    @Query("SELECT * FROM payment_transactions WHERE isTaxReported = 0 AND status = 'COMPLETED'")
    suspend fun getUntaxedTransactions(): List<PaymentTransactionEntity>

    /**
     * Both date bounds are inclusive; newest transactionDate first.
     */
    @Query("SELECT * FROM payment_transactions WHERE userId = :userId AND transactionDate BETWEEN :startDate AND :endDate ORDER BY transactionDate DESC")
    fun getTransactionsInPeriod(userId: String, startDate: Long, endDate: Long): Flow<List<PaymentTransactionEntity>>

    @Query("UPDATE payment_transactions SET isTaxReported = 1 WHERE transactionId = :id")
    suspend fun markAsTaxReported(id: String)

    /**
     * Rewrites every column of the row found by the entity's primary key; no row is inserted if
     * none matches.
     */
    @Update
    suspend fun updateTransaction(transaction: PaymentTransactionEntity)
}
