package unnamed;

import kotlin.Unit;

import android.widget.EditText;
import com.overflow65537.maafw.punish.R;
import kotlinx.coroutines.CoroutineScope;
import org.koin.java.KoinJavaComponent;

/**
 * The update section: the download source and channel, the GitHub token and the mirror's CDK
 * (each saved with its Save), check for updates, then the check's and the download's status; a
 * newer version shows its notes and Download and install.
 */
public final class UpdateSectionContent implements TriFunction {
    public final int kind;
    public final UpdateStatus status;
    public final ValueCallback onUpdateAction;

    public UpdateSectionContent(int kind, UpdateStatus status, ValueCallback onUpdateAction) {
        this.kind = kind;
        this.status = status;
        this.onUpdateAction = onUpdateAction;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        AppSettings settings = KoinJavaComponent.get(AppSettings.class);
        CoroutineScope updates = KoinJavaComponent.<UpdateController>get(UpdateController.class).getScope();
        SectionContent.choice(R.string.settings_update_source, UpdateSource.values(), (Enum) FlowStates.collectAsState((kotlinx.coroutines.flow.StateFlow) settings.downloadMirrorFlow, updates, composer), true, onUpdateAction, composer);
        SectionContent.choice(R.string.settings_update_channel, ReleaseChannel.values(), (Enum) FlowStates.collectAsState((kotlinx.coroutines.flow.StateFlow) settings.releaseChannelFlow, updates, composer), true, onUpdateAction, composer);
        keyField(R.string.settings_github_token, FlowStates.collectAsState(settings.customTokenFlow, updates, composer), 0, composer);
        keyField(R.string.settings_mirror_cdk, FlowStates.collectAsState(settings.customUrlFlow, updates, composer), 1, composer);
        SectionContent.link(StringResources.get(R.string.settings_check_update, composer), CheckUpdate.INSTANCE, onUpdateAction, composer);
        ComposeUtils.UpdateStatusContent(status, (UiComposer) composer, 0);
        if (status.result instanceof UpdateAvailable) {
            Texts.Text(((UpdateAvailable) status.result).notes, null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            if (!status.isDownloading) {
                SectionContent.link(StringResources.get(R.string.settings_update_download, composer), DownloadUpdate.INSTANCE, onUpdateAction, composer);
            }
        }
        return Unit.INSTANCE;
    }

    /** The label, then the key's text box and its Save, which hands SetUpdateKey of the kind. */
    private void keyField(int label, Object stored, int keyKind, Composer composer) {
        composer.startGroup(label);
        Texts.Text(StringResources.get(label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        EditText[] field = new EditText[1];
        composer.layout(new RowMeasure(new Spacing(8.0f), Alignments.centerVertically), SizeModifiers.fillWidth, () -> {
            composer.leaf(EditText::new, label, new WeightModifier(1.0f, true), view -> {
                field[0] = (EditText) view;
                field[0].setHint(label);
                if (!stored.equals(view.getTag())) {
                    view.setTag(stored);
                    field[0].setText((String) stored);
                }
            });
            NoArgFunction save = () -> onUpdateAction.invoke(new SetUpdateKey(keyKind, field[0].getText().toString()));
            Texts.Text(StringResources.get(R.string.common_save, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, save, ModifierHolder.empty, true), 8.0f), ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).accentColor, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        });
        composer.end(false);
    }
}
