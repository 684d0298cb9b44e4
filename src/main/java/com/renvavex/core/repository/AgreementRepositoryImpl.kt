package com.renvavex.core.repository

import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.domain.constants.CategoryConstants
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.services.AuditLogger
import com.renvavex.core.domain.utils.CommercialTaxEngine
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.models.CreateAgreementRequest
import com.renvavex.core.network.models.ReleaseEscrowToSupplierRequest
import com.renvavex.core.network.models.SignAgreementRequest
import com.renvavex.core.network.models.UpdateAgreementStatusRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID
import javax.inject.Inject

/**
 * Implementation of AgreementRepository.
 * Provides local data access and network synchronization for agreements.
 *
 * @property agreementDao Data access object for agreements.
 * @property apiService Network service for agreement communication.
 * @property notificationRepository Repository for managing system notifications.
 * @property priceInfoRepository Repository for managing contextual price information.
 * @property productRepository Repository for managing tradeable items.
 * @property preferencesManager Local storage for user preferences and session data.
 * @property auditLogger Service for recording system and security events.
 */
class AgreementRepositoryImpl
    @Inject
    constructor(
        private val agreementDao: AgreementDao,
        private val apiService: ApiService,
        private val notificationRepository: NotificationRepository,
        private val priceInfoRepository: PriceInfoRepository,
        private val productRepository: ProductRepository,
        private val preferencesManager: PreferencesManager,
        private val auditLogger: AuditLogger,
    ) : AgreementRepository {
        /**
         * Retrieves an agreement by its unique ID.
         * @param agreementId The ID of the agreement.
         * @return The agreement domain model if found, null otherwise.
         */
        override suspend fun getAgreementById(agreementId: String): Agreement? =
            agreementDao.getAgreementById(agreementId)?.toDomain()

        /**
         * Fetches an agreement from the backend without storing it; any failure gives null.
         * @param agreementId The ID of the agreement.
         * @return The backend's agreement, or null.
         */
        override suspend fun getRemoteAgreement(agreementId: String): Agreement? =
            try {
                apiService.getAgreement(agreementId).body()?.toDomain()
            } catch (_: Exception) {
                null
            }

        /**
         * Returns a flow of agreements associated with the user.
         * @param userId The ID of the user.
         * @return A flow of agreements associated with the user.
         */
        override fun getAgreementsByUser(userId: String): Flow<List<Agreement>> =
            agreementDao.getAgreementsByUser(userId).map { entities ->
                entities.map { it.toDomain() }
            }

        /**
         * Same as getAgreementsByUser.
         * @param userId The ID of the user.
         * @return A flow of agreements associated with the user.
         */
        override fun getUserAgreements(userId: String): Flow<List<Agreement>> =
            agreementDao.getAgreementsByUser(userId).map { entities ->
                entities.map { it.toDomain() }
            }

        /**
         * Returns a flow of all agreements in the system.
         * @return A flow of all agreements.
         */
        override fun getAllAgreements(): Flow<List<Agreement>> =
            agreementDao.observeAllAgreements().map { entities ->
                entities.map { it.toDomain() }
            }

        /**
         * Creates a new agreement locally and attempts to sync it to the remote server.
         * Automatically calculates tax breakdowns and sends notifications.
         * @param agreement The agreement domain model to create.
         */
        override suspend fun createAgreement(agreement: Agreement) {
            // A null productId falls back to the literal "DIV_01" before extraction, so agreements
            // without a product still get a division code and a tax calculation.
            val divisionCode = CategoryConstants.extractDivisionCode(agreement.productId ?: "DIV_01")
            val taxResult = CommercialTaxEngine.calculateTerms(divisionCode, agreement.amount)

            // A blank id is replaced with "agreement_<current millis>_<first 8 hex chars of a
            // random UUID>"; a non-blank id from the caller is kept unchanged.
            val agreementId =
                agreement.id.ifBlank {
                    "agreement_${System.currentTimeMillis()}_${
                        UUID.randomUUID().toString().take(8)
                    }"
                }

            // amount is left as the caller's value and also copied into baseAmount, while the
            // engine's totals go into the separate fields. The formatted breakdown is appended to
            // the terms after a blank line, so the stored and sent terms always end with it.
            val enhancedAgreement =
                agreement.copy(
                    id = agreementId,
                    terms = agreement.terms + "\n\n" + CommercialTaxEngine.formatBreakdown(taxResult),
                    baseAmount = agreement.amount,
                    taxAmount = taxResult.vatAmount,
                    withholdingAmount = taxResult.withholdingAmount,
                    platformFeeRate = taxResult.platformFeeRate,
                )

            // The local row is written before any network call, so the agreement exists locally
            // even when the remote create fails or throws.
            agreementDao.insertAgreement(enhancedAgreement.toEntity())

            // Try remote sync; the local copy is kept on failure
            try {
                // The request sends amount, not totalPayableByBuyer. Null deliveryDetails is sent
                // as "N/A" rather than omitted.
                val createAgreementRequest =
                    CreateAgreementRequest(
                        buyerId = enhancedAgreement.buyerId,
                        supplierId = enhancedAgreement.supplierId,
                        productDetails = enhancedAgreement.productDetails,
                        quantity = enhancedAgreement.quantity,
                        unit = enhancedAgreement.unit,
                        amount = enhancedAgreement.amount,
                        terms = enhancedAgreement.terms,
                        deliveryDetails = enhancedAgreement.deliveryDetails ?: "N/A",
                        id = enhancedAgreement.id,
                    )
                // The response is not inspected, so a non-success status is treated the same as
                // success. Only a thrown exception reaches the catch, and that is swallowed too.
                apiService.createAgreement(createAgreementRequest)
                // The backend starts an agreement PENDING and unsigned, so the status and signatures it
                // was made with follow; a sync then keeps them
                if (enhancedAgreement.status != "PENDING") apiService.updateAgreementStatus(UpdateAgreementStatusRequest(agreementId, enhancedAgreement.status))
                if (enhancedAgreement.signedByBuyer) apiService.signAgreement(SignAgreementRequest(agreementId, enhancedAgreement.buyerId))
                if (enhancedAgreement.signedBySupplier) apiService.signAgreement(SignAgreementRequest(agreementId, enhancedAgreement.supplierId))
            } catch (e: Exception) {
                // Keep in local DB
            }

            // Only the stored user id is read here, so a null id or an id matching neither party
            // falls through to the else branch.
            val currentUserId = preferencesManager.userId.first()
            // The notification goes to the other party. If the current user is the buyer, the
            // supplier is notified; in every other case, including a null user id, the buyer is
            // notified.
            val receiverId =
                if (currentUserId == enhancedAgreement.buyerId) {
                    enhancedAgreement.supplierId
                } else {
                    enhancedAgreement.buyerId
                }

            notificationRepository.createNotification(
                Notification(
                    id = "notif_${System.currentTimeMillis()}",
                    userId = receiverId,
                    title = "New Professional Bid Proposal",
                    message = "Agreement created for ${enhancedAgreement.productDetails}. Includes automated tax calculation.",
                    isRead = false,
                    type = NotificationType.AGREEMENT_PROPOSAL,
                    relatedId = enhancedAgreement.id,
                    relatedType = "agreement",
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                ),
            )
        }

        /**
         * Updates an existing agreement.
         * @param agreement The updated agreement model.
         */
        override suspend fun updateAgreement(agreement: Agreement) {
            // Local, but for a changed status, which reaches the backend too so that a sync keeps it.
            val stored = agreementDao.getAgreementById(agreement.id)
            agreementDao.updateAgreement(agreement.toEntity())
            if (stored != null && stored.status != agreement.status) updateAgreementStatus(agreement.id, agreement.status)
        }

        /**
         * Records a buyer's signature on the agreement.
         * @param agreementId The ID of the agreement to sign.
         */
        override suspend fun signAgreementAsBuyer(agreementId: String) {
            // One timestamp is used for both the local signature and the notifications built in
            // handleSigningCompletion.
            val currentTime = System.currentTimeMillis()
            agreementDao.updateBuyerSignature(agreementId, true, currentTime)

            try {
                // A null user id returns from the whole function, not just the try block. The
                // local signature stays, but handleSigningCompletion is skipped, so no
                // notification or finalization happens.
                val userId = preferencesManager.userId.first() ?: return
                apiService.signAgreement(SignAgreementRequest(agreementId, userId))
            } catch (_: Exception) {
                // Keep local signature
            }
            // This runs whether or not the remote sign call succeeded. Only the local signature
            // flags decide what happens next.
            handleSigningCompletion(agreementId, currentTime, isBuyer = true)
        }

        /**
         * Records a supplier's signature on the agreement.
         * @param agreementId The ID of the agreement to sign.
         */
        override suspend fun signAgreementAsSupplier(agreementId: String) {
            // Same flow as the buyer path, but with the supplier flag and isBuyer = false.
            val currentTime = System.currentTimeMillis()
            agreementDao.updateSupplierSignature(agreementId, true, currentTime)

            try {
                // As in the buyer path, a null user id returns from the function and skips
                // handleSigningCompletion.
                val userId = preferencesManager.userId.first() ?: return
                apiService.signAgreement(SignAgreementRequest(agreementId, userId))
            } catch (_: Exception) {
                // Keep local signature
            }
            handleSigningCompletion(agreementId, currentTime, isBuyer = false)
        }

        /**
         * Updates the operational status of an agreement.
         * @param agreementId The ID of the agreement.
         * @param status The new status string.
         */
        override suspend fun updateAgreementStatus(
            agreementId: String,
            status: String,
        ) {
            // The local status is written first, and a failed remote update does not roll it back.
            agreementDao.updateAgreementStatus(agreementId, status)
            try {
                apiService.updateAgreementStatus(UpdateAgreementStatusRequest(agreementId, status))
            } catch (_: Exception) {
                // Ignore remote status update error
            }
        }

        /**
         * Assigns a deliverer to an agreement.
         * Updates the delivery status and notifies both parties and the deliverer.
         * @param agreementId The ID of the agreement.
         * @param delivererId The ID of the deliverer to assign.
         */
        override suspend fun assignDeliverer(
            agreementId: String,
            delivererId: String,
        ) {
            // Both updates happen before the agreement is read, so they are applied even when the
            // lookup below finds nothing.
            agreementDao.updateDeliverer(agreementId, delivererId)
            agreementDao.updateDeliveryStatus(agreementId, "ASSIGNED")

            // A missing agreement ends the call silently after the writes, and nobody is notified.
            val agreement = agreementDao.getAgreementById(agreementId) ?: return

            // Notify both buyer and supplier
            listOf(agreement.buyerId, agreement.supplierId).forEach { userId ->
                notificationRepository.createNotification(
                    Notification(
                        id = "delivery_${System.currentTimeMillis()}_$userId",
                        userId = userId,
                        title = "Delivery Service Assigned",
                        message = "A deliverer has been assigned to your agreement for ${agreement.productDetails}",
                        isRead = false,
                        type = NotificationType.INFO,
                        relatedId = agreementId,
                        relatedType = "agreement",
                        createdAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                    ),
                )
            }

            // Notify the deliverer
            notificationRepository.createNotification(
                Notification(
                    id = "delivery_job_${System.currentTimeMillis()}_$delivererId",
                    userId = delivererId,
                    title = "New Delivery Job Assigned",
                    message = "You have been assigned to deliver ${agreement.productDetails} to ${agreement.deliveryDetails ?: "destination"}",
                    isRead = false,
                    type = NotificationType.INFO,
                    relatedId = agreementId,
                    relatedType = "agreement",
                    createdAt = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis(),
                ),
            )
        }

        /**
         * Updates the delivery status.
         * @param agreementId The ID of the agreement.
         * @param status The new delivery status.
         */
        override suspend fun updateDeliveryStatus(
            agreementId: String,
            status: String,
        ) {
            // Local only; unlike assignDeliverer, no notifications are sent.
            agreementDao.updateDeliveryStatus(agreementId, status)
        }

        /**
         * Marks that a loan has been requested for this agreement's receivable.
         * @param agreementId The ID of the agreement.
         * @param requested Status of whether a loan was requested.
         */
        override suspend fun updateAgreementLoanRequested(
            agreementId: String,
            requested: Boolean,
        ) {
            agreementDao.updateLoanRequested(agreementId, requested)
        }

        /**
         * Deletes an agreement by its unique ID.
         * @param agreementId The ID of the agreement to delete.
         */
        override suspend fun deleteAgreement(agreementId: String) {
            // Local only; the remote copy is not touched.
            agreementDao.deleteAgreement(agreementId)
        }

        /**
         * Notifies the other party after one signature, or finalizes the agreement once both have signed.
         */
        private suspend fun handleSigningCompletion(
            agreementId: String,
            currentTime: Long,
            isBuyer: Boolean,
        ) {
            // The row is re-read after the caller has written its signature flag, so the flag just
            // set is already reflected here.
            val agreement = agreementDao.getAgreementById(agreementId) ?: return

            // Until both flags are true, only the other party is told about this signature, and no
            // finalization runs.
            if (!agreement.signedByBuyer || !agreement.signedBySupplier) {
                // The signer's counterpart receives the notice: the supplier when the buyer
                // signed, and the buyer otherwise.
                val targetUserId = if (isBuyer) agreement.supplierId else agreement.buyerId
                val roleLabel =
                    if (isBuyer) {
                        "buyer"
                    } else {
                        "supplier"
                    }

                notificationRepository.createNotification(
                    Notification(
                        id = "notif_${System.currentTimeMillis()}_$targetUserId",
                        userId = targetUserId,
                        title = "${roleLabel.replaceFirstChar { it.uppercase() }} Signed Agreement",
                        message = "The $roleLabel has signed the agreement for ${agreement.productDetails}",
                        isRead = false,
                        type = NotificationType.INFO,
                        relatedId = agreementId,
                        relatedType = "agreement",
                        createdAt = currentTime,
                        updatedAt = currentTime,
                    ),
                )
                // This early return keeps the status change, the price entry and the bank signal
                // for the moment both parties have signed.
                return
            }

            // Both signed -- activate all post-signing flows
            agreementDao.updateAgreementStatus(agreementId, "signed")

            // Notify both parties
            listOf(agreement.buyerId, agreement.supplierId).forEach { uid ->
                notificationRepository.createNotification(
                    Notification(
                        id = "notif_${System.currentTimeMillis()}_$uid",
                        userId = uid,
                        title = "Agreement Fully Signed",
                        message = "The agreement for ${agreement.productDetails} has been signed by both parties",
                        isRead = false,
                        type = NotificationType.INFO,
                        relatedId = agreementId,
                        relatedType = "agreement",
                        createdAt = currentTime,
                        updatedAt = currentTime,
                    ),
                )
            }

            // PriceInfo generation from signed agreement
            if (agreement.productId != null) {
                // Prices are per unit, with quantity below 1 treated as 1. For example, amount
                // 12000 with quantity 4 gives price 3000. productName is the text before the
                // first "-", trimmed, so "Coffee - Grade 1" becomes "Coffee". validTo is 30
                // days (2,592,000,000 ms) after updatedAt.
                priceInfoRepository.createPriceInfo(
                    PriceInfo(
                        id = UUID.randomUUID().toString(),
                        productId = agreement.productId,
                        productName = agreement.productDetails.split("-").first().trim(),
                        basePrice = agreement.baseAmount / maxOf(agreement.quantity, 1),
                        taxAmount = agreement.taxAmount / maxOf(agreement.quantity, 1),
                        price = agreement.amount / maxOf(agreement.quantity, 1),
                        currency = agreement.currency,
                        validFrom = agreement.updatedAt,
                        validTo = agreement.updatedAt + (30L * 24 * 60 * 60 * 1000),
                        location = agreement.deliveryDetails ?: "Unknown",
                        productType = agreement.productDetails.split("-").first().trim(),
                        description = "from_agreement_${agreement.id}",
                        isPaid = false,
                        downloadCount = 0,
                        isCurrent = true,
                        createdAt = currentTime,
                        updatedAt = currentTime,
                    ),
                )
            }

            // Prospect signal for bank
            notificationRepository.createNotification(
                Notification(
                    id = "prospect_${System.currentTimeMillis()}",
                    userId = "BANK_USERS_BROADCAST",
                    title = "New Agreement Prospect",
                    message = "A new agreement for ${agreement.productDetails} has been signed. Available for financing.",
                    isRead = false,
                    type = NotificationType.PROSPECT_SIGNAL,
                    relatedId = agreementId,
                    relatedType = "agreement",
                    createdAt = currentTime,
                    updatedAt = currentTime,
                ),
            )
        }

        // Sends a locally held signature to the backend; true when the call completes.
        private suspend fun resendSignature(
            agreementId: String,
            signerId: String,
        ): Boolean =
            try {
                apiService.signAgreement(SignAgreementRequest(agreementId, signerId))
                true
            } catch (_: Exception) {
                false
            }

        /**
         * Syncs the local agreement cache with the remote server for a specific user.
         * @param userId The ID of the user whose agreements to sync.
         * @return A Result indicating success or failure of the network operation.
         */
        override suspend fun syncUserAgreements(userId: String): Result<Unit> =
            try {
                // Errors never propagate from this function; every outcome is returned as a
                // Result.
                val response = apiService.getUserAgreements(userId)
                // A non-2xx response becomes a failure carrying the HTTP status code.
                if (response.isSuccessful) {
                    val agreements = response.body()
                    // A successful response with no body is reported as a failure rather than as
                    // an empty sync.
                    if (agreements == null) {
                        Result.failure(Exception("Empty response body"))
                    } else {
                        // Each remote agreement is written locally. A row the app already holds
                        // takes the backend's status and signatures, after first sending any signature
                        // only the app holds, and keeps what only the app
                        // holds (type, escrow, hold and fee, deliverer...). Local rows absent from
                        // the response are left in place.
                        agreements.map { it.toEntity() }.forEach { synced ->
                            agreementDao.insertAgreement(agreementDao.getAgreementById(synced.id)?.let {
                                it.copy(status = synced.status,
                                    signedByBuyer = synced.signedByBuyer || (it.signedByBuyer && resendSignature(it.id, it.buyerId)),
                                    signedBySupplier = synced.signedBySupplier || (it.signedBySupplier && resendSignature(it.id, it.supplierId)),
                                    signedByBuyerAt = synced.signedByBuyerAt ?: it.signedByBuyerAt,
                                    signedBySupplierAt = synced.signedBySupplierAt ?: it.signedBySupplierAt)
                            } ?: synced)
                        }
                        Result.success(Unit)
                    }
                } else {
                    Result.failure(Exception("API error: ${response.code()}"))
                }
            } catch (e: Exception) {
                Result.failure(e)
            }

        /**
         * Initiates the escrow process for an agreement.
         * @param agreementId The ID of the agreement.
         * @param amount The amount to be held in escrow.
         */
        override suspend fun setupEscrow(
            agreementId: String,
            amount: Double,
        ) {
            // The DAO write comes before the audit entry. A missing user id is logged as "unknown"
            // rather than skipping the log.
            agreementDao.setupEscrow(agreementId, amount)
            val userId = preferencesManager.userId.first() ?: "unknown"
            auditLogger.logEvent(
                eventType = "ESCROW_SETUP",
                entityId = agreementId,
                data = "Amount: $amount",
                userId = userId,
            )
        }

        /**
         * Releases funds from escrow to the supplier via the backend.
         * @param agreementId The ID of the agreement.
         */
        override suspend fun releaseEscrow(agreementId: String) {
            // The local release and its audit entry happen before the payout call and are kept
            // whatever the payout outcome is; that outcome is only audited.
            agreementDao.releaseEscrow(agreementId)
            val userId = preferencesManager.userId.first() ?: "unknown"
            auditLogger.logEvent(
                eventType = "ESCROW_RELEASE",
                entityId = agreementId,
                data = "Funds released to supplier",
                userId = userId,
            )

            // Cross-company escrow payout transfer
            try {
                // The agreement id is sent as both escrowId and agreementId, and the active user's
                // id is sent as releasedByUserId.
                val request =
                    ReleaseEscrowToSupplierRequest(
                        escrowId = agreementId,
                        agreementId = agreementId,
                        releasedByUserId = userId, // Active user id
                    )
                val response = apiService.releaseEscrowToSupplier(request)
                // Success needs both a 2xx status and a body whose success field is true. A 2xx
                // response with a missing body or success = false is logged as a failure.
                if (response.isSuccessful && response.body()?.success == true) {
                    val ref = response.body()?.transferRef
                    auditLogger.logEvent(
                        eventType = "ESCROW_PAYOUT_SUCCESS",
                        entityId = agreementId,
                        data = "Transfer ref: $ref",
                        userId = userId,
                    )
                } else {
                    // response.message() is the HTTP status message, not text from the response
                    // body.
                    auditLogger.logEvent(
                        eventType = "ESCROW_PAYOUT_FAILED",
                        entityId = agreementId,
                        data = "Error: ${response.message()}",
                        userId = userId,
                    )
                }
            } catch (e: Exception) {
                // A thrown exception gets its own event type, so network errors can be told apart
                // from rejected payouts.
                auditLogger.logEvent(
                    eventType = "ESCROW_PAYOUT_ERROR",
                    entityId = agreementId,
                    data = "Exception: ${e.message}",
                    userId = userId,
                )
            }
        }

        /**
         * Cancels an active escrow and refunds the buyer.
         * @param agreementId The ID of the agreement.
         */
        override suspend fun cancelEscrow(agreementId: String) {
            // The local cancel and the audit entry are the only effects; no remote call is made.
            agreementDao.cancelEscrow(agreementId)
            val userId = preferencesManager.userId.first() ?: "unknown"
            auditLogger.logEvent(
                eventType = "ESCROW_CANCEL",
                entityId = agreementId,
                data = "Funds refunded to buyer",
                userId = userId,
            )
        }

        /**
         * Submits ratings and comments, records tax info and marks the agreement completed.
         * @param agreementId The ID of the agreement.
         * @param quality Quality rating.
         * @param delivery Delivery rating.
         * @param supplier Supplier rating.
         * @param comments Text feedback.
         */
        override suspend fun submitRatings(
            agreementId: String,
            quality: Int?,
            delivery: Int?,
            supplier: Int?,
            comments: String,
        ) {
            val nowMs = System.currentTimeMillis()
            val agreement = agreementDao.getAgreementById(agreementId)
            // A missing agreement yields a tax amount of 0.0, and the writes below still run for
            // that id. For example, an amount of 10000 gives 1500.
            val taxAmount = (agreement?.amount ?: 0.0) * 0.15 // Simulated 15% VAT

            // 1. Update ratings and completion date
            agreementDao.updateRatingsAndCompletion(
                agreementId = agreementId,
                quality = quality,
                delivery = delivery,
                supplier = supplier,
                comments = comments,
                completedAt = nowMs,
            )

            // 2. Simulate automated tax invoice issuance by recording the invoice data immediately
            agreementDao.updateTaxInfo(
                agreementId = agreementId,
                tin = "ET12345678", // Placeholder for supplier's TIN
                amount = taxAmount,
                reported = true,
            )

            // The status string is written as given. This path stores "COMPLETED", while signing
            // stores "signed".
            agreementDao.updateAgreementStatus(agreementId, "COMPLETED")
        }

        /**
         * Requests a loan for an agreement receivable by broadcasting to banks.
         * @param agreementId The ID of the agreement.
         * @param amount The requested loan amount.
         * @return Result indicating success or failure.
         */
        override suspend fun requestLoanForAgreement(
            agreementId: String,
            amount: Double,
        ): Result<Boolean> {
            // Any exception is returned as a failure instead of being thrown.
            return try {
                // A missing agreement returns a failure before anything is written or broadcast.
                val agreement =
                    agreementDao.getAgreementById(agreementId)
                        ?: return Result.failure(Exception("Agreement not found"))

                // Update Agreement
                agreementDao.updateLoanRequestedWithAmount(agreementId, true, amount)

                // Send Notification to Banks
                notificationRepository.createNotification(
                    Notification(
                        id = "loan_req_${System.currentTimeMillis()}",
                        userId = "BANK_USERS_BROADCAST",
                        title = "Urgent: New Loan Request",
                        message = "A user has requested a loan of $amount ETB against Agreement #${agreementId.take(
                            8,
                        )}",
                        isRead = false,
                        type = NotificationType.PROSPECT_SIGNAL,
                        relatedId = agreementId,
                        relatedType = "agreement",
                        createdAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                    ),
                )

                // Success is returned only after both the loan flag write and the bank broadcast
                // have completed.
                Result.success(true)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        // Writes the commission locally only; there is no remote call and no audit entry.
        override suspend fun updateCommission(
            agreementId: String,
            commission: Double,
        ) {
            agreementDao.updateCommission(agreementId, commission)
        }
    }
