package com.renvavex.workflow

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.User
import com.renvavex.core.repository.ProductRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking

/** An active product of [seller], stored through the app's repository. */
fun listed(seller: User, name: String, price: Double, category: String = "DIV_01", video: String? = null): Product = runBlocking {
    val p = Product(id = UUID.randomUUID().toString(), name = name, description = "$name, grade A", price = price,
        quantity = 50, currency = "ETB", imageUrl = null, videoUrl = video, region = "Addis Ababa", category = category,
        sellerId = seller.id, sellerName = seller.name, updatedAt = System.currentTimeMillis(), isActive = true)
    Wf.get<ProductRepository>().createProduct(p)
    p
}
