/*
 * Declares the tree of Dagger components the app's Hilt setup runs on. SingletonC is the root,
 * with ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below
 * ActivityRetainedC, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A
 * parent learns of a child only through a small builder module that names the child in its
 * subcomponents attribute and binds the child's Builder to the matching Hilt builder interface.
 * The entry-point interfaces each component implements are how Hilt's component managers fetch
 * those builders at runtime, so a child is built only from an existing parent, and bindings are
 * visible downward only.
 */
package com.renvavex.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.renvavex.app.di.DataSourceModule;
import com.renvavex.app.di.LocalDataModule;
import com.renvavex.app.fcm.RenvavexFcmService_GeneratedInjector;
import com.renvavex.app.navigation.EditProfileViewModel_HiltModules;
import com.renvavex.app.navigation.SearchResultsViewModel_HiltModules;
import com.renvavex.core.di.AppModule;
import com.renvavex.core.di.BuyerInsightsModule;
import com.renvavex.core.di.PaymentGatewayModule;
import com.renvavex.core.di.RepositoryModule;
import com.renvavex.core.di.ServiceModule;
import com.renvavex.core.di.SyncModule;
import com.renvavex.core.network.di.NetworkModule;
import com.renvavex.core.sync.SyncWorker_HiltModule;
import com.renvavex.core.sync.TaxReportingWorker_HiltModule;
import com.renvavex.core.utils.PermissionViewModel_HiltModules;
import com.renvavex.di.UserSessionModule;
import com.renvavex.feature.agreement.di.AgreementModule;
import com.renvavex.feature.agreement.di.DataModule;
import com.renvavex.feature.agreement.ui.viewmodels.AgreementDetailViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.AgreementListViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.AgreementStatusViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.CreateAgreementViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.DeliveryAgreementViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.EnhancedAgreementViewModel_HiltModules;
import com.renvavex.feature.agreement.ui.viewmodels.EscrowManagementViewModel_HiltModules;
import com.renvavex.feature.ai_matching.di.AIMatchingModule;
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingDashboardViewModel_HiltModules;
import com.renvavex.feature.ai_matching.ui.viewmodels.AIMatchingViewModel_HiltModules;
import com.renvavex.feature.ai_matching.ui.viewmodels.BuyerMatchesViewModel_HiltModules;
import com.renvavex.feature.ai_matching.ui.viewmodels.MatchDetailsViewModel_HiltModules;
import com.renvavex.feature.ai_matching.ui.viewmodels.NegotiationViewModel_HiltModules;
import com.renvavex.feature.ai_matching.ui.viewmodels.SupplierMatchesViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.di.BuyerWorkflowModule;
import com.renvavex.feature.buyer_workflow.ui.BuyerNotificationInboxViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.BuyerNotificationViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.SubscribeForNeedViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerDashboardViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerInquiryViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSavedFiltersViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerSearchViewModel_HiltModules;
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.DelivererAvailabilityPostingViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.DelivererEarningsViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.DeliveryPostingViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.DeliverySubscriptionViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.PerformanceStatsViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.RouteOptimizerViewModel_HiltModules;
import com.renvavex.feature.delivery.ui.viewmodels.VehicleManagementViewModel_HiltModules;
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel_HiltModules;
import com.renvavex.feature.live.ui.viewmodels.LivePlayerViewModel_HiltModules;
import com.renvavex.feature.notification.ui.NotificationViewModel_HiltModules;
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel_HiltModules;
import com.renvavex.feature.notification.ui.viewmodels.NotificationDetailViewModel_HiltModules;
import com.renvavex.feature.notification.ui.viewmodels.NotificationListViewModel_HiltModules;
import com.renvavex.feature.notification.ui.viewmodels.NotificationScreenViewModel_HiltModules;
import com.renvavex.feature.onboarding_bank.di.Onboarding_bankModule;
import com.renvavex.feature.onboarding_supplier.di.Onboarding_supplierModule;
import com.renvavex.feature.payment.di.PaymentFeatureModule;
import com.renvavex.feature.payment.di.PaymentGatewayBindingModule;
import com.renvavex.feature.payment.ui.PaymentViewModel_HiltModules;
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel_HiltModules;
import com.renvavex.feature.payment.ui.viewmodels.PriceInfoPaymentViewModel_HiltModules;
import com.renvavex.feature.price_info.di.PriceInfoModule;
import com.renvavex.feature.price_info.ui.viewmodels.PriceComparisonViewModel_HiltModules;
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel_HiltModules;
import com.renvavex.feature.price_info.ui.viewmodels.PriceSubscriptionViewModel_HiltModules;
import com.renvavex.feature.price_info.ui.viewmodels.PriceTrendViewModel_HiltModules;
import com.renvavex.feature.product_posting.di.ProductPostingModule;
import com.renvavex.feature.product_posting.ui.screens.ProductCategoriesViewModel_HiltModules;
import com.renvavex.feature.product_posting.ui.screens.ProductSearchViewModel_HiltModules;
import com.renvavex.feature.product_posting.ui.screens.ProductVideoViewModel_HiltModules;
import com.renvavex.feature.product_posting.ui.screens.VideoManagementViewModel_HiltModules;
import com.renvavex.feature.product_posting.ui.viewmodels.ProductDetailViewModel_HiltModules;
import com.renvavex.feature.product_posting.ui.viewmodels.ProductManagementViewModel_HiltModules;
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel_HiltModules;
import com.renvavex.feature.promotion.PromotionFragment_GeneratedInjector;
import com.renvavex.feature.promotion.di.PromotionModule;
import com.renvavex.feature.promotion.ui.PromotionViewModel_HiltModules;
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel_HiltModules;
import com.renvavex.feature.promotion.ui.viewmodels.PromotionAnalyticsViewModel_HiltModules;
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDashboardViewModel_HiltModules;
import com.renvavex.feature.promotion.ui.viewmodels.PromotionDetailsViewModel_HiltModules;
import com.renvavex.feature.promotion.ui.viewmodels.PromotionManagementViewModel_HiltModules;
import com.renvavex.feature.promotion.ui.viewmodels.PromotionScreenViewModel_HiltModules;
import com.renvavex.feature.quality_rating.di.Quality_ratingModule;
import com.renvavex.feature.quality_rating.ui.viewmodels.QualityRatingViewModel_HiltModules;
import com.renvavex.feature.quality_rating.ui.viewmodels.RatingManagementViewModel_HiltModules;
import com.renvavex.feature.revenue.di.RevenueModule;
import com.renvavex.feature.revenue.ui.screens.TransactionHistoryViewModel_HiltModules;
import com.renvavex.feature.revenue.ui.viewmodels.AdminDashboardViewModel_HiltModules;
import com.renvavex.feature.revenue.ui.viewmodels.FinancialReportViewModel_HiltModules;
import com.renvavex.feature.revenue.ui.viewmodels.RevenueAnalyticsViewModel_HiltModules;
import com.renvavex.feature.revenue.ui.viewmodels.RevenueDashboardViewModel_HiltModules;
import com.renvavex.feature.search.ui.viewmodels.AdvancedSearchViewModel_HiltModules;
import com.renvavex.feature.search.ui.viewmodels.CategorySubscriptionViewModel_HiltModules;
import com.renvavex.feature.search.ui.viewmodels.GlobalSearchViewModel_HiltModules;
import com.renvavex.feature.search.ui.viewmodels.ProductPreferenceViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.BalanceViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.ConsultationViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.LoanRequestViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.OrderViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceProviderDashboardViewModel_HiltModules;
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceSearchViewModel_HiltModules;
import com.renvavex.feature.subscription.navigation.SubscriptionDetailViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.SubscriptionViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.screens.EnhancedSubscriptionViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.screens.SubscriptionManagementViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.viewmodels.SubscriptionListViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.viewmodels.SubscriptionPaymentViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.viewmodels.SubscriptionPlansViewModel_HiltModules;
import com.renvavex.feature.subscription.ui.viewmodels.SubscriptionScreenViewModel_HiltModules;
import com.renvavex.feature.supplier_workflow.di.Supplier_workflowModule;
import com.renvavex.feature.supplier_workflow.ui.SupplierOfferCreationViewModel_HiltModules;
import com.renvavex.feature.supplier_workflow.ui.viewmodels.BuyerInsightsViewModel_HiltModules;
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDashboardViewModel_HiltModules;
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierDemandAlertsViewModel_HiltModules;
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierOrderManagementViewModel_HiltModules;
import com.renvavex.feature.supplier_workflow.ui.viewmodels.SupplierProductManagementViewModel_HiltModules;
import com.renvavex.feature_auth.di.AuthModule;
import com.renvavex.feature_auth.ui.viewmodels.LoginViewModel_HiltModules;
import com.renvavex.feature_auth.ui.viewmodels.SignUpViewModel_HiltModules;
import com.renvavex.feature_auth.ui.viewmodels.UserTypeSelectionViewModel_HiltModules;
import com.renvavex.feature_chat.ui.viewmodels.ChatListViewModel_HiltModules;
import com.renvavex.feature_chat.ui.viewmodels.ChatViewModel_HiltModules;
import com.renvavex.feature_checkout.di.CheckoutModule;
import com.renvavex.feature_checkout.ui.screens.CartViewModel_HiltModules;
import com.renvavex.feature_checkout.ui.screens.CheckoutViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.AdminPaymentsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.AuditLogsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.ContentModerationViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.HomeViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.MarketReportsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.ModeratorDashboardViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.ReportsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.SavedComparisonsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.SupportTicketsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.SystemAnalyticsViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.SystemConfigurationViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.UserManagementViewModel_HiltModules;
import com.renvavex.feature_home.ui.viewmodels.WishlistViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.OnboardingBankViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.AgreementValidationViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.LoanOfferViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.SubscriptionSetupViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.screens.LoanManagementViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankDashboardViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankOnboardingViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.BankWelcomeViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.CustomerAnalyticsViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.FinancialReportsViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanApplicationViewModel_HiltModules;
import com.renvavex.feature_onboarding_bank.ui.viewmodels.RiskAssessmentViewModel_HiltModules;
import com.renvavex.feature_onboarding_buyer.di.OnboardingBuyerModule;
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.AgreementSigningViewModel_HiltModules;
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.BuyerOnboardingViewModel_HiltModules;
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.NotificationPreferencesViewModel_HiltModules;
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.SupplierSelectionViewModel_HiltModules;
import com.renvavex.feature_onboarding_buyer.ui.viewmodels.WelcomeViewModel_HiltModules;
import com.renvavex.feature_onboarding_supplier.OnboardingSupplierViewModel_HiltModules;
import com.renvavex.feature_onboarding_supplier.ui.ProductPromotionViewModel_HiltModules;
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel_HiltModules;
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierWelcomeViewModel_HiltModules;
import com.renvavex.feature_orders.di.DatabaseModule;
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel_HiltModules;
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsViewModel_HiltModules;
import com.renvavex.feature_orders.ui.viewmodels.OrdersViewModel_HiltModules;
import com.renvavex.feature_products.di.ProductsModule;
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel_HiltModules;
import com.renvavex.feature_products.ui.viewmodels.ProductsViewModel_HiltModules;
import com.renvavex.feature_profile.di.ProfileModule;
import com.renvavex.feature_profile.ui.screens.BusinessProfileViewModel_HiltModules;
import com.renvavex.feature_profile.ui.screens.UserProfileViewModel_HiltModules;
import com.renvavex.feature_profile.ui.viewmodels.EditBusinessProfileViewModel_HiltModules;
import com.renvavex.feature_settings.SettingsViewModel_HiltModules;
import com.renvavex.feature_settings.di.SettingsModule;
import com.renvavex.feature_settings.ui.viewmodels.SupportViewModel_HiltModules;
import com.renvavex.ui.components.ErrorViewModel_HiltModules;
import com.renvavex.ui.main.MainViewModel_HiltModules;
import com.renvavex.ui.screens.ProductBrowsingViewModel_HiltModules;
import com.renvavex.ui.screens.RegisterViewModel_HiltModules;
import com.renvavex.ui.splash.SplashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import com.renvavex.app.di.HiltViewModelMapModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import javax.inject.Singleton;

