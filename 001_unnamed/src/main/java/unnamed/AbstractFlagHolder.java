/*
 * Abstract subclass of tr that adds one public, mutable boolean field.
 */
package unnamed;

public abstract class AbstractFlagHolder extends tr {
    public boolean flag;
}
