package unnamed;

/**
 * Categories of download failure, one constant per kind.
 */
public enum DownloadError {
   INVALID_URL,
   NETWORK,
   HTTP,
   STORAGE,
   INVALID_DIGEST,
   DIGEST_MISMATCH,
   UNKNOWN;

   /**
    * Holds the constants in declaration order, as values() returns them.
    */
   private static final EnumEntryList $ENTRIES = new EnumEntryArray(values());
}
