/*
 * Builds a fixed, cross-linked set of marketplace records in memory and writes them through the
 * repository interfaces. Each generate function builds a fresh list on every call, so timestamp
 * fields follow the clock at call time and do not stay constant. The records point at one another
 * by string id. User ids built in generateUsers (such as supplier1 or buyer2) reappear as
 * sellerId, buyerId, providerId and userId, and the product, agreement and order ids recur in
 * promotions, price infos, orders and notifications. seedDatabase calls every generator one after
 * another and hands each result to its repository. Users come first so that locations and
 * subscriptions can be derived from that same list.
 */
package com.renvavex.mock

import android.util.Log
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.BuyerRequirement
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.Service
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.domain.models.SubscriptionDetails
import com.renvavex.core.domain.models.SubscriptionFilters
import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.SubscriptionType
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.UserRepository
import java.util.Date

/**
 * Generates multi-role mock records and seeds them into the repositories.
 */
object MockDataProvider {

    /** Ethiopian regions assigned to the mock users in turn */
    val regions = listOf(
        "Addis Ababa",
        "Dire Dawa",
        "Bahir Dar",
        "Hawassa",
        "Mekelle"
    )

    /** Generates 10 users for each of the 6 user types */
    fun generateUsers(): List<User> {
        // Filled in type order and then by i, so the result holds 60 users. Positions 0 to 9
        // belong to the first entry of types, positions 10 to 19 to the second, and so on.
        val users = mutableListOf<User>()
        // The six roles are listed by hand, not taken from UserType's full set of constants. A
        // UserType constant missing from this list gets no mock users, and the order here sets the
        // order of the returned list.
        val types = listOf(
            UserType.BUYER,
            UserType.SUPPLIER,
            UserType.PRICE_SEEKER,
            UserType.BANK,
            UserType.DELIVERER,
            UserType.OTHER_SERVICE_PROVIDER
        )

        // For each type, i runs from 1 to 10 and feeds the id, email, phone, name lookup, address
        // parts and coordinates. Every field derived only from i is therefore the same for users
        // at the same position in different types.
        types.forEach { type ->
            for (i in 1..10) {
                // isSubscribed drives tier, the Telebirr link and balance. It also decides
                // whether seedDatabase creates a location and subscription: 6 types × 5 = 30 of
                // the 60 users.
                val isSubscribed = i <= 5 // Subscribe the first 5 of each type
                // regions has five entries, so the index wraps: i = 1..5 gives 0..4 and i = 6..10
                // gives 0..4 again. For example, i = 7 gives 6 % 5 = 1. Each region therefore gets
                // two users per type, one subscribed (i <= 5) and one not.
                val regIndex = (i - 1) % regions.size
                val region = regions[regIndex]
                
                // Lowercases the enum constant name and removes underscores, so BUYER becomes
                // buyer and OTHER_SERVICE_PROVIDER becomes otherserviceprovider. The other
                // generators hard-code ids in this form (supplier1, buyer2, deliverer1, bank1,
                // otherserviceprovider3), so changing this transformation breaks those links.
                val typePrefix = type.name.lowercase().replace("_", "")
                // The id is the prefix followed directly by the 1-based index, for example
                // deliverer10. Ids are unique because every prefix differs and i is unique within
                // a type.
                val id = "${typePrefix}$i"
                // The email is built from the same prefix and index as the id, so the two always
                // stay in step.
                val email = "${typePrefix}$i@marketplace.example"
                // The name comes from getEthiopianName using the same 1-based i, so position n in
                // a role's name list belongs to the user with id prefix plus n.
                val name = getEthiopianName(type, i)
                // For a type with ordinal 2 and i = 3 this gives 100000 + 200 + 3 = 100203, i.e.
                // "+251911100203". i stays below 100, so each ordinal owns its own block of 100
                // and numbers never collide across types.
                val phone = "+251911${type.ordinal * 100 + 100000 + i}" // Unique phones
                // Picks a fixed zone for each of the five region strings by exact string
                // comparison. A region spelled or cased differently would fall through to the else
                // arm and get the text Zone plus the index.
                val zone = when (region) {
                    "Hawassa" -> "Sidama"
                    "Mekelle" -> "Enderta"
                    "Addis Ababa" -> "Bole"
                    "Bahir Dar" -> "West Gojjam"
                    "Dire Dawa" -> "Dire Dawa Zone"
                    else -> "Zone $i"
                }
                
                // The address joins region, zone and the woreda text. The literal 0 is placed
                // before i without padding, so i = 3 gives Woreda 03 and i = 10 gives Woreda 010;
                // kebele follows the same pattern. Latitude and longitude depend only on i,
                // running from 9.01/38.71 at i = 1 to 9.10/38.80 at i = 10, so users with the same
                // index share coordinates whatever their region. availableRoles holds only the
                // user's own type.
                users.add(
                    User(
                        id = id,
                        email = email,
                        name = name,
                        phoneNumber = phone,
                        isVerified = true,
                        address = "$region, $zone, Woreda 0$i",
                        isSubscribed = isSubscribed,
                        subscriptionTier = if (isSubscribed) SubscriptionTier.PREMIUM else SubscriptionTier.BASIC,
                        userType = type,
                        availableRoles = listOf(type),
                        region = region,
                        zone = zone,
                        woreda = "Woreda 0$i",
                        kebele = "Kebele 0$i",
                        latitude = 9.0 + (i * 0.01),
                        longitude = 38.7 + (i * 0.01),
                        onboardingCompleted = true,
                        telebirrLinked = isSubscribed,
                        telebirrBalance = if (isSubscribed) 10000.0 else 0.0
                    )
                )
            }
        }
        // Nothing is cached on the object, so each call returns a new list with the same field
        // values.
        return users
    }

