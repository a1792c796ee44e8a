// Stand-in for the Compose runtime/UI: compile-only placeholder for the colours a button takes; 001 never builds one.
package unnamed;

public class StyleSpec {
}
