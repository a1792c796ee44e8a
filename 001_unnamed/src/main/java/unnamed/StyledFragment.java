package unnamed;

/** A fragment of styled text: its colour (a ColorValue), or null. */
public final class StyledFragment {
    public final Object color;

    public StyledFragment(Object color) {
        this.color = color;
    }
}
