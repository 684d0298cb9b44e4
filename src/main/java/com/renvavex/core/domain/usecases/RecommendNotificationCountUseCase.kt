package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.NotificationRecommendation
import com.renvavex.core.domain.models.Product
import com.renvavex.core.repository.ProductRepository
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

/**
 * Use case to recommend optimal notification count and pricing for broadcast campaigns
 */
class RecommendNotificationCountUseCase @Inject constructor(
    private val productRepository: ProductRepository
) {
    
    /**
     * Recommend target notification count and expected return with reasoning
     * Considers:
     * - Category average
     * - Real market price analysis from existing active products
     * - Target price vs market comparison
     * - Location demand factors
     * 
     * @param productCategory The category/divisionCode to broadcast
     * @param priceRange Target price range
     * @param location User's location
     * @param isSupplier Whether the user is a supplier (true) or customer (false)
     * @return NotificationRecommendation with count, expected return, and reasoning
     */
    suspend operator fun invoke(
        productCategory: String,
        priceRange: Pair<Double, Double>,
        location: String,
        isSupplier: Boolean = true
    ): NotificationRecommendation {
        
        // Get current market data for real price analysis
        val currentProducts = try {
            // Only the first emission of the flow is used. Any failure is treated as "no
            // listings", which sends pricing to the range-based fallback below.
            productRepository.getProductsByCategory(productCategory).first()
        } catch (e: Exception) {
            emptyList<Product>()
        }
        
        // Inactive listings are excluded from the market average. With no active listings the
        // average is 0.0, meaning "no market data".
        val activeProducts = currentProducts.filter { product -> product.isActive }
        val realMarketAvg = if (activeProducts.isNotEmpty()) {
            activeProducts.map { product -> product.price }.average()
        } else 0.0
        
        // Get base recommendation for the category
        val baseRecommendation = getCategoryAverage(productCategory)
        
        // Calculate price adjustment factor based on real market data
        val priceAdjustment = if (realMarketAvg > 0) {
            val targetPrice = (priceRange.first + priceRange.second) / 2
            // This is the percent gap of the range midpoint from the market average. For example,
            // a midpoint of 80 against a market of 100 gives -20, which is not below -20 and so
            // yields 1.15. Exactly +20 yields 1.0.
            val priceRatio = (targetPrice - realMarketAvg) / realMarketAvg * 100
            when {
                priceRatio < -20 -> 1.3  // Way below market = 30% more notifications
                priceRatio < -5 -> 1.15  // Below market = 15% more notifications
                priceRatio > 20 -> 0.7   // Way above market = fewer targeted notifications
                else -> 1.0             // Market aligned = normal count
            }
        } else {
            // Fallback to range-based price adjustment
            calculatePriceAdjustment(priceRange, productCategory)
        }
        
        val locationAdjustment = calculateLocationAdjustment(location)
        // For example, DIV_01 with base 45, factor 1.3 and a major city (1.2) gives 70.2, which
        // rounds to 70. The result is always kept within 10..200.
        val adjustedCount = (baseRecommendation * priceAdjustment * locationAdjustment)
            .roundToInt().coerceIn(10, 200)
        
        // Assumes 30% of recipients respond, so 70 notifications gives 21 responses.
        val expectedResponses = (adjustedCount * 0.3).roundToInt()
        val projectedCost = adjustedCount * 5.0 // 5.0 per broadcast message
        // For example, 21 responses at a midpoint of 500 times 0.1 gives 1050. Cost is 70 × 5.0 =
        // 350, so ROI is (1050 - 350) / 350 × 100 = 200%.
        val expectedRevenue = expectedResponses * ((priceRange.first + priceRange.second) / 2) * 0.1 // 10% conversion
        val potentialROI = if (projectedCost > 0) {
            ((expectedRevenue - projectedCost) / projectedCost) * 100
        } else 0.0

        val reasoning = buildRecommendationReasoning(
            categoryNormal = baseRecommendation,
            priceAdjustment = priceAdjustment,
            locationAdjustment = locationAdjustment,
            isSupplier = isSupplier,
            productCategory = productCategory,
            realAvgPrice = realMarketAvg
        )

        val confidenceScore = calculateConfidence(productCategory, priceRange, activeProducts.size)
        
        // Only the 1.3 factor counts as "more", and only 0.7 and 0.6 count as "fewer". The 1.15
        // and 0.8 factors fall under "standard".
        val priceInsight = when {
            priceAdjustment > 1.2 -> "High demand category or low price point → more notifications recommended"
            priceAdjustment < 0.8 -> "Niche/premium pricing → fewer targeted notifications"
            else -> "Standard pricing → average notification count"
        }

        return NotificationRecommendation(
            recommendedCount = adjustedCount,
            reasoning = reasoning,
            expectedROI = potentialROI,
            estimatedResponses = expectedResponses,
            confidence = confidenceScore,
            categoryAverage = baseRecommendation,
            priceFactorAdjustment = priceInsight
        )
    }
    
    /**
     * Matching is by prefix, so any code starting with "DIV_01" gets 45. Unlisted prefixes such as
     * DIV_02 get 30.
     */
    private fun getCategoryAverage(category: String): Int {
        // Average notification counts per division prefix
        return when {
            category.startsWith("DIV_01") -> 45
            category.startsWith("DIV_03") -> 35
            category.startsWith("DIV_04") || category.startsWith("DIV_05") -> 30
            category.startsWith("DIV_06") || category.startsWith("DIV_07") -> 40
            category.startsWith("DIV_08") -> 35
            category.startsWith("DIV_09") -> 25
            category.startsWith("DIV_10") -> 30
            category.startsWith("DIV_11") -> 35
            category.startsWith("DIV_12") -> 20
            category.startsWith("DIV_13") -> 30
            else -> 30
        }
    }
    
    private fun calculatePriceAdjustment(priceRange: Pair<Double, Double>, category: String): Double {
        // Simple price-based adjustment
        val avgPrice = (priceRange.first + priceRange.second) / 2
        return when {
            // The boundaries belong to the higher band, so a midpoint of exactly 100 gives 1.0 and
            // exactly 10000 gives 0.6.
            avgPrice < 100 -> 1.3    // Low price = more notifications
            avgPrice < 1000 -> 1.0   // Normal price = average
            avgPrice < 10000 -> 0.8  // High price = targeted notifications
            else -> 0.6             // Very high price = niche targeting
        }
    }
    
    private fun calculateLocationAdjustment(location: String): Double {
        // Simple location-based adjustment
        val majorCities = listOf("addis ababa", "dire dawa", "mekelle", "bahir dar", "hawassa")
        // This is a case-insensitive substring match, so "Addis Ababa, Bole" counts as a major
        // city. Kotlin's lowercase() ignores the device locale.
        return if (majorCities.any { location.lowercase().contains(it) }) {
            1.2  // Major cities = more notifications
        } else {
            1.0  // Standard locations
        }
    }
    
    private fun buildRecommendationReasoning(
        categoryNormal: Int,
        priceAdjustment: Double,
        locationAdjustment: Double,
        isSupplier: Boolean,
        productCategory: String,
        realAvgPrice: Double
    ): String {
        // A supplier's broadcast reaches buyers, and a customer's reaches suppliers.
        val userType = if (isSupplier) "buyers interested in" else "suppliers offering"
        
        return buildString {
            append("Based on market analysis for ${productCategory}:\n\n")
            append("• Category average: $categoryNormal notifications\n")
            
            if (realAvgPrice > 0) {
                // Locale.US keeps "." as the decimal separator whatever the device locale.
                val formattedAvg = String.format(Locale.US, "%.2f", realAvgPrice)
                append("• Real market average price: $formattedAvg ETB\n")
            }
            
            // For example, 1.15 prints "+15%" and 0.7 prints "30% fewer". A factor of exactly 1.0
            // adds no line.
            if (priceAdjustment > 1.0) {
                append("• Price suggestion indicates higher reach (+${((priceAdjustment - 1) * 100).roundToInt()}%)\n")
            } else if (priceAdjustment < 1.0) {
                append("• Targeted premium approach offers optimization (${((1 - priceAdjustment) * 100).roundToInt()}% fewer)\n")
            }
            
            if (locationAdjustment > 1.0) {
                append("• Major city location increases potential reach (+${((locationAdjustment - 1) * 100).roundToInt()}%)\n")
            }
            
            append("\nThis count maximizes your chances of finding quality $userType $productCategory while maintaining cost-effectiveness.")
        }
    }
    
    private fun calculateConfidence(
        category: String,
        priceRange: Pair<Double, Double>,
        listingCount: Int
    ): Double {
        // Adjust confidence based on category known-ness
        val category_confidence = when {
            category.startsWith("DIV_01") -> 0.85
            category.startsWith("DIV_07") -> 0.85
            category.startsWith("DIV_03") -> 0.75
            category.startsWith("DIV_05") -> 0.75
            else -> 0.65
        }
        
        // Price-based confidence
        val avgPrice = (priceRange.first + priceRange.second) / 2
        val price_confidence = when {
            // The inclusive 10..100000 check runs first. Midpoints between 100000 and 1000000 get
            // 0.85.
            avgPrice in 10.0..100_000.0 -> 1.0
            avgPrice < 10 || avgPrice > 1_000_000 -> 0.7
            else -> 0.85
        }
        
        // Listing data confidence (more data = higher confidence)
        val data_confidence = when {
            listingCount >= 10 -> 0.15 // Bonus for strong data
            listingCount >= 3 -> 0.08
            else -> 0.0
        }
        
        // For example, DIV_01 with a midpoint of 500 and 12 listings gives 0.85 × 1.0 + 0.15 =
        // 1.0. This is the cap.
        return (category_confidence * price_confidence + data_confidence).coerceIn(0.1, 1.0)
    }
}
