package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.BuyerMatchAlert
import com.renvavex.core.domain.models.RankedSupplier
import javax.inject.Inject
import kotlin.comparisons.maxOf

/**
 * Use case to rank supplier offers using AI-based scoring algorithm
 * Ranks suppliers by price, ratings, delivery time, and location
 * Architecture: Domain layer use case
 */
class RankSuppliersUseCase @Inject constructor() {

    /**
     * Rank supplier offers based on multiple criteria
     * @param offers List of BuyerMatchAlerts with supplier responses
     * @param buyerLocation Buyer's location for proximity calculation
     * @param priceWeight Weight for price factor (0-1)
     * @param ratingWeight Weight for supplier rating (0-1)
     * @param deliveryWeight Weight for delivery time (0-1)
     * @param locationWeight Weight for location proximity (0-1)
     * @return Result containing ranked list of suppliers
     */
    operator fun invoke(
        offers: List<BuyerMatchAlert>,
        buyerLocation: Pair<Double, Double>? = null, // (lat, lng)
        priceWeight: Double = 0.4,
        ratingWeight: Double = 0.2,
        deliveryWeight: Double = 0.2,
        locationWeight: Double = 0.2
    ): Result<List<RankedSupplier>> = try {
        if (offers.isEmpty()) {
            Result.success(emptyList())
        } else {
            // Filter only alerts with supplier responses
            val validOffers = offers.filter { it.supplierResponse != null }

            if (validOffers.isEmpty()) {
                Result.success(emptyList())
            } else {
                // Calculate scores for each supplier
                val rankedSuppliers = validOffers.map { alert ->
                    val response = alert.supplierResponse!!

                    // Calculate individual scores (0-1)
                    val priceScore = calculatePriceScore(
                        offeredPrice = response.offeredPrice,
                        allPrices = validOffers.mapNotNull { it.supplierResponse?.offeredPrice }
                    )

                    // A missing rating counts as 2.5 of 5, i.e. 0.5. The clamp below caps ratings
                    // outside 0..5.
                    val ratingScore = (response.averageRating ?: 2.5) / 5.0 // Default to 2.5/5
                    val ratingScoreNormalized = ratingScore.coerceIn(0.0, 1.0)

                    val deliveryScore = calculateDeliveryScore(response.deliveryTime)

                    // Without a buyer location every supplier gets the same 0.5, so location
                    // cannot change the order.
                    val locationScore = if (buyerLocation != null) {
                        calculateLocationScore(buyerLocation, alert.generalLocationRegion)
                    } else {
                        0.5 // Default neutral score if no location
                    }

                    // Weighted composite score
                    val aiScore = (priceScore * priceWeight) +
                                  (ratingScoreNormalized * ratingWeight) +
                                  (deliveryScore * deliveryWeight) +
                                  (locationScore * locationWeight)

                    // The label compares unweighted scores, so it can name a factor that added
                    // little to aiScore.
                    val recommendation = determineRecommendation(
                        priceScore, ratingScoreNormalized, deliveryScore, locationScore
                    )

                    // Rank is a placeholder until after sorting, when ranks start at 1. aiScore
                    // stays within 0..1 only when the weights sum to 1, as the defaults do.
                    RankedSupplier(
                        alert = alert,
                        rank = 0,
                        aiScore = aiScore,
                        priceScore = priceScore,
                        ratingScore = ratingScoreNormalized,
                        deliveryScore = deliveryScore,
                        locationScore = locationScore,
                        recommendation = recommendation
                    )
                }.sortedByDescending { it.aiScore }
                    .mapIndexed { index, item ->
                        item.copy(rank = index + 1)
                    }

                Result.success(rankedSuppliers)
            }
        }
    } catch (e: Exception) {
        // Any exception thrown while scoring is returned as a failure instead of reaching the
        // caller.
        Result.failure(e)
    }

