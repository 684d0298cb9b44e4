/*
 * Groups buyer demand figures for one category and region: buyer count, quantity, price range and
 * average, top locations and trend; forecast and seasonal lists default empty, while lastUpdated
 * must be supplied.
 */
package com.renvavex.core.domain.models

data class BuyerDemandAnalytics(
    val category: String,
    val region: String,
    val activeBuyerCount: Int,
    val averageQuantityDemand: Double,
    val priceRangeMin: Double,
    val priceRangeMax: Double,
    val averagePrice: Double,
    val topLocations: List<LocationDemand>,
    val trendDirection: TrendDirection,
    val forecast: List<DemandForecast> = emptyList(),
    val seasonalInsights: List<SeasonalInsight> = emptyList(),
    val lastUpdated: Long,
)
