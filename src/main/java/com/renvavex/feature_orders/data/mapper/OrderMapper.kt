/*
 * Converts orders between network, database and domain forms by delegating to the core mapping
 * extensions. dtoToDomain goes through the entity form, so both paths map the same way.
 */
package com.renvavex.feature_orders.data.mapper

import com.renvavex.core.OrderResponse
import com.renvavex.core.database.entities.OrderEntity
import com.renvavex.core.domain.models.Order
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity

object OrderMapper {
    fun entityToDomain(entity: OrderEntity): Order = entity.toDomain()

    fun dtoToEntity(dto: OrderResponse): OrderEntity = dto.toEntity()

    fun dtoToDomain(dto: OrderResponse): Order = dto.toEntity().toDomain()
}
