package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A loaded project: its device (the Adb controller), resources, tasks by group, options by name,
 * global options, presets, agents, about texts, telemetry and the chosen language's strings, and
 * the controllers that its interface declares, one of which is the device.
 */
public final class ProjectInfo {
    public final String name;
    public final String version;
    public final ControllerDef device;
    public final List resources;
    public final List tasks;
    public final List groups;
    public final Map optionDefs;
    public final List globalOptions;
    public final List presets;
    public final List agents;
    public final AppInfo appInfo;
    public final TelemetryConfig telemetry;
    public final Map strings;
    public final List controllers;

    public ProjectInfo(String name, String version, ControllerDef device, List resources, List tasks, List groups, Map optionDefs, List globalOptions, List presets, List agents, AppInfo appInfo, TelemetryConfig telemetry, Map strings) {
        this(name, version, device, resources, tasks, groups, optionDefs, globalOptions, presets, agents, appInfo, telemetry, strings, java.util.Collections.singletonList(device));
    }

    public ProjectInfo(String name, String version, ControllerDef device, List resources, List tasks, List groups, Map optionDefs, List globalOptions, List presets, List agents, AppInfo appInfo, TelemetryConfig telemetry, Map strings, List controllers) {
        this.name = name;
        this.version = version;
        this.device = device;
        this.resources = resources;
        this.tasks = tasks;
        this.groups = groups;
        this.optionDefs = optionDefs;
        this.globalOptions = globalOptions;
        this.presets = presets;
        this.agents = agents;
        this.appInfo = appInfo;
        this.telemetry = telemetry;
        this.strings = strings;
        this.controllers = controllers;
    }

    /** The same project with the declared controller of this name as its device, null without one. */
    public ProjectInfo withDevice(String controller) {
        for (Object each : controllers) {
            if (((ControllerDef) each).name.equals(controller)) {
                return new ProjectInfo(name, version, (ControllerDef) each, resources, tasks, groups, optionDefs, globalOptions, presets, agents, appInfo, telemetry, strings, controllers);
            }
        }
        return null;
    }
}
