/*
 * Abstract BaseTask that also implements DefaultsHolder and shares one IndexedProvider.
 */
package unnamed;

public abstract class BaseDefaults extends BaseTask implements DefaultsHolder {
    public static final IndexedProvider DEFAULT_LIMIT = new IndexedProvider(13);
}
