/*
 * Builds the user-facing texts of project loading issues, with one static method per kind of
 * problem. Each method pastes its arguments into a fixed English sentence by string concatenation,
 * so a null argument shows as the word null. JsonFields pairs these texts with a location through
 * IssueFactory.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The texts of the issues the project loader reports.
 */
public final class IssueMessages {
    /**
     * The text builders are static and need no instance.
     */
    private IssueMessages() {
    }

    /** The issue's icon. */
    public void icon(Drawable drawable, Object composer, int changed) {
        ((Composer) composer).leaf(ImageView::new, ModifierHolder.empty, view -> ((ImageView) view).setImageDrawable(drawable));
    }

    public static String readFailed(String reason) {
        return "Cannot read: " + reason;
    }

    public static String parseFailed(String reason) {
        return "Not valid JSON: " + reason;
    }

    public static String missingInterfaceVersion() {
        return "interface_version is missing";
    }

    /**
     * The version is printed as given, so 3 gives "interface_version 3 is not supported; only 2
     * is".
     */
    public static String unsupportedInterfaceVersion(long version) {
        return "interface_version " + version + " is not supported; only 2 is";
    }

    public static String notAnObject(String kind) {
        return "A " + kind + " entry is not an object";
    }

    /**
     * Used when the entry has no name to identify it; missingFieldFor names the owning entry
     * instead.
     */
    public static String missingField(String kind, String field) {
        return "A " + kind + " has no \"" + field + "\"";
    }

    /**
     * With kind option, field case name and name mode the text reads: option "mode" has no "case
     * name".
     */
    public static String missingFieldFor(String kind, String field, String name) {
        return kind + " \"" + name + "\" has no \"" + field + "\"";
    }

    public static String emptyResourcePath(String name) {
        return "Resource \"" + name + "\" has no path";
    }

    public static String invalidLanguageEntry(String language) {
        return "Language \"" + language + "\" does not name a file";
    }

    public static String languageReadFailed(String reason) {
        return "Cannot read the language file: " + reason;
    }

    public static String languageParseFailed(String reason) {
        return "The language file is not valid JSON: " + reason;
    }

    public static String importReadFailed(String reason) {
        return "Cannot read the import: " + reason;
    }

    /**
     * This only builds the text; keeping the first entry is up to the caller that reports it.
     */
    public static String duplicate(String kind, String name) {
        return "Duplicate " + kind + " \"" + name + "\"; the first one is kept";
    }

    public static String unknownReference(String kind, String name) {
        return "Unknown " + kind + " \"" + name + "\"";
    }

    public static String cyclicDependency(String path) {
        return "Options depend on each other in a cycle: " + path;
    }

    public static String noTasks() {
        return "The project has no tasks";
    }

    public static String missingAdbController() {
        return "No Adb controller is declared; a default one is used";
    }

    public static String resourceListFailed(String reason) {
        return "Cannot list the resource folder: " + reason;
    }

    public static String noResources() {
        return "The project has no resources";
    }

    public static String missingTranslation(String key) {
        return "No translation for \"" + key + "\"";
    }

    /**
     * JsonFields.parseOption reports this for any type other than select, switch, checkbox and
     * input.
     */
    public static String unknownOptionType(String name, String type) {
        return "Option \"" + name + "\" has the unknown type \"" + type + "\"";
    }
}
