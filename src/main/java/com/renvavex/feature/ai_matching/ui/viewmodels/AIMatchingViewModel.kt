/*
 * Runs an AI-matching screen with one StateFlow of screen state and a separate list of AIMatch
 * records. On creation it starts reading the signed-in user's AI-matching flag. Text searches are
 * then scored locally against products or buyer requirements, chosen by the session's user type.
 * The load methods ask the remote data source for supplier or buyer matches and replace the match
 * list. loadMatchDetails looks up ids in both that list and the latest search results, so it can
 * only find an id after one of them has been filled; every operation raises isLoading first and
 * lowers it on success or failure, reporting failures as a message in error.
 */
package com.renvavex.feature.ai_matching.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renvavex.core.datasource.RemoteDataSource
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.network.ApiResponse
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AIMatchingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val buyerRequirementRepository: BuyerRequirementRepository,
    private val userRepository: UserRepository,
    private val userSession: UserSession,
    private val remoteDataSource: RemoteDataSource,
) : ViewModel() {

    /**
     * Search results land in matches and the detail lookup lands in currentMatch, both inside this
     * one state object.
     */
    private val _uiState = MutableStateFlow(AIMatchingState())
    val uiState: StateFlow<AIMatchingState> = _uiState.asStateFlow()

    /**
     * Only loadBuyerMatches and loadSupplierMatches write this list, so a new text search leaves
     * it untouched.
     */
    private val _buyerMatches = MutableStateFlow<List<AIMatch>>(emptyList())
    val buyerMatches: StateFlow<List<AIMatch>> = _buyerMatches.asStateFlow()

    init {
        checkAiMatchingStatus()
    }

    /**
     * With a session user id it collects observeUser for as long as viewModelScope lives, so later
     * changes to the user keep reaching the state; without one it reads getCurrentUser once. A
     * null user gives isAiMatchingEnabled false and userId null.
     */
    private fun checkAiMatchingStatus() {
        viewModelScope.launch {
            val userId = userSession.userId
            if (userId != null) {
                userRepository.observeUser(userId).collect { user ->
                    _uiState.update { it.copy(
                        isAiMatchingEnabled = user?.isAiMatchingEnabled ?: false,
                        userId = user?.id
                    ) }
                }
            } else {
                val user = userRepository.getCurrentUser()
                _uiState.update { it.copy(
                    isAiMatchingEnabled = user?.isAiMatchingEnabled ?: false,
                    userId = user?.id
                ) }
            }
        }
    }

    /**
     * QueryChanged only stores the text; nothing is searched until a SearchMatches event arrives.
     */
    fun onEvent(event: AIMatchingEvent) {
        when (event) {
            is AIMatchingEvent.QueryChanged -> {
                _uiState.update { it.copy(query = event.query) }
            }
            is AIMatchingEvent.SearchMatches -> {
                searchMatches()
            }
        }
    }

    private fun searchMatches() {
        // A blank query returns before isLoading or error are touched, so an earlier error message
        // stays on screen.
        val query = _uiState.value.query.trim()
        if (query.isBlank()) return

        // isLoading is raised synchronously, before the coroutine starts, and the old error is
        // cleared here rather than on success.
        _uiState.update { it.copy(isLoading = true, error = null) }

        viewModelScope.launch {
            try {
                val userType = userSession.userType
                
                // Re-verify premium feature (AI Matching)
                if (!_uiState.value.isAiMatchingEnabled) {
                    // The flag is whatever checkAiMatchingStatus last wrote, so a search issued
                    // before the user has been read sees the state's initial value.
                    _uiState.update { 
                        it.copy(isLoading = false, error = "Premium feature required. Please unlock AI Matching.") 
                    }
                    return@launch
                }
                
                // A user type not listed below yields an empty list, which is stored like a
                // successful search with no matches.
                val results = when (userType) {
                    UserType.BUYER -> {
                        // Buyer searching for products
                        findMatchingSuppliers(query)
                    }
                    UserType.SUPPLIER -> {
                        // Supplier searching for buyers/requests
                        findMatchingBuyers(query)
                    }
                    UserType.DELIVERER -> {
                        // Deliverer searching for transport opportunities
                        findMatchingOpportunities(query)
                    }
                    UserType.OTHER_SERVICE_PROVIDER -> {
                        // Service provider searching for opportunities
                        findMatchingOpportunities(query)
                    }
                    UserType.PRICE_SEEKER -> {
                        // Price seeker searching for products/deals
                        findMatchingSuppliers(query)
                    }
                    else -> emptyList()
                }

                _uiState.update { 
                    it.copy(isLoading = false, matches = results) 
                }
            } catch (e: Exception) {
                _uiState.update { 
                    it.copy(isLoading = false, error = e.message ?: "Failed to find matches") 
                }
            }
        }
    }

    /**
     * Only the first emission of the search flow is used, so later repository changes are not
     * followed; sortedByDescending is stable, so products with equal scores keep the repository's
     * order.
     */
    private suspend fun findMatchingSuppliers(query: String): List<MatchResult> {
        val products = productRepository.searchProducts(query).first()
        return products.map { product ->
            MatchResult(
                id = product.id,
                title = product.name,
                description = "${product.category} - ${product.location}",
                price = product.price,
                matchScore = calculateMatchScore(query, product.name)
            )
        }.sortedByDescending { it.matchScore }
    }

    /**
     * The price shown is the midpoint of the requirement's range when both ends are known, e.g.
     * 100 and 300 give 200.0; if either end is null it is 0.0. A null category shows as General.
     */
    private suspend fun findMatchingBuyers(query: String): List<MatchResult> {
        val requirements = buyerRequirementRepository.searchRequirements(query).first()
        return requirements.map { req ->
            val minPrice = req.minPrice
            val maxPrice = req.maxPrice
            MatchResult(
                id = req.id,
                title = req.productName,
                description = "${req.category ?: "General"} - ${req.deliveryPlace}",
                price = if (minPrice != null && maxPrice != null) (minPrice + maxPrice) / 2.0 else 0.0,
                matchScore = calculateMatchScore(query, req.productName)
            )
        }.sortedByDescending { it.matchScore }
    }

    private suspend fun findMatchingOpportunities(query: String): List<MatchResult> {
        // Placeholder: Logic to find delivery jobs or service opportunities
        return listOf(
            MatchResult("job1", "$query opportunity in Addis Ababa", "Delivery service needed", 500.0, 90)
        )
    }

    /**
     * Scores the share of query words found, case-insensitively, as a substring of some word of
     * the name: query "red apple" against "Fresh Red Apples" finds "red" and "apple" (inside
     * "apples"), giving 2 of 2 = 100, while "green apple" gives 1 of 2 = 50.
     */
    private fun calculateMatchScore(query: String, productName: String): Int {
        val queryWords = query.lowercase().split("\\s+".toRegex()).filter { it.isNotBlank() }
        val productWords = productName.lowercase().split("\\s+".toRegex()).filter { it.isNotBlank() }
        
        // Guards the division below; a query made only of whitespace splits into no words and
        // scores 0.
        if (queryWords.isEmpty()) return 0
        
        var matchCount = 0
        for (qWord in queryWords) {
            for (pWord in productWords) {
                // The break counts each query word at most once, however many name words contain
                // it, so matchCount never exceeds queryWords.size.
                if (pWord.contains(qWord)) {
                    matchCount++
                    break
                }
            }
        }
        
        // toInt truncates, so 1 of 3 words gives 33, not 34.
        return ((matchCount.toFloat() / queryWords.size) * 100).toInt().coerceIn(0, 100)
    }

    /**
     * Takes the first active requirement from the first emission of the buyer's requirements and
     * sends its product, quantity, place and maximum price to the remote search.
     */
    fun loadBuyerMatches(buyerId: String) {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                // The buyer's newest active requirement gives the search; a buyer without one
                // falls back to the general figures.
                val need = buyerRequirementRepository.getRequirementsByBuyer(buyerId).first().firstOrNull { it.isActive }
                val response = remoteDataSource.findMatchingSuppliers(
                    buyerId = buyerId,
                    productType = need?.productName ?: "general",
                    amount = need?.quantity ?: 1000,
                    deliveryPlace = need?.deliveryPlace ?: "Addis Ababa",
                    maxPrice = need?.maxPrice
                )
                when (response) {
                    is ApiResponse.Success -> {
                        // Ids are built from the current time and the list index, so they are
                        // unique within one load but change on every reload; an id kept from an
                        // earlier load will not be found afterwards.
                        val matches = response.data.mapIndexed { index, match ->
                             val id = "match_${System.currentTimeMillis()}_$index"
                             com.renvavex.core.domain.models.AIMatch(
                                 id = id,
                                 buyerId = buyerId,
                                 supplierId = match.supplier.id,
                                 productId = match.product.id,
                                 productDetails = match.product.name ?: match.product.description ?: "Product details",
                                 updatedAt = System.currentTimeMillis().toString(),
                                 productType = match.product.category ?: "general",
                                 matchScore = match.matchScore,
                                 reason = match.reasons.joinToString(", ") { it.toString() },
                                 createdAt = System.currentTimeMillis()
                             )
                        }
                        _buyerMatches.value = matches
                        _uiState.value = _uiState.value.copy(isLoading = false, error = null)
                    }
                    else -> {
                        _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to load matches")
                    }
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message ?: "Unknown error occurred")
            }
        }
    }

    fun loadMatchDetails(matchId: String) {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                // Loaded buyer matches are checked first, then search results. A supplier's search
                // results are buyer requirements, so there the id is a requirement id; otherwise it
                // is a product id.
                val match = _buyerMatches.value.find { it.id == matchId }
                    ?: _uiState.value.matches.find { it.id == matchId }?.let { mr ->
                        val req = if (userSession.userType == UserType.SUPPLIER) {
                            // Only the first emission is taken, and a missing requirement gives
                            // null, which falls through to the product lookup.
                            buyerRequirementRepository.getRequirementById(matchId).first()
                        } else null
                        // The product is always fetched, but a found requirement takes precedence
                        // over it.
                        val p = productRepository.getProductById(matchId)
                        if (req != null) {
                            AIMatch(
                                id = matchId,
                                buyerId = req.buyerId,
                                supplierId = userSession.userId ?: "unknown_user",
                                productId = req.id,
                                productDetails = req.productName,
                                updatedAt = System.currentTimeMillis().toString(),
                                productType = req.category ?: "general",
                                matchScore = mr.matchScore.toDouble(),
                                reason = "Matched via AI search intent",
                                createdAt = System.currentTimeMillis()
                            )
                        } else if (p != null) {
                            // A supplier session records the product's seller as buyerId and
                            // itself as supplierId; any other session is the buyer and the seller
                            // is the supplier. Without a session id the user is recorded as
                            // unknown_user.
                            val userId = userSession.userId ?: "unknown_user"
                            val isSupplier = userSession.userType == UserType.SUPPLIER
                            
                            AIMatch(
                                id = matchId,
                                buyerId = if (isSupplier) p.sellerId else userId,
                                supplierId = if (isSupplier) userId else p.sellerId,
                                productId = p.id,
                                productDetails = p.name,
                                updatedAt = System.currentTimeMillis().toString(),
                                productType = p.category,
                                matchScore = mr.matchScore.toDouble(),
                                reason = "Matched via AI search intent",
                                createdAt = System.currentTimeMillis()
                            )
                        } else null
                    }
                
                // currentMatch is always overwritten, and it becomes null when nothing was found.
                // error is set exactly when match is null.
                _uiState.value = _uiState.value.copy(
                    isLoading = false, 
                    error = if (match == null) "Match not found: $matchId" else null,
                    currentMatch = match
                )
            } catch (e: Exception) {
                // On an exception currentMatch keeps its previous value, unlike the not-found case
                // above.
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message ?: "Failed to load match details")
            }
        }
    }

    /**
     * The remote searches run one after another in product order, because each suspending call
     * inside map finishes before the next starts. Ids here also include the product id, so matches
     * from different products in one load never share an id.
     */
    fun loadSupplierMatches(supplierId: String) {
        _uiState.value = _uiState.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            try {
                // Buyers are sought for each of the supplier's own products; a failed search for
                // any of them fails the whole load.
                val responses = productRepository.getProductsBySeller(supplierId).first().map { product ->
                    product to remoteDataSource.findMatchingBuyers(supplierId = supplierId, productId = product.id)
                }
                // A supplier with no products passes this check and ends with an empty match list
                // and no error.
                if (responses.any { it.second !is ApiResponse.Success }) {
                    _uiState.value = _uiState.value.copy(isLoading = false, error = "Failed to load matches")
                    return@launch
                }
                // Replaces the whole list, as a buyer's load does.
                _buyerMatches.value = responses.flatMap { (product, response) ->
                    (response as ApiResponse.Success).data.mapIndexed { index, match ->
                        AIMatch(
                            id = "match_${System.currentTimeMillis()}_${product.id}_$index",
                            buyerId = match.buyer.id,
                            supplierId = supplierId,
                            productId = product.id,
                            productDetails = product.name,
                            updatedAt = System.currentTimeMillis().toString(),
                            productType = product.category,
                            matchScore = match.matchScore,
                            reason = match.reasons.joinToString(", ") { it.toString() },
                            createdAt = System.currentTimeMillis()
                        )
                    }
                }
                // The error cleared at the start stays null here.
                _uiState.value = _uiState.value.copy(isLoading = false, error = null)
            } catch (e: Exception) {
                _uiState.value = _uiState.value.copy(isLoading = false, error = e.message ?: "Unknown error occurred")
            }
        }
    }

    fun findMatchesForBuyer(buyerId: String) {
        // Same as loadBuyerMatches, with the same loading and error handling.
        loadBuyerMatches(buyerId)
    }

    fun loadBuyerMatchesByPurchase(purchaseId: String) {
        // The buyer id sent on is the purchase id prefixed with buyer_from_, and it is also stored
        // as buyerId on every match built.
        loadBuyerMatches("buyer_from_$purchaseId")
    }

    fun findMatchesForPurchase(purchaseId: String) {
        loadBuyerMatchesByPurchase(purchaseId)
    }

    fun clearCurrentMatch() {
        // Only currentMatch is cleared; isLoading and error keep their values.
        _uiState.value = _uiState.value.copy(currentMatch = null)
    }
}
