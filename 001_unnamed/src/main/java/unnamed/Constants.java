package unnamed;

public abstract class Constants {
    public static final int DEFAULT_VALUE;

    static {
        // DEFAULT_VALUE is always zero. The DefaultHolder built here is discarded.
        DEFAULT_VALUE = 0;
        new DefaultHolder(0);
    }
}
