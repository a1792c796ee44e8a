/*
 * Callback taking one IssueMessage per call and returning nothing.
 */
package unnamed;

public interface MessageListener {
    void accept(IssueMessage message);
}
