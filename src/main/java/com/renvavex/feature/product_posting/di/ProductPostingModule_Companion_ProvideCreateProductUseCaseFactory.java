/*
 * Supplies CreateProductUseCase instances to Dagger by delegating to
 * ProductPostingModule.Companion.provideCreateProductUseCase. Each get() pulls a ProductRepository
 * from the held provider and passes it to the static helper, which rejects a null result.
 */
package com.renvavex.feature.product_posting.di;

import com.renvavex.core.repository.ProductRepository;
import com.renvavex.feature.product_posting.domain.usecases.CreateProductUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductPostingModule_Companion_ProvideCreateProductUseCaseFactory implements Factory<CreateProductUseCase> {
  private final Provider<ProductRepository> repositoryProvider;

  public ProductPostingModule_Companion_ProvideCreateProductUseCaseFactory(
      Provider<ProductRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateProductUseCase get() {
    // The repository is resolved at each get() rather than at construction, so the repository
    // provider's own scope decides whether instances are shared.
    return provideCreateProductUseCase(repositoryProvider.get());
  }

  public static ProductPostingModule_Companion_ProvideCreateProductUseCaseFactory create(
      Provider<ProductRepository> repositoryProvider) {
    return new ProductPostingModule_Companion_ProvideCreateProductUseCaseFactory(repositoryProvider);
  }

  public static CreateProductUseCase provideCreateProductUseCase(
      ProductRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ProductPostingModule.Companion.provideCreateProductUseCase(repository));
  }
}
