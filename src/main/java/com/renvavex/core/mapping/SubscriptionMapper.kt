/*
 * Converts between a flat stored subscription row and the nested domain subscription, grouping the
 * row's product, delivery, payment and date columns into a details object and a filters object.
 * Reading parses enum names through fallbacks, so an unknown stored string yields a default
 * instead of throwing. Writing stores the enum names and a lower-case status. Price and date
 * bounds exist once in the row but twice in the domain model, and writing prefers the details
 * ranges over the filters. The class holds no fields.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.SubscriptionEntity
import com.renvavex.core.domain.models.DateRange
import com.renvavex.core.domain.models.PriceRange
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.UserType
import javax.inject.Inject

class SubscriptionMapper @Inject constructor() {

    /**
     * A range is built only when both bounds are stored: priceMin 100 with priceMax 500 gives
     * PriceRange(100, 500), while priceMin 100 with a null max gives no range. The filters still
     * get each bound alone, so a lone bound survives there. Dates follow the same both-or-nothing
     * rule. Single nullable columns become one-item or empty lists, and the one stored quantity
     * fills both quantity filters.
     */
    fun toDomain(entity: SubscriptionEntity): Subscription {
        // User type, subscription type and purpose go through the fallback parsers below, which
        // upper-case first, so a stored name in any case still matches.
        return Subscription(
            id = entity.id,
            userId = entity.userId,
            userType = safeUserTypeFromString(entity.userType),
            subscriptionType = safeSubscriptionTypeFromString(entity.subscriptionType),
            planType = entity.planType,
            // Stored lower-case, as the DAO's queries for active subscriptions read it; the app names it upper-case.
            status = entity.status.uppercase(),
            startDate = entity.startDate,
            endDate = entity.endDate,
            isAutoRenew = entity.isAutoRenew,
            notificationCount = entity.notificationCount,
            maxNotifications = entity.maxNotifications,
            remainingNotifications = entity.remainingNotifications,
            notificationFee = entity.notificationFee,
            totalPaid = entity.totalPaid,
            subscriptionDetails = SubscriptionDetails(
                purpose = safePurchasePurposeFromString(entity.purpose),
                productType = entity.productType,
                productCategory = entity.productCategory,
                quantity = entity.quantity,
                priceRange = if (entity.priceMin != null && entity.priceMax != null)
                    PriceRange(entity.priceMin!!, entity.priceMax!!) else null,
                deliveryMethod = entity.deliveryMethod,
                deliveryPlace = entity.deliveryPlace,
                deliveryTime = entity.deliveryTime,
                paymentMethod = entity.paymentMethod,
                paymentTerm = entity.paymentTerm,
                location = entity.location,
                dateRange = if (entity.dateFrom != null && entity.dateTo != null)
                    DateRange(entity.dateFrom!!, entity.dateTo!!) else null,
                requiresBankLoan = entity.requiresBankLoan,
                allowsAgreementSharing = entity.allowsAgreementSharing,
                maxNotificationPerDay = entity.maxNotificationPerDay
            ),
            filters = SubscriptionFilters(
                categories = listOf(entity.productCategory), // ✅ assuming 1 item from category string
                locations = entity.location?.let { listOf(it) } ?: emptyList(),
                priceMin = entity.priceMin,
                priceMax = entity.priceMax,
                quantityMin = entity.quantity,
                quantityMax = entity.quantity,
                deliveryMethods = entity.deliveryMethod?.let { listOf(it) } ?: emptyList(),
                paymentMethods = entity.paymentMethod?.let { listOf(it) } ?: emptyList(),
                dateFrom = entity.dateFrom,
                dateTo = entity.dateTo,
                preferNegotiable = entity.preferNegotiable,
                preferDeliveryIncluded = entity.preferDeliveryIncluded
            ),
            isActive = entity.isActive
        )
    }

    /**
     * For each price and date bound, the details range wins, and the filter value is used only
     * when that range is null. For example, a priceRange from 100 to 500 with filters.priceMin 50
     * stores 100, while a null priceRange stores 50. Filter lists and the quantity min and max are
     * not written. On the next read they are rebuilt from the details' single values.
     */
    fun toEntity(domain: Subscription): SubscriptionEntity {
        return SubscriptionEntity(
            id = domain.id,
            userId = domain.userId,
            userType = domain.userType.name,
            subscriptionType = domain.subscriptionType.name,
            planType = domain.planType,
            status = domain.status.lowercase(),
            startDate = domain.startDate,
            endDate = domain.endDate,
            isAutoRenew = domain.isAutoRenew,
            notificationCount = domain.notificationCount,
            maxNotifications = domain.maxNotifications,
            remainingNotifications = domain.remainingNotifications,
            notificationFee = domain.notificationFee,
            totalPaid = domain.totalPaid,
            purpose = domain.subscriptionDetails.purpose.name,
            productType = domain.subscriptionDetails.productType,
            productCategory = domain.subscriptionDetails.productCategory,
            quantity = domain.subscriptionDetails.quantity,
            priceMin = domain.subscriptionDetails.priceRange?.min ?: domain.filters.priceMin,
            priceMax = domain.subscriptionDetails.priceRange?.max ?: domain.filters.priceMax,
            deliveryMethod = domain.subscriptionDetails.deliveryMethod,
            deliveryPlace = domain.subscriptionDetails.deliveryPlace,
            deliveryTime = domain.subscriptionDetails.deliveryTime,
            paymentMethod = domain.subscriptionDetails.paymentMethod,
            paymentTerm = domain.subscriptionDetails.paymentTerm,
            location = domain.subscriptionDetails.location,
            dateFrom = domain.subscriptionDetails.dateRange?.start ?: domain.filters.dateFrom,
            dateTo = domain.subscriptionDetails.dateRange?.end ?: domain.filters.dateTo,
            requiresBankLoan = domain.subscriptionDetails.requiresBankLoan,
            allowsAgreementSharing = domain.subscriptionDetails.allowsAgreementSharing,
            maxNotificationPerDay = domain.subscriptionDetails.maxNotificationPerDay,
            preferNegotiable = domain.filters.preferNegotiable,
            preferDeliveryIncluded = domain.filters.preferDeliveryIncluded,
            isActive = domain.isActive
        )
    }

    // ✅ SafeValueOf equivalents
    private fun safeUserTypeFromString(value: String): UserType {
        // The value is upper-cased before matching, and a name with no matching constant falls
        // back to BUYER.
        return try {
            UserType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            UserType.BUYER
        }
    }

    /**
     * The value is upper-cased before matching, and a name with no matching constant falls back to
     * PRODUCT_SEARCH.
     */
    private fun safeSubscriptionTypeFromString(value: String): SubscriptionType {
        return try {
            SubscriptionType.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            SubscriptionType.PRODUCT_SEARCH
        }
    }

    /**
     * The value is upper-cased before matching, and a name with no matching constant falls back to
     * PERSONAL_CONSUMPTION.
     */
    private fun safePurchasePurposeFromString(value: String): PurchasePurpose {
        return try {
            PurchasePurpose.valueOf(value.uppercase())
        } catch (e: IllegalArgumentException) {
            PurchasePurpose.PERSONAL_CONSUMPTION
        }
    }
}
