package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** How the view model's state is shared: started at once and kept. */
public final class e14 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();

    private e14() {
    }
}
