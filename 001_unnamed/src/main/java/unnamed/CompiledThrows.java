package unnamed;

import android.os.RemoteException;

import java.util.NoSuchElementException;

import kotlin.KotlinNothingValueException;

/** Throws of the compiled code. */
public final class CompiledThrows {
    private CompiledThrows() {
    }

    /** A state that the code never expects, such as a lambda resumed before it was invoked. */
    public static void s(String message) {
        throw new IllegalStateException(message);
    }

    /** After a call that never returns. */
    public static void b() {
        throw new KotlinNothingValueException();
    }

    /** An iterator's next past its end. */
    public static void u() {
        throw new NoSuchElementException();
    }

    /** A failed binder call, as an unchecked exception. */
    public static void o(RemoteException e) {
        throw new RuntimeException(e);
    }
}
