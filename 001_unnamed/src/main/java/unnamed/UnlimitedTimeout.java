package unnamed;

/**
 * Timeout.NONE: takes neither a deadline nor a timeout, so it is never reached.
 */
public final class UnlimitedTimeout extends Timeout {
   @Override
   public Timeout setDeadlineNanos(long deadlineTime) {
      return this;
   }

   @Override
   public Timeout setTimeout(long timeout) {
      return this;
   }

   @Override
   public void throwIfReached() {
   }
}
