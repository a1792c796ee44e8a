package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

/**
 * Behaviour depends on kind: 0 attaches a handler to a PluginHost, 1 contributes bindings, spans
 * and a dependency, and other values do nothing.
 */
public final class PluginInstaller extends Plugin {
    public final int kind;

    public PluginInstaller(int i) {
        this.kind = i;
    }

    @Override
    public void attach(FontCache fontCache) {
        switch (this.kind) {
            case 0:
                {
                    ArrayList plugins = (ArrayList) fontCache.plugins;
                    ArrayList pendingPlugins = (ArrayList) fontCache.pendingPlugins;
                    int pendingCount = pendingPlugins.size();
                    int pluginIndex = 0;
                    int pendingIndex = 0;
                    Plugin found;
                    Class<PluginHost> hostClass;
                    Plugin candidate;
                    // look among the already installed plugins first
                    do {
                        found = null;
                        // Once the pending list is exhausted, candidate is null, which falls
                        // through to the plugins list below.
                        if (pendingIndex >= pendingCount) {
                            candidate = null;
                            break;
                        }
                        Object item = pendingPlugins.get(pendingIndex);
                        pendingIndex++;
                        hostClass = PluginHost.class;
                        candidate = (Plugin) item;
                    } while (!hostClass.isAssignableFrom(candidate.getClass()));
                    // No PluginHost is pending, so take the first one in plugins and install it
                    // before use.
                    if (candidate == null) {
                        int pluginCount = plugins.size();
                        while (pluginIndex < pluginCount) {
                            Object item = plugins.get(pluginIndex);
                            pluginIndex++;
                            Class<PluginHost> requestedClass = PluginHost.class;
                            Plugin plugin = (Plugin) item;
                            if (requestedClass.isAssignableFrom(plugin.getClass())) {
                                found = plugin;
                                break;
                            }
                        }
                        // Neither list holds a PluginHost, so fail with its class name and the
                        // current plugin list.
                        if (found == null) {
                            throw new IllegalStateException("Requested plugin is not added: " + PluginHost.class.getName()
                                    + ", plugins: " + plugins);
                        }
                        fontCache.install(found);
                        candidate = found;
                    }
                    // At this point candidate is always a PluginHost, either matched in the
                    // pending list or just installed.
                    PluginHost host = (PluginHost) candidate;
                    PluginHandler pluginHandler = new PluginHandler();
                    // A new handler is added on every attach, so attaching twice registers two
                    // handlers.
                    host.handlers.add(pluginHandler);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void bindSpans(Registry registry) {
        // Only kind 1 binds span factories; every other kind leaves the registry untouched.
        switch (this.kind) {
            case 1:
                registry.bind(Target.class, new SpanFactory(8));
                return;
            default:
                return;
        }
    }

    @Override
    public void collect(Collector collector) {
        switch (this.kind) {
            // Only kind 1 declares a dependency, as a one-element set.
            case 1:
                collector.add((Set) Collections.singleton(new Dependency(0)));
                return;
            default:
                return;
        }
    }

    @Override
    public void registerBindings(Registry registry) {
        switch (this.kind) {
            case 1:
                registry.register(Target.class, new Binding(15));
                return;
            default:
                return;
        }
    }
}
