/*
 * Turns raw notifications into ranked trade deals. The title and message of each one are scanned
 * for a commodity keyword, a quoted price and a place keyword, and the commodity picks a fixed
 * benchmark price. Margin, confidence, badge and a summary line follow from those values. invoke
 * maps every notification through analyzeSingleNotification, which calls extractPriceFromText,
 * then sorts the results by the chosen criterion. Nothing is kept between calls except the
 * compiled price pattern.
 */
package com.renvavex.feature.notification.domain.usecases

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.feature.notification.domain.models.AnalyzedNotificationDeal
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion

import java.util.regex.Pattern

import javax.inject.Inject

/**
 * Core Domain Logic: Scans raw notification message strings via custom Regex,
 * extracts commodity details, performs market arbitrage calculations,
 * and ranks them using weighted commercial values.
 */
class AnalyzeBulkyNotificationsUseCase @Inject constructor() {

    /**
     * A keyword must come before the number, with optional spaces and colon, and matching ignores
     * case; for example "Price: 12,500.50" captures "12,500.50", while a bare "500 ETB" does not
     * match.
     */
    private val priceRegex = Pattern.compile("(?i)(?:price|etb|birr|ዋጋ|ብር|@)\\s*:?\\s*([0-9]+(?:,[0-9]{3})*(?:\\.[0-9]+)?)")

    /**
     * Processes inbound bulk notifications and maps them to ranked, high-yield insights.
     */
    operator fun invoke(
        notifications: List<Notification>,
        criterion: NotificationSortCriterion = NotificationSortCriterion.MAXIMIZE_PROFIT
    ): List<AnalyzedNotificationDeal> {
        if (notifications.isEmpty()) return emptyList()

        // 1. Map raw notifications to typed Deal entities using the local text parser
        val analyzedItems = notifications.map { notification ->
            analyzeSingleNotification(notification)
        }

        // 2. Perform Sorting based on criteria
        val sortedItems = when (criterion) {
            NotificationSortCriterion.MAXIMIZE_PROFIT -> {
                // Kotlin's sorts are stable, so deals with equal values keep their input order.
                analyzedItems.sortedByDescending { it.profitPercentage }
            }
            NotificationSortCriterion.LOWEST_PRICE -> {
                // Any non-positive quote is mapped to Double.MAX_VALUE, which pushes it after
                // every real price.
                analyzedItems.sortedBy { if (it.quotedPrice > 0) it.quotedPrice else Double.MAX_VALUE }
            }
            NotificationSortCriterion.NEAREST_LOCATION -> {
                // Ordered by match confidence
                analyzedItems.sortedByDescending { it.matchConfidence }
            }
            // Sorts by matchConfidence, highest first.
            NotificationSortCriterion.HIGHEST_CONFIDENCE -> {
                analyzedItems.sortedByDescending { it.matchConfidence }
            }
        }

        // The result is a new list, and the caller's input list is left unchanged.
        return sortedItems
    }

