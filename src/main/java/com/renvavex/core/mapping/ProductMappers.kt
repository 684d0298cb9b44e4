/*
 * Converts product and service records between the domain models, the local database entity, the
 * network DTO and a response type, with ProductEntity serving as one storage row for both products
 * and services, told apart by isService. List fields such as price history, available areas and
 * portfolio URLs are written as Gson JSON strings and parsed back on read, falling back to an
 * empty list on null or malformed text. Nullable rating, reviewCount and sellerName are stored as
 * 0.0, 0 or "" and turned back into null when read, so a real zero rating reads back as null. Rows
 * built from domain objects are marked unsynced, while rows built from a DTO or response are
 * marked synced.
 */
package com.renvavex.core.mapping

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvavex.core.ProductResponse
import com.renvavex.core.database.entities.ProductEntity
import com.renvavex.core.domain.models.PriceHistoryPoint
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.Service
import com.renvavex.core.network.dto.ProductDto
import java.util.UUID

fun Product.toEntity() = ProductEntity(
    id = id,
    name = name,
    description = description,
    price = price,
    quantity = quantity,
    unit = unit,
    classification = classification,
    location = location,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    locationDescription = locationDescription,
    deliveryOptions = deliveryOptions,
    currency = currency,
    category = category,
    imageUrl = imageUrl,
    videoUrl = videoUrl,
    sellerId = sellerId,
    sellerName = sellerName ?: "",
    updatedAt = updatedAt,
    isActive = isActive,
    rating = rating ?: 0.0,
    reviewCount = reviewCount ?: 0,
    isSynced = false,
    notificationLimit = notificationLimit,
    notificationCount = notificationCount,
    isLive = isLive,
    streamUrl = streamUrl,
    latitude = latitude,
    longitude = longitude,
    priceHistoryJson = Gson().toJson(priceHistory),
    qrData = qrData,
    requiresFinancing = requiresFinancing,
    requiresService = requiresService,
    requiresDelivery = requiresDelivery,
    initialQuantity = initialQuantity,
    createdAt = createdAt,
    soldOutAt = soldOutAt,
    isFlagged = isFlagged,
    moderationStatus = moderationStatus,
    isService = false,
    showProfileDetails = showProfileDetails,
    availableAreasJson = Gson().toJson(availableAreas),
    isNegotiable = isNegotiable,
    priceIncludesDelivery = priceIncludesDelivery
)

// --- Domain Service -> Entity Mapping ---
fun Service.toEntity() = ProductEntity(
    id = id,
    name = name,
    description = description,
    price = price,
    quantity = 1,
    unit = "Service",
    location = location,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    currency = currency,
    category = category,
    imageUrl = imageUrl,
    sellerId = providerId,
    sellerName = providerName ?: "",
    updatedAt = updatedAt,
    isActive = isActive,
    rating = rating ?: 0.0,
    reviewCount = reviewCount ?: 0,
    notificationLimit = notificationLimit,
    notificationCount = notificationCount,
    isService = true,
    availability = availability,
    portfolioUrlsJson = Gson().toJson(portfolioUrls),
    serviceType = serviceType
)

