/*
 * Room access to supplier_offers, each tied to a requirementId and a supplierId. Lists come back
 * as Flows, newest first by createdAt, and updateOfferStatus changes the status alone without
 * rewriting the row.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.SupplierOfferEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SupplierOfferDao {
    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM supplier_offers WHERE offerId = :id")
    suspend fun getOfferById(id: String): SupplierOfferEntity?

    @Query("SELECT * FROM supplier_offers WHERE requirementId = :requirementId ORDER BY createdAt DESC")
    fun getOffersByRequirement(requirementId: String): Flow<List<SupplierOfferEntity>>

    @Query("SELECT * FROM supplier_offers WHERE supplierId = :supplierId ORDER BY createdAt DESC")
    fun getOffersBySupplier(supplierId: String): Flow<List<SupplierOfferEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOffer(offer: SupplierOfferEntity)

    @Update
    suspend fun updateOffer(offer: SupplierOfferEntity)

    @Delete
    suspend fun deleteOffer(offer: SupplierOfferEntity)

    /**
     * An unknown id changes nothing.
     */
    @Query("UPDATE supplier_offers SET status = :status WHERE offerId = :id")
    suspend fun updateOfferStatus(id: String, status: String)
}