/**
 * Hilt components of the application and the modules that bind their builders.
 */
public final class RenvavexApplication_HiltComponents {
  /**
   * The class is never instantiated; it only groups the nested component types, their builders and
   * the builder modules so that they can refer to one another by simple name inside one
   * compilation unit.
   */
  private RenvavexApplication_HiltComponents() {
  }

  /**
   * Leaf component for a View tied to a fragment, made a child of FragmentC because
   * ViewWithFragmentCBuilderModule is installed there and nowhere else. It installs no modules of
   * its own, so everything it can inject comes from FragmentC, ActivityC, ActivityRetainedC and
   * SingletonC. A binding added to FragmentC becomes visible here, while one added here would be
   * visible nowhere else.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The builder Hilt obtains through FragmentC's ViewWithFragmentComponentBuilderEntryPoint.
     * ViewWithFragmentCBuilderModule aliases it to ViewWithFragmentComponentBuilder, so callers
     * outside this class only ever handle the Hilt interface type and never this nested one.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. It installs
   * ViewWithFragmentCBuilderModule, and that module is what satisfies the
   * ViewWithFragmentComponentBuilderEntryPoint it implements; removing it leaves the entry point
   * without a binding and Dagger rejects the graph. PromotionFragment_GeneratedInjector is its one
   * injector interface, so PromotionFragment is the fragment whose members this component injects.
   * DefaultViewModelFactories.FragmentEntryPoint lets a fragment's default ViewModel factory be
   * built here from the bindings it inherits from ActivityC and ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements PromotionFragment_GeneratedInjector,
      FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder returned by ActivityC's FragmentComponentBuilderEntryPoint. Hilt hands it the
    // Fragment instance before calling build, which makes that fragment injectable in FragmentC
    // and ViewWithFragmentC. FragmentCBuilderModule exposes it as FragmentComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for a View attached directly to an activity, made a child of ActivityC by
   * ViewCBuilderModule. It is a sibling of FragmentC, not a descendant, so nothing bound in
   * FragmentC is visible here. It installs no modules and carries no scope annotation, so it only
   * re-exposes what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint and exposed as
     * ViewComponentBuilder by ViewCBuilderModule; the View is passed in before build, so it
     * becomes a binding inside this component only.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * The component that outlives configuration changes of one activity, created from SingletonC
   * through ActivityRetainedCBuilderModule. Its list gathers each ViewModel's KeyModule, which
   * contributes that ViewModel's key. It also holds the two builder modules that make ActivityC
   * and ViewModelC its children, so those two are siblings and a ViewModel never sees ActivityC
   * bindings. Where two ViewModels share a simple name, such as AdminDashboardViewModel in
   * feature.revenue and feature_home, or LoanRequestViewModel in three packages, the extra ones
   * are written fully qualified, and each still registers under its own class. The order of
   * entries in the modules array has no effect on Dagger.
   */
  @Subcomponent(
      modules = {
          AIMatchingDashboardViewModel_HiltModules.KeyModule.class,
          AIMatchingViewModel_HiltModules.KeyModule.class,
          AdminDashboardViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_home.ui.viewmodels.AdminDashboardViewModel_HiltModules.KeyModule.class,
          AdminPaymentsViewModel_HiltModules.KeyModule.class,
          AdvancedSearchViewModel_HiltModules.KeyModule.class,
          AgreementDetailViewModel_HiltModules.KeyModule.class,
          AgreementListViewModel_HiltModules.KeyModule.class,
          AgreementSigningViewModel_HiltModules.KeyModule.class,
          AgreementStatusViewModel_HiltModules.KeyModule.class,
          AgreementValidationViewModel_HiltModules.KeyModule.class,
          AgreementViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel_HiltModules.KeyModule.class,
          AuditLogsViewModel_HiltModules.KeyModule.class,
          BalanceViewModel_HiltModules.KeyModule.class,
          BankDashboardViewModel_HiltModules.KeyModule.class,
          BankOnboardingViewModel_HiltModules.KeyModule.class,
          BankWelcomeViewModel_HiltModules.KeyModule.class,
          BusinessProfileViewModel_HiltModules.KeyModule.class,
          BuyerDashboardViewModel_HiltModules.KeyModule.class,
          BuyerInquiryViewModel_HiltModules.KeyModule.class,
          BuyerInsightsViewModel_HiltModules.KeyModule.class,
          BuyerMatchesViewModel_HiltModules.KeyModule.class,
          BuyerNotificationInboxViewModel_HiltModules.KeyModule.class,
          BuyerNotificationViewModel_HiltModules.KeyModule.class,
          BuyerOnboardingViewModel_HiltModules.KeyModule.class,
          BuyerOrderTrackingViewModel_HiltModules.KeyModule.class,
          BuyerRequirementViewModel_HiltModules.KeyModule.class,
          BuyerSavedFiltersViewModel_HiltModules.KeyModule.class,
          BuyerSearchViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CategorySubscriptionViewModel_HiltModules.KeyModule.class,
          ChatListViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ConsultationViewModel_HiltModules.KeyModule.class,
          ContentModerationViewModel_HiltModules.KeyModule.class,
          CreateAgreementViewModel_HiltModules.KeyModule.class,
          CreateOrderViewModel_HiltModules.KeyModule.class,
          CreatePromotionViewModel_HiltModules.KeyModule.class,
          CustomerAnalyticsViewModel_HiltModules.KeyModule.class,
          DelivererAvailabilityPostingViewModel_HiltModules.KeyModule.class,
          DelivererDashboardViewModel_HiltModules.KeyModule.class,
          DelivererEarningsViewModel_HiltModules.KeyModule.class,
          DeliveryAgreementViewModel_HiltModules.KeyModule.class,
          DeliveryPostingViewModel_HiltModules.KeyModule.class,
          DeliverySubscriptionViewModel_HiltModules.KeyModule.class,
          EditBusinessProfileViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_profile.ui.viewmodels.EditProfileViewModel_HiltModules.KeyModule.class,
          EnhancedAgreementViewModel_HiltModules.KeyModule.class,
          EnhancedSubscriptionViewModel_HiltModules.KeyModule.class,
          ErrorViewModel_HiltModules.KeyModule.class,
          EscrowManagementViewModel_HiltModules.KeyModule.class,
          FinancialReportViewModel_HiltModules.KeyModule.class,
          FinancialReportsViewModel_HiltModules.KeyModule.class,
          GlobalSearchViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LiveBroadcasterViewModel_HiltModules.KeyModule.class,
          LivePlayerViewModel_HiltModules.KeyModule.class,
          LoanApplicationViewModel_HiltModules.KeyModule.class,
          LoanManagementViewModel_HiltModules.KeyModule.class,
          LoanOfferViewModel_HiltModules.KeyModule.class,
          LoanRequestViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_onboarding_buyer.ui.viewmodels.LoanRequestViewModel_HiltModules.KeyModule.class,
          LocationSelectionViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MarketReportsViewModel_HiltModules.KeyModule.class,
          MatchDetailsViewModel_HiltModules.KeyModule.class,
          ModeratorDashboardViewModel_HiltModules.KeyModule.class,
          NegotiationViewModel_HiltModules.KeyModule.class,
          NotificationCartViewModel_HiltModules.KeyModule.class,
          NotificationDetailViewModel_HiltModules.KeyModule.class,
          NotificationListViewModel_HiltModules.KeyModule.class,
          NotificationPreferencesViewModel_HiltModules.KeyModule.class,
          NotificationPurchaseViewModel_HiltModules.KeyModule.class,
          NotificationScreenViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OnboardingBankViewModel_HiltModules.KeyModule.class,
          OnboardingSupplierViewModel_HiltModules.KeyModule.class,
          OrderDetailsViewModel_HiltModules.KeyModule.class,
          OrderTrackingViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          OrdersViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PerformanceStatsViewModel_HiltModules.KeyModule.class,
          PermissionViewModel_HiltModules.KeyModule.class,
          PriceComparisonViewModel_HiltModules.KeyModule.class,
          PriceInfoPaymentViewModel_HiltModules.KeyModule.class,
          PriceInfoViewModel_HiltModules.KeyModule.class,
          PriceSubscriptionViewModel_HiltModules.KeyModule.class,
          PriceTrendViewModel_HiltModules.KeyModule.class,
          ProductBrowsingViewModel_HiltModules.KeyModule.class,
          ProductCategoriesViewModel_HiltModules.KeyModule.class,
          ProductDashboardViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel_HiltModules.KeyModule.class,
          ProductManagementViewModel_HiltModules.KeyModule.class,
          ProductPostingViewModel_HiltModules.KeyModule.class,
          ProductPreferenceViewModel_HiltModules.KeyModule.class,
          ProductPromotionViewModel_HiltModules.KeyModule.class,
          ProductSearchViewModel_HiltModules.KeyModule.class,
          ProductVideoViewModel_HiltModules.KeyModule.class,
          ProductsViewModel_HiltModules.KeyModule.class,
          PromotionAnalyticsViewModel_HiltModules.KeyModule.class,
          PromotionDashboardViewModel_HiltModules.KeyModule.class,
          PromotionDetailsViewModel_HiltModules.KeyModule.class,
          PromotionManagementViewModel_HiltModules.KeyModule.class,
          PromotionScreenViewModel_HiltModules.KeyModule.class,
          PromotionViewModel_HiltModules.KeyModule.class,
          QualityRatingViewModel_HiltModules.KeyModule.class,
          RatingManagementViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ReportsViewModel_HiltModules.KeyModule.class,
          RevenueAnalyticsViewModel_HiltModules.KeyModule.class,
          RevenueDashboardViewModel_HiltModules.KeyModule.class,
          RiskAssessmentViewModel_HiltModules.KeyModule.class,
          RouteOptimizerViewModel_HiltModules.KeyModule.class,
          SavedComparisonsViewModel_HiltModules.KeyModule.class,
          SearchResultsViewModel_HiltModules.KeyModule.class,
          ServiceDetailViewModel_HiltModules.KeyModule.class,
          ServicePostingViewModel_HiltModules.KeyModule.class,
          ServiceProviderDashboardViewModel_HiltModules.KeyModule.class,
          ServiceSearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SubscribeForNeedViewModel_HiltModules.KeyModule.class,
          SubscriptionDetailViewModel_HiltModules.KeyModule.class,
          SubscriptionListViewModel_HiltModules.KeyModule.class,
          SubscriptionManagementViewModel_HiltModules.KeyModule.class,
          SubscriptionPaymentViewModel_HiltModules.KeyModule.class,
          SubscriptionPlansViewModel_HiltModules.KeyModule.class,
          SubscriptionScreenViewModel_HiltModules.KeyModule.class,
          SubscriptionSetupViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          SupplierDashboardViewModel_HiltModules.KeyModule.class,
          SupplierDemandAlertsViewModel_HiltModules.KeyModule.class,
          SupplierMatchesViewModel_HiltModules.KeyModule.class,
          SupplierOfferCreationViewModel_HiltModules.KeyModule.class,
          SupplierOnboardingViewModel_HiltModules.KeyModule.class,
          SupplierOrderManagementViewModel_HiltModules.KeyModule.class,
          SupplierProductManagementViewModel_HiltModules.KeyModule.class,
          SupplierSelectionViewModel_HiltModules.KeyModule.class,
          SupplierWelcomeViewModel_HiltModules.KeyModule.class,
          SupportTicketsViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          SystemAnalyticsViewModel_HiltModules.KeyModule.class,
          SystemConfigurationViewModel_HiltModules.KeyModule.class,
          TransactionHistoryViewModel_HiltModules.KeyModule.class,
          UserManagementViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          com.renvavex.feature_profile.ui.viewmodels.UserProfileViewModel_HiltModules.KeyModule.class,
          UserTypeSelectionViewModel_HiltModules.KeyModule.class,
          VehicleManagementViewModel_HiltModules.KeyModule.class,
          VideoManagementViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class,
          WishlistViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from SingletonC via its ActivityRetainedComponentBuilderEntryPoint. Because the
    // component is @ActivityRetainedScoped, a binding with that scope yields one instance per
    // built ActivityRetainedC. That instance is shared by the ActivityC built from it and by every
    // ViewModelC under it, since both are its children.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC through ActivityCBuilderModule.
   * HiltViewModelMapModule.Keys is installed here, beside the ActivityEntryPoint and
   * ActivityCreatorEntryPoint that read ViewModel keys, while its ViewModels counterpart lives in
   * ViewModelC. Each builder entry point this component implements is satisfied by one module in
   * this list: FragmentComponentBuilderEntryPoint by FragmentCBuilderModule, and
   * ViewComponentBuilderEntryPoint by ViewCBuilderModule. MainActivity_GeneratedInjector is its
   * one injector interface, so MainActivity is the activity whose members it injects.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltViewModelMapModule.Keys.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Handed out by ActivityRetainedC's ActivityComponentBuilderEntryPoint and bound to
    // ActivityComponentBuilder by ActivityCBuilderModule. Hilt passes the Activity in before
    // build, so the activity becomes a binding for ActivityC and for FragmentC, ViewC and
    // ViewWithFragmentC below it, but not for ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of SingletonC only, so RenvavexFcmService sees application-wide bindings and nothing bound
   * in the activity, fragment or ViewModel components.
   */
  @Subcomponent
  public abstract static class ServiceC implements RenvavexFcmService_GeneratedInjector,
      ServiceComponent, GeneratedComponent {
    /**
     * Built from SingletonC through ServiceComponentBuilderEntryPoint and exposed as
     * ServiceComponentBuilder by ServiceCBuilderModule. The Service instance is supplied before
     * build, so the service itself is injectable inside this component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AppModule.class,
          DatabaseModule.class,
          NetworkModule.class,
          ServiceModule.class,
          PaymentGatewayModule.class,
          PaymentGatewayBindingModule.class,
          RepositoryModule.class,
          SyncModule.class,
          BuyerInsightsModule.class,
          SyncWorker_HiltModule.class,
          TaxReportingWorker_HiltModule.class,
          DataSourceModule.class,
          PaymentFeatureModule.class,
          CheckoutModule.class,
          AuthModule.class,
          BuyerWorkflowModule.class,
          AIMatchingModule.class,
          UserSessionModule.class,
          LocalDataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements RenvavexApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Installed only in FragmentC. Its subcomponents attribute is what makes ViewWithFragmentC a
   * child of FragmentC and lets FragmentC inject ViewWithFragmentC.Builder.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so FragmentC is built from an activity's component and sees
   * everything bound in ActivityC, ActivityRetainedC and SingletonC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Gives FragmentComponentManager the FragmentComponentBuilder it requests through ActivityC's
     * FragmentComponentBuilderEntryPoint; without this alias that entry point has no binding and
     * the graph fails to build.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, alongside FragmentCBuilderModule, which is why ViewC and
   * FragmentC are siblings under the same activity component rather than one nesting inside the
   * other.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder, the type that ActivityC's
     * ViewComponentBuilderEntryPoint returns to ViewComponentManager.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, so every ViewModelC is a child of the retained component
   * and not of ActivityC. A ViewModel can therefore inject SingletonC and ActivityRetainedC
   * bindings but nothing bound in ActivityC, FragmentC or the view components. ActivityC and
   * FragmentC still inherit the builder binding from their ancestor, which is how their factory
   * entry points reach it.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies the ViewModelComponentBuilder that HiltViewModelFactory uses to build a ViewModelC.
     * For example, a fragment asking for LoginViewModel goes through FragmentC's entry point. The
     * factory finds the key from LoginViewModel_HiltModules.KeyModule, reaches this builder
     * through the ancestor binding, and builds a ViewModelC. There,
     * LoginViewModel_HiltModules.BindsModule supplies the instance.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed only in ActivityRetainedC, making ActivityC its child; an ActivityC can be built
   * only after the retained component it hangs from exists.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder, the return type of the
     * ActivityComponentBuilderEntryPoint that ActivityRetainedC implements and that
     * ActivityComponentManager reads.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only in SingletonC, so ActivityRetainedC hangs from the root and every SingletonC
   * binding is visible to it and to every component below it.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilderEntryPoint on SingletonC; the retained-component
     * manager reads this builder through that entry point whenever it needs a new
     * ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * The subcomponents attribute here is the only link between ServiceC and the root. Taking this
   * module out of SingletonC leaves ServiceComponentBuilderEntryPoint without a binding, and
   * Dagger rejects the graph.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC.Builder to ServiceComponentBuilder, so ServiceComponentManager, which only
     * knows the Hilt interface, can build the component that injects RenvavexFcmService.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * A ViewModelC is built for each ViewModel the Hilt factory creates, and this list is the other
   * half of the pairing on ActivityRetainedC. HiltViewModelMapModule.ViewModels turns the map that every
   * BindsModule entry adds to into the one the factory reads through
   * ViewModelFactoriesEntryPoint. The feature modules installed here are visible only inside
   * ViewModelC: AgreementModule, DataModule, OnboardingBuyerModule, Onboarding_bankModule,
   * Onboarding_supplierModule, PriceInfoModule, ProductPostingModule, ProductsModule,
   * ProfileModule, PromotionModule, Quality_ratingModule, RevenueModule, SettingsModule and
   * Supplier_workflowModule. Nothing in SingletonC, ActivityRetainedC, ActivityC, the workers or
   * the service can depend on what they bind. A type bound here that an ancestor component already
   * binds is rejected as a duplicate when the graph is built.
   */
  @Subcomponent(
      modules = {
          AIMatchingDashboardViewModel_HiltModules.BindsModule.class,
          AIMatchingViewModel_HiltModules.BindsModule.class,
          AdminDashboardViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_home.ui.viewmodels.AdminDashboardViewModel_HiltModules.BindsModule.class,
          AdminPaymentsViewModel_HiltModules.BindsModule.class,
          AdvancedSearchViewModel_HiltModules.BindsModule.class,
          AgreementDetailViewModel_HiltModules.BindsModule.class,
          AgreementListViewModel_HiltModules.BindsModule.class,
          AgreementModule.class,
          AgreementSigningViewModel_HiltModules.BindsModule.class,
          AgreementStatusViewModel_HiltModules.BindsModule.class,
          AgreementValidationViewModel_HiltModules.BindsModule.class,
          AgreementViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature.service_provider.ui.viewmodels.AgreementViewModel_HiltModules.BindsModule.class,
          AuditLogsViewModel_HiltModules.BindsModule.class,
          BalanceViewModel_HiltModules.BindsModule.class,
          BankDashboardViewModel_HiltModules.BindsModule.class,
          BankOnboardingViewModel_HiltModules.BindsModule.class,
          BankWelcomeViewModel_HiltModules.BindsModule.class,
          BusinessProfileViewModel_HiltModules.BindsModule.class,
          BuyerDashboardViewModel_HiltModules.BindsModule.class,
          BuyerInquiryViewModel_HiltModules.BindsModule.class,
          BuyerInsightsViewModel_HiltModules.BindsModule.class,
          BuyerMatchesViewModel_HiltModules.BindsModule.class,
          BuyerNotificationInboxViewModel_HiltModules.BindsModule.class,
          BuyerNotificationViewModel_HiltModules.BindsModule.class,
          BuyerOnboardingViewModel_HiltModules.BindsModule.class,
          BuyerOrderTrackingViewModel_HiltModules.BindsModule.class,
          BuyerRequirementViewModel_HiltModules.BindsModule.class,
          BuyerSavedFiltersViewModel_HiltModules.BindsModule.class,
          BuyerSearchViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CategorySubscriptionViewModel_HiltModules.BindsModule.class,
          ChatListViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ConsultationViewModel_HiltModules.BindsModule.class,
          ContentModerationViewModel_HiltModules.BindsModule.class,
          CreateAgreementViewModel_HiltModules.BindsModule.class,
          CreateOrderViewModel_HiltModules.BindsModule.class,
          CreatePromotionViewModel_HiltModules.BindsModule.class,
          CustomerAnalyticsViewModel_HiltModules.BindsModule.class,
          DataModule.class,
          DelivererAvailabilityPostingViewModel_HiltModules.BindsModule.class,
          DelivererDashboardViewModel_HiltModules.BindsModule.class,
          DelivererEarningsViewModel_HiltModules.BindsModule.class,
          DeliveryAgreementViewModel_HiltModules.BindsModule.class,
          DeliveryPostingViewModel_HiltModules.BindsModule.class,
          DeliverySubscriptionViewModel_HiltModules.BindsModule.class,
          EditBusinessProfileViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_profile.ui.viewmodels.EditProfileViewModel_HiltModules.BindsModule.class,
          EnhancedAgreementViewModel_HiltModules.BindsModule.class,
          EnhancedSubscriptionViewModel_HiltModules.BindsModule.class,
          ErrorViewModel_HiltModules.BindsModule.class,
          EscrowManagementViewModel_HiltModules.BindsModule.class,
          FinancialReportViewModel_HiltModules.BindsModule.class,
          FinancialReportsViewModel_HiltModules.BindsModule.class,
          GlobalSearchViewModel_HiltModules.BindsModule.class,
          HiltViewModelMapModule.ViewModels.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LiveBroadcasterViewModel_HiltModules.BindsModule.class,
          LivePlayerViewModel_HiltModules.BindsModule.class,
          LoanApplicationViewModel_HiltModules.BindsModule.class,
          LoanManagementViewModel_HiltModules.BindsModule.class,
          LoanOfferViewModel_HiltModules.BindsModule.class,
          LoanRequestViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_onboarding_bank.ui.viewmodels.LoanRequestViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_onboarding_buyer.ui.viewmodels.LoanRequestViewModel_HiltModules.BindsModule.class,
          LocationSelectionViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MarketReportsViewModel_HiltModules.BindsModule.class,
          MatchDetailsViewModel_HiltModules.BindsModule.class,
          ModeratorDashboardViewModel_HiltModules.BindsModule.class,
          NegotiationViewModel_HiltModules.BindsModule.class,
          NotificationCartViewModel_HiltModules.BindsModule.class,
          NotificationDetailViewModel_HiltModules.BindsModule.class,
          NotificationListViewModel_HiltModules.BindsModule.class,
          NotificationPreferencesViewModel_HiltModules.BindsModule.class,
          NotificationPurchaseViewModel_HiltModules.BindsModule.class,
          NotificationScreenViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OnboardingBankViewModel_HiltModules.BindsModule.class,
          OnboardingBuyerModule.class,
          OnboardingSupplierViewModel_HiltModules.BindsModule.class,
          Onboarding_bankModule.class,
          Onboarding_supplierModule.class,
          OrderDetailsViewModel_HiltModules.BindsModule.class,
          OrderTrackingViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          OrdersViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PerformanceStatsViewModel_HiltModules.BindsModule.class,
          PermissionViewModel_HiltModules.BindsModule.class,
          PriceComparisonViewModel_HiltModules.BindsModule.class,
          PriceInfoModule.class,
          PriceInfoPaymentViewModel_HiltModules.BindsModule.class,
          PriceInfoViewModel_HiltModules.BindsModule.class,
          PriceSubscriptionViewModel_HiltModules.BindsModule.class,
          PriceTrendViewModel_HiltModules.BindsModule.class,
          ProductBrowsingViewModel_HiltModules.BindsModule.class,
          ProductCategoriesViewModel_HiltModules.BindsModule.class,
          ProductDashboardViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_products.ui.viewmodels.ProductDetailViewModel_HiltModules.BindsModule.class,
          ProductManagementViewModel_HiltModules.BindsModule.class,
          ProductPostingModule.class,
          ProductPostingViewModel_HiltModules.BindsModule.class,
          ProductPreferenceViewModel_HiltModules.BindsModule.class,
          ProductPromotionViewModel_HiltModules.BindsModule.class,
          ProductSearchViewModel_HiltModules.BindsModule.class,
          ProductVideoViewModel_HiltModules.BindsModule.class,
          ProductsModule.class,
          ProductsViewModel_HiltModules.BindsModule.class,
          ProfileModule.class,
          PromotionAnalyticsViewModel_HiltModules.BindsModule.class,
          PromotionDashboardViewModel_HiltModules.BindsModule.class,
          PromotionDetailsViewModel_HiltModules.BindsModule.class,
          PromotionManagementViewModel_HiltModules.BindsModule.class,
          PromotionModule.class,
          PromotionScreenViewModel_HiltModules.BindsModule.class,
          PromotionViewModel_HiltModules.BindsModule.class,
          QualityRatingViewModel_HiltModules.BindsModule.class,
          Quality_ratingModule.class,
          RatingManagementViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ReportsViewModel_HiltModules.BindsModule.class,
          RevenueAnalyticsViewModel_HiltModules.BindsModule.class,
          RevenueDashboardViewModel_HiltModules.BindsModule.class,
          RevenueModule.class,
          RiskAssessmentViewModel_HiltModules.BindsModule.class,
          RouteOptimizerViewModel_HiltModules.BindsModule.class,
          SavedComparisonsViewModel_HiltModules.BindsModule.class,
          SearchResultsViewModel_HiltModules.BindsModule.class,
          ServiceDetailViewModel_HiltModules.BindsModule.class,
          ServicePostingViewModel_HiltModules.BindsModule.class,
          ServiceProviderDashboardViewModel_HiltModules.BindsModule.class,
          ServiceSearchViewModel_HiltModules.BindsModule.class,
          SettingsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_settings.ui.viewmodels.SettingsViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SubscribeForNeedViewModel_HiltModules.BindsModule.class,
          SubscriptionDetailViewModel_HiltModules.BindsModule.class,
          SubscriptionListViewModel_HiltModules.BindsModule.class,
          SubscriptionManagementViewModel_HiltModules.BindsModule.class,
          SubscriptionPaymentViewModel_HiltModules.BindsModule.class,
          SubscriptionPlansViewModel_HiltModules.BindsModule.class,
          SubscriptionScreenViewModel_HiltModules.BindsModule.class,
          SubscriptionSetupViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          SupplierDashboardViewModel_HiltModules.BindsModule.class,
          SupplierDemandAlertsViewModel_HiltModules.BindsModule.class,
          SupplierMatchesViewModel_HiltModules.BindsModule.class,
          SupplierOfferCreationViewModel_HiltModules.BindsModule.class,
          SupplierOnboardingViewModel_HiltModules.BindsModule.class,
          SupplierOrderManagementViewModel_HiltModules.BindsModule.class,
          SupplierProductManagementViewModel_HiltModules.BindsModule.class,
          SupplierSelectionViewModel_HiltModules.BindsModule.class,
          SupplierWelcomeViewModel_HiltModules.BindsModule.class,
          Supplier_workflowModule.class,
          SupportTicketsViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          SystemAnalyticsViewModel_HiltModules.BindsModule.class,
          SystemConfigurationViewModel_HiltModules.BindsModule.class,
          TransactionHistoryViewModel_HiltModules.BindsModule.class,
          UserManagementViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          com.renvavex.feature_profile.ui.viewmodels.UserProfileViewModel_HiltModules.BindsModule.class,
          UserTypeSelectionViewModel_HiltModules.BindsModule.class,
          VehicleManagementViewModel_HiltModules.BindsModule.class,
          VideoManagementViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class,
          WishlistViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // The builder behind ViewModelComponentBuilder. A ViewModelC built from it carries no scope
    // annotation, so each unscoped binding from the feature modules above is created anew on each
    // request within it. Two ViewModels therefore never share such an instance, even when they ask
    // for the same type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
