package unnamed;

/** Where a worker hands each received item. */
public interface xr3 {
    void handle(au4 item);
}