    /**
     * Picks a display name by role and 1-based index. Each role named below has ten entries, and
     * getOrElse(index - 1) returns the entry at that position for index 1..10. Any index outside
     * that range gets the fallback text, so index 11 yields Ethiopian User 11.
     */
    private fun getEthiopianName(role: UserType, index: Int): String {
        // The else arm covers any UserType value not named above. Its list has a single element,
        // so only index 1 returns User 1; index 2 and higher miss and return the Ethiopian User
        // fallback.
        return when (role) {
            // The first five buyer names are repeated as buyerName in generateBuyerRequirements
            // for buyer1 to buyer5. Editing this list without that one puts them out of step.
            UserType.BUYER -> listOf("Alemayehu", "Genet", "Mekonnen", "Lily", "Tadesse", "Kidist", "Yohannes", "Aster", "Abraham", "Freweyni").getOrElse(index - 1) { "Ethiopian User $index" }
            // Supplier users get these names, while generateProducts uses its own sellerName
            // strings for supplier1 to supplier5 and does not read them from here.
            UserType.SUPPLIER -> listOf("Bekele", "Yared", "Marta", "Sofia", "Kebede", "Almaz", "Desta", "Belay", "Tigist", "Berhane").getOrElse(index - 1) { "Ethiopian User $index" }
            // Price seekers get PRICE_INFORMATION subscriptions when subscribed. No other
            // generator in this object refers to their ids.
            UserType.PRICE_SEEKER -> listOf("Abebe", "Mulu", "Kassa", "Aisha", "Yemane", "Genet B.", "Solomon", "Tsige", "Lema", "Haddish").getOrElse(index - 1) { "Ethiopian User $index" }
            // bank1, the first entry here, is the user that the loan-request notification in
            // generateNotifications is addressed to.
            UserType.BANK -> listOf("CBE Bank Branch", "Awash Bank Branch", "Dashen Bank Branch", "Abyssinia Bank Branch", "Wegagen Bank Branch", "Bunna Bank Branch", "Nib Bank Branch", "CBO Bank Branch", "Hibret Bank Branch", "Zemen Bank Branch").getOrElse(index - 1) { "Ethiopian User $index" }
            // deliverer1 and deliverer2, the first two entries of this role, are the delivererId
            // values on both agreements and both orders.
            UserType.DELIVERER -> listOf("Tafari Logistics", "Fast Ethiopia Delivery", "Sheger Express", "EthioPost", "Mekelle Transit", "Bole Deliverers", "Red Sea Logistics", "Tana Transport", "Rift Valley Delivery", "Gheralta Express").getOrElse(index - 1) { "Ethiopian User $index" }
            // The first five names are repeated as providerName in generateServices for
            // otherserviceprovider1 to otherserviceprovider5, so both lists must be edited
            // together.
            UserType.OTHER_SERVICE_PROVIDER -> listOf("Selam Coffee Roasters", "Dire Textile Mills", "Bahir Dar Tannery", "Hawassa Agro-Processing", "Mekelle Tech Repair", "Ethio Consulting", "Eastern Customs Agents", "Blue Nile Inspectors", "Southern Warehouse", "Northern Storage").getOrElse(index - 1) { "Ethiopian User $index" }
            else -> listOf("User $index").getOrElse(index - 1) { "Ethiopian User $index" }
        }
    }

    /** Generates 5 Products across several categories */
    fun generateProducts(): List<Product> {
        // The ids prod1 to prod5 are the keys that promotions, price infos, agreements, orders and
        // notifications refer to. sellerId runs supplier1 to supplier5 to match generated users.
        // Each product's region follows the order of regions, so product n sits in the same region
        // as supplier n, since both use index n - 1. sellerName is a separate string and is not
        // read from the user record.
        return listOf(
            // 1. Agriculture
            Product(
                id = "prod1",
                name = "Yirgacheffe Arabica Coffee",
                description = "Premium grade organic coffee beans, wet-processed from Yirgacheffe region. Exceptional floral aroma and citrus acidity.",
                price = 350.0,
                quantity = 500,
                category = "Agriculture",
                sellerId = "supplier1",
                sellerName = "Bekele Coffee Export",
                unit = "Kg",
                isActive = true,
                isNegotiable = true,
                region = "Addis Ababa",
                location = "Addis Ababa"
            ),
            // 2. Textile
            Product(
                id = "prod2",
                name = "Handwoven Cotton Fabric (Shemma)",
                description = "Traditional handwoven cotton fabric, pure white with elegant colored borders. Perfect for traditional Ethiopian dresses.",
                price = 150.0,
                quantity = 200,
                category = "Textile",
                sellerId = "supplier2",
                sellerName = "Yared Handlooms",
                unit = "Meter",
                isActive = true,
                isNegotiable = true,
                region = "Dire Dawa",
                location = "Dire Dawa"
            ),
            // 3. Fashion
            Product(
                id = "prod3",
                name = "Premium Leather Shoes",
                description = "Genuine highland sheepskin leather shoes, handcrafted in Bahir Dar. Durable, fashionable, and comfortable.",
                price = 1200.0,
                quantity = 50,
                category = "Fashion",
                sellerId = "supplier3",
                sellerName = "Marta Leather Products",
                unit = "Pair",
                isActive = true,
                isNegotiable = false,
                region = "Bahir Dar",
                location = "Bahir Dar"
            ),
            // 4. Agriculture
            Product(
                id = "prod4",
                name = "Organic Sidama Honey",
                description = "100% pure multi-floral organic honey harvested from the highlands of Sidama, Hawassa. Rich in vitamins and enzymes.",
                price = 400.0,
                quantity = 80,
                category = "Agriculture",
                sellerId = "supplier4",
                sellerName = "Sofia Agro-Farms",
                unit = "Kg",
                isActive = true,
                isNegotiable = true,
                region = "Hawassa",
                location = "Hawassa"
            ),
            // 5. Electronics
            Product(
                id = "prod5",
                name = "High-Spec Android Tablet",
                description = "10-inch Android tablet with octa-core processor, 6GB RAM, 128GB storage. Excellent for agricultural records and business.",
                price = 8500.0,
                quantity = 15,
                category = "Electronics",
                sellerId = "supplier5",
                sellerName = "Kebede electronics",
                unit = "Unit",
                isActive = true,
                isNegotiable = false,
                region = "Mekelle",
                location = "Mekelle"
            )
        )
    }

