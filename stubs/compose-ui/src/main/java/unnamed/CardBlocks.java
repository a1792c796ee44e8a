// Stand-in for the Compose runtime/UI: placeholder for a material3 piece the app's screens reach; members not yet given behaviour throw.
// generated-skeleton
package unnamed;

public class CardBlocks {
    public static Object elevatedBlock;
    public static Object filledBlock;
    public static Object outlinedBlock;
    public static Object tonalBlock;
}
