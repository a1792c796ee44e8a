// Stand-in for the Compose runtime/UI: placeholder for a foundation piece the app's screens reach; members not yet given behaviour throw.
package unnamed;

public class MenuScope {
    public java.util.List items;
}
