/*
 * Creates BuyerInquiryViewModel objects from six providers captured at construction. get()
 * resolves each provider once, in parameter order, and forwards the values to newInstance, which
 * invokes the view model constructor. create() and newInstance() are static shortcuts: one builds
 * a factory, the other builds a view model from values already in hand.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels;

import com.renvavex.core.domain.usecases.GenerateAgreementFromOfferUseCase;
import com.renvavex.core.domain.usecases.RankSuppliersUseCase;
import com.renvavex.core.repository.AgreementRepository;
import com.renvavex.core.repository.BuyerInsightsRepository;
import com.renvavex.core.repository.BuyerRequirementRepository;
import com.renvavex.core.repository.FinancialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, the class doubles as a Provider<BuyerInquiryViewModel>.
 */
public final class BuyerInquiryViewModel_Factory implements Factory<BuyerInquiryViewModel> {
  /**
   * Providers are kept unresolved, so the insights repository and the other dependencies are
   * looked up only when get() is called, not when the factory is built.
   */
  private final Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  private final Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider;

  private final Provider<FinancialRepository> financialRepositoryProvider;

  private final Provider<RankSuppliersUseCase> rankSuppliersUseCaseProvider;

  private final Provider<GenerateAgreementFromOfferUseCase> generateAgreementFromOfferUseCaseProvider;

  /**
   * Assignment only; a null provider is not detected until get() dereferences it.
   */
  public BuyerInquiryViewModel_Factory(
      Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider,
      Provider<RankSuppliersUseCase> rankSuppliersUseCaseProvider,
      Provider<GenerateAgreementFromOfferUseCase> generateAgreementFromOfferUseCaseProvider) {
    this.buyerInsightsRepositoryProvider = buyerInsightsRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
    this.buyerRequirementRepositoryProvider = buyerRequirementRepositoryProvider;
    this.financialRepositoryProvider = financialRepositoryProvider;
    this.rankSuppliersUseCaseProvider = rankSuppliersUseCaseProvider;
    this.generateAgreementFromOfferUseCaseProvider = generateAgreementFromOfferUseCaseProvider;
  }

  @Override
  public BuyerInquiryViewModel get() {
    // Arguments are evaluated left to right, from the insights repository through to the
    // agreement-from-offer use case. An exception from any provider aborts the call before
    // construction, and each successful call yields a distinct view model.
    return newInstance(buyerInsightsRepositoryProvider.get(), agreementRepositoryProvider.get(), buyerRequirementRepositoryProvider.get(), financialRepositoryProvider.get(), rankSuppliersUseCaseProvider.get(), generateAgreementFromOfferUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached or shared between calls.
   */
  public static BuyerInquiryViewModel_Factory create(
      Provider<BuyerInsightsRepository> buyerInsightsRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider,
      Provider<BuyerRequirementRepository> buyerRequirementRepositoryProvider,
      Provider<FinancialRepository> financialRepositoryProvider,
      Provider<RankSuppliersUseCase> rankSuppliersUseCaseProvider,
      Provider<GenerateAgreementFromOfferUseCase> generateAgreementFromOfferUseCaseProvider) {
    return new BuyerInquiryViewModel_Factory(buyerInsightsRepositoryProvider, agreementRepositoryProvider, buyerRequirementRepositoryProvider, financialRepositoryProvider, rankSuppliersUseCaseProvider, generateAgreementFromOfferUseCaseProvider);
  }

  /**
   * The parameter order must match the BuyerInquiryViewModel constructor exactly, because the
   * values are passed straight through. get() depends on this method as well.
   */
  public static BuyerInquiryViewModel newInstance(
      BuyerInsightsRepository buyerInsightsRepository,
      AgreementRepository agreementRepository,
      BuyerRequirementRepository buyerRequirementRepository,
      FinancialRepository financialRepository, RankSuppliersUseCase rankSuppliersUseCase,
      GenerateAgreementFromOfferUseCase generateAgreementFromOfferUseCase) {
    return new BuyerInquiryViewModel(buyerInsightsRepository, agreementRepository, buyerRequirementRepository, financialRepository, rankSuppliersUseCase, generateAgreementFromOfferUseCase);
  }
}
