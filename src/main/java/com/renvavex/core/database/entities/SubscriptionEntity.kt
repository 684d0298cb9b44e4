package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

/**
 * Immutable record: every field is a val, so changes go through copy(), and equality compares all
 * constructor fields. Only the two buyer preferences and isActive have defaults, so even nullable
 * fields must be passed explicitly.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionEntity(
    @PrimaryKey val id: String,
    val userId: String,
    @ColumnInfo(name = "userTypes") val userType: String,
    @ColumnInfo(name = "type") val subscriptionType: String,
    val planType: String,
    val status: String,
    @ColumnInfo(name = "createdAt") val startDate: Date,
    // Stored as datetime text, which the DAO's queries compare with CURRENT_TIMESTAMP.
    @field:TypeConverters(SqliteDateTimeConverter::class) val endDate: Date,
    val isAutoRenew: Boolean,
    val notificationCount: Int,
    val maxNotifications: Int, // سقف الإشعارات
    // The DAO spends credits from notificationsSent, the column the remaining count is stored in.
    @ColumnInfo(name = "notificationsSent") val remainingNotifications: Int, // الإشعارات المتبقية
    val notificationFee: Double,
    val totalPaid: Double,
    
    // تفاصيل المنتج/الخدمة
    val purpose: String,
    val productType: String,
    @ColumnInfo(name = "category") val productCategory: String,
    val quantity: Int?,
    val priceMin: Double?,
    val priceMax: Double?,
    
    // خيارات إضافية
    val deliveryMethod: String?,
    val deliveryPlace: String?,
    val deliveryTime: Date?,
    val paymentMethod: String?,
    val paymentTerm: String?,
    val location: String?,
    val dateFrom: Date?,
    val dateTo: Date?,
    
    // الشروط والأحكام
    val requiresBankLoan: Boolean,
    val allowsAgreementSharing: Boolean,
    val maxNotificationPerDay: Int,
    
    // تفضيلات المشتري
    val preferNegotiable: Boolean = false,
    val preferDeliveryIncluded: Boolean = false,
    
    val isActive: Boolean = true
)
