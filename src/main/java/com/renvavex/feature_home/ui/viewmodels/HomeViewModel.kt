/*
 * Builds the home screen state from the session user and several repositories. Screen events enter
 * through onEvent. Load and refresh both run four loaders, and each loader pushes its part into
 * the shared state with updateStateFlow, while dismissal only sets a flag. The unread count is a
 * separate StateFlow exposed beside that state. Loaders that need a user return early when the
 * session has no id.
 */
package com.renvavex.feature_home.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.domain.utils.LocationUtils
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val notificationRepository: NotificationRepository,
    private val productRepository: ProductRepository,
    private val promotionRepository: PromotionRepository,
    private val locationUtils: LocationUtils
) : BaseViewModel<HomeState, HomeEvent>(HomeState()) {

    /**
     * A missing session id becomes an empty string, which the loaders treat as blank and skip.
     */
    private fun getCurrentUserId() = UserSession.userId ?: ""

    /**
     * The user id is read once, when the view model is built, so a later login does not change
     * which user is counted; upstream stays collected for five seconds after the last subscriber
     * leaves, and the value reads 0 until the first emission.
     */
    val unreadNotificationsCount: StateFlow<Int> = notificationRepository.getUnreadNotifications(getCurrentUserId())
        .map { it.size }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    init {
        // Runs after unreadNotificationsCount is initialised, because Kotlin runs property
        // initialisers and init blocks in declaration order.
        onEvent(HomeEvent.LoadData)
    }

    override fun onEvent(event: HomeEvent) {
        when (event) {
            // Refresh takes exactly the same path as the first load.
            HomeEvent.LoadData, HomeEvent.Refresh -> {
                loadNotifications()
                loadUserType()
                loadLiveProducts()
                loadPersonalizedPromotions()
            }
            // Only the flag changes; nearbyPromotion keeps its value.
            HomeEvent.DismissPromotion -> updateStateFlow { it.copy(promotionDismissed = true) }
        }
    }

    private fun loadNotifications() {
        if (getCurrentUserId().isBlank()) return
        execute {
            // isLoading goes false only when the first notification list arrives, so a flow that
            // never emits leaves it true.
            updateStateFlow { it.copy(isLoading = true) }
            notificationRepository.getUserNotifications(getCurrentUserId()).collect { notifications ->
                updateStateFlow { it.copy(notifications = notifications, isLoading = false, error = null) }
            }
        }
    }

    private fun loadUserType() {
        // With no type in the session, the home screen behaves as for a buyer.
        val type = UserSession.userType ?: UserType.BUYER
        updateStateFlow { it.copy(userType = type) }
    }

    private fun loadLiveProducts() {
        execute {
            // Each emission of active products replaces liveProducts with only the live ones.
            productRepository.getAllActiveProducts().collect { products ->
                val liveProducts = products.filter { it.isLive }
                updateStateFlow { it.copy(liveProducts = liveProducts) }
            }
        }
    }

    private fun loadPersonalizedPromotions() {
        if (getCurrentUserId().isBlank()) return
        execute {
            val user = userRepository.getUserById(getCurrentUserId())
            // A missing user counts as not subscribed, and then no promotion is looked up, so
            // nearbyPromotion keeps its previous value.
            val isSubscribed = user?.isSubscribed ?: false
            updateStateFlow { it.copy(isSubscribed = isSubscribed) }

            if (isSubscribed) {
                val userLat = user?.latitude
                val userLng = user?.longitude
                // For example, "shoes, bags" gives ["shoes", "bags"]; a user without categories
                // gets an empty list, so no found product can match.
                val subscribedCategories = user?.subscribedCategories?.split(",")?.map { it.trim() } ?: emptyList()

                promotionRepository.getActivePromotions().collect { allPromotions ->
                    // First promotion whose product is in a subscribed category and, when both
                    // locations are known, lies within a distance of 50
                    val match = allPromotions.firstOrNull { promo ->
                        val product = promo.targetProductId?.let { productRepository.getProductById(it) }

                        // A promotion without a target product, or whose product is not found,
                        // qualifies at once.
                        if (product == null) {
                            true
                        } else {
                            val catMatch = product.category in subscribedCategories
                            if (catMatch) {
                                // When any coordinate is missing, the category match alone is
                                // enough.
                                if (userLat == null || userLng == null || product.latitude == null || product.longitude == null) {
                                    true
                                } else {
                                    // The limit is inclusive, so a distance of exactly 50.0 still
                                    // qualifies.
                                    locationUtils.calculateDistance(
                                        userLat, userLng,
                                        product.latitude!!, product.longitude!!
                                    ) <= 50.0
                                }
                            } else false
                        }
                    }
                    // If nothing qualifies this stores null, clearing any earlier promotion.
                    updateStateFlow { it.copy(nearbyPromotion = match) }
                }
            }
        }
    }
}