    /**
     * Builds five service offers, one for each of the first five other-service-provider users.
     * seedDatabase stores them through the product repository via createService, not through a
     * repository of their own.
     */
    fun generateServices(): List<Service> {
        // Every entry has currency ETB and isActive true. providerId follows the id pattern from
        // generateUsers, and region again follows the order of regions. Service prices are
        // separate values with no link to product prices.
        return listOf(
            // 1. Processing / Agriculture
            Service(
                id = "serv1",
                name = "Selam Coffee Roasting",
                description = "Professional custom coffee roasting and packaging service using advanced gas-roasters. Batch size from 5kg to 50kg.",
                providerId = "otherserviceprovider1",
                providerName = "Selam Coffee Roasters",
                category = "Processing",
                price = 45.0,
                currency = "ETB",
                location = "Addis Ababa, Bole",
                region = "Addis Ababa",
                serviceType = "Agro-Processing",
                isActive = true
            ),
            // 2. Manufacturing / Textile
            Service(
                id = "serv2",
                name = "Textile Dyeing & Tailoring",
                description = "Bulk textile dyeing, printing, and custom tailoring for corporate uniforms and traditional apparel.",
                providerId = "otherserviceprovider2",
                providerName = "Dire Textile Mills",
                category = "Manufacturing",
                price = 120.0,
                currency = "ETB",
                location = "Dire Dawa Industrial Park",
                region = "Dire Dawa",
                serviceType = "Tailoring & Processing",
                isActive = true
            ),
            // 3. Maintenance / Product Repair
            Service(
                id = "serv3",
                name = "Leather Repair & Maintenance",
                description = "Professional restoration, cleaning, and maintenance for leather seats, jackets, and footwear.",
                providerId = "otherserviceprovider3",
                providerName = "Bahir Dar Tannery",
                category = "Maintenance",
                price = 150.0,
                currency = "ETB",
                location = "Bahir Dar City",
                region = "Bahir Dar",
                serviceType = "Leather Tech",
                isActive = true
            ),
            // 4. Consultancy
            Service(
                id = "serv4",
                name = "Agro-Business Logistics Consulting",
                description = "Consultancy service for optimizing agricultural supply chain, warehouse storage, and import-export licensing.",
                providerId = "otherserviceprovider4",
                providerName = "Hawassa Agro-Processing",
                category = "Consultancy",
                price = 1500.0,
                currency = "ETB",
                location = "Hawassa Town",
                region = "Hawassa",
                serviceType = "Consulting",
                isActive = true
            ),
            // 5. Technician
            Service(
                id = "serv5",
                name = "Computer & Tablet Diagnostics",
                description = "Express diagnostics, screen replacement, battery replacement, and software installation for tablets and laptops.",
                providerId = "otherserviceprovider5",
                providerName = "Mekelle Tech Repair",
                category = "Repair",
                price = 500.0,
                currency = "ETB",
                location = "Mekelle Town Center",
                region = "Mekelle",
                serviceType = "Technician",
                isActive = true
            )
        )
    }

