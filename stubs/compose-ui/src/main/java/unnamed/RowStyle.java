// Stand-in for the Compose runtime/UI: placeholder for a Material 3 piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class RowStyle {
}
