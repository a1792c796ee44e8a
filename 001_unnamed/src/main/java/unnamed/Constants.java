package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always zero.
        DEFAULT_VALUE = 0;
    }
}
