/*
 * Static helpers for generated hashCode, toString and composition code: hash steps, string
 * building, node updates and the error for a when without a match. Many methods only forward to
 * one shared method, so changing hashStep, builderOf, appendAndFinish, format or unexpectedBranch
 * changes every method that forwards to it.
 */
package unnamed;

/**
 * Shared pieces of the models' hashCode and toString.
 */
public final class ComposeErrors {
    private ComposeErrors() {
    }

    /** One step of a data class hash: (hash + value's hash) * factor; null counts 0. */
    public static int hashStep(int hash, int factor, Object value) {
        // For example hash 1, factor 31 and a value hashing to 5 give (1 + 5) * 31 = 186.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static int combine(int hash, int factor, Object value) {
        return hashStep(hash, factor, value);
    }

    public static int hashCombine(int hash, int factor, Object value) {
        return hashStep(hash, factor, value);
    }

    public static int combineHash(int hash, int factor, boolean value) {
        // The boolean is boxed, so true adds Boolean.hashCode 1231 and false adds 1237.
        return hashStep(hash, factor, value);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder(a);
        // A null a makes the StringBuilder constructor throw; null later parts are written as
        // "null".
        return sb.append(b).append(c).append(d).append(e);
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static String appendAndFinish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendClose(StringBuilder sb, Object value, String end) {
        return appendAndFinish(sb, value, end);
    }

    public static String format(String start, Object value, String end) {
        return start + value + end;
    }

    public static String formatString(String start, Object value, String end) {
        return format(start, value, end);
    }

    public static String formatInt(int value, String start, String end) {
        return start + value + end;
    }

    public static String formatMulti(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e).toString();
    }

    public static void updateNode(int hash, Object composer, NodeSetter setter, Object sameComposer, NodeSetter block) {
        // Only setter, composer and hash reach AnimationRunner.update; sameComposer and block are
        // not passed on.
        AnimationRunner.update(setter, composer, hash);
    }

    public static void setKeyHash(int hash, Object composer, NodeSetter setter, Object sameComposer, NodeSetter block) {
        AnimationRunner.update(setter, composer, hash);
    }

    public static void applyCompositeHash(int hash, Object composer, NodeSetter setter, Object sameComposer, NodeSetter block) {
        AnimationRunner.update(setter, composer, hash);
    }

    public static void invokeContent(int changed, SuspendFunction2 content, Object composer, boolean unused) {
        // The content is called with the composer and the changed flags; the boolean argument is
        // not read.
        content.invoke(composer, changed);
    }

    /** Opens and closes the group of the branch, then gives the error a when without a match throws. */
    public static RuntimeException unexpectedBranch(Object composer, int key, boolean unused) {
        ((Composer) composer).startReplaceGroup(key);
        ((Composer) composer).end(false);
        // The group for key is started and ended before the error is returned, so the start and
        // end calls stay paired; the caller does the throwing.
        return new IllegalStateException("No when branch matched");
    }

    public static RuntimeException invalidBranch(Object composer, int key, boolean unused) {
        return unexpectedBranch(composer, key, unused);
    }

    public static RuntimeException invalidGroup(Object composer, int key, boolean unused) {
        return unexpectedBranch(composer, key, unused);
    }

    public static int combineHash(int value, int hash, int factor) {
        // Unlike hashStep this takes the int first and uses Integer.hashCode, which is the value
        // itself: value 7, hash 2 and factor 31 give (2 + 7) * 31 = 279.
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return appendAndFinish(builder, value, suffix);
    }
}
