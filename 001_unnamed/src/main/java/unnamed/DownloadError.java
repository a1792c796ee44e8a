/*
 * Enumerates the kinds of download failure as a DownloadStatus, each failure's message being just
 * its constant name, such as NETWORK or HTTP.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadError implements DownloadStatus {
   INVALID_URL,
   NETWORK,
   HTTP,
   STORAGE,
   INVALID_DIGEST,
   DIGEST_MISMATCH,
   UNKNOWN;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   /** The failure's text: its kind. */
   public String getMessage() {
      return name();
   }
}
