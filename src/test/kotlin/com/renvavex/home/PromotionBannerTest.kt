/*
 * Checks end to end that a promotion created by a supplier reaches the home screen of a matching
 * buyer. The supplier's business profile and one located product are written through repositories
 * taken from the CreatePromotionViewModel, and a paid plan is stored. The promotion is then built
 * through view model events. Signing in a buyer afterwards switches the session, and the home
 * route is opened and polled for the banner's text.
 */
package com.renvavex.home

import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.UserProfile
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel
import com.renvavex.market.paidPlan
import com.renvavex.testing.AppHarness
import com.renvavex.testing.dep
import com.renvavex.testing.open
import kotlinx.coroutines.runBlocking
import org.junit.Test

/** Job 1's last part: a supplier's promotion, made on a paid plan, shows in the banner of a subscribed buyer nearby. */
class PromotionBannerTest : AppHarness() {

    @Test
    fun aSuppliersPromotionShowsOnTheHomeOfABuyerNearby() {
        val supplier = signIn(UserType.SUPPLIER, id = "sup_banner")
        val create = viewModel<CreatePromotionViewModel>()
        // runBlocking makes both writes complete before the view model is waited on below.
        runBlocking {
            dep<UserProfileRepository>(create).createUserProfile(UserProfile(id = "profile-sup_banner", userId = supplier.id,
                businessName = "Tigist Supplies", businessType = "Trader", taxId = "0012345678", address = "Adama",
                description = null, majorProductsServices = null, createdAt = 0, updatedAt = 0))
            dep<ProductRepository>(create).createProduct(Product(id = "teff-adama", name = "White Teff", description = "White teff",
                price = 300.0, quantity = 10, currency = "ETB", imageUrl = null, region = "Oromia", category = "Cereal",
                sellerId = supplier.id, sellerName = supplier.name, updatedAt = System.currentTimeMillis(),
                isActive = true, latitude = 8.54, longitude = 39.27))
        }
        // Stores an active SILVER subscription for the supplier before the wait that expects
        // canCreatePromotions to become true.
        paidPlan(create, supplier.id, NotificationTariff.SILVER, UserType.SUPPLIER)
        until { create.uiState.value.canCreatePromotions && create.uiState.value.userProducts.isNotEmpty() }
        create.onEvent(CreatePromotionEvent.ToggleCategory("COUPON"))
        // single fails unless the supplier has exactly the one seeded product.
        create.onEvent(CreatePromotionEvent.ProductSelected(create.uiState.value.userProducts.single()))
        create.onEvent(CreatePromotionEvent.CodeChanged("TEFF10"))
        create.onEvent(CreatePromotionEvent.DiscountValueChanged("10"))
        create.onEvent(CreatePromotionEvent.DescriptionChanged("Ten percent off teff"))
        create.onEvent(CreatePromotionEvent.CreatePromotion)
        // Any non-null outcome ends the wait; the banner check below is what shows that creation
        // succeeded.
        until { create.uiState.value.isSuccess != null }

        // a buyer subscribed to cereals, some 10 km from the teff
        signIn(UserType.BUYER, id = "buyer_banner") {
            // Subscribed to Cereal, the product's category. The buyer is placed 0.01° north and
            // 0.09° east of the product; at about 8.5° latitude that is roughly 1.1 km and 9.9 km,
            // about 10 km in all.
            it.copy(isSubscribed = true, subscribedCategories = "Cereal, Pulses", latitude = 8.55, longitude = 39.36)
        }
        open("home")
        // All three texts must be on screen together: the banner label, the product name and the
        // promotion's description.
        until { shows("Featured Deal") && shows("White Teff") && shows("Ten percent off teff") }
    }
}
