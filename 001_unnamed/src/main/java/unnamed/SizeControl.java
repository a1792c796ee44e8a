package unnamed;

/** What a dialog's close button hands to its callback. */
public interface SizeControl {
}
