/*
 * Holds the product-browsing state as three StateFlows: the product list, a loading flag and the
 * search query. loadProducts raises the flag, waits in viewModelScope, picks a fixed list by user
 * type, publishes it and clears the flag. searchProducts only writes the query. Callers read the
 * read-only views, and only this ViewModel writes the private mutable flows.
 */
package com.renvavex.ui.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProductBrowsingViewModel @Inject constructor() : ViewModel() {

    // Product lists are served from mock data
    private val _products = MutableStateFlow<List<Product>>(emptyList())
    /**
     * Starts empty, so collectors see no products until a loadProducts coroutine finishes.
     */
    val products: StateFlow<List<Product>> = _products.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery: StateFlow<String> = _searchQuery.asStateFlow()

    fun loadProducts(userType: UserType) {
        // Set before launch, so the flag is already true when loadProducts returns.
        _isLoading.value = true
        // Overlapping calls each run their own coroutine. The last one to finish sets products,
        // and the first one to finish clears isLoading while the others may still be waiting.
        viewModelScope.launch {
            try {
                // Use mock data instead of repository calls
                delay(1000) // Simulate network delay
                // BUYER gets the three sample products, SUPPLIER gets the list from
                // getMockSupplierProducts, and any other UserType gets an empty list.
                val mockProducts = when (userType) {
                    UserType.BUYER -> getMockBuyerProducts()
                    UserType.SUPPLIER -> getMockSupplierProducts()
                    else -> emptyList()
                }
                _products.value = mockProducts
            } catch (e: Exception) {
                // On failure, show an empty list
                _products.value = emptyList()
            } finally {
                // Runs after success, after a caught exception, and after cancellation during the
                // delay, which the Exception catch also receives.
                _isLoading.value = false
            }
        }
    }

    /**
     * Stores the query for searchQuery collectors; products is not changed by this call.
     */
    fun searchProducts(query: String) {
        _searchQuery.value = query
    }

    /**
     * Builds a new list on every call. createdAt and updatedAt read the clock at build time, so
     * each load gives new timestamps.
     */
    private fun getMockBuyerProducts(): List<Product> {
        return listOf(
            Product(
                id = "1",
                name = "Fresh Organic Apples",
                description = "Fresh organic apples from local farms, perfect for healthy snacks",
                price = 25.0,
                quantity = 100,
                currency = "ETB",
                imageUrl = "https://example.com/apples.jpg",
                region = "Oromia",
                zone = "West Shewa",
                woreda = "Ambo",
                kebele = "01",
                category = "Fruits",
                sellerId = "seller1",
                sellerName = "Fresh Farms",
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                isActive = true,
                rating = 4.5,
                reviewCount = 24
            ),
            Product(
                id = "2",
                name = "Premium Coffee Beans",
                description = "Freshly roasted coffee beans from Ethiopian highlands",
                price = 120.0,
                quantity = 50,
                currency = "ETB",
                imageUrl = "https://example.com/coffee.jpg",
                region = "Sidama",
                zone = "Bensa",
                woreda = "Yirgacheffe",
                kebele = "Boke",
                category = "Beverages",
                sellerId = "seller2",
                sellerName = "Coffee Masters",
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                isActive = true,
                rating = 4.8,
                reviewCount = 15
            ),
            Product(
                id = "3",
                name = "Handwoven Basket",
                description = "Traditional handwoven basket made from natural materials",
                price = 45.0,
                quantity = 20,
                currency = "ETB",
                imageUrl = "https://example.com/basket.jpg",
                region = "Addis Ababa",
                zone = "Bole",
                woreda = "District 03",
                kebele = "12",
                category = "Handicrafts",
                sellerId = "seller3",
                sellerName = "Artisan Crafts",
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                isActive = true,
                rating = 4.3,
                reviewCount = 8
            )
        )
    }

    private fun getMockSupplierProducts(): List<Product> {
        return emptyList()
    }
}
