// Stand-in for the Compose runtime/UI: a setter of a layout node property, applied through the Updater.
package unnamed;

public interface NodeSetter {
    void set(UiNode node, Object value);
}
