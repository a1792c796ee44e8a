// Stand-in for the Compose runtime/UI: a State: its value.
package unnamed;

public interface StateHolder {
    <T> T getValue();
}
