package com.renvavex.feature.ai_matching.domain

import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.database.entities.SubscriptionEntity

/**
 * Heuristic matching service that scores products against a buyer subscription
 * using weighted field, numeric, availability and flag comparisons.
 */
class AIMatchingService {
    
    /**
     * Finds matching suppliers for a buyer subscription request.
     */
    fun findMatchingSuppliers(
        buyerSubscription: SubscriptionEntity,
        availableSuppliers: List<ProductEntity>
    ): List<SupplierMatch> {
        // Results never exceed 10, ordered from best score down.
        return availableSuppliers
            .map { supplier ->
                SupplierMatch(
                    product = supplier,
                    matchScore = calculateGenericMatchScore(buyerSubscription, supplier)
                )
            }
            .filter { it.matchScore >= 0.1 } // Minimum threshold for including in results
            .sortedByDescending { it.matchScore }
            .take(10) // Return top 10 matches
    }
    
    /**
     * Combines several matching strategies into a single compatibility score.
     */
    private fun calculateGenericMatchScore(
        subscription: SubscriptionEntity,
        product: ProductEntity
    ): Double {
        // Weights sum to 1.0. With no comparable strings or numbers and matching flags, a pair
        // scores 0.2+0.15+0.1+0.1 = 0.55.
        var totalScore = 0.0
        
        // Strategy 1: Direct string field comparison
        val stringFieldScore = calculateStringFieldMatch(subscription, product)
        totalScore += stringFieldScore * 0.4
        
        // Strategy 2: Numeric range matching (quantities, prices, etc.)
        val numericScore = calculateNumericFieldMatch(subscription, product)
        totalScore += numericScore * 0.3
        
        // Strategy 3: Availability/Range matching
        val availabilityScore = calculateAvailabilityMatch(subscription, product)
        totalScore += availabilityScore * 0.2
        
        // Strategy 4: Metadata matching (boolean flags)
        val metadataScore = calculateMetadataMatch(subscription, product)
        totalScore += metadataScore * 0.1
        
        return totalScore.coerceIn(0.0, 1.0)
    }
    
    private fun calculateStringFieldMatch(subscription: SubscriptionEntity, product: ProductEntity): Double {
        // Sets drop repeated words so they count once.
        val fields1 = extractStringFields(subscription).toSet()
        val fields2 = extractStringFields(product).toSet()
        
        // Only an empty subscription side is neutral; an empty product side scores 0.
        if (fields1.isEmpty()) return 0.5 // Neutral score if no comparable fields
        
        val matches = fields1.count { field1 ->
            fields2.any { field2 ->
                calculateStringSimilarity(field1, field2) > 0.8
            }
        }
        
        return (matches.toDouble() / fields1.size).coerceIn(0.0, 1.0)
    }
    
    private fun calculateNumericFieldMatch(subscription: SubscriptionEntity, product: ProductEntity): Double {
        val numbers1 = extractNumericFields(subscription)
        val numbers2 = extractNumericFields(product)
        
        if (numbers1.isEmpty() || numbers2.isEmpty()) return 0.5
        
        // Check if numbers are in compatible ranges
        val compatibleMatches = numbers1.sumOf { num1 ->
            numbers2.maxOfOrNull { num2 ->
                if (num2 == 0.0) {
                    0.0
                } else {
                    // Within 50% to 200% range, checked in both directions
                    if (num1 / num2 in 0.5..2.0 || num2 / num1 in 0.5..2.0) 1.0 else 0.0
                }
            } ?: 0.0
        }
        
        // Fraction of subscription numbers within 2x of some product number; quantity 100,
        // priceMin 5, priceMax 8 vs quantity 150, price 12 gives 2/3.
        return (compatibleMatches / numbers1.size).coerceIn(0.0, 1.0)
    }
    
