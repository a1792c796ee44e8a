package unnamed;

import android.text.style.StrikethroughSpan;

import java.util.HashMap;

public final class SpanFactory {
    public final /* synthetic */ int type;

    public /* synthetic */ SpanFactory(int i) {
        this.type = i;
    }
    public final Object create(SpanContext resolver, SpanProps span) {
        // type selects the span to build. Any type outside 0 to 9 yields a ThemedSpan with
        // argument 1.
        switch (this.type) {
            case 0:
                return new ThemedSpan(resolver.theme, 0);
            case 1:
                return new CodeSpan(resolver.theme);
            case 2:
                return new CodeBlockSpan(0, resolver.theme);
            case 3:
                return new WeightSpan(0);
            case 4:
                return new HeadingSpan(resolver.theme, (Integer) ComposeComponents.HEADING_LEVEL.require(span));
            case 5: {
                SpanTheme theme = resolver.theme;
                String destination = (String) ImageProps.DESTINATION.require(span);
                HashMap values = span.values;
                // The size is optional. If it is absent, null is passed.
                ImageRequest request = new ImageRequest(destination, resolver.imageLoader, resolver.imageResolver, (ImageSize) values.get(ImageProps.SIZE));
                Object flag = values.get(ImageProps.FLAG);
                // A missing flag counts as false.
                boolean flagValue = (Boolean) (flag != null ? flag : Boolean.FALSE);
                return new AsyncImageSpan(theme, request, flagValue);
            }
            case 6:
                return new LinkSpan(resolver.theme, (String) ComposeComponents.LINK_DESTINATION.require(span), resolver.linkResolver);
            case 7:
                if (ListItemType.BULLET == ComposeComponents.LIST_ITEM_TYPE.require(span)) {
                    return new BulletItemSpan(resolver.theme, (Integer) ComposeComponents.BULLET_LEVEL.require(span));
                }
                // Ordered items are labelled with the number, a dot and a no-break space. For
                // example, 3 gives "3." followed by a no-break space.
                return new OrderedItemSpan(resolver.theme, ComposeComponents.ORDERED_ITEM_NUMBER.require(span) + ".\u00a0");
            case 8:
                return new StrikethroughSpan();
            case 9:
                return new WeightSpan(1);
            default:
                return new ThemedSpan(resolver.theme, 1);
        }
    }
}
