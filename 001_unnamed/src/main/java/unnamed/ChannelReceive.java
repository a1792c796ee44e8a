/*
 * Calls a channel's suspending receive from code that passes its continuation as an untyped
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;

/** Receives the next element of a channel. */
public final class ChannelReceive {
    private ChannelReceive() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object H(ReceiveChannel channel, Object continuation) {
        // Suspends until an element arrives; a channel closed normally makes receive throw
        // ClosedReceiveChannelException.
        return channel.receive((Continuation) continuation);
    }
}
