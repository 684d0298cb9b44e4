/*
 * Builds a deterministic catalogue of sample products, with no input and no randomness. It walks
 * the category list, takes each category's product names from a map or one generic name, and emits
 * a Basic and a Premium entry per name. A single counter running across all categories sets each
 * entry's id, price, stock and seller, so every call returns the same list.
 */
package com.renvavex.feature.buyer_workflow.data

import com.renvavex.core.domain.models.Product
import javax.inject.Inject

class ProductSimulationService @Inject constructor() {
    fun generateSimulatedProducts(): List<Product> {
        val categories = listOf(
            "FOOD AND NON-ALCOHOLIC BEVERAGES",
            "ALCOHOLIC BEVERAGES, TOBACCO AND NARCOTICS",
            "CLOTHING AND FOOTWEAR",
            "HOUSING, WATER, ELECTRICITY, GAS AND OTHER FUELS",
            "FURNISHINGS, HOUSEHOLD EQUIPMENT AND ROUTINE HOUSEHOLD MAINTENANCE",
            "HEALTH",
            "TRANSPORT",
            "INFORMATION AND COMMUNICATION",
            "RECREATION, SPORT AND CULTURE",
            "EDUCATION SERVICES",
            "RESTAURANTS AND HOTELS",
            "FINANCIAL SERVICES",
            "PERSONAL CARE, SOCIAL PROTECTION AND MISCELLANEOUS GOODS AND SERVICES"
        )

        val productsByCategory = mapOf(
            "FOOD AND NON-ALCOHOLIC BEVERAGES" to listOf(
                "Teff (Magna)", "Organic Honey", "Highland Coffee", "Golden Linseed", "Fresh Garlic", "Sesame Seeds"
            ),
            "CLOTHING AND FOOTWEAR" to listOf(
                "Traditional Habesha Kemis", "Handwoven Gabi", "Leather Boots", "Sandal Shoes"
            ),
            "TRANSPORT" to listOf(
                "Bicycle", "Motorcycle", "Spare Parts"
            ),
            "HOUSING, WATER, ELECTRICITY, GAS AND OTHER FUELS" to listOf(
                "Solar Panel Kit", "Cooking Gas Cylinder", "Water Filter"
            ),
            "RESTAURANTS AND HOTELS" to listOf(
                "Injera (Bulk)", "Spices Mix (Berbere)"
            )
        )

        val products = mutableListOf<Product>()
        // counter drives the id, price, stock and supplier of each product.
        var counter = 1

        for (category in categories) {
            // A category missing from the map gets the single name "<category> Item", so it still
            // yields two products.
            val productNames = productsByCategory[category] ?: listOf("$category Item")
            
            // Two variants (Basic and Premium) per product name
            for (name in productNames) {
                for (i in 0..1) {
                    // Price cycles from 50 to 525 in steps of 25 (counter 1 gives 75, counter 20
                    // gives 50), stock is 100 plus counter mod 900 (counter 1 gives 101), and the
                    // seller number is counter mod 15 plus 1 (counter 15 gives supp_1).
                    products.add(
                        Product(
                            id = "prod_$counter",
                            name = "$name ${if (i > 0) "Premium" else "Basic"}",
                            description = "High-quality $name from trusted supplier. Perfect for everyday use with excellent durability.",
                            price = ((50 + (counter % 20) * 25).toDouble()),
                            quantity = (100 + (counter % 900)),
                            currency = "ETB",
                            imageUrl = null,
                            region = "Oromia",
                            zone = "Bole",
                            woreda = "Woreda 01",
                            kebele = "Kebele 01",
                            category = category,
                            sellerId = "supp_${(counter % 15) + 1}", // Use 15 distinct supplier IDs
                            sellerName = "Supplier ${(counter % 15) + 1}",
                            isActive = true
                        )
                    )
                    counter++
                    if (counter > 99) break
                }
                // Kotlin's break leaves only the innermost loop, so the same limit check is
                // repeated after each loop to stop all three.
                if (counter > 99) break
            }
            if (counter > 99) break
        }

        // With the lists shown, the loops produce 52 products (the counter ends at 53), so
        // take(99) returns the whole list.
        return products.take(99)
    }
}