    private fun calculateAvailabilityMatch(subscription: SubscriptionEntity, product: ProductEntity): Double {
        // Check for availability-like fields (quantities, stock, capacity)
        val cap1 = listOfNotNull(subscription.quantity?.toDouble()).filter { it > 0.0 && it < 10000.0 }
        val cap2 = listOf(product.quantity.toDouble()).filter { it > 0.0 && it < 10000.0 }
        
        if (cap1.isEmpty() || cap2.isEmpty()) return 0.5
        
        // Calculate if supply capacity accommodates demand
        val demand = cap1.average()
        val supply = cap2.average()
        
        return if (supply >= demand) 1.0 else (supply / demand).coerceIn(0.0, 1.0)
    }
    
    /**
     * Yields only 1.0 or 0.5: 1.0 when both or neither toString() contains "true".
     */
    private fun calculateMetadataMatch(subscription: SubscriptionEntity, product: ProductEntity): Double {
        // Check boolean/flag fields
        val flags1 = extractBooleanFields(subscription)
        val flags2 = extractBooleanFields(product)
        
        // Simple similarity based on boolean flags
        return if (flags1.contains(true) == flags2.contains(true)) 1.0 else 0.5
    }
    
    private fun extractStringFields(obj: Any): List<String> {
        val fields = when (obj) {
            is SubscriptionEntity -> listOfNotNull(
                obj.productType,
                obj.productCategory,
                obj.purpose,
                obj.deliveryPlace,
                obj.location
            )
            is ProductEntity -> listOfNotNull(
                obj.name,
                obj.category,
                obj.description,
                obj.region,
                obj.zone,
                obj.woreda
            )
            else -> {
                // Generic field extraction for any object
                obj.toString().split(",", "(", ")", "=", " ")
            }
        }
        // Split into lowercase words and drop short or "null" tokens
        return fields
            .flatMap { it.split(" ") }
            .map { it.trim().lowercase() }
            .filter { it.length > 2 && it != "null" }
    }
    
    private fun extractNumericFields(obj: Any): List<Double> {
        val numbers = when (obj) {
            is SubscriptionEntity -> listOfNotNull(
                obj.quantity?.toDouble(),
                obj.priceMin,
                obj.priceMax
            )
            is ProductEntity -> listOfNotNull(
                obj.quantity.toDouble(),
                obj.price
            )
            else -> {
                // Extract potential numeric values from any object
                obj.toString().split(",", "(", ")", "=", " ")
                    .mapNotNull { it.trim().toDoubleOrNull() }
            }
        }
        // Zero, negative or huge values are dropped, so a zero quantity counts as absent.
        return numbers.filter { it > 0.0 && it < 1000000.0 } // Filter reasonable values
    }
    
    private fun extractBooleanFields(obj: Any): List<Boolean> {
        val objStr = obj.toString().lowercase()
        val flags = mutableListOf<Boolean>()
        
        // Any "true" anywhere in toString(), even inside a text value, sets the flag; true and
        // false can both be present.
        if (objStr.contains("true") || objStr.contains("isactive=true") || objStr.contains("active=true")) {
            flags.add(true)
        }
        if (objStr.contains("false") || objStr.contains("isactive=false") || objStr.contains("active=false")) {
            flags.add(false)
        }
        
        return flags
    }
    
    private fun calculateStringSimilarity(str1: String, str2: String): Double {
        if (str1 == str2) return 1.0
        if (str1.isEmpty() || str2.isEmpty()) return 0.0
        
        val longer = if (str1.length > str2.length) str1 else str2
        val shorter = if (str1.length > str2.length) str2 else str1
        
        // Length of the longest common subsequence, so letters count in order and with repeats;
        // "coffee" vs "coffees" gives 6/7 ≈ 0.86, above the 0.8 cutoff.
        val lcs = Array(shorter.length + 1) { IntArray(longer.length + 1) }
        for (i in shorter.indices) for (j in longer.indices) {
            lcs[i + 1][j + 1] = if (shorter[i] == longer[j]) lcs[i][j] + 1 else maxOf(lcs[i][j + 1], lcs[i + 1][j])
        }
        val lcsLength = lcs[shorter.length][longer.length]
        
        // Never above 1.0, since the subsequence cannot exceed the shorter length.
        return lcsLength.toDouble() / longer.length
    }
}
