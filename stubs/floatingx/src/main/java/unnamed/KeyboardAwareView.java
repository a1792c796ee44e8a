// Stand-in for the floating-window library FloatingX (which no registry serves): its view that can take the keyboard.
package unnamed;

/** A floating view that takes keys (for the keyboard) or lets them pass to the app below. */
public interface KeyboardAwareView {
    void updateKeyBoardStatus$floatingx_release(boolean focusable);
}
