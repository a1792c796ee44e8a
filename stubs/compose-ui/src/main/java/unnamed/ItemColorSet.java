// Stand-in for the Compose runtime/UI: placeholder for a Material 3 piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class ItemColorSet {
    public long contentColor;
    public long disabledContentColor;
    public long disabledLeadingColor;
    public long disabledTrailingColor;
    public long leadingColor;
    public long trailingColor;

    public ItemColorSet(long p0, long p1, long p2, long p3, long p4, long p5) {
    }
}
