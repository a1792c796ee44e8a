package unnamed;

import android.text.style.StrikethroughSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.core.spans.BlockQuoteSpan;
import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.CodeBlockSpan;
import io.noties.markwon.core.spans.CodeSpan;
import io.noties.markwon.core.spans.EmphasisSpan;
import io.noties.markwon.core.spans.HeadingSpan;
import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;
import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.core.spans.ThematicBreakSpan;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;

/** The spans of Markwon's Markdown nodes, one kind of node each. */
public final class SpanFactory implements io.noties.markwon.SpanFactory {
    public final /* synthetic */ int type;

    public /* synthetic */ SpanFactory(int i) {
        this.type = i;
    }
    public final Object getSpans(MarkwonConfiguration resolver, RenderProps span) {
        // type selects the span to build. Any type outside 0 to 9 yields a ThematicBreakSpan.
        switch (this.type) {
            case 0:
                return new BlockQuoteSpan(resolver.theme());
            case 1:
                return new CodeSpan(resolver.theme());
            case 2:
                return new CodeBlockSpan(resolver.theme());
            case 3:
                return new EmphasisSpan();
            case 4:
                return new HeadingSpan(resolver.theme(), CoreProps.HEADING_LEVEL.require(span));
            case 5: {
                MarkwonTheme theme = resolver.theme();
                String destination = (String) ImageProps.DESTINATION.require(span);
                // The size is optional. If it is absent, null is passed.
                AsyncDrawable request = new AsyncDrawable(destination, resolver.asyncDrawableLoader(), resolver.imageSizeResolver(), ImageProps.IMAGE_SIZE.get(span));
                Object flag = ImageProps.REPLACEMENT_TEXT_IS_LINK.get(span);
                // A missing flag counts as false.
                boolean flagValue = (Boolean) (flag != null ? flag : Boolean.FALSE);
                return new AsyncDrawableSpan(theme, request, AsyncDrawableSpan.ALIGN_BOTTOM, flagValue);
            }
            case 6:
                return new LinkSpan(resolver.theme(), CoreProps.LINK_DESTINATION.require(span), resolver.linkResolver());
            case 7:
                if (CoreProps.ListItemType.BULLET == CoreProps.LIST_ITEM_TYPE.require(span)) {
                    return new BulletListItemSpan(resolver.theme(), CoreProps.BULLET_LIST_ITEM_LEVEL.require(span));
                }
                // Ordered items are labelled with the number, a dot and a no-break space. For
                // example, 3 gives "3." followed by a no-break space.
                return new OrderedListItemSpan(resolver.theme(), CoreProps.ORDERED_LIST_ITEM_NUMBER.require(span) + ".\u00a0");
            case 8:
                return new StrikethroughSpan();
            case 9:
                return new StrongEmphasisSpan();
            default:
                return new ThematicBreakSpan(resolver.theme());
        }
    }
}
