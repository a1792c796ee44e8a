// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only lambdas of 001's lambda group ActionDispatcher use (the drawing blocks), whose Compose owners are not in 001; nothing in 001 calls them, so members throw.
package unnamed;

public class PaintTarget {
}
