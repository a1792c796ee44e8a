// Stand-in for the Compose runtime/UI: composer helpers outlined by the shrinker (Updater.set of the key hash, the no-branch error, content invocation) and the string and hash helpers it merged into the same class.
package unnamed;

public final class ComposeErrors {
    public static void updateNode(int hash, Object composer, NodeSetter setter, Object sameComposer, NodeSetter block) {
        AnimationRunner.update(setter, composer, hash);
    }

    public static void setKeyHash(int hash, Object composer, NodeSetter setter, Object sameComposer, NodeSetter block) {
        AnimationRunner.update(setter, composer, hash);
    }

    public static void applyCompositeHash(int hash, Object composer, NodeSetter setter, Object sameComposer, NodeSetter block) {
        AnimationRunner.update(setter, composer, hash);
    }

    public static void invokeContent(int changed, SuspendFunction2 content, Object composer, boolean unused) {
        content.invoke(composer, changed);
    }

    /** Opens and closes the group of the branch, then gives the error a when without a match throws. */
    public static RuntimeException unexpectedBranch(Object composer, int key, boolean unused) {
        ((Composer) composer).startReplaceGroup(key);
        ((Composer) composer).end(false);
        return new IllegalStateException("No when branch matched");
    }

    public static RuntimeException invalidBranch(Object composer, int key, boolean unused) {
        return unexpectedBranch(composer, key, unused);
    }

    public static RuntimeException invalidGroup(Object composer, int key, boolean unused) {
        return unexpectedBranch(composer, key, unused);
    }

    /** (hash + value.hashCode()) * factor, one step of a data class's hashCode. */
    public static int combine(int hash, int factor, Object value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashStep(int hash, int factor, Object value) {
        return combine(hash, factor, value);
    }

    public static int hashCombine(int hash, int factor, Object value) {
        return combine(hash, factor, value);
    }

    public static int combineHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static String format(String a, Object b, String c) {
        return a + b + c;
    }

    public static String formatString(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static String formatMulti(String a, Object b, String c, Object d, String e) {
        return builderOf(a, b, c, d, e).toString();
    }

    public static String formatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendClose(StringBuilder builder, Object value, String suffix) {
        return appendAndFinish(builder, value, suffix);
    }

    public static String finish(StringBuilder builder, Object value, String suffix) {
        return appendAndFinish(builder, value, suffix);
    }
}
