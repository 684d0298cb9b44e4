/*
 * Scores each active product against each of a buyer's active subscriptions, turns pairs scoring
 * at least 0.6 into AIMatch records while credits last, and shows local notifications as it goes.
 * findAndSaveMatchesForBuyer reads credits, subscriptions and products once, then calls
 * calculateEnhancedMatchScore for each pair. That method adds up seven weighted factor scores,
 * drawn from repository lookups and from string and number comparisons. Each accepted match lowers
 * a subscription's count and one purchase's remaining credits, while a local counter caps matches
 * at the credits read at the start. Matches are saved in one batch at the end, and the two get
 * methods expose repository flows unchanged.
 */
package com.renvavex.feature.ai_matching.domain

import android.content.Context
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.repository.AIMatchRepository
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.NotificationPurchaseRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.NotificationHelper
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Enhanced AI Matching Service that:
 * 1. Respects notification credit limits
 * 2. Uses location-based matching
 * 3. Considers more parameters (price, quantity, location, preferences)
 * 4. Accounts for transaction history
 */
class EnhancedAIMatchingService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscriptionRepository: SubscriptionRepository,
    private val productRepository: ProductRepository,
    private val userRepository: UserRepository,
    private val userProfileRepository: UserProfileRepository,
    private val locationRepository: LocationRepository,
    private val aiMatchRepository: AIMatchRepository,
    private val agreementRepository: AgreementRepository,
    private val notificationPurchaseRepository: NotificationPurchaseRepository
) {
    
    /**
     * Main function to find matches for a buyer
     * Checks notification credits and uses location-based matching
     */
    suspend fun findAndSaveMatchesForBuyer(buyerId: String): List<AIMatch> {
        // Declared var so the loop can count credits down locally instead of querying again. A
        // failed read counts as zero credits, so qualifying pairs then produce only the
        // zero-credit alert.
        var totalCredits = try {
            notificationPurchaseRepository.getTotalRemainingCredits(buyerId).first()
        } catch (e: Exception) { 0 }

        // A failed read is treated as having no subscriptions, which returns at the next check
        // before any products are loaded.
        val activeSubscriptions = try {
            subscriptionRepository.getActiveSubscriptions(buyerId).first()
        } catch (e: Exception) { emptyList() }
        
        if (activeSubscriptions.isEmpty()) return emptyList()
        
        // If this read fails, the inner loop runs zero times and the call returns an empty list
        // without notifying anyone.
        val activeProducts = try {
            productRepository.getAllActiveProducts().first()
        } catch (e: Exception) { emptyList() }
        
        // Collects matches from every subscription so that createMatches is called only once.
        val allMatches = mutableListOf<AIMatch>()
        // Limits the zero-credit notification to one per call, however many pairs qualify after
        // credits run out.
        var lowCreditAlertSent = false

        // Work grows with subscriptions times products, and scoring each pair makes several
        // repository reads. The same product can match under more than one subscription, and each
        // such match uses its own credit.
        for (subscription in activeSubscriptions) {
            for (product in activeProducts) {
                // Skips the buyer's own listings.
                if (product.sellerId == buyerId) continue
                
                // The score is computed before credits are checked, so the scoring lookups also
                // run when no credits remain.
                val matchScore = calculateEnhancedMatchScore(subscription, product, buyerId)
                
                if (matchScore >= 0.6) {
                    // Uses the count read at the start. For example, with 2 credits and 3
                    // qualifying pairs, the first two are saved and the third triggers the
                    // zero-credit alert.
                    if (totalCredits > 0) {
                        // The id includes the product id and subscription id, so matches made in
                        // the same millisecond for different pairs still get different ids.
                        val match = AIMatch(
                            id = "${buyerId}_${product.sellerId}_${System.currentTimeMillis()}_${product.id}_${subscription.id}",
                            buyerId = buyerId,
                            supplierId = product.sellerId,
                            productId = product.id,
                            productDetails = product.name ?: "Product details",
                            updatedAt = System.currentTimeMillis().toString(),
                            productType = subscription.subscriptionDetails.productType ?: product.category ?: "",
                            matchScore = matchScore,
                            reason = generateMatchReason(subscription, product, matchScore),
                            createdAt = System.currentTimeMillis()
                        )
                        // None of the bookkeeping calls below is wrapped in a try. If one throws,
                        // the exception leaves this method and no match from this call is saved,
                        // because saving happens only after the loops.
                        allMatches.add(match)
                        
                        // Log usage for this match (deducting a credit)
                        subscriptionRepository.decrementNotificationCount(subscription.id, 1)
                        // Lowers the stored purchase credits, while the next line keeps the local
                        // counter in step for the rest of this loop.
                        consumeCredit(buyerId)
                        totalCredits--

                        // --- SUBSCRIPTION FLOW: AI MATCH FOUND NOTIFICATIONS ---
                        // 1. Notify Buyer
                        NotificationHelper.showNotification(
                            context = context,
                            title = "New AI Match Found!",
                            body = "We found a matching supplier for ${product.name}! Match score: ${(matchScore * 100).toInt()}%"
                        )
                        
                        // 2. Notify Supplier, only on the supplier's own device
                        if (UserSession.userId == product.sellerId) NotificationHelper.showNotification(
                            context = context,
                            title = "Your Product is in Demand!",
                            body = "A verified buyer paid to match with your ${product.name}. Check your dashboard!"
                        )
                    } else if (!lowCreditAlertSent) {
                        // Notify user that a match was found but they have no credits
                        NotificationHelper.showNotification(
                            context = context,
                            title = "Match Found! (Zero Credits)",
                            body = "We found a supplier for ${product.name}, but you're out of credits. Buy a Tariff to unlock!"
                        )
                        // Set only after the alert is shown, so later qualifying pairs without
                        // credits stay silent.
                        lowCreditAlertSent = true
                    }
                }
            }
        }
        
        if (allMatches.isNotEmpty()) {
            // Skipped when nothing matched, so the repository is not called with an empty list.
            aiMatchRepository.createMatches(allMatches)
        }
        
        // Returns the same in-memory list that was passed to createMatches.
        return allMatches
    }

    /**
     * Takes one credit from the buyer's first purchase that still has credits left.
     */
    private suspend fun consumeCredit(buyerId: String) {
        // Takes the first emitted list and the first purchase in list order that still has
        // credits. If no purchase has credits, nothing changes, but the caller still decreases its
        // local counter.
        val purchase = notificationPurchaseRepository.getPurchasesForBuyer(buyerId).first()
            .firstOrNull { it.notificationsRemaining > 0 } ?: return
        // The sum of received and remaining stays the same. For example, received 3 and remaining
        // 2 becomes 4 and 1.
        notificationPurchaseRepository.updatePurchase(
            purchase.copy(
                notificationsReceived = purchase.notificationsReceived + 1,
                notificationsRemaining = purchase.notificationsRemaining - 1
            )
        )
    }
    
    /**
     * Get AI matches for a buyer
     */
    fun getMatchesForBuyer(buyerId: String): Flow<List<AIMatch>> {
        // Returns the repository flow unchanged, with no filtering or scoring.
        return aiMatchRepository.getMatchesForBuyer(buyerId)
    }
    
    /**
     * Get AI matches for a supplier
     */
    fun getMatchesForSupplier(supplierId: String): Flow<List<AIMatch>> {
        // Returns the repository flow unchanged, like the buyer variant.
        return aiMatchRepository.getMatchesForSupplier(supplierId)
    }
    
    /**
     * Calculate enhanced match score with multiple weighted factors
     */
    private suspend fun calculateEnhancedMatchScore(
        subscription: Subscription,
        product: Product,
        buyerId: String
    ): Double {
        // The weights 0.25, 0.20, 0.15, 0.15, 0.10, 0.10 and 0.05 add up to 1.0. For example,
        // factor scores of 1, 1, 0.5, 1, 0.5, 0.7 and 0.5 give 0.82, which passes the 0.6
        // threshold.
        var score = 0.0
        
        // 1. PRODUCT TYPE MATCH (0.25)
        val productTypeScore = calculateProductTypeMatch(subscription, product)
        score += 0.25 * productTypeScore
        
        // 2. PRICE MATCH (0.20)
        val priceScore = calculatePriceMatch(subscription, product)
        score += 0.20 * priceScore
        
        // 3. LOCATION MATCH (0.15)
        val locationScore = calculateLocationMatch(buyerId, product.sellerId, product)
        score += 0.15 * locationScore
        
        // 4. QUANTITY MATCH (0.15)
        val quantityScore = calculateQuantityMatch(subscription, product)
        score += 0.15 * quantityScore
        
        // 5. BUSINESS PROFILE MATCH (0.10)
        val profileScore = calculateBusinessProfileMatch(buyerId, product.sellerId)
        score += 0.10 * profileScore
        
        // 6. DELIVERY PREFERENCE MATCH (0.10)
        val deliveryScore = calculateDeliveryMatch(subscription, product)
        score += 0.10 * deliveryScore
        
        // 7. HISTORICAL SUCCESS MATCH (0.05) - Bonus for previous successful transactions
        val historicalScore = calculateHistoricalMatch(buyerId, product.sellerId)
        score += 0.05 * historicalScore
        
        // Each factor returns a value from 0 to 1, so the clamp only guards the weighted sum.
        return score.coerceIn(0.0, 1.0)
    }
    
    private fun calculateProductTypeMatch(subscription: Subscription, product: Product): Double {
        // listOfNotNull drops missing subscription fields, giving at most three terms.
        val subscriptionTerms = listOfNotNull(
            subscription.subscriptionDetails.productType,
            subscription.subscriptionDetails.productCategory,
            subscription.subscriptionDetails.purpose.name
        )
        
        // If both category and name are null, this list is empty and the product type factor falls
        // back to 0.3.
        val productTerms = listOfNotNull(
            product.category,
            product.name
        )
        
        // Takes the best pairwise similarity. For example, "Rice" against "rice" scores 1.0,
        // because both are lowercased first.
        return calculateBestStringMatch(subscriptionTerms, productTerms)
    }
    
    private fun calculatePriceMatch(subscription: Subscription, product: Product): Double {
        // A missing range becomes 0 to Double.MAX_VALUE, so any non-negative price scores 1.0.
        val budget = subscription.subscriptionDetails.priceRange?.min ?: 0.0
        val maxBudget = subscription.subscriptionDetails.priceRange?.max ?: Double.MAX_VALUE
        val productPrice = product.price
        val preferNegotiable = subscription.filters.preferNegotiable
        
        // The in-range check comes first. A price below the minimum still scores 0.7, and the
        // final branch is reached only if none of the comparisons hold, as with a NaN price.
        return when {
            productPrice in budget..maxBudget -> 1.0
            productPrice < budget -> 0.7
            productPrice > maxBudget -> {
                // Check if negotiable and buyer prefers negotiable
                if (product.isNegotiable) {
                    // With a maximum of 100 and a price of 125, the ratio is 0.8. That gives 0.94
                    // when the buyer prefers negotiable prices, 0.74 when the buyer does not, and
                    // 0.4 for a product that is not negotiable.
                    val overagePenalty = (maxBudget / productPrice).coerceIn(0.0, 1.0)
                    if (preferNegotiable) {
                        0.7 + (0.3 * overagePenalty)
                    } else {
                        0.5 + (0.3 * overagePenalty)
                    }
                } else {
                    0.5 * (maxBudget / productPrice).coerceIn(0.0, 1.0)
                }
            }
            else -> 0.3
        }
    }
    
    /**
     * Location-based matching - finds suppliers in same region/zone
     */
    private suspend fun calculateLocationMatch(
        buyerId: String,
        supplierId: String,
        product: Product
    ): Double {
        // May return null. Both the area check and the region comparison then treat the buyer's
        // location as unknown.
        val buyerLocation = locationRepository.getActiveUserLocation(buyerId)
        
        // If the product lists available areas, check whether the buyer's region or zone is among them
        if (buyerLocation != null && product.availableAreas.isNotEmpty()) {
            // The area names are compared without regard to case. A hit returns 1.0 without
            // reading the supplier's location.
            val matchingArea = product.availableAreas.any { area ->
                area.equals(buyerLocation.region, ignoreCase = true) ||
                area.equals(buyerLocation.zone, ignoreCase = true)
            }
            if (matchingArea) return 1.0
        }
        
        // Check supplier location
        val supplierLocation = locationRepository.getActiveUserLocation(supplierId)
        
        return when {
            buyerLocation == null || supplierLocation == null -> 0.5 // Unknown locations
            // Unlike the area check, region and zone are compared with regard to case.
            buyerLocation.region == supplierLocation.region -> {
                // The null check means two missing zones in the same region score 0.8, not 1.0.
                if (buyerLocation.zone == supplierLocation.zone && buyerLocation.zone != null) {
                    1.0 // Same zone in same region
                } else {
                    0.8 // Same region, different zone
                }
            }
            else -> 0.3 // Different regions
        }
    }
    
    private fun calculateQuantityMatch(subscription: Subscription, product: Product): Double {
        // A missing requested quantity counts as 1.
        val requestedQuantity = subscription.subscriptionDetails.quantity ?: 1
        val availableQuantity = product.quantity
        
        return when {
            availableQuantity >= requestedQuantity -> 1.0
            // Reached only when the available quantity is between 0 and the requested amount, so
            // the divisor is never zero. For example, 4 available against 10 requested gives 0.4.
            availableQuantity > 0 -> (availableQuantity.toDouble() / requestedQuantity).coerceIn(0.0, 1.0)
            else -> 0.0
        }
    }
    
    private suspend fun calculateBusinessProfileMatch(buyerId: String, supplierId: String): Double {
        val buyerProfile = userProfileRepository.getUserProfile(buyerId)
        // Makes two profile lookups for every scored pair.
        val supplierProfile = userProfileRepository.getUserProfile(supplierId)
        
        // Scores 1.0 only when both business types are known and equal. A missing profile or type
        // scores the same 0.5 as a mismatch.
        return when {
            buyerProfile?.businessType != null && 
            supplierProfile?.businessType != null &&
            buyerProfile.businessType == supplierProfile.businessType -> 1.0
            else -> 0.5
        }
    }
    
    private fun calculateDeliveryMatch(subscription: Subscription, product: Product): Double {
        val deliveryPreferred = subscription.filters.preferDeliveryIncluded
        
        // Delivery included and preferred scores 1.0, included but not preferred 0.9, not included
        // but preferred 0.4, and neither 0.7.
        return when {
            product.priceIncludesDelivery && deliveryPreferred -> 1.0
            product.priceIncludesDelivery -> 0.9
            !product.priceIncludesDelivery && deliveryPreferred -> 0.4
            else -> 0.7
        }
    }
    
    /**
     * Check if buyer has successfully transacted with supplier before
     */
    private suspend fun calculateHistoricalMatch(buyerId: String, supplierId: String): Double {
        // Fetches all of the buyer's agreements again for every product scored.
        val agreements = agreementRepository.getAgreementsByUser(buyerId).first()
        // Only the exact status string "completed" counts. Without such an agreement the factor is
        // 0.5, so history can raise a score by at most 0.025.
        val hasSuccessfulAgreement = agreements.any { agreement ->
            agreement.supplierId == supplierId && agreement.status == "completed"
        }
        return if (hasSuccessfulAgreement) 1.0 else 0.5
    }
    
    private fun calculateBestStringMatch(list1: List<String>, list2: List<String>): Double {
        // An empty term list gets a fixed 0.3 instead of being compared.
        if (list1.isEmpty() || list2.isEmpty()) return 0.3
        
        var bestMatch = 0.0
        for (str1 in list1) {
            for (str2 in list2) {
                // Both strings are lowercased, so the comparison ignores case.
                val similarity = calculateStringSimilarity(str1.lowercase(), str2.lowercase())
                if (similarity > bestMatch) {
                    bestMatch = similarity
                }
            }
        }
        return bestMatch
    }
    
    private fun calculateStringSimilarity(str1: String, str2: String): Double {
        if (str1 == str2) return 1.0
        // A substring hit scores 0.8. For example, "rice" against "brown rice".
        if (str1.contains(str2) || str2.contains(str1)) return 0.8
        
        // Share of the shorter string's distinct characters found in the longer one, relative to its length
        val shorter = if (str1.length > str2.length) str2 else str1
        val longer = if (str1.length > str2.length) str1 else str2
        
        // Counts distinct characters. For example, "milk" against "silk" shares i, l and k, giving
        // 3 divided by 4, or 0.75.
        val commonChars = shorter.toSet().count { longer.contains(it) }
        return commonChars.toDouble() / longer.length
    }
    
    private fun generateMatchReason(subscription: Subscription, product: Product, score: Double): String {
        // Chooses the reason by score band alone, checking the highest band first.
        return when {
            score >= 0.9 -> "Excellent match based on product type, price, and location"
            score >= 0.8 -> "Strong match with good price alignment and location proximity"
            score >= 0.7 -> "Good match with compatible product specifications"
            score >= 0.6 -> "Reasonable match with some trade-offs"
            else -> "Basic match found"
        }
    }
}
