// Stand-in for the Compose runtime/UI: a navigation graph: routes (with {argument} path segments and ?key={argument} queries) and the content of each.
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NavGraph {
    /** Route pattern to its content, a composable taking (entry, composer, changed). */
    public final Map<String, Object> routes = new LinkedHashMap<>();

    /** The entry for a concrete route, or null when no pattern matches it. */
    BackStackEntry match(String route) {
        for (String pattern : routes.keySet()) {
            int query = pattern.indexOf('?');
            String path = query < 0 ? pattern : pattern.substring(0, query);
            StringBuilder regex = new StringBuilder();
            Matcher names = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            java.util.List<String> keys = new java.util.ArrayList<>();
            int last = 0;
            while (names.find()) {
                regex.append(Pattern.quote(path.substring(last, names.start()))).append("([^/?]+)");
                keys.add(names.group(1));
                last = names.end();
            }
            regex.append(Pattern.quote(path.substring(last))).append("(?:\\?(.*))?");
            Matcher m = Pattern.compile(regex.toString()).matcher(route);
            if (!m.matches()) {
                continue;
            }
            Bundle arguments = new Bundle();
            for (int i = 0; i < keys.size(); i++) {
                arguments.putString(keys.get(i), m.group(i + 1));
            }
            String given = m.group(keys.size() + 1);
            if (given != null) {
                for (String pair : given.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        arguments.putString(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
            return new BackStackEntry(pattern, arguments);
        }
        return null;
    }
}
