package hilt_aggregated_deps;

/**
 * Empty. The name is com.renvavex.core.sync.TaxReportingWorker_HiltModule with dots as underscores
 * and a leading underscore.
 */
public class _com_renvavex_core_sync_TaxReportingWorker_HiltModule {
}
