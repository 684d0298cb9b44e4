/*
 * Records payment transactions in the local database and hands each one to the gateway registered
 * for its provider. initiatePayment stores a PENDING row, calls the gateway, and advances the row
 * through updateTransactionStatus, which verifyPayment also uses. That method maps a result to a
 * status and reports revenue to the tracker once per completed transaction. The read methods turn
 * stored entities into domain transactions. createPayment stores a payment built elsewhere
 * directly, without calling any gateway.
 */
package com.renvavex.core.repository

import com.renvavex.core.RevenueTracker
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.database.entities.PaymentTransactionEntity
import com.renvavex.core.domain.models.Payment
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.PaymentTransaction
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of PaymentRepository.
 */
@Singleton
class PaymentRepositoryImpl @Inject constructor(
    private val paymentDao: PaymentDao,
    private val gateways: Map<PaymentProvider, @JvmSuppressWildcards PaymentGateway>,
    private val revenueTracker: RevenueTracker
) : PaymentRepository {

    override suspend fun initiatePayment(
        amount: Double,
        provider: PaymentProvider,
        type: PaymentType,
        userId: String,
        metadata: Map<String, Any>?
    ): PaymentResult {
        // A fresh random id keys the local row and is also what the gateway receives, so later
        // verifyPayment and status calls must pass this same id.
        val transactionId = UUID.randomUUID().toString()
        val transaction = PaymentTransactionEntity(
            transactionId = transactionId,
            userId = userId,
            amount = amount,
            provider = provider,
            providerTransactionId = "",
            status = PaymentStatus.PENDING,
            timestamp = System.currentTimeMillis(),
            type = type,
            metadata = metadata?.toString()
        )
        // The row is written before the gateway lookup, so an unregistered provider returns
        // Failure while its row stays PENDING.
        paymentDao.insertTransaction(transaction)

        val gateway = gateways[provider] ?: return PaymentResult.Failure("Payment provider $provider not implemented")
        
        return try {
            val result = gateway.initiatePayment(transactionId, amount, metadata)
            // Only a Success rewrites the row here. A returned Failure, Pending or Processing
            // leaves it PENDING, while a thrown exception marks it FAILED below.
            if (result is PaymentResult.Success) {
                updateTransactionStatus(transactionId, result)
            }
            result
        } catch (e: Exception) {
            paymentDao.updateStatus(transactionId, PaymentStatus.FAILED)
            PaymentResult.Failure(e.message ?: "Unknown payment error")
        }
    }

    override suspend fun verifyPayment(transactionId: String, provider: PaymentProvider): PaymentResult {
        // Unlike initiatePayment, nothing is written when no gateway is registered.
        val gateway = gateways[provider] ?: return PaymentResult.Failure("Payment provider $provider not implemented")
        
        val result = gateway.verifyPayment(transactionId)
        // Update local status based on verification result
        updateTransactionStatus(transactionId, result)
        return result
    }

    override suspend fun getUserTransactions(userId: String): List<PaymentTransaction> {
        // Each entity's transactionId fills both id and transactionId of the domain object.
        return paymentDao.getTransactionsByUser(userId).map { 
            PaymentTransaction(
                id = it.transactionId,
                userId = it.userId,
                amount = it.amount,
                currency = it.currency,
                provider = it.provider,
                transactionId = it.transactionId,
                status = it.status,
                timestamp = it.timestamp,
                type = it.type,
                metadata = it.metadata
            )
        }
    }

    override suspend fun getTransactionById(transactionId: String): PaymentTransaction? {
        val entity = paymentDao.getTransactionById(transactionId) ?: return null
        return PaymentTransaction(
            id = entity.transactionId,
            userId = entity.userId,
            amount = entity.amount,
            currency = entity.currency,
            provider = entity.provider,
            transactionId = entity.transactionId,
            status = entity.status,
            timestamp = entity.timestamp,
            type = entity.type,
            metadata = entity.metadata
        )
    }

    override suspend fun updateTransactionStatus(transactionId: String, result: PaymentResult) {
        // The when covers all four result kinds, and both Pending and Processing store PENDING.
        val status = when (result) {
            is PaymentResult.Success -> PaymentStatus.COMPLETED
            is PaymentResult.Failure -> PaymentStatus.FAILED
            is PaymentResult.Pending -> PaymentStatus.PENDING
            is PaymentResult.Processing -> PaymentStatus.PENDING
        }
        
        // Track revenue if payment is successful
        val transaction = paymentDao.getTransactionById(transactionId)
        // The row is read before updateStatus so that the old status can be compared. Revenue is
        // tracked only on a change into COMPLETED, so a second Success for the same id, for
        // example from repeated verification, is not counted again. A missing row skips tracking,
        // but updateStatus still runs.
        if (transaction != null && transaction.status != PaymentStatus.COMPLETED && status == PaymentStatus.COMPLETED) {
            revenueTracker.trackPayment(
                userId = transaction.userId,
                amount = transaction.amount,
                type = transaction.type.name,
                transactionId = transactionId,
                metadata = mapOf(
                    "provider" to transaction.provider.name,
                    "original_type" to transaction.type.toString()
                )
            )
        }
        
        paymentDao.updateStatus(transactionId, status)
    }
    override suspend fun createPayment(payment: Payment) {
        // Method and status strings are matched case-insensitively, so "CBE" becomes CBE and
        // "Completed" becomes COMPLETED. An unmatched method falls back to TELEBIRR and any other
        // status to PENDING. A non-null numberOfNotifications makes the type NOTIFICATION_FEE,
        // otherwise SUBSCRIPTION, and a null transactionId gets a random id.
        val entity = PaymentTransactionEntity(
            transactionId = payment.transactionId ?: UUID.randomUUID().toString(),
            userId = payment.userId,
            amount = payment.amount,
            currency = payment.currency,
            provider = when(payment.paymentMethod.lowercase()) {
                "telebirr" -> PaymentProvider.TELEBIRR
                "cbe" -> PaymentProvider.CBE
                "awash" -> PaymentProvider.AWASH
                "chapa" -> PaymentProvider.CHAPA
                "mpesa" -> PaymentProvider.MPESA
                "siinqee" -> PaymentProvider.SIINQEE
                else -> PaymentProvider.TELEBIRR
            },
            providerTransactionId = payment.transactionId ?: "",
            status = when(payment.status.lowercase()) {
                "completed" -> PaymentStatus.COMPLETED
                "failed" -> PaymentStatus.FAILED
                else -> PaymentStatus.PENDING
            },
            timestamp = payment.createdAt,
            type = if (payment.numberOfNotifications != null) PaymentType.NOTIFICATION_FEE else PaymentType.SUBSCRIPTION,
            orderId = payment.orderId
        )
        // No revenue is tracked on this path, even when the incoming status is completed.
        paymentDao.insertTransaction(entity)
    }
}
