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
        val users = mutableListOf<User>()
        val types = listOf(
            UserType.BUYER,
            UserType.SUPPLIER,
            UserType.PRICE_SEEKER,
            UserType.BANK,
            UserType.DELIVERER,
            UserType.OTHER_SERVICE_PROVIDER
        )

        // 6 types × 10 = 60 users. The list order fixes the order in which users are generated and
        // seeded.
        types.forEach { type ->
            for (i in 1..10) {
                // isSubscribed drives tier, wallet, balance and the WhatsApp flag. It also decides
                // whether seedDatabase creates a location and subscription: 6 types × 5 = 30 of
                // the 60 users.
                val isSubscribed = i <= 5 // Subscribe the first 5 of each type
                // i = 1..5 walk the five regions in order and i = 6..10 repeat them. Together with
                // the first-five subscription rule, every region gets exactly one subscriber of
                // each type.
                val regIndex = (i - 1) % regions.size
                val region = regions[regIndex]
                
                // BUYER becomes "buyer" and OTHER_SERVICE_PROVIDER becomes "otherserviceprovider",
                // so ids run "buyer1".."buyer10" and so on. The other generators hard-code ids in
                // this form (supplier1, bank1, deliverer1, otherserviceprovider1..5). Changing the
                // format breaks those references.
                val typePrefix = type.name.lowercase().replace("_", "")
                val id = "${typePrefix}$i"
                val email = "${typePrefix}$i@marketplace.example"
                val name = getEthiopianName(type, i)
                // For a type with ordinal 2 and i = 3 this gives 100000 + 200 + 3 = 100203, i.e.
                // "+251911100203". i stays below 100, so each ordinal owns its own block of 100
                // and numbers never collide across types. businessLicensePhone uses the same
                // suffix.
                val phone = "+251911${type.ordinal * 100 + 100000 + i}" // Unique phones
                // Keyed by the exact strings in regions. The else branch is reached only if a
                // region is added there without a zone here.
                val zone = when (region) {
                    "Hawassa" -> "Sidama"
                    "Mekelle" -> "Enderta"
                    "Addis Ababa" -> "Bole"
                    "Bahir Dar" -> "West Gojjam"
                    "Dire Dawa" -> "Dire Dawa Zone"
                    else -> "Zone $i"
                }
                
                // Coordinates depend only on i, not on region or type. i = 1 gives (9.01, 38.71)
                // and i = 10 gives (9.10, 38.80), so users with the same i share a point across
                // all six types.
                users.add(
                    User(
                        id = id,
                        email = email,
                        name = name,
                        phone = phone,
                        isVerified = true,
                        address = "$region, $zone, Woreda 0$i",
                        isSubscribed = isSubscribed,
                        subscriptionTier = if (isSubscribed) SubscriptionTier.PREMIUM else SubscriptionTier.BASIC,
                        userType = type,
                        activeRoles = listOf(type),
                        region = region,
                        zone = zone,
                        woreda = "Woreda 0$i",
                        kebele = "Kebele 0$i",
                        latitude = 9.0 + (i * 0.01),
                        longitude = 38.7 + (i * 0.01),
                        isProfileCompleted = true,
                        isTutorialCompleted = true,
                        isWalletActive = isSubscribed,
                        walletBalance = if (isSubscribed) 10000.0 else 0.0,
                        businessLicensePhone = "0911${type.ordinal * 100 + 100000 + i}",
                        isWhatsAppVerified = isSubscribed
                    )
                )
            }
        }
        return users
    }

    /**
     * index is 1-based, matching i in generateUsers. getOrElse turns an index outside 1..10 into
     * "Ethiopian User <index>" instead of throwing. Other generators repeat these names by
     * position, e.g. buyer1 is "Alemayehu" and buyer2 is "Genet", so reordering a list puts those
     * records out of step with the users.
     */
    private fun getEthiopianName(role: UserType, index: Int): String {
        return when (role) {
            UserType.BUYER -> listOf("Alemayehu", "Genet", "Mekonnen", "Lily", "Tadesse", "Kidist", "Yohannes", "Aster", "Abraham", "Freweyni").getOrElse(index - 1) { "Ethiopian User $index" }
            UserType.SUPPLIER -> listOf("Bekele", "Yared", "Marta", "Sofia", "Kebede", "Almaz", "Desta", "Belay", "Tigist", "Berhane").getOrElse(index - 1) { "Ethiopian User $index" }
            UserType.PRICE_SEEKER -> listOf("Abebe", "Mulu", "Kassa", "Aisha", "Yemane", "Genet B.", "Solomon", "Tsige", "Lema", "Haddish").getOrElse(index - 1) { "Ethiopian User $index" }
            UserType.BANK -> listOf("CBE Bank Branch", "Awash Bank Branch", "Dashen Bank Branch", "Abyssinia Bank Branch", "Wegagen Bank Branch", "Bunna Bank Branch", "Nib Bank Branch", "CBO Bank Branch", "Hibret Bank Branch", "Zemen Bank Branch").getOrElse(index - 1) { "Ethiopian User $index" }
            UserType.DELIVERER -> listOf("Tafari Logistics", "Fast Ethiopia Delivery", "Sheger Express", "EthioPost", "Mekelle Transit", "Bole Deliverers", "Red Sea Logistics", "Tana Transport", "Rift Valley Delivery", "Gheralta Express").getOrElse(index - 1) { "Ethiopian User $index" }
            UserType.OTHER_SERVICE_PROVIDER -> listOf("Selam Coffee Roasters", "Dire Textile Mills", "Bahir Dar Tannery", "Hawassa Agro-Processing", "Mekelle Tech Repair", "Ethio Consulting", "Eastern Customs Agents", "Blue Nile Inspectors", "Southern Warehouse", "Northern Storage").getOrElse(index - 1) { "Ethiopian User $index" }
            else -> listOf("User $index").getOrElse(index - 1) { "Ethiopian User $index" }
        }
    }

    /** Generates 5 Products across several categories */
    fun generateProducts(): List<Product> {
        return listOf(
            // 1. Agriculture
            Product(
                id = "prod1",
                name = "Yirgacheffe Arabica Coffee",
                description = "Premium grade organic coffee beans, wet-processed from Yirgacheffe region. Exceptional floral aroma and citrus acidity.",
                price = 350.0,
                stockQuantity = 500,
                category = "Agriculture",
                supplierId = "supplier1",
                supplierName = "Bekele Coffee Export",
                unit = "Kg",
                isDigitalDelivery = true,
                isActive = true,
                isVerified = true,
                isNegotiable = true,
                location = "Addis Ababa"
            ),
            // 2. Textile
            Product(
                id = "prod2",
                name = "Handwoven Cotton Fabric (Shemma)",
                description = "Traditional handwoven cotton fabric, pure white with elegant colored borders. Perfect for traditional Ethiopian dresses.",
                price = 150.0,
                stockQuantity = 200,
                category = "Textile",
                supplierId = "supplier2",
                supplierName = "Yared Handlooms",
                unit = "Meter",
                isDigitalDelivery = false,
                isActive = true,
                isVerified = true,
                isNegotiable = true,
                location = "Dire Dawa"
            ),
            // 3. Fashion
            Product(
                id = "prod3",
                name = "Premium Leather Shoes",
                description = "Genuine highland sheepskin leather shoes, handcrafted in Bahir Dar. Durable, fashionable, and comfortable.",
                price = 1200.0,
                stockQuantity = 50,
                category = "Fashion",
                supplierId = "supplier3",
                supplierName = "Marta Leather Products",
                unit = "Pair",
                isDigitalDelivery = false,
                isActive = true,
                isVerified = true,
                isNegotiable = false,
                location = "Bahir Dar"
            ),
            // 4. Agriculture
            Product(
                id = "prod4",
                name = "Organic Sidama Honey",
                description = "100% pure multi-floral organic honey harvested from the highlands of Sidama, Hawassa. Rich in vitamins and enzymes.",
                price = 400.0,
                stockQuantity = 80,
                category = "Agriculture",
                supplierId = "supplier4",
                supplierName = "Sofia Agro-Farms",
                unit = "Kg",
                isDigitalDelivery = false,
                isActive = true,
                isVerified = true,
                isNegotiable = true,
                location = "Hawassa"
            ),
            // 5. Electronics
            Product(
                id = "prod5",
                name = "High-Spec Android Tablet",
                description = "10-inch Android tablet with octa-core processor, 6GB RAM, 128GB storage. Excellent for agricultural records and business.",
                price = 8500.0,
                stockQuantity = 15,
                category = "Electronics",
                supplierId = "supplier5",
                supplierName = "Kebede electronics",
                unit = "Unit",
                isDigitalDelivery = true,
                isActive = true,
                isVerified = true,
                isNegotiable = false,
                location = "Mekelle"
            )
        )
    }

    /**
     * providerId and providerName pair with generated users: otherserviceprovider1..5 and, in the
     * same order, the first five OTHER_SERVICE_PROVIDER names from getEthiopianName.
     */
    fun generateServices(): List<Service> {
        return listOf(
            // 1. Processing / Agriculture
            Service(
                id = "serv1",
                name = "Selam Coffee Roasting",
                description = "Professional custom coffee roasting and packaging service using advanced gas-roasters. Batch size from 5kg to 50kg.",
                providerId = "otherserviceprovider1",
                providerName = "Selam Coffee Roasters",
                category = "Processing",
                pricePerHour = 45.0,
                currency = "ETB",
                location = "Addis Ababa, Bole",
                region = "Addis Ababa",
                serviceCategory = "Agro-Processing",
                isAvailable = true
            ),
            // 2. Manufacturing / Textile
            Service(
                id = "serv2",
                name = "Textile Dyeing & Tailoring",
                description = "Bulk textile dyeing, printing, and custom tailoring for corporate uniforms and traditional apparel.",
                providerId = "otherserviceprovider2",
                providerName = "Dire Textile Mills",
                category = "Manufacturing",
                pricePerHour = 120.0,
                currency = "ETB",
                location = "Dire Dawa Industrial Park",
                region = "Dire Dawa",
                serviceCategory = "Tailoring & Processing",
                isAvailable = true
            ),
            // 3. Maintenance / Product Repair
            Service(
                id = "serv3",
                name = "Leather Repair & Maintenance",
                description = "Professional restoration, cleaning, and maintenance for leather seats, jackets, and footwear.",
                providerId = "otherserviceprovider3",
                providerName = "Bahir Dar Tannery",
                category = "Maintenance",
                pricePerHour = 150.0,
                currency = "ETB",
                location = "Bahir Dar City",
                region = "Bahir Dar",
                serviceCategory = "Leather Tech",
                isAvailable = true
            ),
            // 4. Consultancy
            Service(
                id = "serv4",
                name = "Agro-Business Logistics Consulting",
                description = "Consultancy service for optimizing agricultural supply chain, warehouse storage, and import-export licensing.",
                providerId = "otherserviceprovider4",
                providerName = "Hawassa Agro-Processing",
                category = "Consultancy",
                pricePerHour = 1500.0,
                currency = "ETB",
                location = "Hawassa Town",
                region = "Hawassa",
                serviceCategory = "Consulting",
                isAvailable = true
            ),
            // 5. Technician
            Service(
                id = "serv5",
                name = "Computer & Tablet Diagnostics",
                description = "Express diagnostics, screen replacement, battery replacement, and software installation for tablets and laptops.",
                providerId = "otherserviceprovider5",
                providerName = "Mekelle Tech Repair",
                category = "Repair",
                pricePerHour = 500.0,
                currency = "ETB",
                location = "Mekelle Town Center",
                region = "Mekelle",
                serviceCategory = "Technician",
                isAvailable = true
            )
        )
    }

    /** Generates Buyer Requirements (products needed by buyers) */
    fun generateBuyerRequirements(): List<BuyerRequirement> {
        // buyerId and buyerName follow generateUsers and getEthiopianName (buyer1 = Alemayehu
        // through buyer5 = Tadesse), and each productName matches prod1..prod5. Deadlines are read
        // from the clock at call time, e.g. 7 * 24 * 60 * 60 * 1000L = 604,800,000 ms ahead, so
        // they differ on every run.
        return listOf(
            // 1. Coffee
            BuyerRequirement(
                id = "req1",
                buyerId = "buyer1",
                buyerName = "Alemayehu",
                productName = "Yirgacheffe Arabica Coffee",
                requiredAddress = "Addis Ababa, Bole",
                requiredRegion = "Addis Ababa",
                deadline = System.currentTimeMillis() + (7 * 24 * 60 * 60 * 1000L), // 7 days from now
                quantity = 100,
                minPrice = 300.0,
                maxPrice = 400.0,
                unit = "Kg",
                specification = "Strictly grade 1 washed coffee beans.",
                category = "Agriculture",
                notifyViaApp = true,
                notifyViaPush = true
            ),
            // 2. Textile
            BuyerRequirement(
                id = "req2",
                buyerId = "buyer2",
                buyerName = "Genet",
                productName = "Handwoven Cotton Fabric (Shemma)",
                requiredAddress = "Dire Dawa Center",
                requiredRegion = "Dire Dawa",
                deadline = System.currentTimeMillis() + (10 * 24 * 60 * 60 * 1000L), // 10 days from now
                quantity = 250,
                minPrice = 120.0,
                maxPrice = 180.0,
                unit = "Meter",
                specification = "Double-layered traditional white borders.",
                category = "Textile",
                notifyViaApp = true,
                notifyViaPush = false
            ),
            // 3. Leather Shoes
            BuyerRequirement(
                id = "req3",
                buyerId = "buyer3",
                buyerName = "Mekonnen",
                productName = "Premium Leather Shoes",
                requiredAddress = "Bahir Dar, Kebele 03",
                requiredRegion = "Bahir Dar",
                deadline = System.currentTimeMillis() + (5 * 24 * 60 * 60 * 1000L), // 5 days from now
                quantity = 50,
                minPrice = 1000.0,
                maxPrice = 1500.0,
                unit = "Pair",
                specification = "Sizes 40-44, pure highland leather.",
                category = "Fashion",
                notifyViaApp = false,
                notifyViaPush = true
            ),
            // 4. Honey
            BuyerRequirement(
                id = "req4",
                buyerId = "buyer4",
                buyerName = "Lily",
                productName = "Organic Sidama Honey",
                requiredAddress = "Hawassa Industrial Area",
                requiredRegion = "Hawassa",
                deadline = System.currentTimeMillis() + (14 * 24 * 60 * 60 * 1000L), // 14 days from now
                quantity = 80,
                minPrice = 350.0,
                maxPrice = 450.0,
                unit = "Kg",
                specification = "Hygienically packaged in 1kg jars.",
                category = "Agriculture",
                notifyViaApp = true,
                notifyViaPush = true
            ),
            // 5. Electronics
            BuyerRequirement(
                id = "req5",
                buyerId = "buyer5",
                buyerName = "Tadesse",
                productName = "High-Spec Android Tablet",
                requiredAddress = "Mekelle University",
                requiredRegion = "Mekelle",
                deadline = System.currentTimeMillis() + (3 * 24 * 60 * 60 * 1000L), // 3 days from now
                quantity = 15,
                minPrice = 8000.0,
                maxPrice = 9000.0,
                unit = "Unit",
                specification = "Must include protective rugged case.",
                category = "Electronics",
                notifyViaApp = false,
                notifyViaPush = true
            )
        )
    }

    /** Generates Promotions & Campaigns */
    fun generatePromotions(): List<Promotion> {
        // Computed once, so all five promotions share the same start time, creation time and
        // 30-day end. The same two Date instances are passed to every promotion below.
        val now = Date()
        // The 1000L factor makes the whole product a Long. 30 * 24 * 60 * 60 alone is 2,592,000
        // and fits in Int, but 30 days in milliseconds is 2,592,000,000, past Int.MAX_VALUE
        // (2,147,483,647). Without the L the multiplication would overflow into a wrong, negative
        // offset.
        val thirtyDaysFromNow = Date(System.currentTimeMillis() + (30 * 24 * 60 * 60 * 1000L))
        return listOf(
            // 1. Coffee Discount
            Promotion(
                id = "promo1",
                code = "COFFEE10",
                description = "10% off Yirgacheffe Arabica Coffee for orders over 50kg.",
                productId = "prod1",
                productName = "Yirgacheffe Arabica Coffee",
                discountType = "percentage",
                discountValue = 10.0,
                minOrderAmount = 1000.0,
                maxOrderAmount = 5000.0,
                startDate = now,
                endDate = thirtyDaysFromNow,
                isActive = true,
                quantity = 100,
                usedCount = 0,
                createdAt = now
            ),
            // 2. Textile Fixed
            Promotion(
                id = "promo2",
                code = "COTTON50",
                description = "Save 50 ETB per meter of traditional cotton fabric.",
                productId = "prod2",
                productName = "Handwoven Cotton Fabric (Shemma)",
                discountType = "fixed",
                discountValue = 50.0,
                minOrderAmount = 500.0,
                maxOrderAmount = 2000.0,
                startDate = now,
                endDate = thirtyDaysFromNow,
                isActive = true,
                quantity = 50,
                usedCount = 0,
                createdAt = now
            ),
            // 3. Shoes free shipping
            Promotion(
                id = "promo3",
                code = "LEATHERFREE",
                description = "Free delivery on all premium leather footwear purchases.",
                productId = "prod3",
                productName = "Premium Leather Shoes",
                discountType = "free_shipping",
                discountValue = 0.0,
                minOrderAmount = 2000.0,
                maxOrderAmount = 500.0,
                startDate = now,
                endDate = thirtyDaysFromNow,
                isActive = true,
                quantity = 200,
                usedCount = 0,
                createdAt = now
            ),
            // 4. Honey Promo
            Promotion(
                id = "promo4",
                code = "HONEY15",
                description = "15% off pure organic Sidama Honey this week.",
                productId = "prod4",
                productName = "Organic Sidama Honey",
                discountType = "percentage",
                discountValue = 15.0,
                minOrderAmount = 800.0,
                maxOrderAmount = 1000.0,
                startDate = now,
                endDate = thirtyDaysFromNow,
                isActive = true,
                quantity = 100,
                usedCount = 0,
                createdAt = now
            ),
            // 5. Tablet Promo
            Promotion(
                id = "promo5",
                code = "TABLET500",
                description = "Get 500 ETB off business-spec Android tablets.",
                productId = "prod5",
                productName = "High-Spec Android Tablet",
                discountType = "fixed",
                discountValue = 500.0,
                minOrderAmount = 8000.0,
                maxOrderAmount = 500.0,
                startDate = now,
                endDate = thirtyDaysFromNow,
                isActive = true,
                quantity = 10,
                usedCount = 0,
                createdAt = now
            )
        )
    }

    /** Generates 3 historical regional Price Information entries */
    fun generatePriceInfos(): List<PriceInfo> {
        // In each entry averagePrice + priceRange equals maxPrice (330 + 20 = 350, 140 + 10 = 150,
        // 1100 + 100 = 1200). maxPrice also equals the price listed for the same product in
        // generateProducts.
        return listOf(
            // Coffee Addis Ababa
            PriceInfo(
                id = "price_info1",
                productId = "prod1",
                productName = "Yirgacheffe Arabica Coffee",
                averagePrice = 330.0,
                priceRange = 20.0,
                maxPrice = 350.0,
                currency = "ETB",
                timestamp = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L), // week ago
                location = null,
                region = "Addis Ababa",
                category = "Agriculture",
                description = "Average market rate for grade 1 wet-processed Arabica coffee beans.",
                isActive = true,
                usageCount = 42,
                isVerified = true,
                rating = 4.8,
                sourceName = "Yirgacheffe Coffee Union",
                supplierName = "Bekele Coffee Export",
                createdAt = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L),
                updatedAt = System.currentTimeMillis()
            ),
            // Textile Dire Dawa
            PriceInfo(
                id = "price_info2",
                productId = "prod2",
                productName = "Handwoven Cotton Fabric (Shemma)",
                averagePrice = 140.0,
                priceRange = 10.0,
                maxPrice = 150.0,
                currency = "ETB",
                timestamp = System.currentTimeMillis() - (14 * 24 * 60 * 60 * 1000L), // 2 weeks ago
                location = null,
                region = "Dire Dawa",
                category = "Textile",
                description = "Average wholesale price of high-grade traditional cotton fabric.",
                isActive = true,
                usageCount = 18,
                isVerified = true,
                rating = 4.5,
                sourceName = "Dire Dawa Handlooms",
                supplierName = "Yared Handlooms",
                createdAt = System.currentTimeMillis() - (14 * 24 * 60 * 60 * 1000L),
                updatedAt = System.currentTimeMillis()
            ),
            // Leather Bahir Dar
            PriceInfo(
                id = "price_info3",
                productId = "prod3",
                productName = "Premium Leather Shoes",
                averagePrice = 1100.0,
                priceRange = 100.0,
                maxPrice = 1200.0,
                currency = "ETB",
                timestamp = System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000L), // 5 days ago
                location = null,
                region = "Bahir Dar",
                category = "Fashion",
                description = "Market index price for genuine highland sheepskin dress shoes.",
                isActive = true,
                usageCount = 29,
                isVerified = true,
                rating = 4.7,
                sourceName = "Tana Leather Factory",
                supplierName = "Marta Leather Products",
                createdAt = System.currentTimeMillis() - (5 * 24 * 60 * 60 * 1000L),
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    /**
     * Amounts follow quantity × product price. Coffee is 50 × 350 = 17,500, with a 25% downPayment
     * of 4,375, a loanAmount of 13,125 (the 75% remainder) and a serviceFee of 175 (1%). Textile
     * is 100 × 150 = 15,000 with a serviceFee of 150 (1%). Time offsets are milliseconds:
     * 43,200,000 = 12 h, 36,000,000 = 10 h, 86,400,000 = 24 h, 172,800,000 = 48 h, 165,600,000 =
     * 46 h, 259,200,000 = 72 h.
     */
    fun generateAgreements(): List<Agreement> {
        // The clock is read separately here and in generateOrders and generateNotifications.
        // Timestamps meant to coincide across them, such as signature time and order creation, can
        // therefore differ by the milliseconds between calls.
        val now = System.currentTimeMillis()
        return listOf(
            Agreement(
                id = "agree_coffee",
                buyerId = "buyer1",
                supplierId = "supplier1",
                productName = "Yirgacheffe Arabica Coffee (Grade 1 Wet-processed)",
                quantity = 50,
                unit = "Kg",
                currency = "ETB",
                totalPrice = 17500.0,
                paymentTerms = "Payment of 25% advance via Telebirr. Remaining 75% upon verification of delivery at Bole. Under escrow hold.",
                agreementType = AgreementType.SUPPLIER_PURCHASE,
                deliveryAddress = "Addis Ababa, Bole",
                deliveryRegion = "Addis Ababa",
                deliveryTimeline = "Deliver to Alemayehu's warehouse in Bole near Medhanialem.",
                status = "SIGNED",
                isReadyForPayment = true,
                isOffline = true,
                createdAt = now - 43200000,
                documentUrl = "https://docs.marketplace.example/agreements/agree_coffee.pdf",
                isLoanRequested = true,
                loanAmount = 13125.0,
                digitalSignatureTimestamp = now - 36000000,
                downPayment = 4375.0,
                serviceFee = 175.0,
                paymentStatus = "PARTIALLY_PAID",
                deliveryStatus = "PROCESSING",
                productId = "prod1",
                delivererId = "deliverer1",
                aiAnalysisDetails = "Verified: coffee grade matches specifications. Advise escrow hold for buyer protection.",
                updatedAt = now - 86400000,
                buyerConfirmedArrivalAt = now,
                remainingPayment = 4375.0,
                escrowStatus = "SETUP_COMPLETED"
            ),
            Agreement(
                id = "agree_textile",
                buyerId = "buyer2",
                supplierId = "supplier2",
                productName = "Handwoven Cotton Fabric (Shemma)",
                quantity = 100,
                unit = "Meter",
                currency = "ETB",
                totalPrice = 15000.0,
                paymentTerms = "Full payment on delivery via Telebirr.",
                agreementType = AgreementType.SUPPLIER_PURCHASE,
                deliveryAddress = "Dire Dawa Industrial Area",
                deliveryRegion = "Dire Dawa",
                deliveryTimeline = "Deliver to Genet's workshop in Dire Dawa.",
                status = "SIGNED",
                isReadyForPayment = true,
                isOffline = true,
                createdAt = now - 172800000,
                documentUrl = "https://docs.marketplace.example/agreements/agree_textile.pdf",
                isLoanRequested = false,
                digitalSignatureTimestamp = now - 165600000,
                downPayment = 0.0,
                serviceFee = 150.0,
                paymentStatus = "UNPAID",
                deliveryStatus = "PENDING",
                productId = "prod2",
                delivererId = "deliverer2",
                updatedAt = now - 259200000,
                buyerConfirmedArrivalAt = now - 165600000
            )
        )
    }

    /**
     * Each order names an agreement by agreementId, and totalAmount = quantity × price (50 × 350 =
     * 17,500; 100 × 150 = 15,000). createdAt reuses the matching agreement's signature offset: 10
     * h ago for coffee, 46 h ago for textile.
     */
    fun generateOrders(): List<Order> {
        val now = System.currentTimeMillis()
        // statusHistory entries have the form "STATUS:epochMillis", oldest first. The coffee order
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
                deliveryRegion = "Addis Ababa",
                paymentMethod = "TELEBIRR_ESCROW",
                totalAmount = 17500.0,
                referenceNumber = "ORD-2026-COFFEE",
                supplierId = "supplier1",
                deliveryStatus = "PROCESSING",
                agreementId = "agree_coffee",
                delivererId = "deliverer1",
                productName = "Yirgacheffe Arabica Coffee",
                supplierName = "Bekele Coffee Export",
                statusHistory = listOf(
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
                deliveryRegion = "Dire Dawa",
                paymentMethod = "TELEBIRR",
                totalAmount = 15000.0,
                referenceNumber = "ORD-2026-TEXTILE",
                supplierId = "supplier2",
                deliveryStatus = "PENDING",
                agreementId = "agree_textile",
                delivererId = "deliverer2",
                productName = "Handwoven Cotton Fabric (Shemma)",
                supplierName = "Yared Handlooms",
                statusHistory = listOf("PENDING:${now - 165600000}")
            )
        )
    }

    /**
     * recipientId values are generated user ids, and each referenceId/referenceType pair points at
     * an id from another generator (prod1..prod5, agree_coffee, order_coffee). Offsets range from
     * 12 h ago to now. The 13,125 ETB in notif3 matches loanAmount of agree_coffee.
     */
    fun generateNotifications(): List<Notification> {
        val now = System.currentTimeMillis()
        return listOf(
            // Notifications for Buyer 1 (Alemayehu)
            Notification(
                id = "notif1",
                recipientId = "buyer1",
                title = "AI Product Match Found",
                message = "Bekele Coffee Export listed Yirgacheffe Coffee matching your requirement specs!",
                isRead = false,
                timestamp = now - (2 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                referenceId = "prod1",
                referenceType = "Product"
            ),
            // Notifications for Supplier 1 (Bekele)
            Notification(
                id = "notif2",
                recipientId = "supplier1",
                title = "Agreement Proposal Signed",
                message = "Buyer Alemayehu has signed the purchase agreement for Yirgacheffe Coffee.",
                isRead = true,
                timestamp = now - (12 * 60 * 60 * 1000L),
                updatedAt = now - (12 * 60 * 60 * 1000L),
                type = NotificationType.AGREEMENT_UPDATE,
                referenceId = "agree_coffee",
                referenceType = "Agreement"
            ),
            // Notifications for Bank 1 (CBE Bank)
            Notification(
                id = "notif3",
                recipientId = "bank1",
                title = "Loan Financing Requested",
                message = "Buyer Alemayehu has requested 13,125 ETB financing for Coffee Agreement agree_coffee.",
                isRead = false,
                timestamp = now - (11 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.LOAN_REQUEST,
                referenceId = "agree_coffee",
                referenceType = "Agreement"
            ),
            // Notifications for Deliverer 1 (Tafari Logistics)
            Notification(
                id = "notif4",
                recipientId = "deliverer1",
                title = "Delivery Service Offer",
                message = "New delivery request assigned for Yirgacheffe Coffee from supplier Bekele to buyer Alemayehu.",
                isRead = false,
                timestamp = now - (8 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.DELIVERY_REQUEST,
                referenceId = "order_coffee",
                referenceType = "Order"
            ),
            // Further notifications for Buyer 1 (Alemayehu)
            Notification(
                id = "notif5",
                recipientId = "buyer1",
                title = "AI Product Match Found",
                message = "Yared Handlooms listed Handwoven Cotton Fabric matching your requirement specs!",
                isRead = false,
                timestamp = now - (1 * 60 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                referenceId = "prod2",
                referenceType = "Product"
            ),
            Notification(
                id = "notif6",
                recipientId = "buyer1",
                title = "AI Product Match Found",
                message = "Marta Leather Products listed Premium Leather Shoes matching your requirement specs!",
                isRead = false,
                timestamp = now - (45 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                referenceId = "prod3",
                referenceType = "Product"
            ),
            Notification(
                id = "notif7",
                recipientId = "buyer1",
                title = "AI Product Match Found",
                message = "Sofia Agro-Farms listed Organic Sidama Honey matching your requirement specs!",
                isRead = false,
                timestamp = now - (30 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                referenceId = "prod4",
                referenceType = "Product"
            ),
            Notification(
                id = "notif8",
                recipientId = "buyer1",
                title = "AI Product Match Found",
                message = "Kebede Electronics listed High-Spec Android Tablet matching your requirement specs!",
                isRead = false,
                timestamp = now - (15 * 60 * 1000L),
                updatedAt = now,
                type = NotificationType.PRODUCT_MATCH,
                referenceId = "prod5",
                referenceType = "Product"
            ),
            Notification(
                id = "notif9",
                recipientId = "buyer1",
                title = "Order Created",
                message = "Your order for Yirgacheffe Coffee (order_coffee) has been created and is processing.",
                isRead = false,
                timestamp = now,
                updatedAt = now,
                type = NotificationType.ORDER_STATUS,
                referenceId = "order_coffee",
                referenceType = "Order"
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
        // Steps run one after another. An exception from any repository call propagates out, and
        // none of the later steps run.
        Log.d("Renvavex_MockSeeder", "Seeding started...")

        // Users are seeded first, and the same list then drives locations and subscriptions. The
        // other records refer to these user ids.
        val users = generateUsers()
        userRepository.seedUsers(users)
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
                    address = "Mock active office location",
                    isActive = true,
                    createdAt = System.currentTimeMillis()
                )
                // Location and subscription ids are "loc_" or "sub_" plus the user id, so a second
                // run produces the same ids. Only the 30 subscribed users get either record.
                locationRepository.createLocation(location)

                // Subscription details
                val purchaseDetails = SubscriptionDetails(
                    purchasePurpose = PurchasePurpose.PERSONAL_CONSUMPTION,
                    productCategory = "Product",
                    serviceType = "Agriculture",
                    quantity = 100,
                    deliveryTime = "EXPRESS",
                    deliveryRegion = user.region,
                    purchaseDate = Date(),
                    paymentMethod = "TELEBIRR",
                    decisionTimeline = "IMMEDIATE",
                    locationPreference = user.region
                )

                // Filters cover all four product categories but only the user's own region. The
                // "Addis Ababa" fallback does not apply to these users, since generateUsers always
                // sets region.
                val subscriptionFilters = SubscriptionFilters(
                    categories = listOf("Agriculture", "Textile", "Electronics", "Fashion"),
                    regions = listOf(user.region ?: "Addis Ababa")
                )

                // expiryDate relies on the same 1000L widening as the promotion window, since 30
                // days of milliseconds does not fit in Int. usageLimit and remainingCount both
                // start at 100 with usageCount 0. In the type mapping below,
                // OTHER_SERVICE_PROVIDER, and any type not listed, falls to PRODUCT_SEARCH.
                val sub = Subscription(
                    id = "sub_${user.id}",
                    userId = user.id,
                    userType = user.userType,
                    subscriptionType = when (user.userType) {
                        UserType.BUYER -> SubscriptionType.BUYER_NOTIFICATION
                        UserType.SUPPLIER -> SubscriptionType.SUPPLIER_NOTIFICATION
                        UserType.PRICE_SEEKER -> SubscriptionType.PRICE_INFORMATION
                        UserType.BANK -> SubscriptionType.BANK_LOAN_SEEKERS
                        UserType.DELIVERER -> SubscriptionType.DELIVERY_SERVICE
                        else -> SubscriptionType.PRODUCT_SEARCH
                    },
                    tier = "PREMIUM",
                    status = "ACTIVE",
                    startDate = Date(),
                    expiryDate = Date(System.currentTimeMillis() + (30 * 24 * 60 * 60 * 1000L)),
                    isActive = true,
                    usageCount = 0,
                    usageLimit = 100,
                    remainingCount = 100,
                    amount = 150.0,
                    purchaseDetails = purchaseDetails,
                    filters = subscriptionFilters,
                    autoRenew = true
                )
                subscriptionRepository.createSubscription(sub)
            }
        }
        Log.d("Renvavex_MockSeeder", "Seeded Locations & Subscriptions successfully")

        // Products go in as one batch, while services are created one call at a time through the
        // same repository.
        val products = generateProducts()
        productRepository.seedProducts(products)
        val services = generateServices()
        services.forEach { serv -> productRepository.createService(serv) }
        Log.d("Renvavex_MockSeeder", "Seeded ${products.size} Products & ${services.size} Services successfully")

        val buyerReqs = generateBuyerRequirements()
        buyerReqs.forEach { req -> buyerRequirementRepository.createRequirement(req) }
        Log.d("Renvavex_MockSeeder", "Seeded ${buyerReqs.size} Buyer Requirements successfully")

        val promotions = generatePromotions()
        promotions.forEach { promo -> promotionRepository.createPromotion(promo) }
        Log.d("Renvavex_MockSeeder", "Seeded ${promotions.size} Promotions successfully")

        val priceInfos = generatePriceInfos()
        priceInfoRepository.insertPriceInfoList(priceInfos)
        Log.d("Renvavex_MockSeeder", "Seeded ${priceInfos.size} Price Infos successfully")

        // Seed Agreements, Orders, Notifications
        val agreements = generateAgreements()
        // Agreements are created before the orders whose agreementId names them, and both come
        // before the notifications that reference them.
        agreements.forEach { agreementRepository.createAgreement(it) }
        Log.d("Renvavex_MockSeeder", "Seeded ${agreements.size} Agreements successfully")

        val orders = generateOrders()
        orders.forEach { orderRepository.createOrder(it) }
        Log.d("Renvavex_MockSeeder", "Seeded ${orders.size} Orders successfully")

        val notifications = generateNotifications()
        notificationRepository.createNotifications(notifications)
        Log.d("Renvavex_MockSeeder", "Seeded ${notifications.size} Notifications successfully")

        Log.d("Renvavex_MockSeeder", "Database Seeding Completed!")
    }
}
