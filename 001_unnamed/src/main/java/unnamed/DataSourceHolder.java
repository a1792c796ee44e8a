/*
 * Keeps a source's config together with a state holder that dt.d builds from a fresh SourceState,
 * and a b93 wrapping that same holder.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class DataSourceHolder extends ViewModel {

    public final SourceConfig config;

    public final v74 itemsState;

    public final b93 pagingFlow;

    public DataSourceHolder(SourceConfig config) {
        this.config = config;
        SourceState initialState = new SourceState();
        this.itemsState = dt.d(initialState);
        this.pagingFlow = new b93(this.itemsState);
    }
}
