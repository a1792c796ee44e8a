package unnamed;

/**
 * Categories of download failure, one constant per kind.
 */
public enum DownloadError implements DownloadStatus {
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
   private static final ew0 $ENTRIES = new fw0(values());

   /** The failure's text: its kind. */
   public String getMessage() {
      return name();
   }
}
