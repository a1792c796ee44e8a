package unnamed;

/**
 * The single instance is created and configured once during class initialization.
 */
public abstract class SharedObjectHolder {
    public static final SharedObject sharedInstance;

    static {
        InitializerDispatcher initializer = new InitializerDispatcher(27);
        SharedObject instance = new SharedObject();
        initializer.configure(instance);
        sharedInstance = instance;
    }
}
