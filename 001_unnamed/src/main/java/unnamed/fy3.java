package unnamed;

import kotlinx.coroutines.Job;

/** A session: its job (a) and the value its block made (b). */
public final class fy3 {
    public final Job a;
    public final Object b;

    public fy3(Job a, Object b) {
        this.a = a;
        this.b = b;
    }
}
