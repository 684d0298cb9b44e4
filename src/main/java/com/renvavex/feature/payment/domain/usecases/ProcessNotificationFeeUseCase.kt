/*
 * Charges a user for notification sends, AI services or notification plans, or spends subscription
 * credits instead, and then activates the purchased product, buyer requirement or cart. invoke
 * first checks for an active subscription with enough credits. If there is none, it prices the
 * request, adds the posting fee and card surcharge, and initiates payment with a provider. Only a
 * Success result leads to a payment record, revenue tracking, activation and, for a tariff, a new
 * subscription. Any exception thrown along either path ends as a Failure rather than propagating
 * to the caller.
 */
package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.RevenueTracker
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.Payment
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.usecases.MatchBuyerRequirementWithSuppliersUseCase
import com.renvavex.core.domain.usecases.MatchProductWithBuyersUseCase
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.NotificationCartRepository
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository

import java.util.Date
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.first

/**
 * Use case for processing notification fees and subscription purchases
 */
class ProcessNotificationFeeUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val productRepository: ProductRepository,
    private val buyerRequirementRepository: BuyerRequirementRepository,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val notificationCartRepository: NotificationCartRepository,
    private val matchBuyerRequirementWithSuppliersUseCase: MatchBuyerRequirementWithSuppliersUseCase,
    private val matchProductWithBuyersUseCase: MatchProductWithBuyersUseCase,
    private val revenueTracker: RevenueTracker
) {
    
    /**
     * Returns either a credit-based Success with amount 0.0, the provider's own result from
     * initiatePayment, or an EXCEPTION Failure; the optional parameters choose the pricing branch
     * and what gets activated.
     */
    suspend operator fun invoke(
        userId: String,
        quantity: Int,
        paymentMethod: String,
        productId: String? = null,
        userType: UserType? = null,
        tariff: NotificationTariff? = null,
        customAmount: Double? = null
    ): PaymentResult {
        // The early return inside this try exits invoke directly, while any exception from
        // repositories, matching or tracking falls through to the catch at the end.
        return try {
            // Check for active subscription first
            val activeSubscription = subscriptionRepository.getActiveNotificationSubscription(userId).first()
            // Credits are spent only when they cover the whole request; 3 remaining for a request
            // of 5 falls through to a full paid charge. A quantity of 0 passes whenever
            // remainingNotifications is zero or more, so that path adds no posting fee.
            if (activeSubscription != null && activeSubscription.remainingNotifications >= quantity) {
                // Use subscription credits instead of payment
                subscriptionRepository.decrementNotificationCount(activeSubscription.id, quantity)
                
                // Create mock payment record for subscription use
                val mockPayment = createPayment(0.0, userId, "CREDIT_USE_${System.currentTimeMillis()}", "SUBSCRIPTION_CREDIT", 
                    notificationPurchaseId = activeSubscription.id,
                    numberOfNotifications = quantity
                )
                // The credits were already decremented above, so an exception here or during
                // activation becomes a Failure without the decrement being reversed.
                paymentRepository.createPayment(mockPayment)
                
                // Activate requirements/products immediately
                activateProductOrRequirement(productId, quantity, userId, enableAiConsultation = productId == "ai_matching_unlock")
                
                // The unlock both passes enableAiConsultation into activation and turns the
                // feature on for the user.
                if (productId == "ai_matching_unlock") {
                    userRepository.enableAiMatching(userId)
                }
                
                // No payment provider is contacted on this path.
                return PaymentResult.Success(
                    transactionId = mockPayment.transactionId ?: UUID.randomUUID().toString(),
                    message = "Using subscription credits",
                    amount = 0.0,
                    status = "completed"
                )
            }

            // Branches are checked in order, so a customAmount overrides every other rule,
            // including the flat AI prices and any tariff.
            val (totalAmount, feeDescription) = if (customAmount != null) {
                // The caller's own fee (going live: recording and notifying buyers)
                Pair(customAmount, "Notification fee ($quantity notifications)")
            } else if (productId == "ai_matching_unlock") {
                // Special case for AI matching unlock: flat fee
                Pair(20.0, "AI Matching Unlock Fee")
            } else if (productId == "RANKING" || productId == "AGREEMENT") {
                // AI services: the flat price their payment screen shows
                Pair(if (productId == "AGREEMENT") 50.0 else 20.0, "AI Service Fee ($productId)")
            } else if (tariff != null) {
                // Custom Tariff calculation
                val extraNotifications = (quantity - tariff.notificationCount).coerceAtLeast(0)
                // Only notifications beyond the plan's included count cost extra: with
                // notificationCount 10, pricePerNotification 4 and quantity 15, 5 extras add 20.0
                // to getTotalPrice(); with quantity 8 nothing is added.
                val totalPrice = tariff.getTotalPrice() + (extraNotifications * tariff.pricePerNotification)
                Pair(totalPrice, "${tariff.planName} Plan (${quantity} notifications)")
            } else {
                // Fallback to default logic
                val feePerNotification = 5.0
                // For example, 8 notifications cost 40.0, while a quantity of 0 costs 0.0 before
                // the posting fee.
                val total = quantity * feePerNotification
                // A null userType or any type not listed gets the generic description.
                val description = when (userType) {
                    UserType.BUYER -> "Buyer Requirement Notifications ($quantity notifications)"
                    UserType.SUPPLIER -> "Product Promotion Notifications ($quantity notifications)"
                    UserType.OTHER_SERVICE_PROVIDER -> "Service Promotion Notifications ($quantity notifications)"
                    else -> "Notification fee for $quantity notifications"
                }
                Pair(total, description)
            }
            
            // If this is an initial upload (quantity = 0), add 10 ETB listing fee
            var finalAmount = totalAmount
            var finalDescription = feeDescription
            // Any productId outside the four reserved IDs counts as an upload, whether activation
            // later finds it as a product or as a requirement.
            val isProductUpload = productId != null && productId != "ai_matching_unlock" && productId != "BATCH_CART_PAYMENT" && productId != "RANKING" && productId != "AGREEMENT"
            
            // The posting fee applies only when no notifications are bought, so a fallback upload
            // with quantity 0 totals 0.0 + 10.0 = 10.0.
            if (isProductUpload && quantity == 0) {
                finalAmount += 10.0
                finalDescription += " (+ 10 ETB Posting Fee)"
            }
            
            // Chapa and card payments carry a 3.5% surcharge, rounded to two decimals
            val finalAmountWithFee = if (listOf("chapa", "card").contains(paymentMethod.lowercase())) {
                // Rounds to cents after the 3.5% surcharge: 20.0 becomes 20.7 and 50.0 becomes
                // 51.75; other methods pay finalAmount unchanged.
                Math.round(finalAmount * 1.035 * 100.0) / 100.0
            } else {
                finalAmount
            }

            // Initiate payment with selected provider
            val paymentProvider = when (paymentMethod.lowercase()) {
                "telebirr" -> PaymentProvider.TELEBIRR
                "chapa", "card" -> PaymentProvider.CHAPA  // Card processed through Chapa only
                "cbe" -> PaymentProvider.CBE
                else -> PaymentProvider.TELEBIRR 
            }

            // Only the three AI IDs are billed as AI_MATCHING_FEE; uploads, requirements, the
            // batch cart and a null productId are notification fees.
            val paymentType = when (productId) {
                "ai_matching_unlock", "AGREEMENT", "RANKING" -> PaymentType.AI_MATCHING_FEE
                else -> PaymentType.NOTIFICATION_FEE
            }

            // An unrecognised paymentMethod is sent through TELEBIRR without a surcharge, though
            // the original string is still stored on the payment record; the metadata carries the
            // pre-surcharge description, an empty productId when null, and STANDARD when there is
            // no tariff.
            val paymentResult = paymentRepository.initiatePayment(
                amount = finalAmountWithFee,
                provider = paymentProvider,
                type = paymentType,
                userId = userId,
                metadata = mapOf(
                    "description" to finalDescription,
                    "quantity" to quantity,
                    "productId" to (productId ?: ""),
                    "tariff" to (tariff?.name ?: "STANDARD")
                )
            )
            
            // Every non-Success result is returned unchanged, so nothing is recorded, tracked or
            // activated for it.
            if (paymentResult is PaymentResult.Success) {
                // Create payment record
                val payment = createPayment(
                    finalAmountWithFee, 
                    userId, 
                    paymentResult.transactionId, 
                    paymentMethod,
                    notificationPurchaseId = null,
                    numberOfNotifications = quantity
                )
                
                // The stored amount is the surcharged total, keyed by the provider's transaction
                // ID.
                paymentRepository.createPayment(payment)
                
                // REVENUE TRACKING - Track all revenue sources
                if (productId == "ai_matching_unlock") {
                    // The unlock is tracked only as an AI consultation for the full surcharged
                    // amount; RANKING and AGREEMENT fall into the else branch and are tracked as
                    // notification purchases.
                    revenueTracker.trackAIConsultation(
                        userId = userId,
                        amount = finalAmountWithFee,
                        costOfSale = 0.0
                    )
                } else {
                    if (isProductUpload && quantity == 0) {
                        // The posting fee is tracked as a flat 10.0 with a cost of 0.5, separately
                        // from the notification amount.
                        revenueTracker.trackProductPosting(
                            userId = userId,
                            productId = productId ?: "unknown",
                            amount = 10.0,
                            costOfSale = 0.5
                        )
                    }
                    // Track notification purchase separately
                    val notificationRevenue = if (isProductUpload && quantity == 0) finalAmount - 10.0 else finalAmount
                    // This uses the pre-surcharge amount less the posting fee: a customAmount of
                    // 30 with quantity 0, paid by card, charges 41.4 but tracks 10.0 for posting
                    // and 30.0 here. The cost is 0.15 per notification, so 20 notifications cost
                    // 3.0.
                    revenueTracker.trackNotificationPurchase(
                        userId = userId,
                        packageId = tariff?.name ?: "STANDARD",
                        packageType = userType?.name ?: "BUYER",
                        amount = notificationRevenue,
                        notificationCount = quantity,
                        costOfSale = 0.15 * quantity
                    )
                }
                
                // Always activate after successful payment initiation
                activateProductOrRequirement(productId, quantity, userId, enableAiConsultation = productId == "ai_matching_unlock")
                
                // Special handling for AI matching unlock
                if (productId == "ai_matching_unlock") {
                     // This runs for the paid path and mirrors the credit path's handling of the
                     // unlock.
                     userRepository.enableAiMatching(userId)
                }
                
                // Create Subscription if tariff is present
                if (tariff != null) {
                    // days is a Long, so the millisecond product does not overflow Int; 30 days
                    // adds 2,592,000,000 ms.
                    val now = System.currentTimeMillis()
                    val days = tariff.durationDays.toLong()
                    val end = now + (days * 24 * 60 * 60 * 1000)
                    
                    // All three notification counts start at the paid quantity, which the credit
                    // check in invoke later draws on. totalPaid excludes the card surcharge, and
                    // subscriptionType is BUYER_NOTIFICATION whatever the userType.
                    val subscription = Subscription(
                        id = "sub_notif_${UUID.randomUUID()}",
                        userId = userId,
                        userType = userType ?: UserType.BUYER,
                        subscriptionType = SubscriptionType.BUYER_NOTIFICATION,
                        planType = tariff.name,
                        status = "ACTIVE",
                        startDate = Date(now),
                        endDate = Date(end),
                        isAutoRenew = false,
                        notificationCount = quantity,
                        maxNotifications = quantity,
                        remainingNotifications = quantity,
                        notificationFee = tariff.pricePerNotification,
                        totalPaid = finalAmount,
                        subscriptionDetails = SubscriptionDetails(
                            purpose = PurchasePurpose.PERSONAL_CONSUMPTION,
                            productType = "",
                            productCategory = "",
                            quantity = quantity,
                            priceRange = null,
                            deliveryMethod = null,
                            deliveryPlace = null,
                            deliveryTime = null,
                            paymentMethod = paymentMethod,
                            paymentTerm = "IMMEDIATE",
                            location = null,
                            dateRange = null
                        ),
                        filters = SubscriptionFilters(),
                        isActive = true
                    )
                    subscriptionRepository.createSubscription(subscription)
                }
                
                paymentResult
            } else {
                paymentResult
            }
        } catch (e: Exception) {
            // Wraps the exception message under the EXCEPTION code, so callers see one kind of
            // failure for any thrown error.
            PaymentResult.Failure("Failed to process notification fee: ${e.message}", "EXCEPTION")
        }
    }
    
    /**
     * Builds a record that is always completed and in ETB. The id and timestamps come from
     * separate clock reads, so two payments built in the same millisecond share an id, and every
     * fee payment of a user shares one orderId.
     */
    private fun createPayment(
        amount: Double, 
        userId: String, 
        transactionId: String, 
        paymentMethod: String,
        notificationPurchaseId: String? = null,
        numberOfNotifications: Int = 0
    ): Payment = Payment(
        id = "notif_fee_${System.currentTimeMillis()}",
        orderId = "notification_fee_$userId",
        userId = userId,
        amount = amount,
        currency = "ETB",
        status = "completed",
        numberOfNotifications = numberOfNotifications,
        numberOfPages = null,
        paymentMethod = paymentMethod,
        transactionId = transactionId,
        createdAt = System.currentTimeMillis(),
        completedAt = System.currentTimeMillis()
    )
    
    /**
     * Activates an ID as a product if one exists, otherwise as a buyer requirement; the batch cart
     * ID instead recurses once for each cart item with that item's own count and AI flag.
     */
    private suspend fun activateProductOrRequirement(productId: String?, quantity: Int, userId: String, enableAiConsultation: Boolean = false) {
        if (productId == "BATCH_CART_PAYMENT") {
            // first() takes the cart as it stands at this moment.
            val cartItems = notificationCartRepository.getCart(userId).first().items
            cartItems.forEach { item ->
                activateProductOrRequirement(item.productId, item.notificationCount, userId, item.enableAiConsultation)
            }
            // The cart is cleared only after every item has been activated; an exception from a
            // product item skips the clear and propagates to invoke's catch.
            notificationCartRepository.clearCart(userId)
            return
        }

        // With no ID there is nothing to activate, as for a plain notification purchase.
        if (productId == null) return
        
        // Check if it's a product or requirement
        val product = productRepository.getProductById(productId)
        // The product lookup wins, so an ID that matches a product is never treated as a
        // requirement.
        if (product != null) {
            // The limit is replaced by the new quantity, not added to the old one, so an upload
            // with quantity 0 gets a limit of 0.
            val updatedProduct = product.copy(
                isActive = true,
                notificationLimit = quantity
            )
            productRepository.updateProduct(updatedProduct)
            // Trigger match making
            matchProductWithBuyersUseCase(updatedProduct, quantity, enableAiConsultation)
        } else {
            // Failures while activating a requirement are ignored
            try {
                // Lookup, update and matching all run inside this try, so any failure here still
                // lets invoke report success.
                val requirement = buyerRequirementRepository.getRequirementById(productId).first()
                if (requirement != null) {
                    val updatedRequirement = requirement.copy(
                        notificationLimit = quantity
                    )
                    buyerRequirementRepository.updateRequirement(updatedRequirement)
                    // Trigger match making
                    matchBuyerRequirementWithSuppliersUseCase(updatedRequirement, enableAiConsultation)
                }
            } catch (e: Exception) {
            }
        }
    }
}
