// Stand-in for the Compose runtime/UI: TopAppBarColors: container, title and action colours.
package unnamed;

public final class TopBarColors {
    final long container;
    final long title;
    final long action;

    public TopBarColors(long container, long title, long action) {
        this.container = container;
        this.title = title;
        this.action = action;
    }
}
