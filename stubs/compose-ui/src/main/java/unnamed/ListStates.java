// Stand-in for the Compose runtime/UI: rememberLazyListState.
package unnamed;

public final class ListStates {
    /**
     * firstIndex and defaults are ignored here, unlike Compose, which starts the list at that item
     * and offset.
     */
    public static LazyListState rememberState(int firstIndex, int defaults, Object composer) {
        Composer c = Widgets.composer(composer);
        Object state = c.rememberedValue();
        if (state == RememberSlots.empty) {
            state = new LazyListState();
            c.updateRememberedValue(state);
        }
        return (LazyListState) state;
    }
}