    /** Generates Buyer Requirements (products needed by buyers) */
    fun generateBuyerRequirements(): List<BuyerRequirement> {
        // buyerId runs buyer1 to buyer5, and buyerName matches the name generateUsers gives each
        // id. Each productName is a product from generateProducts, and every minPrice..maxPrice
        // range contains that product's listed price, for example 300..400 around 350 and
        // 8000..9000 around 8500. Quantities equal the listed stock for shoes, honey and tablets
        // (50, 80, 15), fall below it for coffee (100 of 500) and exceed it for fabric (250 of
        // 200). deliveryDate is read from the clock when the list is built, so it moves with each
        // call.
        return listOf(
            // 1. Coffee
            BuyerRequirement(
                id = "req1",
                buyerId = "buyer1",
                buyerName = "Alemayehu",
                productName = "Yirgacheffe Arabica Coffee",
                deliveryPlace = "Addis Ababa, Bole",
                region = "Addis Ababa",
                deliveryDate = System.currentTimeMillis() + (7 * 24 * 60 * 60 * 1000L), // 7 days from now
                quantity = 100,
                minPrice = 300.0,
                maxPrice = 400.0,
                unit = "Kg",
                specifications = "Strictly grade 1 washed coffee beans.",
                category = "Agriculture"
            ),
            // 2. Textile
            BuyerRequirement(
                id = "req2",
                buyerId = "buyer2",
                buyerName = "Genet",
                productName = "Handwoven Cotton Fabric (Shemma)",
                deliveryPlace = "Dire Dawa Center",
                region = "Dire Dawa",
                deliveryDate = System.currentTimeMillis() + (10 * 24 * 60 * 60 * 1000L), // 10 days from now
                quantity = 250,
                minPrice = 120.0,
                maxPrice = 180.0,
                unit = "Meter",
                specifications = "Double-layered traditional white borders.",
                category = "Textile"
            ),
            // 3. Leather Shoes
            BuyerRequirement(
                id = "req3",
                buyerId = "buyer3",
                buyerName = "Mekonnen",
                productName = "Premium Leather Shoes",
                deliveryPlace = "Bahir Dar, Kebele 03",
                region = "Bahir Dar",
                deliveryDate = System.currentTimeMillis() + (5 * 24 * 60 * 60 * 1000L), // 5 days from now
                quantity = 50,
                minPrice = 1000.0,
                maxPrice = 1500.0,
                unit = "Pair",
                specifications = "Sizes 40-44, pure highland leather.",
                category = "Fashion"
            ),
            // 4. Honey
            BuyerRequirement(
                id = "req4",
                buyerId = "buyer4",
                buyerName = "Lily",
                productName = "Organic Sidama Honey",
                deliveryPlace = "Hawassa Industrial Area",
                region = "Hawassa",
                deliveryDate = System.currentTimeMillis() + (14 * 24 * 60 * 60 * 1000L), // 14 days from now
                quantity = 80,
                minPrice = 350.0,
                maxPrice = 450.0,
                unit = "Kg",
                specifications = "Hygienically packaged in 1kg jars.",
                category = "Agriculture"
            ),
            // 5. Electronics
            BuyerRequirement(
                id = "req5",
                buyerId = "buyer5",
                buyerName = "Tadesse",
                productName = "High-Spec Android Tablet",
                deliveryPlace = "Mekelle University",
                region = "Mekelle",
                deliveryDate = System.currentTimeMillis() + (3 * 24 * 60 * 60 * 1000L), // 3 days from now
                quantity = 15,
                minPrice = 8000.0,
                maxPrice = 9000.0,
                unit = "Unit",
                specifications = "Must include protective rugged case.",
                category = "Electronics"
            )
        )
    }

    /** Generates Promotions & Campaigns */
    fun generatePromotions(): List<Promotion> {
        // now is one Date object shared by validFrom and createdAt of all five promotions, so
        // every promotion starts at the same instant.
        val now = Date()
        // The day count is multiplied as Int first (30 × 24 × 60 × 60 = 2,592,000), and the 1000L
        // factor makes the product Long, giving 2,592,000,000 ms. Without the L, the product would
        // pass Int.MAX_VALUE (2,147,483,647) and wrap to a negative value, which would put the end
        // before the start.
        val thirtyDaysFromNow = Date(System.currentTimeMillis() + (30 * 24 * 60 * 60 * 1000L))
        // Each targetProductId and targetProductName pair repeats an id and name from
        // generateProducts. discountType is a plain string with three values here: percentage,
        // fixed and free_shipping. The percentage entries carry 10.0 and 15.0, matching the 10%
        // and 15% in their descriptions, and the fixed entries carry the ETB amounts 50.0 and
        // 500.0. free_shipping carries 0.0, and usedCount starts at 0 for every entry.
        return listOf(
            // 1. Coffee Discount
            Promotion(
                id = "promo1",
                code = "COFFEE10",
                description = "10% off Yirgacheffe Arabica Coffee for orders over 50kg.",
                targetProductId = "prod1",
                targetProductName = "Yirgacheffe Arabica Coffee",
                discountType = "percentage",
                discountValue = 10.0,
                minOrderAmount = 1000.0,
                maxDiscount = 5000.0,
                validFrom = now,
                validTo = thirtyDaysFromNow,
                isActive = true,
                usageLimit = 100,
                usedCount = 0,
                createdAt = now
            ),
            // 2. Textile Fixed
            Promotion(
                id = "promo2",
                code = "COTTON50",
                description = "Save 50 ETB per meter of traditional cotton fabric.",
                targetProductId = "prod2",
                targetProductName = "Handwoven Cotton Fabric (Shemma)",
                discountType = "fixed",
                discountValue = 50.0,
                minOrderAmount = 500.0,
                maxDiscount = 2000.0,
                validFrom = now,
                validTo = thirtyDaysFromNow,
                isActive = true,
                usageLimit = 50,
                usedCount = 0,
                createdAt = now
            ),
            // 3. Shoes free shipping
            Promotion(
                id = "promo3",
                code = "LEATHERFREE",
                description = "Free delivery on all premium leather footwear purchases.",
                targetProductId = "prod3",
                targetProductName = "Premium Leather Shoes",
                discountType = "free_shipping",
                discountValue = 0.0,
                minOrderAmount = 2000.0,
                maxDiscount = 500.0,
                validFrom = now,
                validTo = thirtyDaysFromNow,
                isActive = true,
                usageLimit = 200,
                usedCount = 0,
                createdAt = now
            ),
            // 4. Honey Promo
            Promotion(
                id = "promo4",
                code = "HONEY15",
                description = "15% off pure organic Sidama Honey this week.",
                targetProductId = "prod4",
                targetProductName = "Organic Sidama Honey",
                discountType = "percentage",
                discountValue = 15.0,
                minOrderAmount = 800.0,
                maxDiscount = 1000.0,
                validFrom = now,
                validTo = thirtyDaysFromNow,
                isActive = true,
                usageLimit = 100,
                usedCount = 0,
                createdAt = now
            ),
            // 5. Tablet Promo
            Promotion(
                id = "promo5",
                code = "TABLET500",
                description = "Get 500 ETB off business-spec Android tablets.",
                targetProductId = "prod5",
                targetProductName = "High-Spec Android Tablet",
                discountType = "fixed",
                discountValue = 500.0,
                minOrderAmount = 8000.0,
                maxDiscount = 500.0,
                validFrom = now,
                validTo = thirtyDaysFromNow,
                isActive = true,
                usageLimit = 10,
                usedCount = 0,
                createdAt = now
            )
        )
    }

