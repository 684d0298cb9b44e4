/*
 * Answers a consultation query by trying three cases in order: a blank query, then active catalog
 * products found by search, then fixed keyword groups. The first case that applies returns.
 * ProductRepository is the only dependency, and its search Flow is read once with first(), so each
 * answer is a single snapshot rather than a live stream.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.ConsultationResult
import com.renvavex.core.domain.models.Product
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConsultationRepositoryImpl @Inject constructor(
    private val productRepository: ProductRepository
) : ConsultationRepository {

    override suspend fun runConsultation(userId: String, query: String): ConsultationResult {
        // For example, "  Urea " becomes "urea". The normalized form drives the blank check, name
        // matching and keyword matching, but the search below still receives the raw query.
        val normalizedQuery = query.lowercase().trim()

        // 1. Check empty query
        if (normalizedQuery.isBlank()) {
            // A blank query gets an empty service id and a fixed score of 0.5.
            return ConsultationResult(
                recommendedServiceId = "",
                confidence = 0.5,
                suggestions = listOf("Please enter a specific question or product request to start the AI consultation.")
            )
        }

        // 2. Query product catalogs to suggest relevant matches based on query matching
        val searchResults = productRepository.searchProducts(query).first()
            .filter { it.isActive }

        // Only products with isActive count, and the first one in search order is chosen, so the
        // recommendation depends on how searchProducts orders its results.
        if (searchResults.isNotEmpty()) {
            val topProduct = searchResults.first()
            // If the product name contains the whole normalized query, the score is 0.95. For
            // example, query "urea" and product "Urea 46%" give 0.95, while a product matched some
            // other way gives 0.82.
            val score = if (topProduct.name.lowercase().contains(normalizedQuery)) 0.95 else 0.82
            val items = mutableListOf<String>()
            items.add("Recommended listing: \"${topProduct.name}\" matching your search intent.")
            items.add("Current Price: ${topProduct.price} ${topProduct.currency} per ${topProduct.unit}.")
            // A null sellerName falls back to the fixed "Verified Seller" label.
            items.add("Supplied by ${topProduct.sellerName ?: "Verified Seller"} in ${topProduct.region}.")
            // The delivery line is added only for products that need delivery, so this list holds
            // either three or four entries.
            if (topProduct.requiresDelivery) {
                items.add("Renvavex Logistics delivery coordination is available for this product.")
            }

            // Only this path fills recommendedCategory and recommendedPrice, so the keyword and
            // blank results leave them at the constructor's defaults.
            return ConsultationResult(
                recommendedServiceId = topProduct.id,
                confidence = score,
                suggestions = items,
                recommendedCategory = topProduct.category,
                recommendedPrice = topProduct.price
            )
        }

        // 3. Otherwise, provide category or strategic recommendations based on category keywords
        return when {
            // The branches are tested top to bottom, so a query containing both "urea" and "pump"
            // gets the fertilizer result. contains matches substrings, so "dap" also matches
            // inside longer words.
            normalizedQuery.contains("fertilizer") || normalizedQuery.contains("urea") || normalizedQuery.contains("dap") -> {
                ConsultationResult(
                    recommendedServiceId = "PROD-FERT-01",
                    confidence = 0.75,
                    suggestions = listOf(
                        "DAP Fertilizer Premium grade: optimal for root development",
                        "Urea Fertilizer High-nitrogen: ideal for vegetative growth",
                        "Consider organic compost mixing to improve long-term soil health"
                    )
                )
            }
            // The keyword results carry fixed service ids and fixed scores of 0.75, 0.70 and 0.72,
            // so they do not depend on the catalog contents.
            normalizedQuery.contains("tractor") || normalizedQuery.contains("tillage") || normalizedQuery.contains("plow") -> {
                ConsultationResult(
                    recommendedServiceId = "PROD-TRAC-02",
                    confidence = 0.70,
                    suggestions = listOf(
                        "Medium Utility Tractor (55 HP): perfect for small to medium farms",
                        "Rotavator attachment: ensures excellent seedbed preparation",
                        "Inquire about Renvavex Group sharing options to split the machinery cost"
                    )
                )
            }
            normalizedQuery.contains("water") || normalizedQuery.contains("irrigation") || normalizedQuery.contains("pump") -> {
                ConsultationResult(
                    recommendedServiceId = "PROD-IRRI-03",
                    confidence = 0.72,
                    suggestions = listOf(
                        "Solar-Powered Water Pump Kit: zero fuel cost irrigation",
                        "Drip Irrigation Pipe Roll: highly water-efficient watering",
                        "Check out bank financing for eco-friendly green agriculture equipment"
                    )
                )
            }
            else -> {
                // No keyword matched, so no service id is given and the score is 0.60.
                ConsultationResult(
                    recommendedServiceId = "",
                    confidence = 0.60,
                    suggestions = listOf(
                        "General crop search returned no specific matching items in your area.",
                        "Try posting a buyer requirement to request quotes directly from suppliers.",
                        "Consult regional agronomy advisors via the Renvavex Support channel."
                    )
                )
            }
        }
    }
}
