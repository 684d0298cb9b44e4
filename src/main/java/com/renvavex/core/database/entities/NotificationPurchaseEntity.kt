package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Notification Purchase Entity
 * Yon acha ydikasyon ak konbyen ki deja voye ak konbyen ki rete
 */
@Entity(tableName = "notification_purchases")
data class NotificationPurchaseEntity(
    @PrimaryKey val id: String,
    
    val buyerId: String,
    
    // Product description
    val productName: String,
    val category: String,
    
    // Nimewo ydikasyon ki achte
    val numberOfNotifications: Int,
    val amountPaid: Double, // Pri reyèl ki peye
    val expectedAmount: Double, // Pri atandi
    
    // Compteur
    val notificationsReceived: Int, // Konbyen ydikasyon ki deja voye
    val notificationsRemaining: Int, // Konbyen ydikasyon ki rete pou voye
    
    // Dat
    val purchaseDate: Long, // Ki lè ou te achte
    val status: String
)
