/*
 * Draws top bar actions as a composable lambda whose kind picks the buttons: Save and Delete for
 * kind 1, a clear button for kind 3, and nothing for any other kind. Each button is clickable text
 * padded by 8 that hands its work to ScheduleScreens or the view model.
 */
package unnamed;

import kotlin.Unit;

import com.overflow65537.maafw.punish.R;

/**
 * A top bar's actions: 1 the schedule editor's Save (the strategy and the configurations) and Delete, 3 the
 * run log archive's clearing (the items' view model).
 */
public final class ActionsLambda implements SuspendFunction2 {
    public final int kind;
    /**
     * Holds the configurations state for kind 1 or the view model for kind 3; invoke casts it by
     * kind, so the kind must match the constructor used.
     */
    public final Object first;
    public final Object second;

    public ActionsLambda(int kind, StateHolder configurations, MutableStateHolder strategy) {
        this.kind = kind;
        this.first = configurations;
        this.second = strategy;
    }

    public ActionsLambda(int kind, ItemsViewModel viewModel, StateHolder state, boolean flag) {
        this.kind = kind;
        this.first = viewModel;
        this.second = state;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 1) {
            // The activity is read once while composing and captured by both click handlers.
            android.app.Activity activity = ((Composer) composer).consume(CompositionLocals.localContext);
            MutableStateHolder strategy = (MutableStateHolder) second;
            Texts.Text(StringResources.get(R.string.common_save, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                // The strategy and the entries are read when clicked, not when drawn, so the
                // latest edits are saved.
                ScheduleScreens.save(activity, strategy.getValue(), ((ConfigurationListState) ((StateHolder) first).getValue()).entries);
                return Unit.INSTANCE;
            }, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
            Texts.Text(StringResources.get(R.string.schedule_edit_delete, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                ScheduleScreens.delete(activity, strategy.getValue());
                return Unit.INSTANCE;
            }, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        }
        if (kind == 3) {
            ItemsViewModel viewModel = (ItemsViewModel) first;
            Texts.Text(StringResources.get(R.string.settings_clear_cache, composer), PaddingModifiers.padding(ClickableModifiers.clickable(1, (NoArgFunction) () -> {
                viewModel.handleIntent(ClearItems.INSTANCE);
                return Unit.INSTANCE;
            }, ModifierHolder.empty, true), 8.0f), 0L, 0L, null, null, 0L, null, 0L, 0, true, 0, 0, null, composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