// --- Entity -> Domain Mapping ---
fun ProductEntity.toDomain() = Product(
    id = id,
    name = name,
    description = description,
    price = price,
    quantity = quantity,
    unit = unit,
    classification = classification,
    location = location,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    locationDescription = locationDescription,
    deliveryOptions = deliveryOptions,
    currency = currency,
    category = category,
    imageUrl = imageUrl,
    videoUrl = videoUrl,
    sellerId = sellerId,
    sellerName = sellerName?.takeIf { it.isNotEmpty() },
    latitude = latitude,
    longitude = longitude,
    priceHistory = try {
        // The anonymous TypeToken subclass keeps the generic List<PriceHistoryPoint> type, which a
        // plain class literal would lose to erasure, so Gson can build typed elements instead of
        // raw maps.
        val type = object : TypeToken<List<PriceHistoryPoint>>() {}.type
        // Gson returns null for null or empty input, which the elvis turns into an empty list;
        // malformed JSON throws instead and is caught by the surrounding catch, so the read never
        // fails.
        Gson().fromJson(priceHistoryJson, type) ?: emptyList()
    } catch (e: Exception) { emptyList() },
    qrData = qrData,
    updatedAt = updatedAt,
    isActive = isActive,
    rating = rating.takeIf { it != 0.0 },
    reviewCount = reviewCount.takeIf { it != 0 },
    notificationLimit = notificationLimit,
    notificationCount = notificationCount,
    isLive = isLive,
    streamUrl = streamUrl,
    createdAt = createdAt,
    initialQuantity = initialQuantity,
    soldOutAt = soldOutAt,
    requiresFinancing = requiresFinancing,
    requiresService = requiresService,
    requiresDelivery = requiresDelivery,
    isFlagged = isFlagged,
    moderationStatus = moderationStatus,
    showProfileDetails = showProfileDetails,
    availableAreas = try {
        // Same pattern as price history, but with plain String elements.
        val type = object : TypeToken<List<String>>() {}.type
        // Rows written by ProductDto.toEntity or ProductResponse.toEntity store availableAreasJson
        // as null, so they come back here as an empty list.
        Gson().fromJson(availableAreasJson, type) ?: emptyList()
    } catch (e: Exception) { emptyList() },
    isNegotiable = isNegotiable,
    priceIncludesDelivery = priceIncludesDelivery
)

// --- Entity -> Domain Service Mapping ---
fun ProductEntity.toService() = Service(
    id = id,
    name = name,
    description = description,
    providerId = sellerId,
    providerName = sellerName,
    category = category,
    price = price,
    currency = currency,
    imageUrl = imageUrl,
    location = location,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    availability = availability ?: "",
    portfolioUrls = try {
        // Reads back the list that Service.toEntity wrote with Gson; in the surrounding mapping, a
        // null serviceType becomes "Professional" and a null availability becomes "".
        val type = object : TypeToken<List<String>>() {}.type
        // Null, empty or unparseable portfolio text ends as an empty list rather than an
        // exception.
        Gson().fromJson(portfolioUrlsJson, type) ?: emptyList()
    } catch (e: Exception) { emptyList() },
    serviceType = serviceType ?: "Professional",
    rating = rating.takeIf { it != 0.0 },
    reviewCount = reviewCount.takeIf { it != 0 },
    updatedAt = updatedAt,
    isActive = isActive,
    notificationLimit = notificationLimit,
    notificationCount = notificationCount
)

// --- DTO Mapping ---
fun Product.toDto() = ProductDto(
    id = id,
    name = name,
    description = description,
    price = price,
    quantity = quantity,
    classification = classification,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    currency = currency,
    category = category,
    imageUrl = imageUrl,
    sellerId = sellerId,
    sellerName = sellerName,
    createdAt = createdAt.toString(),
    updatedAt = updatedAt.toString(),
    isActive = isActive,
    rating = rating,
    reviewCount = reviewCount,
    isLive = isLive,
    streamUrl = streamUrl,
    showProfileDetails = showProfileDetails
)

/**
 * A missing id gets a fresh random UUID, so mapping the same id-less DTO twice gives two different
 * ids. updatedAt is read as epoch milliseconds in text, matching what Product.toDto writes with
 * toString(); for example "1700000000000" becomes 1700000000000L, while any non-numeric text falls
 * back to the current time. Currency defaults to "ETB", region and classification to "", and
 * fields the DTO does not carry (unit, location, videoUrl, notification values, negotiation flags)
 * get fixed defaults.
 */
