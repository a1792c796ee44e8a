/*
 * Holds an optional absolute deadline and a timeout length in nanoseconds. The setters change this
 * object and return it, so calls can be chained. throwIfReached is the check a caller makes before
 * doing blocking work.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
   public static final UnlimitedTimeout NONE = new UnlimitedTimeout();
   public boolean hasDeadline;
   public long deadlineNanos;
   public long timeoutNanos;

   public Timeout clearDeadline() {
      // Only the flag is cleared; deadlineNanos keeps its old value, and the flag guards every
      // read of it.
      this.hasDeadline = false;
      return this;
   }

   public Timeout clearTimeout() {
      this.timeoutNanos = 0L;
      return this;
   }

   public long getDeadlineNanos() {
      if (this.hasDeadline) {
         return this.deadlineNanos;
      } else {
         // Calling this without a deadline set fails with an illegal-state error.
         Assertions.throwIllegalState("No deadline");
         return 0L;
      }
   }

   public Timeout setDeadlineNanos(long deadlineTime) {
      this.hasDeadline = true;
      this.deadlineNanos = deadlineTime;
      return this;
   }

   public boolean hasDeadline() {
      return this.hasDeadline;
   }

   public void throwIfReached() throws InterruptedIOException {
      if (Thread.currentThread().isInterrupted()) {
         throw new InterruptedIOException("interrupted");
      } else if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0L) {
         throw new InterruptedIOException("deadline reached");
      }
   }

   public Timeout setTimeout(long timeout) {
      TimeUnit unit = TimeUnit.MILLISECONDS;
      if (timeout >= 0L) {
         // The argument is in milliseconds. Example: 5 becomes 5,000,000 ns; a negative value is
         // rejected as an illegal argument.
         this.timeoutNanos = unit.toNanos(timeout);
         return this;
      } else {
         Checks.failArgument("timeout < 0: " + timeout);
         return null;
      }
   }
}