    /**
     * Calculate price score (lower price = higher score)
     */
    private fun calculatePriceScore(offeredPrice: Double, allPrices: List<Double>): Double {
        if (allPrices.isEmpty()) return 0.5

        val minPrice = allPrices.minOrNull() ?: offeredPrice
        val maxPrice = allPrices.maxOrNull() ?: offeredPrice

        // This also covers a single offer and avoids dividing by zero. Otherwise prices 100, 150
        // and 200 score 1.0, 0.5 and 0.0.
        return if (minPrice == maxPrice) {
            1.0 // All same price
        } else {
            // Inverse scoring: lower price = higher score
            1.0 - ((offeredPrice - minPrice) / (maxPrice - minPrice))
        }
    }

    /**
     * Calculate delivery score based on estimated delivery time
     */
    private fun calculateDeliveryScore(deliveryTime: String): Double {
        // Parse delivery time string (e.g., "2 weeks", "5 days", "1 month")
        val lowerDelivery = deliveryTime.lowercase()

        // "day" is tested before "week" and "month", so any string mentioning days scores 0.9
        // whatever else it says.
        return when {
            lowerDelivery.contains("day") -> 0.9 // Fast delivery
            lowerDelivery.contains("week") -> {
                // Only the first number in the string is read. With no digit, two weeks is assumed,
                // scoring 0.5.
                val weeks = Regex("\\d+").find(lowerDelivery)?.value?.toIntOrNull() ?: 2
                when {
                    weeks <= 1 -> 0.7
                    weeks <= 2 -> 0.5
                    else -> 0.3
                }
            }
            lowerDelivery.contains("month") -> 0.2 // Slow delivery
            else -> 0.5 // Default
        }
    }

    /**
     * Calculate location proximity score
     * Uses simple region matching
     */
    private fun calculateLocationScore(
        buyerLocation: Pair<Double, Double>,
        supplierRegion: String
    ): Double {
        // Simplified: convert coordinates to region
        val buyerRegion = resolveRegionFromCoordinates(buyerLocation)

        // Coordinates outside every box give no region and score 0.4, the same as a different
        // region.
        return if (buyerRegion?.equals(supplierRegion, ignoreCase = true) == true) {
            0.9 // Same region - very close
        } else {
            0.4 // Different region - farther away
        }
    }

    /**
     * Resolve Ethiopian region from coordinates (simplified mapping)
     */
    private fun resolveRegionFromCoordinates(location: Pair<Double, Double>): String? {
        val (lat, lng) = location

        // Ethiopian region boundaries (approximate)
        return when {
            // The first matching box wins, and the boxes overlap. Addis Ababa lies inside the
            // Oromia box, so it must stay ahead of it, and points in shared areas take the earlier
            // region.
            lat in 8.5..9.5 && lng in 38.0..40.0 -> "Addis Ababa"
            lat in 7.0..12.0 && lng in 34.0..43.0 -> "Oromia"
            lat in 13.0..15.0 && lng in 36.0..38.5 -> "Tigray"
            lat in 11.0..15.0 && lng in 36.0..41.0 -> "Amhara"
            lat in 4.5..8.0 && lng in 34.5..38.5 -> "SNNPR"
            lat in 6.5..10.5 && lng in 42.0..46.0 -> "Somali"
            lat in 11.0..15.0 && lng in 40.5..42.5 -> "Afar"
            else -> null
        }
    }

    /**
     * Determine AI recommendation based on scores
     */
    private fun determineRecommendation(
        priceScore: Double,
        ratingScore: Double,
        deliveryScore: Double,
        locationScore: Double
    ): String {
        val maxScore = maxOf(priceScore, ratingScore, deliveryScore, locationScore)

        // Ties go to the earlier branch, so equal scores favour price, then rating, then delivery.
        return when {
            maxScore == priceScore -> "Best Price"
            maxScore == ratingScore -> "Top Rated"
            maxScore == deliveryScore -> "Fastest Delivery"
            maxScore == locationScore -> "Nearest Location"
            else -> "Balanced Choice"
        }
    }
}
