package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.app.navigation.SearchResultsViewModel_HiltModules.BindsModule with
 * underscores for dots.
 */
public class _com_renvavex_app_navigation_SearchResultsViewModel_HiltModules_BindsModule {
}
