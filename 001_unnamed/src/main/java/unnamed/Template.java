package unnamed;

/** A list entry whose item key is "template-" and its id (ActionDispatcher 20). */
public final class Template {
    public String id;
}
