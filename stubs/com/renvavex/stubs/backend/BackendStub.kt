/*
 * Serves the app's REST calls from a local HTTP server whose only state is a map of named tables,
 * each mapping record ids to field maps. serve reads the method, path segments, query and JSON
 * body, and route reduces the path to a pattern in which isId swaps each record id for "{}". route
 * then dispatches the request to helpers that insert, update, filter or match records across
 * tables. Request keys are turned to camelCase before they are stored, and the chat and loan
 * answers are turned back to snake_case. Any exception raised while routing becomes a 400 answer
 * carrying its message. table is public, so a test can seed or read records, and a subclass can
 * override settle to confirm payments.
 */
package com.renvavex.stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the app's backend, which can't be had here: the server behind core/network/api/ApiService.kt, the
 * payment services of feature/payment and the payment providers they call (Telebirr, CBE Birr, M-Pesa, Chapa, Awash,
 * Siinqee). A small HTTP server on this machine with in-memory state: what the app sends is stored and read back,
 * filtered and matched. Payments are never confirmed: every payment route answers unpaid or pending (see [settle]).
 * Start: `BackendStub(port).start()`, or its main() (port 8765, or the first argument), at the port that the app's
 * setting `renvavex.backend.url` names.
 */
open class BackendStub(private val port: Int = DEFAULT_PORT) {

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val tables = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()
    private var server: HttpServer? = null

    fun start(): BackendStub {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> exchange.use { serve(it) } }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun table(name: String): MutableMap<String, MutableMap<String, Any?>> =
        tables.getOrPut(name) { ConcurrentHashMap() }

    /** Whether a payment is confirmed. The backend never confirms one; only a test may answer otherwise. */
    protected open fun settle(payment: Map<String, Any?>): Boolean = false

