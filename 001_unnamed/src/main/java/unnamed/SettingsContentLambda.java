package unnamed;

import com.cyrelio.maafw.schedule.ScheduleStrategy;
import com.overflow65537.maafw.punish.R;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Composable and callback bodies for the settings and schedule screens; {@link #$opcode} selects the body.
 */
public final class SettingsContentLambda implements TwoArgFunction {

   /**
    * Chooses the body run by invoke; 19, 21 and 24 call the private methods, and any value not
    * listed runs the toggle body in the default branch.
    */
   public final int $opcode;
   public final Object second;
   public final Object first;
   public final Object third;

   /**
    * The constructors differ in which argument goes to which field. Each opcode casts first,
    * second and third to fixed types, so a value placed in the wrong slot fails with
    * ClassCastException in invoke.
    */
   public SettingsContentLambda(NoArgFunction onClick, Object value, MutableStateHolder state, int opcode) {
      this.$opcode = opcode;
      this.second = onClick;
      this.first = value;
      this.third = state;
   }

   public SettingsContentLambda(Object value, OneArgFunction callback, Object extra, int opcode) {
      this.$opcode = opcode;
      this.first = value;
      this.third = callback;
      this.second = extra;
   }

   public SettingsContentLambda(Object firstValue, Object secondValue, Object thirdValue, int opcode) {
      this.$opcode = opcode;
      this.first = firstValue;
      this.second = secondValue;
      this.third = thirdValue;
   }

   public SettingsContentLambda(Object firstValue, Object thirdValue, Object secondValue, int variant, int opcode) {
      this.$opcode = opcode;
      this.first = firstValue;
      this.third = thirdValue;
      this.second = secondValue;
   }

   public SettingsContentLambda(Object firstValue, Object secondValue, Object thirdValue, int variant, int opcode, boolean flag) {
      this.$opcode = opcode;
      this.first = firstValue;
      this.second = secondValue;
      this.third = thirdValue;
   }

   public SettingsContentLambda(NoArgFunction onClick, OneArgFunction callback, ExtraValue value, int variant, int opcode) {
      this.$opcode = opcode;
      this.second = onClick;
      this.third = callback;
      this.first = value;
   }

   /**
    * Body of opcode 19: the configuration picker for a schedule. first holds the strategy state,
    * second the set of touched fields and third the configuration list state.
    */
   private final Object configurationSection(Object composerArg, Object changedArg) {
      MutableStateHolder strategyState = (MutableStateHolder) this.first;
      Set touchedFields = (Set) this.second;
      StateHolder configurationsState = (MutableStateHolder) this.third;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The low two bits of changed carry the parameter state; the body runs unless they equal 2
      // and the composer allows skipping, in which case skipToGroupEnd keeps the earlier output.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // With no configurations, only the "none" caption is drawn; there is no dropdown and no
         // required hint.
         if (((ConfigurationListState) configurationsState.getValue()).entries.isEmpty()) {
            composer.startGroup(-481242784);
            String text = StringResources.get(R.string.schedule_edit_configuration_none, composer);
            TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.key)).captionStyle;
            TextComposables.text(text, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            composer.endGroup(false);
         } else {
            composer.startGroup(-480937682);
            Iterable entries = ((ConfigurationListState) configurationsState.getValue()).entries;
            ArrayList options = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
            for (ConfigurationEntry entry : (Iterable<ConfigurationEntry>) entries) {
               String id = entry.id;
               String name = entry.name;
               options.add(new GroupedTasks(id, name));
            }

            String selectedId = ((ScheduleStrategy) strategyState.getValue()).configurationId;
            List currentEntries = ((ConfigurationListState) configurationsState.getValue()).entries;
            // Keep the selected configuration only while it is still in the list.
            resolveSelection: {
               searchSelection: {
                  if (currentEntries == null || !currentEntries.isEmpty()) {
                     Iterator iterator = currentEntries.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break searchSelection;
                        }
                     } while (!UiHelpers.areEqual(((ConfigurationEntry) iterator.next()).id, selectedId));
                     break resolveSelection;
                  }
               }
               // Reached when the list is empty or no entry has the strategy's id, so the dropdown
               // gets null and shows no selection instead of a configuration that is gone.
               selectedId = null;
            }

            boolean strategyChanged = composer.changed(strategyState);
            Object onSelect = composer.rememberedValue();
            // The setter is rebuilt only when strategyState is a different holder or nothing was
            // remembered yet; otherwise the same callback instance is passed on every
            // recomposition.
            if (strategyChanged || onSelect == ComposerDefaults.EMPTY) {
               onSelect = new StateSetterLambda(21, strategyState);
               composer.updateRememberedValue(onSelect);
            }

            UiHelpers.dropdown(options, selectedId, (OneArgFunction) onSelect, null, false, composer, 0, 24);
            // Show the "required" hint unless the configuration field is untouched or a valid one is chosen.
            validate: {
               searchValid: {
                  // Going by the branches below, the hint is left out only when CONFIGURATION is
                  // not in touchedFields and the strategy's configurationId matches an entry; a
                  // touched field, an empty list or an unmatched id all reach the hint.
                  if (!touchedFields.contains(ScheduleEditField.CONFIGURATION)) {
                     List validEntries = ((ConfigurationListState) configurationsState.getValue()).entries;
                     if (validEntries == null || !validEntries.isEmpty()) {
                        Iterator iterator = validEntries.iterator();
                        do {
                           if (!iterator.hasNext()) {
                              break searchValid;
                           }
                        } while (!UiHelpers.areEqual(((ConfigurationEntry) iterator.next()).id, ((ScheduleStrategy) strategyState.getValue()).configurationId));
                        // An empty group with its own key keeps the group structure the same in
                        // both outcomes, so switching between hint and no hint replaces this slot
                        // instead of misaligning the ones after it.
                        composer.startGroup(-480010875);
                        composer.endGroup(false);
                        break validate;
                     }
                  }
               }
               composer.startGroup(-480292169);
               String text = StringResources.get(R.string.schedule_edit_configuration_required, composer);
               TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.key)).captionStyle;
               TextComposables.text(text, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                     131066);
               composer.endGroup(false);
            }
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Body of opcode 21: a row with the schedule's name, a one-line summary and the item status in
    * a column, followed by the enabled toggle. first is the strategy, second the item, third the
    * toggle callback.
    */
   private final Object scheduleSummary(Object composerArg, Object changedArg) {
      ScheduleStrategy strategy = (ScheduleStrategy) this.first;
      OneArgFunction onEnabledChange = (OneArgFunction) this.third;
      ScheduleItem item = (ScheduleItem) this.second;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Modifier rowModifier = PackedOffset.padding(ModifierHolder.base, Spacing.medium);
         VerticalAlignment alignment = Alignments.centerVertically;
         IndicatorState rowPolicy = IndicatorFactory.create(new CircleSpec(12.0F, true, new ArcStyle(0)), alignment, composer, 54);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LayoutNodeRef rowLocals = composer.currentLocals();
         Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
         NodeComponentsHolder.companion.getClass();
         NodeFactory factory = NodeComponents.factory;
         // A layout node is created only while the composer is inserting; on recomposition the
         // existing node is reused and the updaters below refresh its policy, locals, key hash and
         // modifier.
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeUpdater setPolicy = NodeComponents.setPolicy;
         AnimationRunner.update(setPolicy, composer, rowPolicy);
         NodeUpdater setLocals = NodeComponents.setLocals;
         AnimationRunner.update(setLocals, composer, rowLocals);
         Integer keyHash = rowKeyHash;
         NodeUpdater setKeyHash = NodeComponents.setKeyHash;
         AnimationRunner.update(setKeyHash, composer, keyHash);
         KeyUpdater applyKey = NodeComponents.applyKey;
         AnimationRunner.applyKey(composer, applyKey);
         NodeUpdater setModifier = NodeComponents.setModifier;
         AnimationRunner.update(setModifier, composer, rowMaterialized);
         // The column takes weight 1 in the row, so it gets the width left after the toggle.
         WeightModifier weight = new WeightModifier(1.0F, true);
         ColumnPolicy columnPolicy = ColumnPolicies.create(new CircleSpec(2.0F, true, new ArcStyle(0)), Alignments.start, composer, 6);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LayoutNodeRef columnLocals = composer.currentLocals();
         Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         AnimationRunner.update(setPolicy, composer, columnPolicy);
         AnimationRunner.update(setLocals, composer, columnLocals);
         ComposeErrors.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKey);
         AnimationRunner.update(setModifier, composer, columnMaterialized);
         composer.startGroup(-701208167);
         String name = strategy.name;
         // A blank name shows the placeholder text instead of an empty title.
         String title = StringChecks.isBlank(name) ? StringResources.get(R.string.schedule_edit_name_placeholder, composer) : name;
         composer.endGroup(false);
         TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(ThemeColorsLocal.key)).titleStyle, composer, 0, 0, 131070);
         DateTimeFormatter formatter = ScheduleFormatting.FORMATTER;
         ScheduleType type = strategy.type;
         JoinedText summary;
         switch (type) {
            case FIXED_TIME:
               {
                  WeekdayList weekdays = Weekdays.ALL;
                  // Days are taken in the order of Weekdays.ALL, not in the order of the
                  // strategy's set.
                  ArrayList selectedDays = new ArrayList<>();
                  for (Object day : weekdays) {
                     DayOfWeek week = (DayOfWeek) day;
                     if (strategy.weekdays.contains(week)) {
                        selectedDays.add(day);
                     }
                  }

                  // Days are joined by one space, times by one space, and the two groups by two
                  // spaces.
                  summary = PluralStrings.join(new EventPayload[]{PluralStrings.literal(CollectionText.joinToString(selectedDays, " ", null, null, new TextTransformLambda(24), 30)),
                        PluralStrings.literal(CollectionText.joinToString(strategy.times, " ", null, null, new TextTransformLambda(25), 30))}, "  ");
                  break;
               }
            case INTERVAL:
               {
                  Number start = strategy.intervalStart;
                  EventPayload startText = PluralStrings.literal(start != null ? ScheduleFormatting.formatTimestamp(start.longValue()) : null);
                  Integer daysValue = strategy.intervalDays;
                  int days;
                  // A missing day or hour count is treated as 0.
                  if (daysValue != null) {
                     days = daysValue;
                  } else {
                     days = 0;
                  }

                  Integer hoursValue = strategy.intervalHours;
                  int hours;
                  if (hoursValue != null) {
                     hours = hoursValue;
                  } else {
                     hours = 0;
                  }

                  // Only positive parts are shown: days 2 and hours 3 give both texts joined by a
                  // space, days 2 with hours 0 give only the days text, and both at 0 give
                  // EmptyText after the start.
                  summary = PluralStrings.join(new EventPayload[]{startText,
                        days > 0 && hours > 0
                        ? PluralStrings.join(new EventPayload[]{PluralStrings.formatted(R.string.schedule_interval_days, Integer.valueOf(days)),
                        PluralStrings.formatted(R.string.schedule_interval_hours, Integer.valueOf(hours))}, " ")
                        : days > 0 ? PluralStrings.formatted(R.string.schedule_interval_days, Integer.valueOf(days))
                        : hours > 0 ? PluralStrings.formatted(R.string.schedule_interval_hours, Integer.valueOf(hours))
                        : EmptyText.INSTANCE}, "  ");
                  break;
               }
            default:
               // Only FIXED_TIME and INTERVAL produce a summary; nothing is drawn for any other
               // type.
               ArcStyle.unreachable();
               return null;
         }

         String summaryText = PluralStrings.resolve(summary, composer);
         TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.key)).captionStyle;
         TextComposables.text(summaryText, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         ComposeComponents.itemStatus(item, composer, 0);
         // This endGroup(true) closes the column node; the one after the toggle closes the row.
         // The order must match the two startNode calls.
         composer.endGroup(true);
         InfoRow.toggle(strategy.enabled, onEnabledChange, null, false, composer, 0, 12);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Moves the scroll toward target and keeps the consumed total in state.accumulated, so each
    * call asks only for what is still missing.
    */
   private final Object scrollDelta(Object targetArg, Object velocityArg) {
      ScrollState state = (ScrollState) this.first;
      ValueFactory logic = (ValueFactory) this.second;
      ScrollSession session = (ScrollSession) this.third;
      float target = (Float) targetArg;
      ((Float) velocityArg).getClass();
      // Example: accumulated 30 and target 100 request 70; if the dispatch consumes 50,
      // accumulated becomes 80 and the next call requests 20.
      long offset = logic.applyDirection(logic.toOffset(target - state.accumulated));
      ValueFactory sessionLogic = session.logic;
      // Only the part actually consumed by the dispatch is added to the running total.
      float consumed = logic.toFloat(logic.undoDirection(sessionLogic.dispatch(sessionLogic.source, offset, 1)));
      state.accumulated += consumed;
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      int opcode = this.$opcode;
      EmptyMarker empty = ComposerDefaults.EMPTY;
      // fallback is never reassigned, so "? true : fallback" below equals the plain test.
      boolean fallback = false;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch (opcode) {
         case 0:
            {
               return QuickActions.content(first, second, third, o, o1);
            }
         case 1:
            {
               SuspendTask task = (SuspendTask) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               // The incoming changed value is only cast-checked; the callee gets its flags from
               // ResourceIds.changedFlags instead. The other forwarding cases work the same way.
               PanelScreens.panel(task, onEvent, onDismiss, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 2:
            {
               Modifier modifier = (Modifier) first;
               MutableStateHolder state = (MutableStateHolder) second;
               Dispatcher content = (Dispatcher) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object onSized = composer.rememberedValue();
                  // Remembered once with no key, so the callback keeps the first state holder it
                  // captured.
                  if (onSized == empty) {
                     onSized = new StateSetterLambda(0, state);
                     composer.updateRememberedValue(onSized);
                  }

                  // The size callback is added to the caller's modifier, so the box's size reaches
                  // state through the remembered setter.
                  Modifier sized = LayoutModifiers.withSizeCallback(modifier, (OneArgFunction) onSized);
                  BoxPolicy policy = DividerComposable.boxPolicy(Alignments.center, true);
                  int keyHash = Long.hashCode(composer.compoundKeyHash);
                  LayoutNodeRef locals = composer.currentLocals();
                  Modifier materialized = ModifierMaterializer.materialize(composer, sized);
                  NodeComponentsHolder.companion.getClass();
                  NodeFactory factory = NodeComponents.factory;
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  AnimationRunner.update(NodeComponents.setPolicy, composer, policy);
                  AnimationRunner.update(NodeComponents.setLocals, composer, locals);
                  Integer boxedKeyHash = keyHash;
                  AnimationRunner.update(NodeComponents.setKeyHash, composer, boxedKeyHash);
                  AnimationRunner.applyKey(composer, NodeComponents.applyKey);
                  AnimationRunner.update(NodeComponents.setModifier, composer, materialized);
                  ComposeErrors.invokeContent(0, content, composer, true);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 3:
            {
               String text = (String) first;
               NoArgFunction onClick = (NoArgFunction) second;
               ContentSpec spec = (ContentSpec) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               ComposeComponents.dialogContent(text, onClick, spec, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 4:
            {
               NoArgFunction onBack = (NoArgFunction) second;
               StateHolder configurationsState = (StateHolder) first;
               MutableStateHolder strategyState = (MutableStateHolder) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  TopBarColors colors = GeneralUtils.topBarColors(((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).barColor, 0L, 0L, composer, 62);
                  // The navigation and actions slots use fixed keys in composableLambda, so they
                  // keep their identity across recompositions.
                  TopBars.topBar(EditorScreens.editorTitle, null, AppPaths.composableLambda(1015977332, new BackButtonLambda(1, onBack), composer), AppPaths.composableLambda(1306418155, new ActionsLambda(1, configurationsState, strategyState), composer),
                        0.0F, null, colors, composer, 3462, 178);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 5:
            {
               NoArgFunction onClick = (NoArgFunction) second;
               OneArgFunction onChange = (OneArgFunction) third;
               TaskModel task = (TaskModel) first;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               TaskScreens.taskRow(onClick, onChange, task, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 6:
            {
               Modifier modifier = (Modifier) first;
               InputSpec spec = (InputSpec) second;
               Dispatcher content = (Dispatcher) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               Bits.wrap(modifier, spec, content, composer, ResourceIds.changedFlags(385));
               return unit;
            }
         case 7:
            {
               RecordModel record = (RecordModel) first;
               NoArgFunction onClick = (NoArgFunction) second;
               Modifier modifier = (Modifier) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               RecordScreens.recordRow(record, onClick, modifier, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 8:
            {
               String text = (String) first;
               Drawable icon = (Drawable) third;
               NoArgFunction onClick = (NoArgFunction) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               PagerMath.iconRow(text, icon, onClick, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 9:
            {
               LocalTime time = (LocalTime) first;
               OneArgFunction onTimeChange = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               TimePickers.timePicker(time, onTimeChange, onDismiss, composer, ResourceIds.changedFlags(385));
               return unit;
            }
         case 10:
            {
               String text = (String) first;
               OptionSet options = (OptionSet) second;
               OneArgFunction onChange = (OneArgFunction) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               EditorScreens.optionField(text, options, onChange, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 11:
            {
               String text = (String) first;
               ChoiceSet choices = (ChoiceSet) second;
               OneArgFunction onChange = (OneArgFunction) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               EditorScreens.choiceField(text, choices, onChange, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 12:
            {
               SessionUiState session = (SessionUiState) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               Modifier modifier = (Modifier) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               ComposeComponents.sessionSettings(session, onEvent, modifier, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 13:
            {
               NoArgFunction onBack = (NoArgFunction) second;
               ItemsViewModel viewModel = (ItemsViewModel) first;
               StateHolder state = (StateHolder) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  TopBarColors colors = GeneralUtils.topBarColors(((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).barColor, 0L, 0L, composer, 62);
                  TopBars.topBar(ComposeComponents.listTitle, null, AppPaths.composableLambda(139597610, new BackButtonLambda(5, onBack), composer),
                        AppPaths.composableLambda(618909971, new ActionsLambda(3, viewModel, state, false), composer), 0.0F, null, colors, composer, 3462, 178);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 14:
            {
               NoArgFunction onBack = (NoArgFunction) second;
               OneArgFunction onEvent = (OneArgFunction) third;
               ItemsViewModel viewModel = (ItemsViewModel) first;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               EditorScreens.itemsEditor(onBack, onEvent, viewModel, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 15:
            {
               String text = (String) first;
               NoArgFunction onClick = (NoArgFunction) second;
               QueryState query = (QueryState) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               ComposeComponents.queryField(text, onClick, query, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 16:
            {
               String text = (String) first;
               NoArgFunction onClick = (NoArgFunction) second;
               ScheduleDraft draft = (ScheduleDraft) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               EditorScreens.draftEditor(text, onClick, draft, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 17:
            {
               DialogModel dialog = (DialogModel) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  // The confirm callback is rebuilt when dialog, onEvent or onDismiss changes; |
                  // keeps all three changed() calls running.
                  boolean dialogChanged = composer.changed(dialog) | composer.changed(onEvent) | composer.changed(onDismiss);
                  Object onConfirm = composer.rememberedValue();
                  if (dialogChanged || onConfirm == empty) {
                     onConfirm = new DialogActionLambda(dialog, onEvent, onDismiss, 9);
                     composer.updateRememberedValue(onConfirm);
                  }

                  CollectionsUtil.textButton((NoArgFunction) onConfirm, null, false, null, null, null, ComposeComponents.buttonLabel, composer, 805306368, 510);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 18:
            {
               Long value = (Long) first;
               OneArgFunction onChange = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               EditorScreens.intervalField(value, onChange, onDismiss, composer, ResourceIds.changedFlags(385));
               return unit;
            }
         case 19:
            return configurationSection(o, o1);
         case 20:
            {
               ScheduleItem item = (ScheduleItem) first;
               NoArgFunction onClick = (NoArgFunction) second;
               OneArgFunction onChange = (OneArgFunction) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               ComposeComponents.itemEditor(item, onClick, onChange, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 21:
            return scheduleSummary(o, o1);
         case 22:
            {
               NoArgFunction onBack = (NoArgFunction) second;
               ScheduleDraft draft = (ScheduleDraft) first;
               StateHolder state = (StateHolder) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  TopBarColors colors = GeneralUtils.topBarColors(((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).barColor, 0L, 0L, composer, 62);
                  TopBars.topBar(EditorScreens.detailTitle, null, AppPaths.composableLambda(43504877, new BackButtonLambda(10, onBack), composer), AppPaths.composableLambda(2137176548, new DraftActionsLambda(draft, state), composer),
                        0.0F, null, colors, composer, 3462, 178);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 23:
            {
               TabState tab = (TabState) first;
               NoArgFunction onClick = (NoArgFunction) second;
               Modifier modifier = (Modifier) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               TabScreens.tabRow(tab, onClick, modifier, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 24:
            return scrollDelta(o, o1);
         // Every opcode not listed above lands here: a toggle bound to session.toggled.
         default:
            {
               SessionUiState session = (SessionUiState) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               MutableStateHolder state = (MutableStateHolder) second;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  boolean toggled = session.toggled;
                  boolean eventChanged = composer.changed(onEvent);
                  Object onToggle = composer.rememberedValue();
                  if (eventChanged || onToggle == empty) {
                     onToggle = new SwitchChangeLambda(onEvent, state, 2);
                     composer.updateRememberedValue(onToggle);
                  }

                  InfoRow.toggle(toggled, (OneArgFunction) onToggle, null, false, composer, 0, 12);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
      }
   }
}