fun ProductDto.toDomain(): Product = Product(
    id = id ?: UUID.randomUUID().toString(),
    name = name,
    description = description,
    price = price,
    quantity = quantity,
    unit = "Unit",
    classification = classification ?: "",
    location = "",
    deliveryOptions = "",
    region = region ?: "",
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    currency = currency ?: "ETB",
    category = category,
    imageUrl = imageUrl,
    videoUrl = null,
    sellerId = sellerId,
    sellerName = sellerName,
    updatedAt = updatedAt?.toLongOrNull() ?: System.currentTimeMillis(),
    isActive = isActive ?: true,
    rating = rating,
    reviewCount = reviewCount,
    notificationLimit = null,
    notificationCount = 0,
    isLive = isLive ?: false,
    streamUrl = streamUrl,
    showProfileDetails = showProfileDetails ?: false,
    availableAreas = emptyList(),
    isNegotiable = false,
    priceIncludesDelivery = false
)

fun ProductDto.toEntity(): ProductEntity = ProductEntity(
    id = id ?: UUID.randomUUID().toString(),
    name = name,
    description = description,
    price = price,
    quantity = quantity,
    unit = "Unit",
    classification = classification ?: "",
    location = "",
    region = region ?: "",
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    deliveryOptions = "",
    currency = currency ?: "ETB",
    category = category,
    imageUrl = imageUrl,
    videoUrl = null,
    sellerId = sellerId,
    sellerName = sellerName ?: "",
    createdAt = createdAt?.toLongOrNull() ?: System.currentTimeMillis(),
    updatedAt = updatedAt?.toLongOrNull() ?: System.currentTimeMillis(),
    isActive = isActive ?: true,
    rating = rating ?: 0.0,
    reviewCount = reviewCount ?: 0,
    isSynced = true,
    isLive = isLive ?: false,
    streamUrl = streamUrl,
    notificationLimit = null,
    notificationCount = 0,
    showProfileDetails = showProfileDetails ?: false,
    availableAreasJson = null,
    isNegotiable = false,
    priceIncludesDelivery = false
)

// Create ProductEntity from ProductResponse
fun ProductResponse.toEntity(): ProductEntity {
    // Infers flags from free text, case-insensitively: requiresFinancing when paymentTerms
    // mentions credit, loan or finance ("Bank Loan" gives true); isService when unit equals
    // Service or category contains it; requiresService also when the description mentions service.
    // requiresDelivery is false only for a deliveryMethod of exactly "Pickup", so "Pickup or
    // courier" gives true. isActive is true only for status "ACTIVE". Only the first image is
    // kept, an empty supplierName becomes "Supplier", and both timestamps are set to now on every
    // call, so re-importing a response resets createdAt.
    return ProductEntity(
        id = id,
        sellerId = supplierId,
        sellerName = supplierName.ifEmpty { "Supplier" },
        name = name,
        description = description ?: "",
        category = category,
        price = price,
        quantity = quantity,
        unit = unit,
        classification = classification ?: "",
        location = "",
        region = region,
        zone = zone,
        woreda = woreda,
        kebele = kebele,
        deliveryOptions = deliveryMethod,
        currency = "ETB",
        imageUrl = images?.firstOrNull(),
        videoUrl = videoUrl,
        isActive = status.equals("ACTIVE", ignoreCase = true),
        isSynced = true,
        requiresFinancing = paymentTerms.contains("credit", ignoreCase = true) || paymentTerms.contains("loan", ignoreCase = true) || paymentTerms.contains("finance", ignoreCase = true),
        isService = unit.equals("Service", ignoreCase = true) || category.contains("Service", ignoreCase = true),
        requiresService = unit.equals("Service", ignoreCase = true) || category.contains("Service", ignoreCase = true) || description?.contains("service", ignoreCase = true) == true,
        requiresDelivery = !deliveryMethod.equals("Pickup", ignoreCase = true),
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis(),
        showProfileDetails = showProfileDetails,
        availableAreasJson = null,
        isNegotiable = false,
        priceIncludesDelivery = false
    )
}
