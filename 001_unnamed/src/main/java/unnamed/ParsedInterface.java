/*
 * Carries the values read from interface.json's top level, together with the issues met while
 * reading them. The constructor sets each one once into a final field.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonObject;

/**
 * The top level of interface.json as read, before imports are merged; raw is null when it could
 * not be parsed.
 */
public final class ParsedInterface {
    public final String name;
    public final String version;
    /**
     * A boxed Long rather than a primitive long, so this value can be null.
     */
    public final Long interfaceVersion;
    public final List resources;
    public final List controllers;
    public final List agents;
    public final Map languages;
    public final List imports;
    /**
     * Issues travel with the parsed values, so a caller gets both the data and the problems from
     * one object.
     */
    public final List issues;
    public final JsonObject raw;

    public ParsedInterface(String name, String version, Long interfaceVersion, List resources, List controllers, List agents, Map languages, List imports, List issues, JsonObject raw) {
        this.name = name;
        this.version = version;
        this.interfaceVersion = interfaceVersion;
        this.resources = resources;
        this.controllers = controllers;
        this.agents = agents;
        this.languages = languages;
        this.imports = imports;
        this.issues = issues;
        this.raw = raw;
    }
}
