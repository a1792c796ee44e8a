package unnamed;

/**
 * What interface.json tells about the project: welcome text (and a hash to show it once),
 * description, contact, licence, GitHub link and "owner/repo", and the MirrorChyan resource id.
 */
public final class AppInfo {
    public final String welcome;
    public final String welcomeHash;
    public final String description;
    public final String contact;
    public final String license;
    public final String github;
    public final String repository;
    public final String mirrorchyanRid;

    public AppInfo(String welcome, String welcomeHash, String description, String contact, String license, String github, String repository, String mirrorchyanRid) {
        this.welcome = welcome;
        this.welcomeHash = welcomeHash;
        this.description = description;
        this.contact = contact;
        this.license = license;
        this.github = github;
        this.repository = repository;
        this.mirrorchyanRid = mirrorchyanRid;
    }

    public AppInfo() {
        this(null, null, null, null, null, null, null, null);
    }
}
