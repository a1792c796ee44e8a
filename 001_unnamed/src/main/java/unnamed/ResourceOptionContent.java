/*
 * Draws the resource option section: an info row with the home_resource string and the resource
 * name, then the options of the loaded project's resource of that name through
 * SectionContent.options.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/** The resource option section: the loaded resource and its options, as the global options are drawn. */
public final class ResourceOptionContent implements TriFunction {
    public final SessionUiState state;
    public final ValueCallback onSettingChange;
    public final String resourceName;
    public final int kind;

    public ResourceOptionContent(SessionUiState state, ValueCallback onSettingChange, String resourceName, int kind) {
        this.state = state;
        this.onSettingChange = onSettingChange;
        this.resourceName = resourceName;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        SectionCards.InfoRow(StringResources.get(R.string.home_resource, composer), resourceName, composer, 0);
        // State.projectState must be a LoadedState here, or the cast fails; a name that matches no
        // resource leaves only the info row, and each resource with a matching name has its
        // options drawn.
        for (Object each : ((LoadedState) state.projectState).info.project.resources) {
            if (((ResourceGroup) each).name.equals(resourceName)) {
                SectionContent.options(state, ((ResourceGroup) each).options, onSettingChange, (Composer) composer);
            }
        }
        return Unit.INSTANCE;
    }
}
