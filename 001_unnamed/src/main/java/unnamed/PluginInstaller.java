package unnamed;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.CorePlugin;

import java.util.Collections;
import java.util.Set;

import org.commonmark.ext.gfm.strikethrough.Strikethrough;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.parser.Parser;

/**
 * A Markwon plugin whose behaviour depends on kind: 0 attaches a link handler to the core plugin,
 * 1 contributes the strikethrough's visitor, span and parser extension, and other values do
 * nothing.
 */
public final class PluginInstaller extends AbstractMarkwonPlugin {
    public final int kind;

    public PluginInstaller(int i) {
        this.kind = i;
    }

    @Override
    public void configure(MarkwonPlugin.Registry fontCache) {
        switch (this.kind) {
            case 0:
                {
                    // The registry finds the core plugin among those added (configuring it first
                    // when it is not yet), or fails when none was added.
                    CorePlugin host = fontCache.require(CorePlugin.class);
                    PluginHandler pluginHandler = new PluginHandler();
                    // A new handler is added on every attach, so attaching twice registers two
                    // handlers.
                    host.addOnTextAddedListener(pluginHandler);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder registry) {
        // Only kind 1 binds span factories; every other kind leaves the registry untouched.
        switch (this.kind) {
            case 1:
                registry.setFactory(Strikethrough.class, new SpanFactory(8));
                return;
            default:
                return;
        }
    }

    @Override
    public void configureParser(Parser.Builder collector) {
        switch (this.kind) {
            // Only kind 1 declares a dependency, as a one-element set.
            case 1:
                collector.extensions((Set) Collections.singleton(StrikethroughExtension.create()));
                return;
            default:
                return;
        }
    }

    @Override
    public void configureVisitor(MarkwonVisitor.Builder registry) {
        switch (this.kind) {
            case 1:
                registry.on(Strikethrough.class, new Binding(15));
                return;
            default:
                return;
        }
    }
}
