/*
 * Converts ratings between the stored row, the domain model and the network response, storing
 * times as epoch milliseconds and sending them as UTC text. One shared formatter serves both date
 * helpers. A row sent out as a response and read back keeps its id, user, rating, comment and
 * time, but its target type and target id are replaced by fixed values.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.RatingEntity
import com.renvavex.core.domain.models.Rating
import com.renvavex.core.domain.models.RatingTargetType
import com.renvavex.core.network.models.RatingResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// --------- ENTITY → DOMAIN ----------
fun RatingEntity.toDomain(): Rating {
    // Enum valueOf needs the stored string to match a constant name exactly, including case; any
    // other value throws IllegalArgumentException here.
    return Rating(
        id = id,
        targetType = RatingTargetType.valueOf(targetType),
        targetId = targetId,
        userId = userId,
        rating = rating,
        comment = comment,
        createdAt = Date(createdAt),
        updatedAt = Date(createdAt) // Entity doesn't have updatedAt
    )
}

// --------- DOMAIN → ENTITY ----------
fun Rating.toEntity(): RatingEntity {
    return RatingEntity(
        id = id,
        targetType = targetType.name,
        targetId = targetId,
        userId = userId,
        rating = rating,
        comment = comment,
        createdAt = createdAt.time
    )
}

// --------- NETWORK RESPONSE → ENTITY ----------
fun RatingResponse.toEntity(): RatingEntity {
    return RatingEntity(
        id = id,
        targetType = "PRODUCT", // Default since response doesn't specify this
        targetId = "", // Not available in response
        userId = raterId,
        rating = rating,
        comment = comments,
        createdAt = parseDateStringToLong(createdAt)
    )
}

// --------- ENTITY → NETWORK RESPONSE ----------
fun RatingEntity.toRatingResponse(): RatingResponse {
    return RatingResponse(
        id = id,
        orderId = "", // Not stored in entity
        raterId = userId,
        raterName = "",
        ratedUserId = "", // Not stored in entity
        ratedUserName = "",
        rating = rating,
        comments = comment,
        createdAt = formatLongToDateString(createdAt),
        productQuality = null,
        deliveryTime = null,
        communication = null
    )
}

// Helper functions for date conversion
private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
    // The pattern quotes Z as a literal letter, so the UTC zone set here decides how the fields
    // are read and written.
    timeZone = TimeZone.getTimeZone("UTC")
}

private fun parseDateStringToLong(dateString: String): Long {
    // Text that does not match the pattern falls back to the current time, so a bad timestamp
    // becomes the conversion time instead of an error.
    return try {
        dateFormat.parse(dateString)?.time ?: System.currentTimeMillis()
    } catch (e: Exception) {
        System.currentTimeMillis()
    }
}

private fun formatLongToDateString(timestamp: Long): String {
    // Output carries millisecond precision in UTC, so parsing it again returns the same
    // millisecond value.
    return dateFormat.format(Date(timestamp))
}
