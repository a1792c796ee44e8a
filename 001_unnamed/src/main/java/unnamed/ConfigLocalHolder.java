/*
 * Creates one ProviderHolder from ProviderFactory(23) during class initialization and shares it as
 * defaultConfig.
 */
package unnamed;

public abstract class ConfigLocalHolder {
    public static final ProviderHolder defaultConfig;

    static {
        ProviderFactory factory = new ProviderFactory(23);
        defaultConfig = new ProviderHolder(factory);
    }
}
