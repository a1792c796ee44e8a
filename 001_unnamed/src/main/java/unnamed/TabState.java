/*
 * Holds the single label that a tab row draws and clicks on.
 */
package unnamed;

/** A tab's label. */
public final class TabState {
    public final String label;

    public TabState(String label) {
        this.label = label;
    }
}
