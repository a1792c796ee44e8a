package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.CorePlugin;

import org.commonmark.node.Link;

/**
 * The handler PluginInstaller (kind 0) adds to the core plugin: each piece of text added while
 * rendering gets the span of a Markdown link over every web address, e-mail address and phone
 * number Linkify finds in it.
 */
public final class PluginHandler implements CorePlugin.OnTextAddedListener {
    @Override
    public void onTextAdded(MarkwonVisitor visitor, String text, int start) {
        SpannableStringBuilder found = new SpannableStringBuilder(text);
        io.noties.markwon.SpanFactory factory = visitor.configuration().spansFactory().get(Link.class);
        if (factory == null || !Linkify.addLinks(found, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS)) {
            return;
        }
        for (URLSpan link : found.getSpans(0, found.length(), URLSpan.class)) {
            CoreProps.LINK_DESTINATION.set(visitor.renderProps(), link.getURL());
            SpannableBuilder.setSpans(visitor.builder(), factory.getSpans(visitor.configuration(), visitor.renderProps()),
                    start + found.getSpanStart(link), start + found.getSpanEnd(link));
        }
    }
}
