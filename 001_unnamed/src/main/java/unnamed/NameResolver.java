package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Resolves a project's display texts. A text that starts with '$' is a key into the chosen
 * language's strings; a content text that names a file of the project is replaced by that file.
 */
public final class NameResolver {
    public final Map strings;
    public final InterfaceLoader loader;
    public final List issues;

    /** The last argument is the mask of defaulted parameters; all are given here. */
    public NameResolver(Map strings, InterfaceLoader loader, List issues, int defaults) {
        this.strings = strings;
        this.loader = loader;
        this.issues = issues;
    }

    /** The translated text, or null for no text or a key without translation (reported). */
    public String translate(String text) {
        if (text == null || !text.startsWith("$")) {
            return text;
        }
        String key = text.substring(1);
        String value = (String) strings.get(key);
        if (value == null) {
            issues.add(IssueFactory.warning("languages", IssueMessages.missingTranslation(key)));
        }
        return value;
    }

    /** The translated text, or the content of the project file it names. */
    public String resolveContent(String text) {
        String value = translate(text);
        if (value == null || value.indexOf('\n') >= 0) {
            return value;
        }
        try {
            return loader.source.readText(StringUtil.removePrefix(value, "./"));
        } catch (Exception notAFile) {
            return value;
        }
    }
}
