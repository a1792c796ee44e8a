/*
 * Turns run file names into RunFileInfo records and finds the run folder under AppPaths.LOG_DIR.
 * parseRunFile strips a leading run_ and a trailing .jsonl and splits the rest on underscores. It
 * reads the first two parts as a local date and time in the system zone and an optional third part
 * as a sequence number. sessionDir and parseFile only delegate to runDir and parseRunFile.
 */
package unnamed;

import java.io.File;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RunFileParser {
    private static final RunFileParserCompanion Companion = new RunFileParserCompanion();

    public static final DateTimeFormatter timestampFormatter;
    public static final Lazy lazyLogDir;

    static {
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss");
        timestampFormatter = ofPattern;
        // lazyLogDir reads AppPaths.LOG_DIR only when first used; runDir reads the field directly
        // instead.
        lazyLogDir = LazyKt.lazy(() -> AppPaths.LOG_DIR);
    }

    public static final RunFileInfo parseRunFile(RunFileParser parser, File file) {
        String name = file.getName();

        // A name with no underscore after stripping gives a single part, so get(1) throws and the
        // timestamp falls back below.
        List<String> parts = StringsKt.split(StringsKt.removeSuffix(StringsKt.removePrefix(name, "run_"), ".jsonl"), new String[]{"_"}, false, 0);

        Object createdAt = null;
        // Any throwable, whether from a missing part or a parse failure, is caught and stored as a
        // Result.Failure.
        try {
            String datePart = parts.get(0);
            String timePart = parts.get(1);
            createdAt = LocalDateTime.parse(datePart + "_" + timePart, timestampFormatter)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli();
        } catch (Throwable e) {
            createdAt = new Result.Failure(e);
        }

        // Falls back to the file's modification time when the name holds no parsable timestamp
        if (createdAt instanceof Result.Failure) {
            createdAt = file.lastModified();
        }

        // createdAt holds a Long on both paths, so the cast holds.
        long timestamp = ((Number) createdAt).longValue();
        String filename = file.getName();
        long fileSize = file.length();

        // A missing or non-numeric third part leaves sequence at 0.
        String sequenceText = (String) CollectionsKt.getOrNull(parts, 2);
        int sequence = 0;
        if (sequenceText != null) {
            Integer parsed = StringsKt.toIntOrNull(sequenceText);
            if (parsed != null) {
                sequence = parsed;
            }
        }

        return new RunFileInfo(filename, timestamp, fileSize, sequence);
    }

    public static final RunFileParserCompanion getCompanion() {
        return Companion;
    }

    public static final File runDir(RunFileParser parser) {
        File value = AppPaths.LOG_DIR;
        // A null LOG_DIR never returns: the uninitialized-property throw runs, then throw null raises a NullPointerException.
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("LOG_DIR");
            throw null;
        } else {
            File dir = new File(value, "run");
            // mkdirs runs on every call and does nothing when the folder already exists.
            dir.mkdirs();
            return dir;
        }
    }

    /** The run folder, as the listing names it: runDir. */
    public static final File sessionDir(RunFileParser parser) {
        return runDir(parser);
    }

    /** A run file's info, as the listing names it: parseRunFile. */
    public static final RunFileInfo parseFile(RunFileParser parser, File file) {
        return parseRunFile(parser, file);
    }
}
