package com.renvavex.core.domain.models

/**
 * A public market notice for the residents of an area. validUntil is epoch millis;
 * targetSectors is a comma-separated list.
 */
data class Notice(
    val title: String,
    val description: String,
    val category: NoticeCategory,
    val validUntil: Long,
    val isHighlighted: Boolean,
    val regionId: String?,
    val zoneId: String?,
    val woredaId: String?,
    val kebeleId: String?,
    val targetSectors: String
)
