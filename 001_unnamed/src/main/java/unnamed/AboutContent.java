/*
 * Draws the about card's rows in a composition, each label looked up from string resources through
 * the composer: the app's version row always, and the project's rows only when a project is
 * loaded. The licence row is a link whose click puts a DialogMessage into the message state rather
 * than opening a dialog itself.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import com.overflow65537.maafw.punish.R;

import com.overflow65537.maafw.punish.R;

/**
 * About: the app's version, then the loaded project's name, version and licence; the licence opens
 * in a message dialog (the message state).
 */
public final class AboutContent implements TriFunction {
    public final ProjectInfo project;
    public final MetaInfo metaInfo;
    public final MutableStateHolder messageState;
    public final Context context;
    public final int kind;

    public AboutContent(ProjectInfo project, MetaInfo metaInfo, MutableStateHolder messageState, Context context, int kind) {
        this.project = project;
        this.metaInfo = metaInfo;
        this.messageState = messageState;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        SectionCards.InfoRow(StringResources.get(R.string.settings_version, composer), metaInfo.versionName(context), composer, 0);
        if (project != null) {
            SectionCards.InfoRow(StringResources.get(R.string.settings_project, composer), project.name, composer, 0);
            SectionCards.InfoRow(StringResources.get(R.string.settings_project_version, composer), String.valueOf(project.version), composer, 0);
            // A project without appInfo, or whose appInfo has no licence, gets no licence row,
            // though its name and version rows still show.
            String license = project.appInfo != null ? project.appInfo.license : null;
            if (license != null) {
                SectionContent.link(StringResources.get(R.string.settings_project_license, composer) + ": " + license, null, value -> {
                    // The dialog's title reuses the row's label resource and its body is the
                    // licence text itself.
                    messageState.setValue(new DialogMessage(R.string.settings_project_license, license));
                    return Unit.INSTANCE;
                }, composer);
            }
        }
        return Unit.INSTANCE;
    }
}