    /** Generates 3 historical regional Price Information entries */
    fun generatePriceInfos(): List<PriceInfo> {
        // In each entry basePrice is the average rate and price the top rate (330 and 350, 140 and
        // 150, 1100 and 1200). price also equals the price listed for the same product in
        // generateProducts.
        return listOf(
            // Coffee Addis Ababa
            PriceInfo(
                id = "price_info1",
                productId = "prod1",
                productName = "Yirgacheffe Arabica Coffee",
                basePrice = 330.0,
                price = 350.0,
                currency = "ETB",
                validFrom = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L), // week ago
                validTo = null,
                location = "Addis Ababa",
                productType = "Agriculture",
                description = "Average market rate for grade 1 wet-processed Arabica coffee beans.",
                isCurrent = true,
                downloadCount = 42,
                isPaid = false,
                rating = 4.8,
                producerName = "Yirgacheffe Coffee Union",
                sellerName = "Bekele Coffee Export",
                createdAt = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L),
                updatedAt = System.currentTimeMillis()
            ),
            // Textile Dire Dawa
            PriceInfo(
                id = "price_info2",
                productId = "prod2",
                productName = "Handwoven Cotton Fabric (Shemma)",
                basePrice = 140.0,
                price = 150.0,
                currency = "ETB",
                validFrom = System.currentTimeMillis() - (14 * 24 * 60 * 60 * 1000L), // 2 weeks ago
                validTo = null,
                location = "Dire Dawa",
                productType = "Textile",
                description = "Average wholesale price of high-grade traditional cotton fabric.",
                isCurrent = true,
                downloadCount = 18,
                isPaid = false,
                rating = 4.5,
                producerName = "Dire Dawa Handlooms",
                sellerName = "Yared Handlooms",
                createdAt = System.currentTimeMillis() - (14 * 24 * 60 * 60 * 1000L),
                updatedAt = System.currentTimeMillis()
            ),
            // Leather Bahir Dar
            PriceInfo(
                id = "price_info3",
                productId = "prod3",
                productName = "Premium Leather Shoes",
                basePrice = 1100.0,
                price = 1200.0,
                currency = "ETB",
                validFrom = System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000L), // 5 days ago
                validTo = null,
                location = "Bahir Dar",
                productType = "Fashion",
                description = "Market index price for genuine highland sheepskin dress shoes.",
                isCurrent = true,
                downloadCount = 29,
                isPaid = false,
                rating = 4.7,
                producerName = "Tana Leather Factory",
                sellerName = "Marta Leather Products",
                createdAt = System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000L),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Amounts follow quantity × product price. Coffee is 50 × 350 = 17,500, with a 25% escrowAmount
     * of 4,375, a loanAmountRequested of 13,125 (the 75% remainder) and a serviceFee of 175 (1%). Textile
     * is 100 × 150 = 15,000 with a serviceFee of 150 (1%). Time offsets are milliseconds:
     * 43,200,000 = 12 h, 36,000,000 = 10 h, 86,400,000 = 24 h, 172,800,000 = 48 h, 165,600,000 =
     * 46 h, 259,200,000 = 72 h.
     */
    fun generateAgreements(): List<Agreement> {
        // now is read once so that every offset below is measured from the same instant. Reading
        // the clock separately for each field could shift creation and signing times against one
        // another by a few milliseconds.
        val now = System.currentTimeMillis()
        // Both agreements are already signed by both parties. The first links buyer1, supplier1,
        // prod1 and deliverer1, and the second links buyer2, supplier2, prod2 and deliverer2. The
        // textile agreement leaves out loanAmountRequested, aiAssistedTerms and escrowStatus, so
        // those take Agreement's default parameter values. Its escrowAmount is 0.0 and
        // bankLoanRequested is false.
        return listOf(
            Agreement(
                id = "agree_coffee",
                buyerId = "buyer1",
                supplierId = "supplier1",
                productDetails = "Yirgacheffe Arabica Coffee (Grade 1 Wet-processed)",
                quantity = 50,
                unit = "Kg",
                currency = "ETB",
                amount = 17500.0,
                terms = "Payment of 25% advance via Telebirr. Remaining 75% upon verification of delivery at Bole. Under escrow hold.",
                type = AgreementType.SUPPLIER_PURCHASE,
                deliveryPlace = "Addis Ababa, Bole",
                region = "Addis Ababa",
                deliveryDetails = "Deliver to Alemayehu's warehouse in Bole near Medhanialem.",
                status = "SIGNED",
                signedByBuyer = true,
                signedBySupplier = true,
                createdAt = now - 43200000,
                agreementDocumentUrl = "https://docs.marketplace.example/agreements/agree_coffee.pdf",
                bankLoanRequested = true,
                loanAmountRequested = 13125.0,
                signedByBuyerAt = now - 36000000,
                signedBySupplierAt = now - 36000000,
                telebirrHoldAmount = null,
                escrowAmount = 4375.0,
                serviceFee = 175.0,
                paymentStatus = "PARTIALLY_PAID",
                deliveryStatus = "PROCESSING",
                productId = "prod1",
                delivererId = "deliverer1",
                aiAssistedTerms = "Verified: coffee grade matches specifications. Advise escrow hold for buyer protection.",
                updatedAt = now - 86400000,
                escrowStatus = "SETUP_COMPLETED"
            ),
            Agreement(
                id = "agree_textile",
                buyerId = "buyer2",
                supplierId = "supplier2",
                productDetails = "Handwoven Cotton Fabric (Shemma)",
                quantity = 100,
                unit = "Meter",
                currency = "ETB",
                amount = 15000.0,
                terms = "Full payment on delivery via Telebirr.",
                type = AgreementType.SUPPLIER_PURCHASE,
                deliveryPlace = "Dire Dawa Industrial Area",
                region = "Dire Dawa",
                deliveryDetails = "Deliver to Genet's workshop in Dire Dawa.",
                status = "SIGNED",
                signedByBuyer = true,
                signedBySupplier = true,
                createdAt = now - 172800000,
                agreementDocumentUrl = "https://docs.marketplace.example/agreements/agree_textile.pdf",
                bankLoanRequested = false,
                signedByBuyerAt = now - 165600000,
                signedBySupplierAt = now - 165600000,
                telebirrHoldAmount = null,
                escrowAmount = 0.0,
                serviceFee = 150.0,
                paymentStatus = "UNPAID",
                deliveryStatus = "PENDING",
                productId = "prod2",
                delivererId = "deliverer2",
                updatedAt = now - 259200000
            )
        )
    }

    /**
     * Builds one order per agreement, each carrying the matching agreementId, productId, sellerId
     * and delivererId. totalAmount is quantity × price (50 × 350 = 17,500 and 100 × 150 = 15,000)
     * and equals the amount of the linked agreement.
     */
    fun generateOrders(): List<Order> {
        // Captured once so that createdAt, updatedAt and the timeline stamps share one base. The
        // coffee order is created 36,000,000 ms (10 h) ago and the textile order 165,600,000 ms
        // (46 h) ago, the same offsets as the signing times of their agreements.
        val now = System.currentTimeMillis()
        // deliveryTimeline entries have the form "STATUS:epochMillis", oldest first. The coffee order
        // moves through 10 h, 9 h and 8 h ago, and its updatedAt equals the last entry.
        return listOf(
            Order(
                id = "order_coffee",
                userId = "buyer1",
                productId = "prod1",
                status = "CONFIRMED",
                quantity = 50,
                unit = "Kg",
                price = 350.0,
                currency = "ETB",
                createdAt = now - 36000000,
                updatedAt = now - 28800000,
                deliveryAddress = "Addis Ababa, Bole",
                region = "Addis Ababa",
                paymentMethod = "TELEBIRR_ESCROW",
                totalAmount = 17500.0,
                orderNumber = "ORD-2026-COFFEE",
                sellerId = "supplier1",
                deliveryStatus = "PROCESSING",
                agreementId = "agree_coffee",
                delivererId = "deliverer1",
                productName = "Yirgacheffe Arabica Coffee",
                sellerName = "Bekele Coffee Export",
                deliveryTimeline = listOf(
                    "PENDING:${now - 36000000}",
                    "CONFIRMED:${now - 32400000}",
                    "PROCESSING:${now - 28800000}"
                )
            ),
            Order(
                id = "order_textile",
                userId = "buyer2",
                productId = "prod2",
                status = "PENDING",
                quantity = 100,
                unit = "Meter",
                price = 150.0,
                currency = "ETB",
                createdAt = now - 165600000,
                updatedAt = now - 165600000,
                deliveryAddress = "Dire Dawa Industrial Area",
                region = "Dire Dawa",
                paymentMethod = "TELEBIRR",
                totalAmount = 15000.0,
                orderNumber = "ORD-2026-TEXTILE",
                sellerId = "supplier2",
                deliveryStatus = "PENDING",
                agreementId = "agree_textile",
                delivererId = "deliverer2",
                productName = "Handwoven Cotton Fabric (Shemma)",
                sellerName = "Yared Handlooms",
                deliveryTimeline = listOf("PENDING:${now - 165600000}")
            )
        )
    }

    /**
     * userId values are generated user ids, and each relatedId/relatedType pair points at
     * an id from another generator (prod1..prod5, agree_coffee, order_coffee). Offsets range from
     * 12 h ago to now. The 13,125 ETB in notif3 matches loanAmountRequested of agree_coffee.
     */
    fun generateNotifications(): List<Notification> {
        // A single now anchors every offset, so sorting by createdAt puts notif9 (now) newest and
        // notif2 (12 h ago) oldest. Six of the nine entries target buyer1, and notif1 plus notif5
        // to notif8 give buyer1 one PRODUCT_MATCH for each of prod1 to prod5.
        val now = System.currentTimeMillis()
        // notif2 is the only entry created as read, and its updatedAt equals its createdAt, while
        // every other entry has updatedAt set to now. notif4 is stamped 28,800,000 ms (8 h) ago,
        // the same offset as the PROCESSING entry in the coffee order's timeline.
        return listOf(
            // Notifications for Buyer 1 (Alemayehu)
            Notification(
                id = "notif1",
                userId = "buyer1",
                title = "AI Product Match Found",
                message = "Bekele Coffee Export listed Yirgacheffe Coffee matching your requirement specs!",
                isRead = false,
                createdAt = now - (2 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                relatedId = "prod1",
                relatedType = "Product"
            ),
            // Notifications for Supplier 1 (Bekele)
            Notification(
                id = "notif2",
                userId = "supplier1",
                title = "Agreement Proposal Signed",
                message = "Buyer Alemayehu has signed the purchase agreement for Yirgacheffe Coffee.",
                isRead = true,
                createdAt = now - (12 * 60 * 60 * 1000L),
                updatedAt = now - (12 * 60 * 60 * 1000L),
                type = NotificationType.AGREEMENT_UPDATE,
                relatedId = "agree_coffee",
                relatedType = "Agreement"
            ),
            // Notifications for Bank 1 (CBE Bank)
            Notification(
                id = "notif3",
                userId = "bank1",
                title = "Loan Financing Requested",
                message = "Buyer Alemayehu has requested 13,125 ETB financing for Coffee Agreement agree_coffee.",
                isRead = false,
                createdAt = now - (11 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.LOAN_REQUEST,
                relatedId = "agree_coffee",
                relatedType = "Agreement"
            ),
            // Notifications for Deliverer 1 (Tafari Logistics)
            Notification(
                id = "notif4",
                userId = "deliverer1",
                title = "Delivery Service Offer",
                message = "New delivery request assigned for Yirgacheffe Coffee from supplier Bekele to buyer Alemayehu.",
                isRead = false,
                createdAt = now - (8 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.DELIVERY_REQUEST,
                relatedId = "order_coffee",
                relatedType = "Order"
            ),
            // Further notifications for Buyer 1 (Alemayehu)
            Notification(
                id = "notif5",
                userId = "buyer1",
                title = "AI Product Match Found",
                message = "Yared Handlooms listed Handwoven Cotton Fabric matching your requirement specs!",
                isRead = false,
                createdAt = now - (1 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                relatedId = "prod2",
                relatedType = "Product"
            ),
            Notification(
                id = "notif6",
                userId = "buyer1",
                title = "AI Product Match Found",
                message = "Marta Leather Products listed Premium Leather Shoes matching your requirement specs!",
                isRead = false,
                createdAt = now - (45 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                relatedId = "prod3",
                relatedType = "Product"
            ),
            Notification(
                id = "notif7",
                userId = "buyer1",
                title = "AI Product Match Found",
                message = "Sofia Agro-Farms listed Organic Sidama Honey matching your requirement specs!",
                isRead = false,
                createdAt = now - (30 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                relatedId = "prod4",
                relatedType = "Product"
            ),
            Notification(
                id = "notif8",
                userId = "buyer1",
                title = "AI Product Match Found",
                message = "Kebede Electronics listed High-Spec Android Tablet matching your requirement specs!",
                isRead = false,
                createdAt = now - (15 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                relatedId = "prod5",
                relatedType = "Product"
            ),
            Notification(
                id = "notif9",
                userId = "buyer1",
                title = "Order Created",
                message = "Your order for Yirgacheffe Coffee (order_coffee) has been created and is processing.",
                isRead = false,
                createdAt = now,
                updatedAt = now,
                type = NotificationType.ORDER_STATUS,
                relatedId = "order_coffee",
                relatedType = "Order"
            )
        )
    }

    /** Seeds all repositories with the generated mock data */
    suspend fun seedDatabase(
        userRepository: UserRepository,
        productRepository: ProductRepository,
        promotionRepository: PromotionRepository,
        locationRepository: LocationRepository,
        subscriptionRepository: SubscriptionRepository,
        priceInfoRepository: PriceInfoRepository,
        buyerRequirementRepository: BuyerRequirementRepository,
        agreementRepository: AgreementRepository,
        orderRepository: OrderRepository,
        notificationRepository: NotificationRepository
    ) {
        // Each step awaits its repository calls one after another, and nothing here catches
        // exceptions. An exception from any call ends seeding, and records written by earlier
        // steps are not undone by this function. The order is fixed: users; locations and
        // subscriptions; products and services; requirements; promotions; price infos; agreements;
        // orders; notifications.
        Log.d("Renvavex_MockSeeder", "Seeding started...")

        // The list is kept and reused below, so locations and subscriptions are derived from
        // exactly the user objects that were just passed to seedUsers.
        val users = generateUsers()
        // Users go in as a single batch call before any step that writes records naming a user id.
        userRepository.seedUsers(users)
        // Every message in this function uses the tag Renvavex_MockSeeder, so one logcat filter on
        // that tag shows the whole run. With the current generator, users.size is 60.
        Log.d("Renvavex_MockSeeder", "Seeded ${users.size} Users successfully")

        // Subscriptions and regional locations (for Active subscribers)
        users.forEach { user ->
            if (user.isSubscribed) {
                // Locations
                val location = Location(
                    id = "loc_${user.id}",
                    userId = user.id,
                    region = user.region ?: "Addis Ababa",
                    zone = user.zone,
                    woreda = user.woreda,
                    kebele = user.kebele,
                    latitude = user.latitude,
                    longitude = user.longitude,
                    detailedDescription = "Mock active office location",
                    isActive = true,
                    createdAt = System.currentTimeMillis()
                )
                // Runs only for users with isSubscribed true, the first five of each type, which
                // makes 30 users. The id loc_ plus the user id is unique because user ids are. The
                // Addis Ababa fallback for region applies only when user.region is null.
                locationRepository.createLocation(location)

                // Subscription details
                val purchaseDetails = SubscriptionDetails(
                    purpose = PurchasePurpose.PERSONAL_CONSUMPTION,
                    productCategory = "Product",
                    productType = "Agriculture",
                    quantity = 100,
                    priceRange = null,
                    deliveryMethod = "EXPRESS",
                    deliveryPlace = user.region,
                    deliveryTime = Date(),
                    paymentMethod = "TELEBIRR",
                    paymentTerm = "IMMEDIATE",
                    location = user.region,
                    dateRange = null
                )

                // Every subscriber gets the same four categories and a single location filter
                // taken from their region. The SubscriptionDetails above pass user.region to
                // deliveryPlace and location with no fallback, so those two fields would be null
                // whenever region is null.
                val subscriptionFilters = SubscriptionFilters(
                    categories = listOf("Agriculture", "Textile", "Electronics", "Fashion"),
                    locations = listOf(user.region ?: "Addis Ababa")
                )

                // endDate relies on the same 1000L widening as the promotion window, since 30
                // days of milliseconds does not fit in Int. maxNotifications and remainingNotifications
                // both start at 100 with notificationCount 0. In the type mapping below,
                // OTHER_SERVICE_PROVIDER, and any type not listed, falls to PRODUCT_SEARCH.
                val sub = Subscription(
                    id = "sub_${user.id}",
                    userId = user.id,
                    userType = user.userType,
                    subscriptionType = when (user.userType) {
                        // The when is evaluated per user, so the 30 subscriptions split five per
                        // SubscriptionType across the six roles.
                        UserType.BUYER -> SubscriptionType.BUYER_NOTIFICATION
                        UserType.SUPPLIER -> SubscriptionType.SUPPLIER_NOTIFICATION
                        UserType.PRICE_SEEKER -> SubscriptionType.PRICE_INFORMATION
                        UserType.BANK -> SubscriptionType.BANK_LOAN_SEEKERS
                        UserType.DELIVERER -> SubscriptionType.DELIVERY_SERVICE
                        else -> SubscriptionType.PRODUCT_SEARCH
                    },
                    planType = "PREMIUM",
                    status = "ACTIVE",
                    startDate = Date(),
                    endDate = Date(System.currentTimeMillis() + (30 * 24 * 60 * 60 * 1000L)),
                    isActive = true,
                    notificationCount = 0,
                    maxNotifications = 100,
                    remainingNotifications = 100,
                    totalPaid = 150.0,
                    subscriptionDetails = purchaseDetails,
                    filters = subscriptionFilters,
                    isAutoRenew = true
                )
                // Creates one subscription per subscribed user, with id sub_ plus the user id,
                // after that user's location. forEach is inline, which is why these suspend calls
                // can be made from its lambda, and each is awaited before the next user is
                // processed.
                subscriptionRepository.createSubscription(sub)
            }
        }
        // This message carries no count; with the current data it covers 30 locations and 30
        // subscriptions.
        Log.d("Renvavex_MockSeeder", "Seeded Locations & Subscriptions successfully")

        // Products go in as a single batch through seedProducts, like users.
        val products = generateProducts()
        productRepository.seedProducts(products)
        val services = generateServices()
        // Services are written one per call through createService on the product repository, in
        // list order.
        services.forEach { serv -> productRepository.createService(serv) }
        // With the current generators this reports 5 products and 5 services.
        Log.d("Renvavex_MockSeeder", "Seeded ${products.size} Products & ${services.size} Services successfully")

        val buyerReqs = generateBuyerRequirements()
        // Requirements are created one per call in list order, each referring to a buyer id and
        // product name seeded above.
        buyerReqs.forEach { req -> buyerRequirementRepository.createRequirement(req) }
        Log.d("Renvavex_MockSeeder", "Seeded ${buyerReqs.size} Buyer Requirements successfully")

        val promotions = generatePromotions()
        // Promotions are created one per call. Each one names a product id that seedProducts has
        // already written.
        promotions.forEach { promo -> promotionRepository.createPromotion(promo) }
        Log.d("Renvavex_MockSeeder", "Seeded ${promotions.size} Promotions successfully")

        val priceInfos = generatePriceInfos()
        // Price infos go in as one list, and each names a product seeded earlier.
        priceInfoRepository.insertPriceInfoList(priceInfos)
        Log.d("Renvavex_MockSeeder", "Seeded ${priceInfos.size} Price Infos successfully")

        // Seed Agreements, Orders, Notifications
        val agreements = generateAgreements()
        // Agreements are written before orders, which carry their agreementId, and before the
        // notifications that refer to agree_coffee.
        agreements.forEach { agreementRepository.createAgreement(it) }
        Log.d("Renvavex_MockSeeder", "Seeded ${agreements.size} Agreements successfully")

        val orders = generateOrders()
        // Orders come after agreements, so each agreementId here names an agreement that has
        // already been created.
        orders.forEach { orderRepository.createOrder(it) }
        Log.d("Renvavex_MockSeeder", "Seeded ${orders.size} Orders successfully")

        val notifications = generateNotifications()
        // Notifications go last, after every record their relatedId values point to has been
        // written, and they are passed as one list.
        notificationRepository.createNotifications(notifications)
        Log.d("Renvavex_MockSeeder", "Seeded ${notifications.size} Notifications successfully")

        // Logged only after every step has returned. If this line is missing from logcat, an
        // earlier call threw or is still suspended.
        Log.d("Renvavex_MockSeeder", "Database Seeding Completed!")
    }
}
