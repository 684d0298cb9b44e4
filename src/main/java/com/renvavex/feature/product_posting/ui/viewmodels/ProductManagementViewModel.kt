/*
 * Runs a seller's product management screen. UI events enter through onEvent, which hands each one
 * to a handler that runs in viewModelScope and writes into the shared ProductManagementState
 * through updateStateFlow. On success, the create, credit-purchase, stock, status and delete
 * handlers call loadProducts to re-read the seller's products from ProductRepository. The two
 * analysis handlers work only on products already in uiState and put a text report into
 * aiResponse, which ResetAIResponse clears. Loading starts in init, so products are requested as
 * soon as the view model is built.
 */
package com.renvavex.feature.product_posting.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.Product
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.product_posting.domain.usecases.CreateProductUseCase
import com.renvavex.feature.product_posting.domain.usecases.PurchaseNotificationCreditsUseCase
import com.renvavex.core.domain.models.ProductStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class ProductManagementViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    private val createProductUseCase: CreateProductUseCase,
    private val purchaseNotificationCreditsUseCase: PurchaseNotificationCreditsUseCase
) : BaseViewModel<ProductManagementState, ProductManagementEvent>(ProductManagementState()) {

    init {
        // The superclass constructor has already set the initial state by this point, so the load
        // can update it safely.
        onEvent(ProductManagementEvent.LoadProducts)
    }

    override fun onEvent(event: ProductManagementEvent) {
        when (event) {
            is ProductManagementEvent.LoadProducts -> loadProducts()
            is ProductManagementEvent.AddProduct -> addProduct(
                event.name, event.description, event.price, event.quantity,
                event.category, event.videoUrl, event.notificationLimit
            )
            is ProductManagementEvent.PurchaseNotificationCredits -> {
                purchaseCredits(event.productId, event.additionalNotifications)
            }
            is ProductManagementEvent.UpdateStock -> updateStock(event.productId, event.newQuantity)
            is ProductManagementEvent.ToggleProductStatus -> toggleStatus(event.productId, event.isActive)
            is ProductManagementEvent.ConsultAI -> consultAI(event.productId)
            is ProductManagementEvent.ConsultAIMarketPrice -> consultAIMarketPrice(event.productId)
            is ProductManagementEvent.ResetAIResponse -> updateStateFlow { it.copy(aiResponse = null) }
            is ProductManagementEvent.StatusChanged -> when (event.status) {
                // ACTIVE and PAUSED both map to the boolean status update, while DELETED removes
                // the product entirely.
                ProductStatus.ACTIVE -> toggleStatus(event.id, true)
                ProductStatus.PAUSED -> toggleStatus(event.id, false)
                ProductStatus.DELETED -> deleteProduct(event.id)
            }
        }
    }

    private fun loadProducts() {
        // Each call starts a new coroutine that collects the repository flow, and every emission
        // replaces the whole products list and clears isLoading.
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            // With no signed-in user, only the loading flag is cleared and the existing list is
            // left as it is.
            val sellerId = UserSession.userId ?: run {
                updateStateFlow { it.copy(isLoading = false) }
                return@launch
            }
            
            // The catch operator handles upstream failures only; it falls back to a generic
            // message when the exception carries none.
            productRepository.getProductsBySeller(sellerId)
                .catch { e ->
                    updateStateFlow { it.copy(isLoading = false, errorMessage = e.message ?: "Failed to load products") }
                }
                .collect { products ->
                    updateStateFlow { it.copy(isLoading = false, products = products) }
                }
        }
    }

    /**
     * Public so callers can use it directly as well as through the AddProduct event. Text fields
     * are trimmed, and currency and location are fixed values.
     */
    fun addProduct(
        name: String,
        description: String,
        price: Double,
        quantity: Int,
        category: String,
        videoUrl: String? = null,
        notificationLimit: Int? = null
    ) {
        // The positional arguments below must keep the Product constructor's parameter order,
        // because several adjacent ones share a type.
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            
            // Without a session the product is still created under these fallback values, but the
            // refresh after success then stops at loadProducts' null-user check.
            val sellerId = UserSession.userId ?: "unknown_seller"
            val sellerName = UserSession.userName ?: "Unknown Seller"
            
            // Location fields are fixed defaults
            val newProduct = Product(
                UUID.randomUUID().toString(),
                name.trim(),
                description.trim(),
                price,
                quantity,
                "ETB",
                null,
                videoUrl,
                "Addis Ababa",
                "Bole",
                "Woreda 01",
                "Kebele 01",
                category.trim(),
                sellerId,
                sellerName,
                updatedAt = System.currentTimeMillis(),
                isActive = true,
                notificationLimit = notificationLimit
            )
            
            // On success isLoading stays true until loadProducts emits; on failure it is cleared
            // here.
            val result = createProductUseCase(newProduct)
            result.onSuccess {
                loadProducts() // Refresh the products list after success
            }.onFailure {
                updateStateFlow { state -> state.copy(isLoading = false, errorMessage = it.message ?: "Failed to create product") }
            }
        }
    }

    private fun purchaseCredits(productId: String, additionalNotifications: Int) {
        viewModelScope.launch {
            updateStateFlow { it.copy(isLoading = true) }
            // The fallback id is passed to the use case unchanged when no user is signed in.
            val userId = UserSession.userId ?: "unknown_user"
            
            val result = purchaseNotificationCreditsUseCase(userId, productId, additionalNotifications)
            result.onSuccess {
                loadProducts() // Refresh the products list after success
            }.onFailure {
                updateStateFlow { state -> state.copy(isLoading = false, errorMessage = it.message ?: "Failed to purchase credits") }
            }
        }
    }

    /**
     * Reads the current product and writes back a copy with only quantity changed; an unknown id
     * does nothing and reports no error, and isLoading is never touched.
     */
    private fun updateStock(productId: String, newQuantity: Int) {
        viewModelScope.launch {
            try {
                val product = productRepository.getProductById(productId)
                if (product != null) {
                    productRepository.updateProduct(product.copy(quantity = newQuantity))
                    loadProducts()
                }
            } catch (e: Exception) {
                // The raw exception message is interpolated, so a message-less exception shows as
                // "null" in the text.
                updateStateFlow { it.copy(errorMessage = "Failed to update stock: ${e.message}") }
            }
        }
    }

    /**
     * No optimistic state change; the list only reflects the new status after loadProducts
     * re-reads it.
     */
    private fun toggleStatus(productId: String, isActive: Boolean) {
        viewModelScope.launch {
            try {
                productRepository.updateProductStatus(productId, isActive)
                loadProducts()
            } catch (e: Exception) {
                updateStateFlow { it.copy(errorMessage = "Failed to update status: ${e.message}") }
            }
        }
    }
    /**
     * On failure the product stays in the list, since the refresh only happens after a successful
     * delete.
     */
    private fun deleteProduct(productId: String) {
        viewModelScope.launch {
            try {
                productRepository.deleteProduct(productId)
                loadProducts()
            } catch (e: Exception) {
                updateStateFlow { it.copy(errorMessage = "Failed to delete product: ${e.message}") }
            }
        }
    }

    /**
     * An id missing from the currently loaded list returns without setting isLoading or producing
     * a report.
     */
    private fun consultAI(productId: String) {
        val product = uiState.value.products.find { it.id == productId } ?: return
        updateStateFlow { it.copy(isLoading = true) }
        
        viewModelScope.launch {
            // Waits 1.5 seconds before building the report; no repository or network call is made.
            delay(1500)
            
            // Worked example: 3 orders and 40 notifications give 3/40*100 = "7.5%"; more than 10
            // notifications with zero orders selects the price/description advice.
            val analysis = """
                Inventory Analysis for ${product.name}:
                - Notification Performance: ${product.notificationCount} received out of ${product.notificationLimit ?: "Unlimited"} purchased.
                - Conversion Rate: Based on ${product.orderCount} orders, your conversion rate is ${if(product.notificationCount > 0) "%.1f%%".format((product.orderCount.toDouble()/product.notificationCount)*100) else "0%"}.
                - Recommendation: ${if (product.notificationCount > 10 && product.orderCount == 0) "Your product is getting views but no orders. Consider reviewing your price or description." else "Performance is stable. Consider purchasing more notification credits to reach more buyers."}
            """.trimIndent()
            
            updateStateFlow { it.copy(isLoading = false, aiResponse = analysis) }
        }
    }

    /**
     * Compares the product's price against the mean price of active products in its category and
     * turns the gap into a text assessment.
     */
    private fun consultAIMarketPrice(productId: String) {
        val product = uiState.value.products.find { it.id == productId } ?: return
        updateStateFlow { it.copy(isLoading = true) }
        
        viewModelScope.launch {
            try {
                // Fetch similar products in the same category to calculate average
                val similarProducts = productRepository.getProductsByCategory(product.category).first()
                val activeSimilar = similarProducts.filter { it.isActive }
                
                val avgPrice = if (activeSimilar.isNotEmpty()) {
                    activeSimilar.map { it.price }.average()
                } else {
                    // With no active peers the average equals the product's own price, so the
                    // difference is 0 and the assessment is "In line with market average".
                    product.price // Fallback if no active similar products
                }
                
                val difference = product.price - avgPrice
                // The guard avoids division by zero when the average is 0.
                val percentageDiff = if (avgPrice > 0) (difference / avgPrice) * 100 else 0.0
                
                val recommendation = when {
                    // The band is ±10% of the average: with an average of 100, a price of 120
                    // gives +20.0% and "Higher than average", and 110 stays "In line" because 10
                    // is not greater than 10.
                    difference > (avgPrice * 0.1) -> "Higher than average"
                    difference < -(avgPrice * 0.1) -> "Highly competitive"
                    else -> "In line with market average"
                }
                
                val analysis = """
                    Market Price Analysis for ${product.name}:
                    
                    - Your Current Price: ${product.price} ${product.currency ?: "ETB"}
                    - Estimated Market Average: ${String.format(Locale.US, "%.2f", avgPrice)} ETB
                    - Assessment: $recommendation (${if (percentageDiff >= 0) "+" else ""}${String.format(Locale.US, "%.1f", percentageDiff)}% vs average)
                    
                    Recommendation:
                    Based on current supply levels in ${product.region ?: "this region"}, consider ${if (difference > 0) "offering a bulk discount" else "maintaining your price while highlighting product quality"} to maximize sales.
                """.trimIndent()
                
                updateStateFlow { it.copy(isLoading = false, aiResponse = analysis) }
            } catch (e: Exception) {
                // Unlike updateStock and toggleStatus, this clears isLoading as well as setting
                // the error.
                updateStateFlow { it.copy(isLoading = false, errorMessage = e.message ?: "Failed to perform market price analysis") }
            }
        }
    }
}
