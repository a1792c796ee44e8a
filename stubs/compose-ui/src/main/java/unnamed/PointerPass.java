// Stand-in for the Compose runtime/UI: compile-only placeholder for a UI piece that only 001's library copies use (SessionController, SuspendWorkflow); nothing in 001 calls them.
package unnamed;

/** The pass of the pointer event (PointerEventPass). */
public enum PointerPass {
    Initial,
    Main
}
