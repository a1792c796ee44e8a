// Stand-in for the Compose runtime/UI: the marker a remembered slot holds before anything is stored.
package unnamed;

public class EmptyValue {
    EmptyValue() {
    }
}