    private fun serve(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/').split('/').filter { it.isNotEmpty() }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = exchange.requestBody.bufferedReader().readText()
        val body = if (text.isBlank()) null else json.fromJson(text)
        val (status, answer) = try {
            route(method, path, query, body)
        } catch (e: Exception) {
            400 to mapOf("message" to (e.message ?: e.toString()))
        }
        val bytes = (if (answer == null) "{}" else json.toJson(answer)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @Suppress("UNCHECKED_CAST")
    private fun route(method: String, p: List<String>, query: Map<String, String>, body: Any?): Pair<Int, Any?> {
        val fields = camel(body as? Map<String, Any?> ?: emptyMap())
        val route = "$method ${p.mapIndexed { i, s -> if (isId(p, i)) "{}" else s }.joinToString("/")}"
        return when (route) {
            // users
            "POST users" -> ok(insert("users", fields + mapOf("isVerified" to false)))
            "GET users/{}" -> found(table("users")[p[1]])
            "PUT users/{}" -> found(update("users", p[1], fields))
            "DELETE users/{}" -> found(table("users").remove(p[1]))
            "POST users/{}/verify" -> found(update("users", p[1], mapOf("isVerified" to true)))
            "PATCH users/{}/device-token" -> found(update("users", p[1], fields))
            "PATCH users/{}/subscription-preferences" -> found(update("users", p[1], fields))
            "PATCH users/location", "PATCH users/type", "PATCH users/purpose", "PATCH users/profile" ->
                found(update("users", fields["userId"] as? String ?: "", fields - "userId"))
            "GET users/{}/stats" -> ok(stats(p[1]))
            "GET users/{}/orders" -> ok(owned("orders", p[1]))
            "GET users/{}/agreements" -> ok(owned("agreements", p[1]))
            "GET users/{}/notifications" -> ok(owned("notifications", p[1]))
            "GET users/{}/notifications/unread-count" -> ok(owned("notifications", p[1]).count { it["isRead"] != true })
            "GET users/{}/buyer-requirements" -> ok(owned("buyer-requirements", p[1]))
            "GET users/{}/ratings" -> ok(owned("ratings", p[1]))
            "GET users/{}/loan-offers" -> ok(owned("loan-offers", p[1]))
            // products
            "POST products" -> ok(insert("products", fields))
            "PUT products/{}" -> found(update("products", p[1], fields))
            "DELETE products/{}" -> found(table("products").remove(p[1]))
            "POST products/filter" -> ok(filterProducts(fields))
            "POST products/search" -> ok(searchProducts(fields))
            "GET products/{}/ratings" -> ok(table("ratings").values.filter { it["productId"] == p[1] })
            "POST products/promote" -> ok(insert("promotions", fields))
            // the product's channel: its ingest endpoint and stream key, which the broadcaster starts its session with
            "GET live/{}/stream-info" -> ok(mapOf("productId" to p[1], "streamUrl" to "rtmps://127.0.0.1:$port/app/",
                "streamKey" to "sk_${p[1]}", "isLive" to (table("products")[p[1]]?.get("liveStreamUrl") != null)))
            // buyer requirements
            "POST buyer-requirements" -> ok(insert("buyer-requirements", fields))
            "DELETE buyer-requirements/{}" -> found(table("buyer-requirements").remove(p[1]))
            // orders
            "POST orders" -> ok(insert("orders", fields + mapOf("status" to "PENDING")))
            "PATCH orders/status" -> found(update("orders", fields["orderId"] as? String ?: "", mapOf("status" to fields["status"])))
            // agreements
            "POST agreements" -> ok(insert("agreements", agreement(fields)))
            "GET agreements/{}" -> found(table("agreements")[p[1]])
            "POST agreements/sign" -> found(sign(fields["agreementId"] as? String ?: "", fields["userId"] as? String ?: ""))
            "PATCH agreements/status" -> found(update("agreements", fields["agreementId"] as? String ?: "", mapOf("status" to fields["status"])))
            "POST agreements/respond" -> found(update("agreements", fields["agreementId"] as? String ?: "", fields - "agreementId"))
            "POST agreements/share-with-banks" -> found(update("agreements", fields["agreementId"] as? String ?: "",
                mapOf("sharedWithBanks" to (fields["bankIds"] ?: emptyList<String>()))))
            // notifications
            "PATCH notifications/{}/read" -> found(update("notifications", p[1], mapOf("isRead" to true)))
            "DELETE notifications/{}" -> found(table("notifications").remove(p[1]))
            "POST notifications/request-additional" -> ok(insert("notification-requests", fields))
            // chat
            "GET chat/rooms" -> ok(table("chat-rooms").values.filter { query["userId"] in (it["participantIds"] as List<*>) }.map { room(it) })
            "GET chat/rooms/{}/messages" -> ok(table("messages").values.filter { it["chatRoomId"] == p[2] }
                .sortedBy { (it["timestamp"] as Number).toLong() }.map { snake(it) })
            "POST messages" -> ok(snake(message(fields)))
            // loans
            "GET loans/requests" -> ok(table("loans").values.map { snake(it) })
            "POST loans/request" -> ok(snake(insert("loans", fields + mapOf("status" to "PENDING"))))
            "PATCH loans/{}/status" -> found(update("loans", p[1], mapOf("status" to fields["status"])))
            "PATCH loans/{}/rate" -> found(update("loans", p[1], mapOf("bankInterestRate" to fields["rate"])))
            "POST loans/{}/accept" -> found(update("loan-offers", p[1], mapOf("status" to "ACCEPTED")))
            // matching
            "POST matching/suppliers" -> ok(matchSuppliers(fields))
            "POST matching/buyers" -> ok(matchBuyers(fields))
            // identity and audit
            "POST identity/verify" -> ok(verifyIdentity(fields))
            "POST audit/log" -> ok(insert("audit", fields))
            // delivery
            "GET delivery/orders" -> ok(table("delivery-orders").values.filter { query["status"] == null || it["status"] == query["status"] })
            "POST delivery/orders/{}/accept" -> found(update("delivery-orders", p[2], mapOf("status" to "ACCEPTED")))
            "PATCH delivery/orders/{}/status" -> found(update("delivery-orders", p[2], fields))
            "GET delivery/vehicles" -> ok(table("vehicles").values.toList())
            "POST delivery/vehicles" -> ok(insert("vehicles", fields))
            "GET delivery/earnings" -> ok(earnings())
            "GET delivery/route-optimizations" -> ok(routes())
            "POST delivery/requests" -> ok(insert("delivery-requests", fields + mapOf("status" to "OPEN")))
            "GET delivery/requests" -> ok(table("delivery-requests").values.filter { query["status"] == null || it["status"] == query["status"] })
            "POST delivery/requests/{}/bids" -> ok(insert("bids", fields + mapOf("requestId" to p[2], "status" to "PENDING")))
            "GET delivery/requests/{}/bids" -> ok(table("bids").values.filter { it["requestId"] == p[2] })
            "PATCH delivery/requests/{}/bids/{}/accept" -> found(update("bids", p[4], mapOf("status" to "ACCEPTED")))
            // subscriptions, price information, promotions
            "POST subscriptions/unsubscribe" -> ok(table("subscriptions").values.removeIf { it["userId"] == fields["userId"] &&
                (fields["type"] == null || it["type"] == fields["type"]) }.let { null })
            "POST price-info" -> ok(priceInfo(fields))
            "POST price-info/download" -> ok(insert("price-downloads", fields))
            "GET regions" -> ok((table("users").values + table("products").values).mapNotNull { it["region"] as? String }.distinct().sorted())
            "GET platform/stats" -> ok(mapOf("totalUsers" to table("users").size, "totalProducts" to table("products").size,
                "totalOrders" to table("orders").size, "totalAgreements" to table("agreements").size))
            else -> when {
                p.firstOrNull() == "subscriptions" && method == "POST" ->
                    ok(insert("subscriptions", fields + mapOf("type" to p.drop(1).joinToString("/"))))
                p.firstOrNull() == "promotions" && method == "POST" -> ok(insert("promotions", fields))
                isPayment(p) -> pay(p, fields)
                p.firstOrNull() == "config" -> ok(table("config")[p.getOrNull(1)] ?: emptyMap<String, Any?>())
                else -> 404 to mapOf("message" to "no route $route")
            }
        }
    }

    // --- records ---

    private fun insert(name: String, fields: Map<String, Any?>): MutableMap<String, Any?> {
        // the responses of these records carry their times as RFC 3339 text, the others as epoch milliseconds
        val now: Any = if (name in TEXT_TIME_TABLES) java.time.Instant.now().toString() else System.currentTimeMillis()
        val record = LinkedHashMap<String, Any?>(fields)
        val id = record["id"] as? String ?: UUID.randomUUID().toString()
        record["id"] = id
        record.putIfAbsent("createdAt", now)
        record["updatedAt"] = now
        table(name)[id] = record
        return record
    }

    private fun update(name: String, id: String, fields: Map<String, Any?>): MutableMap<String, Any?>? =
        table(name)[id]?.apply {
            putAll(fields)
            put("updatedAt", if (name in TEXT_TIME_TABLES) java.time.Instant.now().toString() else System.currentTimeMillis())
        }

    private fun owned(name: String, userId: String) = table(name).values.filter { record ->
        OWNER_FIELDS.any { record[it] == userId }
    }

    private fun stats(userId: String) = mapOf(
        "totalOrders" to owned("orders", userId).size,
        "totalProducts" to owned("products", userId).size,
        "totalAgreements" to owned("agreements", userId).size,
        "totalSpent" to owned("orders", userId).filter { it["buyerId"] == userId }.sumOf { money(it["agreedPrice"]) * money(it["quantity"]) }
    )

    private fun agreement(fields: Map<String, Any?>): Map<String, Any?> {
        val amount = money(fields["amount"])
        val users = table("users")
        return fields + mapOf(
            "buyerName" to (users[fields["buyerId"]]?.get("name") ?: ""),
            "supplierName" to (users[fields["supplierId"]]?.get("name") ?: ""),
            "status" to "PENDING", "signedByBuyer" to false, "signedBySupplier" to false,
            "holdAmount" to 0.0, "serviceFee" to 0.0, "totalAmount" to amount, "sharedWithBanks" to emptyList<String>(),
            "paymentStatus" to "UNPAID", "createdAt" to java.time.Instant.now().toString()
        )
    }

    private fun sign(agreementId: String, userId: String): Map<String, Any?>? {
        val agreement = table("agreements")[agreementId] ?: return null
        val now = java.time.Instant.now().toString()
        when (userId) {
            agreement["buyerId"] -> agreement += mapOf("signedByBuyer" to true, "signedByBuyerAt" to now)
            agreement["supplierId"] -> agreement += mapOf("signedBySupplier" to true, "signedBySupplierAt" to now)
            else -> return null
        }
        // "signed", as the app itself marks an agreement that both parties have signed
        if (agreement["signedByBuyer"] == true && agreement["signedBySupplier"] == true) agreement["status"] = "signed"
        return agreement
    }

    private fun message(fields: Map<String, Any?>): Map<String, Any?> {
        val roomId = fields["chatRoomId"] as String
        val record = insert("messages", fields + mapOf("timestamp" to System.currentTimeMillis(), "isRead" to false))
        // the app names a conversation after its two parties' ids, sorted and joined by "_": the rest is the sender's counterpart
        val counterpart = roomId.removePrefix("${fields["senderId"]}_").removeSuffix("_${fields["senderId"]}").takeIf { it != roomId }
        val room = table("chat-rooms").getOrPut(roomId) { mutableMapOf("id" to roomId, "participantIds" to listOfNotNull(counterpart)) }
        @Suppress("UNCHECKED_CAST")
        val participants = (room["participantIds"] as List<String>).toMutableList()
        if (fields["senderId"] !in participants) participants += fields["senderId"] as String
        room += mapOf("participantIds" to participants, "lastMessageId" to record["id"], "updatedAt" to record["timestamp"])
        return record
    }

    private fun room(room: Map<String, Any?>) =
        snake(room) + mapOf("last_message" to table("messages")[room["lastMessageId"]]?.let { snake(it) })

    // --- searching and matching ---

    @Suppress("UNCHECKED_CAST")
    private fun filterProducts(filter: Map<String, Any?>) = table("products").values.filter { product ->
        val categories = filter["categories"] as? List<String>
        (categories.isNullOrEmpty() || product["category"] in categories) &&
            (filter["region"] == null || product["region"] == filter["region"]) &&
            (filter["minAmount"] == null || money(product["quantity"]) >= money(filter["minAmount"])) &&
            (filter["maxAmount"] == null || money(product["quantity"]) <= money(filter["maxAmount"]))
    }

    private fun searchProducts(search: Map<String, Any?>) = table("products").values.filter { product ->
        val text = (search["query"] as? String).orEmpty()
        (text.isBlank() || listOf("name", "category", "description").any { (product[it] as? String)?.contains(text, true) == true }) &&
            listOf("category", "region", "zone", "woreda", "kebele").all { search[it] == null || product[it] == search[it] } &&
            (search["minPrice"] == null || money(product["price"]) >= money(search["minPrice"])) &&
            (search["maxPrice"] == null || money(product["price"]) <= money(search["maxPrice"]))
    }

    private fun matchSuppliers(request: Map<String, Any?>) = table("products").values.mapNotNull { product ->
        val reasons = mutableListOf<Map<String, Any?>>()
        val wanted = (request["productType"] as? String).orEmpty()
        if (wanted.isNotBlank() && listOf("name", "category").any { (product[it] as? String)?.contains(wanted, true) == true })
            reasons += reason("PRODUCT", "Offers $wanted", 0.5)
        if (reasons.isEmpty()) return@mapNotNull null
        val maxPrice = request["maxPrice"]
        if (maxPrice != null && money(product["price"]) <= money(maxPrice)) reasons += reason("PRICE", "Within the price limit", 0.3)
        if (money(product["quantity"]) >= money(request["amount"])) reasons += reason("QUANTITY", "Has the amount in stock", 0.2)
        val supplier = table("users")[product["supplierId"]] ?: return@mapNotNull null
        mapOf("supplier" to supplier, "product" to product, "matchScore" to reasons.sumOf { it["weight"] as Double },
            "reasons" to reasons)
    }.sortedByDescending { it["matchScore"] as Double }

    private fun matchBuyers(request: Map<String, Any?>): List<Map<String, Any?>> {
        val product = table("products")[request["productId"]] ?: return emptyList()
        return table("buyer-requirements").values.mapNotNull { need ->
            val wanted = (need["query"] as? String).orEmpty()
            val matchesName = wanted.isNotBlank() && (product["name"] as? String)?.contains(wanted, true) == true
            val matchesCategory = need["category"] != null && need["category"] == product["category"]
            if (!matchesName && !matchesCategory) return@mapNotNull null
            val buyer = (need["userId"] ?: need["buyerId"])?.let { table("users")[it] } ?: return@mapNotNull null
            val reasons = listOfNotNull(
                reason("PRODUCT", "Needs ${product["name"]}", 0.6).takeIf { matchesName || matchesCategory },
                reason("PRICE", "Price within budget", 0.4).takeIf { need["maxPrice"] == null || money(product["price"]) <= money(need["maxPrice"]) }
            )
            mapOf("buyer" to buyer, "productCriteria" to need, "matchScore" to reasons.sumOf { it["weight"] as Double }, "reasons" to reasons)
        }.sortedByDescending { it["matchScore"] as Double }
    }

    private fun reason(type: String, description: String, weight: Double) =
        mapOf("type" to type, "description" to description, "weight" to weight)

    private fun priceInfo(request: Map<String, Any?>): Map<String, Any?> {
        val prices = table("products").values.filter { product ->
            (request["productName"] == null || (product["name"] as? String)?.contains(request["productName"] as String, true) == true) &&
                (request["region"] == null || product["region"] == request["region"])
        }.map { money(it["price"]) }
        return request + mapOf("averagePrice" to (prices.average().takeIf { !it.isNaN() } ?: 0.0),
            "minPrice" to (prices.minOrNull() ?: 0.0), "maxPrice" to (prices.maxOrNull() ?: 0.0), "sampleSize" to prices.size)
    }

    /** The identity register's answer: a national id of twelve digits and a name are accepted. */
    private fun verifyIdentity(request: Map<String, Any?>): Map<String, Any?> {
        val valid = (request["nationalId"] as? String)?.matches(Regex("\\d{12}")) == true &&
            !(request["fullName"] as? String).isNullOrBlank()
        val record = insert("identities", request + mapOf("status" to if (valid) "VERIFIED" else "REJECTED"))
        // a refused id gets no token, and a status the app shows as the failure
        return if (valid) mapOf("token" to record["id"], "status" to record["status"])
        else mapOf("token" to "", "status" to "Fayda verification failed: the ID and name were not accepted")
    }

    private fun earnings(): Map<String, Any?> {
        val delivered = table("delivery-orders").values.filter { it["status"] == "DELIVERED" }
        return mapOf("totalEarnings" to delivered.sumOf { money(it["deliveryFee"]) }, "deliveriesCount" to delivered.size, "history" to delivered)
    }

    private fun routes(): Map<String, Any?> {
        val stops = table("delivery-orders").values.filter { it["status"] == "ACCEPTED" }
        return mapOf("optimizedRoute" to stops, "estimatedTotalTime" to "${stops.size} stops", "estimatedTotalDistance" to "${stops.size} stops")
    }

    // --- payments: never confirmed here ---

    private fun isPayment(p: List<String>) = p.any { it in PAYMENT_WORDS } || p.firstOrNull() in listOf("transaction", "payment", "mpesa")

    private fun pay(p: List<String>, fields: Map<String, Any?>): Pair<Int, Any?> {
        val reference = (fields["txRef"] ?: fields["transactionId"] ?: fields["outTradeNo"] ?: fields["merchOrderId"]
            ?: p.last().takeIf { isId(p, p.lastIndex) }) as? String
        // a payment is filed under its reference, so a later verify of it finds it
        val payment = reference?.let { table("payments")[it] }
            ?: insert("payments", fields + mapOf("route" to p.joinToString("/"), "id" to reference))
        val paid = settle(payment)
        payment["status"] = if (paid) "SUCCESS" else "PENDING"
        val message = if (paid) "paid" else "payment not confirmed"
        // Chapa and CBE Birr answer in their own shape: a checkout link to pay at, and the payment's status
        val link = "http://127.0.0.1:$port/checkout/${payment["id"]}"
        if (p.getOrNull(1) == "chapa") return 200 to mapOf("success" to true, "message" to message, "data" to mapOf(
            "checkout_url" to link, "tx_ref" to payment["id"], "status" to (payment["status"] as String).lowercase(), "amount" to payment["amount"]))
        if (p.first() == "transaction") return 200 to mapOf("code" to "200", "msg" to message,
            "data" to mapOf("payUrl" to link, "transactionId" to payment["id"], "status" to payment["status"]))
        return (if (paid) 200 else 402) to (payment + mapOf("paid" to paid, "message" to message))
    }

    companion object {
        const val DEFAULT_PORT = 8765
        private val OWNER_FIELDS = listOf("userId", "buyerId", "supplierId", "recipientId", "ownerId")
        private val TEXT_TIME_TABLES = setOf("agreements", "notifications", "loans")
        private val PAYMENT_WORDS = setOf("payments", "escrow", "chapa", "telebirr", "inapp", "stkpush")

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: DEFAULT_PORT
            BackendStub(port).start()
            println("backend stand-in listening on http://127.0.0.1:$port/")
        }

        private val COLLECTIONS = setOf("users", "products", "agreements", "notifications", "rooms", "loans", "orders",
            "requests", "bids", "buyer-requirements", "live", "verify")
        private val ROUTE_WORDS = setOf("status", "sign", "respond", "share-with-banks", "location", "type", "purpose",
            "profile", "filter", "search", "promote", "request", "requests", "rooms", "earnings", "vehicles",
            "route-optimizations", "orders", "request-additional", "unread-count")

        /** Whether the i-th segment of a path is a record's id rather than a word of the route. */
        private fun isId(p: List<String>, i: Int) = i > 0 && p[i - 1] in COLLECTIONS && p[i] !in ROUTE_WORDS

        private fun money(value: Any?) = (value as? Number)?.toDouble() ?: (value as? String)?.toDoubleOrNull() ?: 0.0

        private fun camelKey(key: String) = key.split('_').mapIndexed { i, s -> if (i == 0) s else s.replaceFirstChar { it.uppercase() } }.joinToString("")
        private fun snakeKey(key: String) = key.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        private fun camel(map: Map<String, Any?>) = map.mapKeys { camelKey(it.key) }
        private fun snake(map: Map<String, Any?>) = map.mapKeys { snakeKey(it.key) }
        private fun ok(answer: Any?) = 200 to answer
        private fun found(answer: Any?) = if (answer == null) 404 to mapOf("message" to "not found") else 200 to answer
    }
}
