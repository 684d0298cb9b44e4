/*
 * Maps each repository interface to its implementation class in Hilt's application-wide component.
 * Every method is an abstract @Binds declaration, so no code of its own runs here. Dagger
 * generates the wiring at compile time, so any constructor or field that asks for an interface
 * receives the bound Impl. Each binding is also @Singleton, so one instance per interface is kept
 * and shared by all consumers. The order of the methods has no effect; only the interface-to-class
 * pairs matter.
 */
package com.renvavex.core.di

import com.renvavex.core.repository.AIMatchRepository
import com.renvavex.core.repository.AIMatchRepositoryImpl
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.AgreementRepositoryImpl
import com.renvavex.core.repository.AnalyticsRepository
import com.renvavex.core.repository.AnalyticsRepositoryImpl
import com.renvavex.core.repository.AppConfigRepository
import com.renvavex.core.repository.AppConfigRepositoryImpl
import com.renvavex.core.repository.BuyerRequirementRepository
import com.renvavex.core.repository.BuyerRequirementRepositoryImpl
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.CategoryRepositoryImpl
import com.renvavex.core.repository.ChatRepository
import com.renvavex.core.repository.ChatRepositoryImpl
import com.renvavex.core.repository.ConsultationRepository
import com.renvavex.core.repository.ConsultationRepositoryImpl
import com.renvavex.core.repository.DeliveryRepository
import com.renvavex.core.repository.DeliveryRepositoryImpl
import com.renvavex.core.repository.FinancialRepository
import com.renvavex.core.repository.FinancialRepositoryImpl
import com.renvavex.core.repository.FinancingRepository
import com.renvavex.core.repository.FinancingRepositoryImpl
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.LocationRepositoryImpl
import com.renvavex.core.repository.ModeratorRepository
import com.renvavex.core.repository.ModeratorRepositoryImpl
import com.renvavex.core.repository.NotificationCartRepository
import com.renvavex.core.repository.NotificationCartRepositoryImpl
import com.renvavex.core.repository.NotificationPurchaseRepository
import com.renvavex.core.repository.NotificationPurchaseRepositoryImpl
import com.renvavex.core.repository.NotificationRepository
import com.renvavex.core.repository.NotificationRepositoryImpl
import com.renvavex.core.repository.OrderRepository
import com.renvavex.core.repository.OrderRepositoryImpl
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.PaymentRepositoryImpl
import com.renvavex.core.repository.PriceInfoRepository
import com.renvavex.core.repository.PriceInfoRepositoryImpl
import com.renvavex.core.repository.ProductRepository
import com.renvavex.core.repository.ProductRepositoryImpl
import com.renvavex.core.repository.PromotionRepository
import com.renvavex.core.repository.PromotionRepositoryImpl
import com.renvavex.core.repository.RatingRepository
import com.renvavex.core.repository.RatingRepositoryImpl
import com.renvavex.core.repository.RevenueRepository
import com.renvavex.core.repository.RevenueRepositoryImpl
import com.renvavex.core.repository.SearchFilterRepository
import com.renvavex.core.repository.SearchFilterRepositoryImpl
import com.renvavex.core.repository.SubscriptionRepository
import com.renvavex.core.repository.SubscriptionRepositoryImpl
import com.renvavex.core.repository.UserProfileRepository
import com.renvavex.core.repository.UserProfileRepositoryImpl
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.repository.UserRepositoryImpl
import com.renvavex.core.repository.VideoRepository
import com.renvavex.core.repository.VideoRepositoryImpl
import com.renvavex.core.repository.WishlistRepository
import com.renvavex.core.repository.WishlistRepositoryImpl

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt Module to bind Repository interfaces to their Implementations.
 * This ensures that whenever a repository interface is requested in the 
 * Domain or Presentation layers, Hilt supplies its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {

    @Binds
    @Singleton
    fun bindUserRepository(impl: UserRepositoryImpl): UserRepository

    /**
     * Scoped instances are created lazily: the first class that injects AnalyticsRepository
     * triggers construction, and every later request gets that same object.
     */
    @Binds
    @Singleton
    fun bindAnalyticsRepository(impl: AnalyticsRepositoryImpl): AnalyticsRepository

    /**
     * Dagger checks at compile time that the parameter type is a subtype of the return type, so
     * pairing an Impl with the wrong interface does not build.
     */
    @Binds
    @Singleton
    fun bindPriceInfoRepository(impl: PriceInfoRepositoryImpl): PriceInfoRepository

    @Binds
    @Singleton
    fun bindChatRepository(impl: ChatRepositoryImpl): ChatRepository

    @Binds
    @Singleton
    fun bindRatingRepository(impl: RatingRepositoryImpl): RatingRepository

    @Binds
    @Singleton
    fun bindSubscriptionRepository(impl: SubscriptionRepositoryImpl): SubscriptionRepository

    /**
     * FinancialRepository here and FinancingRepository below are separate keys with separate
     * singletons, and nothing in this module makes them share state.
     */
    @Binds
    @Singleton
    fun bindFinancialRepository(impl: FinancialRepositoryImpl): FinancialRepository

    @Binds
    @Singleton
    fun bindAIMatchRepository(impl: AIMatchRepositoryImpl): AIMatchRepository

    /**
     * Because the module is installed in SingletonComponent, this binding is also visible to every
     * Hilt component below it, such as activity and ViewModel components.
     */
    @Binds
    @Singleton
    fun bindCategoryRepository(impl: CategoryRepositoryImpl): CategoryRepository

    @Binds
    @Singleton
    fun bindBuyerRequirementRepository(impl: BuyerRequirementRepositoryImpl): BuyerRequirementRepository

    @Binds
    @Singleton
    fun bindSearchFilterRepository(impl: SearchFilterRepositoryImpl): SearchFilterRepository

    /**
     * UserProfileRepository is a different key from UserRepository above, so each gets its own
     * instance even if one class implemented both interfaces.
     */
    @Binds
    @Singleton
    fun bindUserProfileRepository(impl: UserProfileRepositoryImpl): UserProfileRepository

    @Binds
    @Singleton
    fun bindAppConfigRepository(impl: AppConfigRepositoryImpl): AppConfigRepository

    @Binds
    @Singleton
    fun bindOrderRepository(impl: OrderRepositoryImpl): OrderRepository

    @Binds
    @Singleton
    fun bindDeliveryRepository(impl: DeliveryRepositoryImpl): DeliveryRepository

    /**
     * An Impl whose constructor injects another interface from this module receives that
     * interface's shared instance, not a fresh one.
     */
    @Binds
    @Singleton
    fun bindPaymentRepository(impl: PaymentRepositoryImpl): PaymentRepository

    @Binds
    @Singleton
    fun bindFinancingRepository(impl: FinancingRepositoryImpl): FinancingRepository

    @Binds
    @Singleton
    fun bindRevenueRepository(impl: RevenueRepositoryImpl): RevenueRepository

    @Binds
    @Singleton
    fun bindPromotionRepository(impl: PromotionRepositoryImpl): PromotionRepository

    /**
     * If two Impl classes inject each other's interfaces through their constructors, Dagger
     * reports a dependency cycle at compile time unless one side uses Provider or Lazy.
     */
    @Binds
    @Singleton
    fun bindConsultationRepository(impl: ConsultationRepositoryImpl): ConsultationRepository
    
    @Binds
    @Singleton
    fun bindAgreementRepository(impl: AgreementRepositoryImpl): AgreementRepository

    @Binds
    @Singleton
    fun bindWishlistRepository(impl: WishlistRepositoryImpl): WishlistRepository

    /**
     * This interface and the cart and purchase notification interfaces below are bound
     * independently, each to its own Impl and its own instance.
     */
    @Binds
    @Singleton
    fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    @Singleton
    fun bindNotificationCartRepository(impl: NotificationCartRepositoryImpl): NotificationCartRepository

    @Binds
    @Singleton
    fun bindNotificationPurchaseRepository(impl: NotificationPurchaseRepositoryImpl): NotificationPurchaseRepository

    @Binds
    @Singleton
    fun bindModeratorRepository(impl: ModeratorRepositoryImpl): ModeratorRepository

    /**
     * Singleton instances live as long as the application's component, so any state an Impl keeps
     * in fields persists across screens.
     */
    @Binds
    @Singleton
    fun bindProductRepository(impl: ProductRepositoryImpl): ProductRepository
    
    @Binds
    @Singleton
    fun bindVideoRepository(impl: VideoRepositoryImpl): VideoRepository

    /**
     * Binding the same interface a second time in SingletonComponent is a duplicate-binding error,
     * so each new repository needs its own interface and one method here.
     */
    @Binds
    @Singleton
    fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository
}
