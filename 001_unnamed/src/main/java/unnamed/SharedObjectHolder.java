/*
 * Builds one Koin module when the class initializes, by applying an InitializerDispatcher, and
 * exposes it as sharedInstance.
 */
package unnamed;

import org.koin.core.module.Module;

public abstract class SharedObjectHolder {
    public static final Module sharedInstance;

    static {
        InitializerDispatcher initializer = new InitializerDispatcher(27);
        Module instance = new Module(false);
        initializer.apply(instance);
        sharedInstance = instance;
    }
}
