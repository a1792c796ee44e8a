package unnamed;

/**
 * What a run log's file tells without reading it: its name, when the run started (from the name,
 * else the file's time), its size and its sequence number.
 */
public final class RunFileInfo {
    public final String filename;
    public final long timestamp;
    public final long fileSize;
    public final int sequence;

    public RunFileInfo(String filename, long timestamp, long fileSize, int sequence) {
        this.filename = filename;
        this.timestamp = timestamp;
        this.fileSize = fileSize;
        this.sequence = sequence;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RunFileInfo)) {
            return false;
        }
        RunFileInfo other = (RunFileInfo) o;
        return filename.equals(other.filename) && timestamp == other.timestamp && fileSize == other.fileSize && sequence == other.sequence;
    }

    @Override
    public int hashCode() {
        return ((filename.hashCode() * 31 + Long.hashCode(timestamp)) * 31 + Long.hashCode(fileSize)) * 31 + sequence;
    }

    @Override
    public String toString() {
        return "RunFileInfo(filename=" + filename + ", timestamp=" + timestamp + ", fileSize=" + fileSize + ", sequence=" + sequence + ")";
    }
}
