/*
 * Adapts sources to okio's Source in one of two modes. Kind 0 enters its AsyncTimeout watchdog
 * around each read or close of the wrapped TimeoutSource, then turns a watchdog expiry into that
 * timeout's exception. Any other kind checks its Timeout before each read and copies bytes from an
 * InputStream straight into the sink's tail segment. Both methods rethrow every throwable through
 * sneakyThrow because these overrides declare no checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

import kotlin.text.StringsKt;
import okio.AsyncTimeout;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

/**
 * Kind 0 wraps another TimeoutSource, with source as an AsyncTimeout and peer as the delegate.
 * Any other kind reads an InputStream in source, bounded by the Timeout in peer.
 */
public final class TimeoutSource implements Source {
   public final int kind;
   public final Object source;
   public final Object peer;

   public TimeoutSource(int kind, Object source, Object peer) {
      this.kind = kind;
      this.source = source;
      this.peer = peer;
   }

   @Override
   public final void close() {
      try {
         switch (this.kind) {
            case 0: {
               AsyncTimeout watchdog = (AsyncTimeout)this.source;
               TimeoutSource delegate = (TimeoutSource)this.peer;
               // Entered before the delegate call, so the watchdog's timer covers the whole call.
               watchdog.enter();

               try {
                  try {
                     if (false) {
                        throw (IOException)null;
                     }

                     delegate.close();
                  } catch (IOException e) {
                     // A true exit means the watchdog fired, so the IOException becomes the cause
                     // of the timeout exception; otherwise it is rethrown unchanged.
                     throw watchdog.exit() ? watchdog.access$newTimeoutException(e) : e;
                  }
               } catch (Throwable e) {
                  // Exits the watchdog on failure paths before rethrowing.
                  watchdog.exit();
                  throw e;
               }

               // Even when the delegate finished normally, an expired watchdog turns the result
               // into a timeout exception with no cause.
               if (watchdog.exit()) {
                  throw watchdog.access$newTimeoutException(null);
               }

               return;
            }
            default:
               ((InputStream)this.source).close();
               return;
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Timeout timeout() {
      switch (this.kind) {
         case 0:
            return (AsyncTimeout)this.source;
         default:
            return (Timeout)this.peer;
      }
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      try {
         Object source = this.source;
         Object peer = this.peer;
         switch (this.kind) {
            case 0: {
               AsyncTimeout watchdog = (AsyncTimeout)source;
               TimeoutSource delegate = (TimeoutSource)peer;
               watchdog.enter();

               long result;
               try {
                  try {
                     if (false) {
                        throw (IOException)null;
                     }

                     result = delegate.read(sink, byteCount);
                  } catch (IOException e) {
                     throw watchdog.exit() ? watchdog.access$newTimeoutException(e) : e;
                  }
               } catch (Throwable e) {
                  watchdog.exit();
                  throw e;
               }

               if (watchdog.exit()) {
                  throw watchdog.access$newTimeoutException(null);
               }

               return result;
            }
            default: {
               long result = 0L;
               // A byteCount of 0 returns 0 without touching the stream; a negative one is
               // rejected as an illegal argument.
               if (byteCount != 0L) {
                  if (byteCount >= 0L) {
                     try {
                        ((Timeout)peer).throwIfReached();
                        Segment tail = sink.writableSegment$okio(1);
                        // Reads no more than the free space in the tail segment, whose size is
                        // 8192. Example: limit 8000 and byteCount 1000 give 192 bytes.
                        int toRead = (int)Math.min(byteCount, (long)(8192 - tail.limit));
                        int read = ((InputStream)source).read(tail.data, tail.limit, toRead);
                        if (read == -1) {
                           // At end of stream, a tail segment holding no bytes is removed from the
                           // sink and returned to the pool.
                           if (tail.pos == tail.limit) {
                              sink.head = tail.pop();
                              SegmentPool.recycle(tail);
                           }

                           result = -1L;
                        } else {
                           // Advances the segment's limit and the sink's size by the number of
                           // bytes actually read.
                           tail.limit += read;
                           long size = sink.size();
                           result = (long)read;
                           sink.setSize$okio(size + result);
                        }
                     } catch (AssertionError e) {
                        Logger logger = Logger.getLogger("okio.Okio");
                        if (e.getCause() != null) {
                           String message = e.getMessage();
                           // Only an AssertionError that has a cause and mentions getsockname
                           // failed becomes an IOException; any other is rethrown as is.
                           if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                              throw new IOException(e);
                           }
                        }

                        throw e;
                     }
                  } else {
                     Checks.failArgument("byteCount < 0: " + byteCount);
                  }
               }

               return result;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final String toString() {
      switch (this.kind) {
         case 0:
            return "AsyncTimeout.source(" + (TimeoutSource)this.peer + ")";
         default:
            return "source(" + (InputStream)this.source + ")";
      }
   }

   // Rethrows checked exceptions from methods that do not declare them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