    private fun analyzeSingleNotification(notification: Notification): AnalyzedNotificationDeal {
        val message = notification.message
        val title = notification.title
        // Joining title and message lets a keyword or price in either one count.
        val fullText = "$title $message"

        // 1. Extract Commodity Name using keyword pattern matching
        val commodityName = when {
            // Each keyword is found by a case-insensitive substring test, so it also hits inside
            // longer words, and the first branch that matches wins; for example "teff and wheat"
            // gives Magna Teff.
            fullText.contains("teff", true) || fullText.contains("ጤፍ", true) -> "Magna Teff"
            fullText.contains("wheat", true) || fullText.contains("ስንዴ", true) -> "Durum Wheat"
            fullText.contains("coffee", true) || fullText.contains("ቡና", true) -> "Yirgacheffe Coffee"
            fullText.contains("maize", true) || fullText.contains("በቆሎ", true) -> "White Maize"
            fullText.contains("sesame", true) || fullText.contains("ሰሊጥ", true) -> "Humera Sesame"
            fullText.contains("oil", true) || fullText.contains("ዘይት", true) -> "Cooking Oil"
            fullText.contains("fertilizer", true) || fullText.contains("ማዳበሪያ", true) -> "NPS Fertilizer"
            fullText.contains("livestock", true) || fullText.contains("ከብት", true) -> "Boran Cattle"
            else -> "Agricultural Commodity"
        }

        // 2. Look up wholesale market benchmark prices
        val marketBenchmarkPrice = when (commodityName) {
            "Magna Teff" -> 9_200.0
            "Durum Wheat" -> 5_800.0
            "Yirgacheffe Coffee" -> 14_500.0
            "White Maize" -> 3_800.0
            "Humera Sesame" -> 11_200.0
            "Cooking Oil" -> 950.0
            "NPS Fertilizer" -> 4_200.0
            "Boran Cattle" -> 35_000.0
            else -> 6_000.0
        }

        // Extract quoted price from text using Regex or fall back to an estimate
        val extractedQuotedPrice = extractPriceFromText(fullText)
        // Extracted values of 50 or less are ignored, so "@ 30" falls back to the estimate by
        // notification type.
        val quotedPrice = if (extractedQuotedPrice != null && extractedQuotedPrice > 50.0) {
            extractedQuotedPrice
        } else {
            // Estimated quotation below the benchmark, depending on notification type
            when (notification.type) {
                // For example, a teff PRODUCT_MATCH with no price gives 9200 × 0.85 = 7820.
                NotificationType.PRODUCT_MATCH -> marketBenchmarkPrice * 0.85
                NotificationType.PRICE_ALERT -> marketBenchmarkPrice * 0.78
                NotificationType.PROMOTIONAL_OFFER -> marketBenchmarkPrice * 0.80
                else -> marketBenchmarkPrice * 0.90
            }
        }

        // 3. Calculate Profit & Margins
        val estimatedProfitMargin = (marketBenchmarkPrice - quotedPrice).coerceAtLeast(150.0)
        // The margin has a floor of 150, so a quote above the benchmark still shows a profit; oil
        // quoted at 1000 gives 150 / 950 ≈ 15.8%. The percentage is then clamped to 5–45, so
        // coffee quoted at 5000 (65.5%) shows 45.
        val profitPercentage = (estimatedProfitMargin / marketBenchmarkPrice * 100.0).coerceIn(5.0, 45.0)

        // 4. Determine Geolocation Corridor hints
        val location = when {
            // Location keywords are checked in this order, and the first hit decides.
            fullText.contains("arsi", true) || fullText.contains("አርሲ", true) -> "Arsi Zone"
            fullText.contains("gojjam", true) || fullText.contains("ጎጃም", true) -> "East Gojjam"
            fullText.contains("shewa", true) || fullText.contains("ሸዋ", true) -> "East Shewa"
            fullText.contains("adama", true) || fullText.contains("አዳማ", true) -> "Adama Hub"
            fullText.contains("jimma", true) || fullText.contains("ጅማ", true) -> "Jimma"
            fullText.contains("hawassa", true) || fullText.contains("ሀዋሳ", true) -> "Hawassa"
            else -> "Central Trade Corridor"
        }

        // 5. Assign Confidence scores & Ranking Badges
        val matchConfidence = when (notification.type) {
            NotificationType.PRODUCT_MATCH, NotificationType.AI_RECOMMENDATION -> 0.92
            NotificationType.PRICE_ALERT -> 0.88
            NotificationType.PROMOTIONAL_OFFER -> 0.82
            else -> 0.75
        }

        // Weighted commercial score ranking algorithm (Ranking Score for recommendations)
        val rankingScore = (profitPercentage * 0.6) + (matchConfidence * 40.0)

        // The first branch that holds wins. For teff at 7820 the profit is 15%, and 7820 is not
        // below 7820, so 0.92 confidence gives the verified badge, with a ranking score of 15 ×
        // 0.6 + 0.92 × 40 = 45.8.
        val badgeLabel = when {
            // toInt truncates, so 15.8% would print as 15.
            profitPercentage >= 20.0 -> "🌟 TOP PROFIT PICK (+${profitPercentage.toInt()}% MARGIN)"
            quotedPrice < (marketBenchmarkPrice * 0.85) -> "💰 BEST WHOLESALE PRICE"
            matchConfidence >= 0.90 -> "🛡️ VERIFIED HIGH-INTENT DEAL"
            else -> "⚡ ACTIVE TRADE MATCH"
        }

        // Prices are truncated to whole ETB for display, while the stored fields keep full
        // precision.
        val recommendationReason = "Quoted at ${quotedPrice.toInt()} ETB (vs ${marketBenchmarkPrice.toInt()} ETB market avg). " +
                "Expected net margin ~${estimatedProfitMargin.toInt()} ETB from $location."

        // When relatedId is empty, supplierId comes from the last four characters of the id;
        // "notif_98765" gives "supplier_8765", and a shorter id is used whole.
        return AnalyzedNotificationDeal(
            notification = notification,
            commodityName = commodityName,
            quotedPrice = quotedPrice,
            marketBenchmarkPrice = marketBenchmarkPrice,
            estimatedProfitMargin = estimatedProfitMargin,
            profitPercentage = profitPercentage,
            matchConfidence = matchConfidence,
            rankingScore = rankingScore,
            location = location,
            supplierId = if (notification.relatedId.isNotEmpty()) notification.relatedId else "supplier_${notification.id.takeLast(4)}",
            recommendationReason = recommendationReason,
            badgeLabel = badgeLabel
        )
    }

    private fun extractPriceFromText(text: String): Double? {
        val matcher = priceRegex.matcher(text)
        // Only the first match in the text is used.
        if (matcher.find()) {
            // Thousands commas are removed before parsing, so "12,500.50" becomes 12500.5; a
            // failed parse yields null, and the caller then falls back to an estimate.
            val priceStr = matcher.group(1)?.replace(",", "")
            return priceStr?.toDoubleOrNull()
        }
        return null
    }
}
