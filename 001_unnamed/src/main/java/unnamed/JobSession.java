package unnamed;

import kotlinx.coroutines.Job;

/** A session: its job (a) and the value its block made (b). */
public final class JobSession {
    public final Job a;
    public final Object b;

    public JobSession(Job a, Object b) {
        this.a = a;
        this.b = b;
    }
}
