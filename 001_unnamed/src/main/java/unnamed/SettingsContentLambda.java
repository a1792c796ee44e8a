/*
 * Packs many small two-argument bodies into one class. Each instance stores up to three captured
 * values in first, second and third, plus an opcode. invoke switches on that opcode, casts the
 * captures to the types the branch expects, and runs it. Most branches take a composer and a
 * changed-flags integer, skip when composer.shouldExecute declines, and otherwise either emit
 * layout nodes directly or forward the captures to another screen function with a fixed flags
 * value. Opcodes 19, 21 and 24 go to private helpers: a configuration selector with a required
 * hint, a schedule summary row, and a scroll step that adds the consumed delta to a running total.
 * Callbacks built inside a branch are kept in the composer's remembered slot and rebuilt only when
 * a compared capture reports a change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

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
    * Chooses the branch run by invoke. Values 0 through 24 have explicit cases; every other value
    * falls to the default branch, which casts the captures as session state, mutable state and an
    * event callback. Because the field is final, one instance always runs the same branch.
    */
   public final int $opcode;
   /**
    * The three capture slots have no fixed meaning of their own. Each branch decides what they
    * hold, and each constructor overload routes its arguments into them in a different order. The
    * slot a value ends up in therefore depends on which overload the caller used, not on the
    * parameter position.
    */
   public final Object second;
   public final Object first;
   public final Object third;

   /**
    * Parameter order differs from slot order: onClick goes to second, value to first and state to
    * third. Branches that read a no-argument callback from second and a state holder from third
    * match this layout.
    */
   public SettingsContentLambda(NoArgFunction onClick, Object value, MutableStateHolder state, int opcode) {
      this.$opcode = opcode;
      this.second = onClick;
      this.first = value;
      this.third = state;
   }

   /**
    * Routes value to first, callback to third and extra to second, so a one-argument callback
    * lands in the slot that branches read as their change or event handler.
    */
   public SettingsContentLambda(Object value, OneArgFunction callback, Object extra, int opcode) {
      this.$opcode = opcode;
      this.first = value;
      this.third = callback;
      this.second = extra;
   }

   /**
    * Stores the three values in declaration order, first to first, second to second, third to
    * third. This is the plain layout used when the caller already orders its captures by slot.
    */
   public SettingsContentLambda(Object firstValue, Object secondValue, Object thirdValue, int opcode) {
      this.$opcode = opcode;
      this.first = firstValue;
      this.second = secondValue;
      this.third = thirdValue;
   }

   /**
    * The second parameter is stored in third and the third parameter in second, the reverse of the
    * plain three-object overload.
    */
   public SettingsContentLambda(Object firstValue, Object thirdValue, Object secondValue, int variant, int opcode) {
      this.$opcode = opcode;
      this.first = firstValue;
      this.third = thirdValue;
      this.second = secondValue;
   }

   /**
    * Stores the captures in declaration order, like the plain three-object overload.
    */
   public SettingsContentLambda(Object firstValue, Object secondValue, Object thirdValue, int variant, int opcode, boolean flag) {
      this.$opcode = opcode;
      this.first = firstValue;
      this.second = secondValue;
      this.third = thirdValue;
   }

   /**
    * Routes onClick to second, callback to third and value to first, the same layout the editor
    * and row branches read.
    */
   public SettingsContentLambda(NoArgFunction onClick, OneArgFunction callback, ExtraValue value, int variant, int opcode) {
      this.$opcode = opcode;
      this.second = onClick;
      this.third = callback;
      this.first = value;
   }

   /**
    * Body for opcode 19. It expects the strategy state in first, the set of touched editor fields
    * in second and the configurations state in third. If the configurations list is empty it shows
    * only a muted caption. Otherwise it shows a selector bound to the strategy's configuration id
    * and, when the rules below call for it, an error-colored required hint.
    */
   private final Object configurationSection(Object composerArg, Object changedArg) {
      MutableStateHolder strategyState = (MutableStateHolder) this.first;
      Set touchedFields = (Set) this.second;
      StateHolder configurationsState = (MutableStateHolder) this.third;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Bits 0 and 1 of changed drive the skip decision. With changed = 2 the second argument is
      // false; with 0, 1 or 3 it is true. When shouldExecute returns false, the else branch skips
      // to the group end and keeps what was emitted before.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // Empty list: only the muted "none" caption is emitted. No selector and no required hint
         // are built in this branch, so there is nothing to choose.
         if (((ConfigurationListState) configurationsState.getValue()).entries.isEmpty()) {
            // Each branch opens a group under its own key, so the empty layout and the selector
            // layout occupy different groups across recompositions.
            composer.startGroup(-481242784);
            String text = StringResources.get(R.string.schedule_edit_configuration_none, composer);
            TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.key)).captionStyle;
            TextComposables.text(text, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
            composer.endGroup(false);
         } else {
            composer.startGroup(-480937682);
            Iterable entries = ((ConfigurationListState) configurationsState.getValue()).entries;
            // Pre-sizes the option list from entries via sizeOrDefault, passing 10 as the default.
            ArrayList options = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
            for (ConfigurationEntry entry : (Iterable<ConfigurationEntry>) entries) {
               String id = entry.id;
               String name = entry.name;
               // Each entry becomes an id and name pair in list order, so the selector shows
               // configurations in the same order as the state's list.
               options.add(new GroupedTasks(id, name));
            }

            // Starts from the strategy's stored id. The labeled blocks below keep it only when
            // some current entry has an equal id, and replace it with null otherwise.
            String selectedId = ((ScheduleStrategy) strategyState.getValue()).configurationId;
            List currentEntries = ((ConfigurationListState) configurationsState.getValue()).entries;
            // Keep the selected configuration only while it is still in the list.
            resolveSelection: {
               searchSelection: {
                  if (currentEntries == null || !currentEntries.isEmpty()) {
                     // Linear scan. On the first entry whose id equals selectedId (compared with
                     // areEqual, so two nulls count as equal), control breaks out of
                     // resolveSelection and the id is kept. If the iterator runs out, only
                     // searchSelection is left and the id is cleared. Example: with entry ids a
                     // and b and a stored id c, no match is found and the selector gets null.
                     Iterator iterator = currentEntries.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           break searchSelection;
                        }
                     } while (!Intrinsics.areEqual(((ConfigurationEntry) iterator.next()).id, selectedId));
                     // A match jumps past the clearing step, leaving selectedId as the strategy's
                     // current value.
                     break resolveSelection;
                  }
               }
               // Reached when no entry matches, so an id whose configuration is no longer listed
               // is passed to the selector as no selection.
               selectedId = null;
            }

            // The remembered setter captures strategyState. It is rebuilt when the composer
            // reports that state object as changed, or when the slot still holds the empty
            // sentinel on first composition.
            boolean strategyChanged = composer.changed(strategyState);
            Object onSelect = composer.rememberedValue();
            if (strategyChanged || onSelect == ComposerDefaults.EMPTY) {
               // Built with variant 21 around strategyState; the selector calls it with the chosen
               // option when the user picks one.
               onSelect = new StateSetterLambda(21, strategyState);
               composer.updateRememberedValue(onSelect);
            }

            // The cached callback is passed as a method reference. That creates a new function
            // object on each composition, while the remembered StateSetterLambda behind it stays
            // the same.
            StringPredicates.OptionSelector(options, selectedId, ((OneArgFunction) onSelect)::invoke, null, false, composer, 0, 24);
            // Show the "required" hint unless the configuration field is untouched or a valid one is chosen.
            validate: {
               // Entering the hint block means no early break happened: either the field is
               // touched and no entry id matches, or the list read here is empty.
               searchValid: {
                  // Going by the branches below, the hint is left out when CONFIGURATION is not
                  // in touchedFields or the strategy's configurationId matches an entry; a touched
                  // field with an empty list or an unmatched id reaches the hint.
                  if (touchedFields.contains(ScheduleEditField.CONFIGURATION)) {
                     List validEntries = ((ConfigurationListState) configurationsState.getValue()).entries;
                     if (validEntries == null || !validEntries.isEmpty()) {
                        Iterator iterator = validEntries.iterator();
                        do {
                           if (!iterator.hasNext()) {
                              break searchValid;
                           }
                        } while (!Intrinsics.areEqual(((ConfigurationEntry) iterator.next()).id, ((ScheduleStrategy) strategyState.getValue()).configurationId));
                        // Matched id: an empty group is emitted under the same key as the
                        // untouched case, so both ways of hiding the hint give the same slot
                        // structure.
                        composer.startGroup(-480010875);
                        composer.endGroup(false);
                        break validate;
                     }
                  } else {
                     // Untouched field: the hint is suppressed even when no configuration is
                     // selected, so an unedited form does not show an error.
                     composer.startGroup(-480010875);
                     composer.endGroup(false);
                     break validate;
                  }
               }
               // The hint uses the theme's error color, which distinguishes it from the muted
               // "none" caption used for an empty list.
               composer.startGroup(-480292169);
               String text = StringResources.get(R.string.schedule_edit_configuration_required, composer);
               TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.key)).captionStyle;
               TextComposables.text(text, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0,
                     131066);
               composer.endGroup(false);
            }
            // Closes the group opened for the non-empty layout before the options were built.
            composer.endGroup(false);
         }
      } else {
         // The composer reported nothing to redo, so the previously emitted selector and hint stay
         // as they are.
         composer.skipToGroupEnd();
      }

      // The body is run only for what it emits, so it returns Unit.
      return Unit.INSTANCE;
   }

   /**
    * Body for opcode 21. It expects the strategy in first, the schedule item in second and the
    * callback for toggle changes in third. It emits a padded row holding a weighted text column
    * (title, summary line, item status) and an enabled toggle at the end.
    */
   private final Object scheduleSummary(Object composerArg, Object changedArg) {
      ScheduleStrategy strategy = (ScheduleStrategy) this.first;
      OneArgFunction onEnabledChange = (OneArgFunction) this.third;
      ScheduleItem item = (ScheduleItem) this.second;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         // The row is padded by the medium spacing, spaces its children 12 apart and centers them
         // vertically.
         Modifier rowModifier = PaddingModifiers.padding(ModifierHolder.base, Spacing.medium);
         VerticalAlignment alignment = Alignments.centerVertically;
         ArrangedPolicy rowPolicy = RowPolicyFactory.create(new SpacedArrangement(12.0F, true, new SpacedAlignment(0)), alignment, composer, 54);
         // Node setup order: the key hash, the current locals and the materialized modifier are
         // captured before startNode. Then policy, locals, key hash and modifier are written onto
         // the node that was created or reused.
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LayoutNodeRef rowLocals = composer.currentLocals();
         Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
         NodeComponentsHolder.companion.getClass();
         NodeFactory factory = NodeComponents.factory;
         composer.startNode();
         // While inserting, a new node comes from the factory. Otherwise the node already at this
         // position is reused, and the updaters below apply only the values that differ.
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
         // Weight 1 with fill true lets the text column take the width left over after the toggle,
         // which carries no weight.
         WeightModifier weight = new WeightModifier(1.0F, true);
         // Column lines are spaced 2 apart and aligned to the start edge.
         ColumnPolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(2.0F, true, new SpacedAlignment(0)), Alignments.start, composer, 6);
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
         // Writes the column's key hash with the same updater and key applier used for the row
         // above.
         ComposeErrors.setKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKey);
         AnimationRunner.update(setModifier, composer, columnMaterialized);
         composer.startGroup(-701208167);
         String name = strategy.name;
         // A blank name (isBlank) falls back to the placeholder resource, so an unnamed strategy
         // still shows a title line.
         String title = StringChecks.isBlank(name) ? StringResources.get(R.string.schedule_edit_name_placeholder, composer) : name;
         composer.endGroup(false);
         TextComposables.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeColors) composer.consume(ThemeColorsLocal.key)).titleStyle, composer, 0, 0, 131070);
         DateTimeFormatter formatter = ScheduleFormatting.FORMATTER;
         ScheduleType type = strategy.type;
         JoinedText summary;
         // The summary depends on the schedule type. Any value other than FIXED_TIME or INTERVAL
         // reaches the default branch, which calls unreachable and returns null instead of Unit.
         switch (type) {
            case FIXED_TIME:
               {
                  // Iterates the fixed Weekdays.ALL list rather than the strategy's set, so the
                  // chosen days appear in ALL's order whatever order the set uses. If ALL runs
                  // Monday to Sunday, a set holding FRIDAY and MONDAY is listed Monday first.
                  WeekdayList weekdays = Weekdays.ALL;
                  ArrayList selectedDays = new ArrayList<>();
                  for (Object day : weekdays) {
                     DayOfWeek week = (DayOfWeek) day;
                     if (strategy.weekdays.contains(week)) {
                        selectedDays.add(day);
                     }
                  }

                  // Days and times are each joined with single spaces, using their own text
                  // transforms. The two parts are then joined with a two-space separator into one
                  // payload.
                  summary = PluralStrings.join(new EventPayload[]{PluralStrings.literal(CollectionText.joinToString(selectedDays, " ", null, null, new TextTransformLambda(24), 30)),
                        PluralStrings.literal(CollectionText.joinToString(strategy.times, " ", null, null, new TextTransformLambda(25), 30))}, "  ");
                  break;
               }
            case INTERVAL:
               {
                  Number start = strategy.intervalStart;
                  // A null start gives a literal built from null rather than a formatted
                  // timestamp; a present start is formatted from its long value.
                  EventPayload startText = PluralStrings.literal(start != null ? ScheduleFormatting.formatTimestamp(start.longValue()) : null);
                  Integer daysValue = strategy.intervalDays;
                  int days;
                  // Null days or hours count as 0, which removes that part from the summary.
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

                  // Worked cases: days 2 and hours 3 give both phrases separated by one space;
                  // days 2 and hours 0 give only the days phrase; days 0 and hours 5 give only the
                  // hours phrase; zero or negative values for both give EmptyText. Whichever is
                  // chosen is joined after the start text with two spaces.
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
               // Covers type values outside the two handled cases.
               SpacedAlignment.unreachable();
               return null;
         }

         // The joined payload is resolved to one string through the composer, which looks up the
         // formatted resources and literals it contains.
         String summaryText = PluralStrings.resolve(summary, composer);
         TextStyleSpec style = ((ThemeColors) composer.consume(ThemeColorsLocal.key)).captionStyle;
         TextComposables.text(summaryText, null, ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131066);
         // The item status is drawn as the last line of the text column.
         ComposeComponents.itemStatus(item, composer, 0);
         // Closes the column node. The toggle is then added as the row's second child before the
         // next endGroup closes the row.
         composer.endGroup(true);
         // The toggle shows strategy.enabled and reports changes only through the captured
         // callback; this body does not write the new value anywhere.
         InfoRow.toggle(strategy.enabled, onEnabledChange, null, false, composer, 0, 12);
         composer.endGroup(true);
      } else {
         // Skipped composition keeps the previous row, column and toggle untouched.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Body for opcode 24, not a layout body: o is the target position and o1 a velocity that is
    * only type-checked. It asks the session to move by the gap between the target and what has
    * already accumulated, then adds what was actually consumed to the running total in state.
    */
   private final Object scrollDelta(Object targetArg, Object velocityArg) {
      ScrollState state = (ScrollState) this.first;
      ValueFactory logic = (ValueFactory) this.second;
      ScrollSession session = (ScrollSession) this.third;
      float target = (Float) targetArg;
      ((Float) velocityArg).getClass();
      // The gap is converted to an offset and direction-adjusted before dispatch. Example: a
      // target of 100 with accumulated 30 requests a delta of 70.
      long offset = logic.applyDirection(logic.toOffset(target - state.accumulated));
      ValueFactory sessionLogic = session.logic;
      // Only the part actually consumed by the dispatch is added to the running total.
      float consumed = logic.toFloat(logic.undoDirection(sessionLogic.dispatch(sessionLogic.source, offset, 1)));
      // Continuing the example, if the dispatch consumed 40 of the 70, accumulated becomes 70, and
      // a later call with target 100 requests the remaining 30. Nothing is added beyond what the
      // dispatch reports.
      state.accumulated += consumed;
      return Unit.INSTANCE;
   }

   /**
    * Reads the three captures once and dispatches on the opcode. fallback is false, so wherever
    * the ternary appears the skip argument reduces to (changed & 3) != 2, the same as the branches
    * that write it directly. Every branch returns Unit, except the unreachable path inside the
    * opcode 21 helper.
    */
   @Override
   public final Object invoke(Object o, Object o1) {
      int opcode = this.$opcode;
      // Sentinel that rememberedValue returns when a slot holds nothing yet. Branches compare
      // against it so they build their callbacks on first composition.
      EmptyMarker empty = ComposerDefaults.EMPTY;
      boolean fallback = false;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch (opcode) {
         // Quick actions panel. first is the session state, second the dismiss callback and third
         // the event sink. It emits a padded column with a title, a row of mode-specific action
         // buttons, a full-width reload button, a second title, and switches whose handlers report
         // through onEvent.
         case 0:
            {
               SessionUiState session = (SessionUiState) first;
               NoArgFunction onDismiss = (NoArgFunction) second;
               OneArgFunction onEvent = (OneArgFunction) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  // The column is padded by 12 and spaces its items 8 apart, starting at the start
                  // edge.
                  Modifier padded = PaddingModifiers.padding(ModifierHolder.base, 12.0F);
                  ColumnPolicy columnPolicy = ColumnPolicies.create(new SpacedArrangement(8.0F, true, new SpacedAlignment(0)), Alignments.start, composer, 6);
                  int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LayoutNodeRef columnLocals = composer.currentLocals();
                  Modifier columnModifier = ModifierMaterializer.materialize(composer, padded);
                  NodeComponentsHolder.companion.getClass();
                  NodeFactory factory = NodeComponents.factory;
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater setPolicy = NodeComponents.setPolicy;
                  AnimationRunner.update(setPolicy, composer, columnPolicy);
                  NodeUpdater setLocals = NodeComponents.setLocals;
                  AnimationRunner.update(setLocals, composer, columnLocals);
                  Integer keyHash = columnKeyHash;
                  NodeUpdater setKeyHash = NodeComponents.setKeyHash;
                  AnimationRunner.update(setKeyHash, composer, keyHash);
                  KeyUpdater applyKey = NodeComponents.applyKey;
                  AnimationRunner.applyKey(composer, applyKey);
                  NodeUpdater setModifier = NodeComponents.setModifier;
                  AnimationRunner.update(setModifier, composer, columnModifier);
                  ContextOps.sectionTitle(StringResources.get(R.string.quick_actions_title, composer), composer, 0);
                  SizeModifier fillWidth = SizeModifiers.fillWidth;
                  // The action buttons share one full-width row. Each is weighted 1, so in mode
                  // ordinal 1 the two buttons split the width equally, and in ordinal 0 the single
                  // button fills it.
                  ArrangedPolicy rowPolicy = RowPolicyFactory.create(new SpacedArrangement(8.0F, true, new SpacedAlignment(0)), Alignments.top, composer, 6);
                  int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                  LayoutNodeRef rowLocals = composer.currentLocals();
                  Modifier rowModifier = ModifierMaterializer.materialize(composer, fillWidth);
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(factory);
                  } else {
                     composer.useNode();
                  }

                  AnimationRunner.update(setPolicy, composer, rowPolicy);
                  AnimationRunner.update(setLocals, composer, rowLocals);
                  ComposeErrors.setKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKey);
                  AnimationRunner.update(setModifier, composer, rowModifier);
                  RunMode mode = session.mode;
                  // Dispatches on the mode ordinal: 1 shows the screen saver and close app
                  // buttons, 0 shows the show overlay button, and any other ordinal throws.
                  int modeIndex = mode.ordinal();
                  RowWeights rowWeights = RowWeights.INSTANCE;
                  switch (modeIndex) {
                     case 1:
                        {
                           composer.startGroup(-644190439);
                           Drawable powerIcon = OutlinedIcons.powerSettingsNew;
                           // The icon is built once from path data and stored in a static field,
                           // so later compositions reuse the same drawable. The other icons in
                           // this panel follow the same build-if-null pattern.
                           if (powerIcon == null) {
                              VectorBuilder builder = new VectorBuilder("Outlined.PowerSettingsNew", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                    false, 96);
                              int fillType = VectorDefaults.fillType;
                              SolidFill fill = new SolidFill(ColorValues.black);
                              PathCommands path = new PathCommands(19);
                              path.moveTo(13.0F, 3.0F);
                              path.horizontalLineToRelative(-2.0F);
                              path.verticalLineToRelative(10.0F);
                              path.horizontalLineToRelative(2.0F);
                              path.lineTo(13.0F, 3.0F);
                              path.close();
                              path.moveTo(17.83F, 5.17F);
                              path.lineToRelative(-1.42F, 1.42F);
                              path.curveTo(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                              path.curveToRelative(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                              path.reflectiveCurveToRelative(-7.0F, -3.13F, -7.0F, -7.0F);
                              path.curveToRelative(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                              path.lineTo(6.17F, 5.17F);
                              path.curveTo(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F);
                              path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                              path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                              path.curveToRelative(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                              path.close();
                              VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                              powerIcon = builder.build();
                              OutlinedIcons.powerSettingsNew = powerIcon;
                           }

                           String screenSaverLabel = StringResources.get(R.string.quick_action_screen_saver, composer);
                           LocalKey colorsKey = ThemeTextColorsLocal.key;
                           long primaryColor = ((ThemeTextColors) composer.consume(colorsKey)).primaryColor;
                           // Both callbacks are captured, so a change to either one rebuilds the
                           // handler. The last constructor argument chooses which action
                           // QuickActionLambda runs.
                           boolean screenSaverChanged = composer.changed(onDismiss) | composer.changed(onEvent);
                           Object onScreenSaver = composer.rememberedValue();
                           if (screenSaverChanged || onScreenSaver == empty) {
                              // Variant 0 backs the screen saver button. Variants 1, 2 and 3 below
                              // back close app, show overlay and reload.
                              onScreenSaver = new QuickActionLambda(onDismiss, onEvent, 0);
                              composer.updateRememberedValue(onScreenSaver);
                           }

                           ContextOps.actionButton(0, 32, primaryColor, (NoArgFunction) onScreenSaver, composer, powerIcon, rowWeights.weight(1.0F), screenSaverLabel, false);
                           // The exit icon is built once in the same way and kept in its static
                           // field.
                           Drawable exitIcon = MirroredIcons.exitToApp;
                           if (exitIcon == null) {
                              VectorBuilder builder = new VectorBuilder("AutoMirrored.Outlined.ExitToApp", 24.0F, 24.0F, 24.0F, 24.0F,
                                    0L, 0, true, 96);
                              int fillType = VectorDefaults.fillType;
                              SolidFill fill = new SolidFill(ColorValues.black);
                              PathCommands path = new PathCommands(19);
                              path.moveTo(10.09F, 15.59F);
                              path.lineTo(11.5F, 17.0F);
                              path.lineToRelative(5.0F, -5.0F);
                              path.lineToRelative(-5.0F, -5.0F);
                              path.lineToRelative(-1.41F, 1.41F);
                              path.lineTo(12.67F, 11.0F);
                              path.horizontalLineTo(3.0F);
                              path.verticalLineToRelative(2.0F);
                              path.horizontalLineToRelative(9.67F);
                              path.lineToRelative(-2.58F, 2.59F);
                              path.close();
                              path.moveTo(19.0F, 3.0F);
                              path.horizontalLineTo(5.0F);
                              path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                              path.verticalLineToRelative(4.0F);
                              path.horizontalLineToRelative(2.0F);
                              path.verticalLineTo(5.0F);
                              path.horizontalLineToRelative(14.0F);
                              path.verticalLineToRelative(14.0F);
                              path.horizontalLineTo(5.0F);
                              path.verticalLineToRelative(-4.0F);
                              path.horizontalLineTo(3.0F);
                              path.verticalLineToRelative(4.0F);
                              path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                              path.horizontalLineToRelative(14.0F);
                              path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                              path.verticalLineTo(5.0F);
                              path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                              path.close();
                              VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                              exitIcon = builder.build();
                              MirroredIcons.exitToApp = exitIcon;
                           }

                           String closeAppLabel = StringResources.get(R.string.quick_action_close_app, composer);
                           // Close app is drawn in the error color, which sets it apart from the
                           // primary-colored screen saver button next to it.
                           long errorColor = ((ThemeTextColors) composer.consume(colorsKey)).errorColor;
                           boolean closeAppChanged = composer.changed(onDismiss) | composer.changed(onEvent);
                           Object onCloseApp = composer.rememberedValue();
                           if (closeAppChanged || onCloseApp == empty) {
                              onCloseApp = new QuickActionLambda(onDismiss, onEvent, 1);
                              composer.updateRememberedValue(onCloseApp);
                           }

                           ContextOps.actionButton(0, 32, errorColor, (NoArgFunction) onCloseApp, composer, exitIcon, rowWeights.weight(1.0F), closeAppLabel, false);
                           composer.endGroup(false);
                           break;
                        }
                     case 0:
                        {
                           composer.startGroup(1918920986);
                           // The overlay icon comes from a shared helper rather than being built
                           // inline here.
                           Drawable overlayIcon = PagerMath.overlayIcon();
                           String overlayLabel = StringResources.get(R.string.settings_overlay_show, composer);
                           long primaryColor = ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).primaryColor;
                           boolean overlayChanged = composer.changed(onDismiss) | composer.changed(onEvent);
                           Object onShowOverlay = composer.rememberedValue();
                           if (overlayChanged || onShowOverlay == empty) {
                              onShowOverlay = new QuickActionLambda(onDismiss, onEvent, 2);
                              composer.updateRememberedValue(onShowOverlay);
                           }

                           ContextOps.actionButton(0, 32, primaryColor, (NoArgFunction) onShowOverlay, composer, overlayIcon, rowWeights.weight(1.0F), overlayLabel, false);
                           composer.endGroup(false);
                           break;
                        }
                     default:
                        // An ordinal other than 0 or 1 aborts composition with an invalid-group
                        // error carrying this group's key.
                        throw ComposeErrors.invalidGroup(composer, 1918879034, false);
                  }

                  // Closes the action row node. The reload button below sits outside it and takes
                  // the full width.
                  composer.endGroup(true);
                  Drawable refreshIcon = OutlinedIcons.refresh;
                  if (refreshIcon == null) {
                     VectorBuilder builder = new VectorBuilder("Outlined.Refresh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.fillType;
                     SolidFill fill = new SolidFill(ColorValues.black);
                     PathCommands path = new PathCommands(19);
                     path.moveTo(17.65F, 6.35F);
                     path.curveTo(16.2F, 4.9F, 14.21F, 4.0F, 12.0F, 4.0F);
                     path.curveToRelative(-4.42F, 0.0F, -7.99F, 3.58F, -7.99F, 8.0F);
                     path.reflectiveCurveToRelative(3.57F, 8.0F, 7.99F, 8.0F);
                     path.curveToRelative(3.73F, 0.0F, 6.84F, -2.55F, 7.73F, -6.0F);
                     path.horizontalLineToRelative(-2.08F);
                     path.curveToRelative(-0.82F, 2.33F, -3.04F, 4.0F, -5.65F, 4.0F);
                     path.curveToRelative(-3.31F, 0.0F, -6.0F, -2.69F, -6.0F, -6.0F);
                     path.reflectiveCurveToRelative(2.69F, -6.0F, 6.0F, -6.0F);
                     path.curveToRelative(1.66F, 0.0F, 3.14F, 0.69F, 4.22F, 1.78F);
                     path.lineTo(13.0F, 11.0F);
                     path.horizontalLineToRelative(7.0F);
                     path.verticalLineTo(4.0F);
                     path.lineToRelative(-2.35F, 2.35F);
                     path.close();
                     VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                     refreshIcon = builder.build();
                     OutlinedIcons.refresh = refreshIcon;
                  }

                  String reloadLabel = StringResources.get(R.string.settings_reload_project, composer);
                  long accentColor = ((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).accentColor;
                  // Reload is disabled, though still shown, when the session reports that it
                  // cannot reload.
                  boolean notReloadable = !session.canReload();
                  boolean reloadChanged = composer.changed(onDismiss) | composer.changed(onEvent);
                  Object onReload = composer.rememberedValue();
                  if (reloadChanged || onReload == empty) {
                     // Reload uses variant 3 and captures both callbacks, like the action buttons
                     // above.
                     onReload = new QuickActionLambda(onDismiss, onEvent, 3);
                     composer.updateRememberedValue(onReload);
                  }

                  ContextOps.actionButton(24576, 0, accentColor, (NoArgFunction) onReload, composer, refreshIcon, fillWidth, reloadLabel, notReloadable);
                  ContextOps.sectionTitle(StringResources.get(R.string.quick_settings_title, composer), composer, 0);
                  // The auto screen saver and close-after-task switches are emitted only in
                  // BACKGROUND mode. Other modes emit an empty group under a different key, and
                  // the touch preview switch follows in every mode.
                  if (session.mode == RunMode.BACKGROUND) {
                     composer.startGroup(-1180360266);
                     Drawable nightlightIcon = ExtraIcons.nightlight;
                     if (nightlightIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.Nightlight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        PathCommands path = new PathCommands(19);
                        path.moveTo(14.0F, 4.0F);
                        path.curveToRelative(0.34F, 0.0F, 0.68F, 0.02F, 1.01F, 0.07F);
                        path.curveTo(13.1F, 6.23F, 12.0F, 9.05F, 12.0F, 12.0F);
                        path.reflectiveCurveToRelative(1.1F, 5.77F, 3.01F, 7.93F);
                        path.curveTo(14.68F, 19.98F, 14.34F, 20.0F, 14.0F, 20.0F);
                        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.reflectiveCurveTo(9.59F, 4.0F, 14.0F, 4.0F);
                        path.moveTo(14.0F, 2.0F);
                        path.curveTo(8.48F, 2.0F, 4.0F, 6.48F, 4.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.curveToRelative(1.82F, 0.0F, 3.53F, -0.5F, 5.0F, -1.35F);
                        path.curveToRelative(-2.99F, -1.73F, -5.0F, -4.95F, -5.0F, -8.65F);
                        path.reflectiveCurveToRelative(2.01F, -6.92F, 5.0F, -8.65F);
                        path.curveTo(17.53F, 2.5F, 15.82F, 2.0F, 14.0F, 2.0F);
                        path.lineTo(14.0F, 2.0F);
                        path.close();
                        VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        nightlightIcon = builder.build();
                        ExtraIcons.nightlight = nightlightIcon;
                     }

                     String autoScreenSaverLabel = StringResources.get(R.string.settings_screen_saver_auto, composer);
                     boolean autoScreenSaver = session.autoScreenSaver;
                     // Switch handlers capture only onEvent, so only a change to onEvent rebuilds
                     // them.
                     boolean autoScreenSaverChanged = composer.changed(onEvent);
                     Object onAutoScreenSaver = composer.rememberedValue();
                     if (autoScreenSaverChanged || onAutoScreenSaver == empty) {
                        // SettingToggleLambda variants 20, 21 and 22 back the auto screen saver,
                        // close-after-task and touch preview switches.
                        onAutoScreenSaver = new SettingToggleLambda(onEvent, 20);
                        composer.updateRememberedValue(onAutoScreenSaver);
                     }

                     ContextOps.switchRow(nightlightIcon, autoScreenSaverLabel, autoScreenSaver, (OneArgFunction) onAutoScreenSaver, composer, 0);
                     Drawable cancelIcon = ComposeUtils.cancelIcon;
                     if (cancelIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.Cancel", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        PathCommands path = new PathCommands(19);
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.47F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.47F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(12.0F, 20.0F);
                        path.curveToRelative(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                        path.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F);
                        path.reflectiveCurveToRelative(8.0F, 3.59F, 8.0F, 8.0F);
                        path.reflectiveCurveToRelative(-3.59F, 8.0F, -8.0F, 8.0F);
                        path.close();
                        path.moveTo(15.59F, 7.0F);
                        path.lineTo(12.0F, 10.59F);
                        path.lineTo(8.41F, 7.0F);
                        path.lineTo(7.0F, 8.41F);
                        path.lineTo(10.59F, 12.0F);
                        path.lineTo(7.0F, 15.59F);
                        path.lineTo(8.41F, 17.0F);
                        path.lineTo(12.0F, 13.41F);
                        path.lineTo(15.59F, 17.0F);
                        path.lineTo(17.0F, 15.59F);
                        path.lineTo(13.41F, 12.0F);
                        path.lineTo(17.0F, 8.41F);
                        path.close();
                        VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                        cancelIcon = builder.build();
                        ComposeUtils.cancelIcon = cancelIcon;
                     }

                     String closeAfterTaskLabel = StringResources.get(R.string.quick_setting_close_app_after_task, composer);
                     boolean closeAppAfterTask = session.closeAppAfterTask;
                     boolean closeAfterTaskChanged = composer.changed(onEvent);
                     Object onCloseAfterTask = composer.rememberedValue();
                     if (closeAfterTaskChanged || onCloseAfterTask == empty) {
                        onCloseAfterTask = new SettingToggleLambda(onEvent, 21);
                        composer.updateRememberedValue(onCloseAfterTask);
                     }

                     ContextOps.switchRow(cancelIcon, closeAfterTaskLabel, closeAppAfterTask, (OneArgFunction) onCloseAfterTask, composer, 0);
                     composer.endGroup(false);
                  } else {
                     composer.startGroup(-1179648165);
                     composer.endGroup(false);
                  }

                  // The touch preview switch is emitted for every run mode, after the
                  // mode-specific switches.
                  Drawable touchIcon = OutlinedIcons.touchApp;
                  if (touchIcon == null) {
                     VectorBuilder builder = new VectorBuilder("Outlined.TouchApp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                     int fillType = VectorDefaults.fillType;
                     SolidFill fill = new SolidFill(ColorValues.black);
                     PathCommands path = new PathCommands(19);
                     path.moveTo(18.19F, 12.44F);
                     path.lineToRelative(-3.24F, -1.62F);
                     path.curveToRelative(1.29F, -1.0F, 2.12F, -2.56F, 2.12F, -4.32F);
                     path.curveToRelative(0.0F, -3.03F, -2.47F, -5.5F, -5.5F, -5.5F);
                     path.reflectiveCurveToRelative(-5.5F, 2.47F, -5.5F, 5.5F);
                     path.curveToRelative(0.0F, 2.13F, 1.22F, 3.98F, 3.0F, 4.89F);
                     path.verticalLineToRelative(3.26F);
                     path.curveToRelative(-2.15F, -0.46F, -2.02F, -0.44F, -2.26F, -0.44F);
                     path.curveToRelative(-0.53F, 0.0F, -1.03F, 0.21F, -1.41F, 0.59F);
                     path.lineTo(4.0F, 16.22F);
                     path.lineToRelative(5.09F, 5.09F);
                     path.curveTo(9.52F, 21.75F, 10.12F, 22.0F, 10.74F, 22.0F);
                     path.horizontalLineToRelative(6.3F);
                     path.curveToRelative(0.98F, 0.0F, 1.81F, -0.7F, 1.97F, -1.67F);
                     path.lineToRelative(0.8F, -4.71F);
                     path.curveTo(20.03F, 14.32F, 19.38F, 13.04F, 18.19F, 12.44F);
                     path.close();
                     path.moveTo(17.84F, 15.29F);
                     path.lineTo(17.04F, 20.0F);
                     path.horizontalLineToRelative(-6.3F);
                     path.curveToRelative(-0.09F, 0.0F, -0.17F, -0.04F, -0.24F, -0.1F);
                     path.lineToRelative(-3.68F, -3.68F);
                     path.lineToRelative(4.25F, 0.89F);
                     path.verticalLineTo(6.5F);
                     path.curveToRelative(0.0F, -0.28F, 0.22F, -0.5F, 0.5F, -0.5F);
                     path.curveToRelative(0.28F, 0.0F, 0.5F, 0.22F, 0.5F, 0.5F);
                     path.verticalLineToRelative(6.0F);
                     path.horizontalLineToRelative(1.76F);
                     path.lineToRelative(3.46F, 1.73F);
                     path.curveTo(17.69F, 14.43F, 17.91F, 14.86F, 17.84F, 15.29F);
                     path.close();
                     path.moveTo(8.07F, 6.5F);
                     path.curveToRelative(0.0F, -1.93F, 1.57F, -3.5F, 3.5F, -3.5F);
                     path.reflectiveCurveToRelative(3.5F, 1.57F, 3.5F, 3.5F);
                     path.curveToRelative(0.0F, 0.95F, -0.38F, 1.81F, -1.0F, 2.44F);
                     path.verticalLineTo(6.5F);
                     path.curveToRelative(0.0F, -1.38F, -1.12F, -2.5F, -2.5F, -2.5F);
                     path.curveToRelative(-1.38F, 0.0F, -2.5F, 1.12F, -2.5F, 2.5F);
                     path.verticalLineToRelative(2.44F);
                     path.curveTo(8.45F, 8.31F, 8.07F, 7.45F, 8.07F, 6.5F);
                     path.close();
                     VectorBuilder.addPath(builder, (ArrayList) path.nodes, fill);
                     touchIcon = builder.build();
                     OutlinedIcons.touchApp = touchIcon;
                  }

                  String touchPreviewLabel = StringResources.get(R.string.quick_setting_touch_preview, composer);
                  boolean touchPreview = session.touchPreview;
                  boolean touchPreviewChanged = composer.changed(onEvent);
                  Object onTouchPreview = composer.rememberedValue();
                  if (touchPreviewChanged || onTouchPreview == empty) {
                     onTouchPreview = new SettingToggleLambda(onEvent, 22);
                     composer.updateRememberedValue(onTouchPreview);
                  }

                  ContextOps.switchRow(touchIcon, touchPreviewLabel, touchPreview, (OneArgFunction) onTouchPreview, composer, 0);
                  // Closes the outer column opened at the start of this branch.
                  composer.endGroup(true);
               } else {
                  // A skipped pass leaves the whole panel as previously emitted.
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 1:
            {
               // Forwarding branches like this one do no skip check of their own. They only
               // type-check the flags argument and pass a fixed flags value (1 here, 385 in some
               // others) to the target function along with the casted captures.
               SuspendTask task = (SuspendTask) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               PanelScreens.panel(task, onEvent, onDismiss, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 2:
            {
               // first is the modifier, second the state and third the content. The modifier gains
               // a size callback that reports into state, then the content is invoked inside a
               // centered box node.
               Modifier modifier = (Modifier) first;
               MutableStateHolder state = (MutableStateHolder) second;
               Dispatcher content = (Dispatcher) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                  Object onSized = composer.rememberedValue();
                  // The callback captures state but is not compared against it, so it is built
                  // once when the slot is empty and reused while the slot lives.
                  if (onSized == empty) {
                     onSized = new StateSetterLambda(0, state);
                     composer.updateRememberedValue(onSized);
                  }

                  Modifier sized = LayoutModifiers.withSizeCallback(modifier, (OneArgFunction) onSized);
                  BoxPolicy policy = Spacer.boxPolicy(Alignments.center, true);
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

                  // Same node setup as the layouts above: policy, locals, key hash, key applier,
                  // then the sized modifier.
                  AnimationRunner.update(NodeComponents.setPolicy, composer, policy);
                  AnimationRunner.update(NodeComponents.setLocals, composer, locals);
                  Integer boxedKeyHash = keyHash;
                  AnimationRunner.update(NodeComponents.setKeyHash, composer, boxedKeyHash);
                  AnimationRunner.applyKey(composer, NodeComponents.applyKey);
                  AnimationRunner.update(NodeComponents.setModifier, composer, materialized);
                  // Content runs inside the box node just set up.
                  ComposeErrors.invokeContent(0, content, composer, true);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 3:
            {
               // Dialog content gets the text, click callback and spec in that order.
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
               // Editor top bar. It takes the fixed editor title, a back button built from onBack,
               // and an actions slot that receives both the configurations state and the strategy
               // state.
               NoArgFunction onBack = (NoArgFunction) second;
               StateHolder configurationsState = (StateHolder) first;
               MutableStateHolder strategyState = (MutableStateHolder) third;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  // Only the bar color is taken from the theme; the two other colors are passed as
                  // 0.
                  TopBarColors colors = GeneralUtils.topBarColors(((ThemeTextColors) composer.consume(ThemeTextColorsLocal.key)).barColor, 0L, 0L, composer, 62);
                  TopBars.topBar(EditorScreens.editorTitle, null, AppPaths.composableLambda(1015977332, new BackButtonLambda(1, onBack), composer), AppPaths.composableLambda(1306418155, new ActionsLambda(1, configurationsState, strategyState), composer),
                        0.0F, null, colors, composer, 3462, 178);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         case 5:
            {
               // Task row forwarding: click callback, change callback and task model are passed in
               // that order.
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
               // Forwards with flags 385 instead of 1, unlike most single-call branches.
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
               // Record row forwarding: the record, click callback and modifier are passed
               // through.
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
               // Icon row forwarding: the text, icon and click callback are passed through.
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
               // The time picker receives the current time, the change callback and the dismiss
               // callback, with flags 385.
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
               // Option field forwarding: the label text, option set and change callback are
               // passed through.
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
               // Choice field forwarding: the same layout as the option field, with a choice set
               // in second.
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
               // Session settings forwarding: the modifier is read from second and the event
               // callback from third.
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
               // Items list top bar. It uses the list title, a back button from onBack, and
               // actions built from the view model and state.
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
               // Items editor forwarding: the back callback, event callback and view model are
               // passed through.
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
               // Query field forwarding: the text, click callback and query state are passed
               // through.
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
               // Draft editor forwarding: the text, click callback and schedule draft are passed
               // through.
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
               // Confirm text button. Its handler captures the dialog, onEvent and onDismiss, and
               // is rebuilt when any of the three reports a change.
               DialogModel dialog = (DialogModel) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  boolean dialogChanged = composer.changed(dialog) | composer.changed(onEvent) | composer.changed(onDismiss);
                  Object onConfirm = composer.rememberedValue();
                  if (dialogChanged || onConfirm == empty) {
                     // Variant 9 of DialogActionLambda runs when the button is pressed, with the
                     // three captures in that order.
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
               // Interval field forwarding: a possibly null Long value, the change callback and
               // the dismiss callback, with flags 385.
               Long value = (Long) first;
               OneArgFunction onChange = (OneArgFunction) third;
               NoArgFunction onDismiss = (NoArgFunction) second;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               EditorScreens.intervalField(value, onChange, onDismiss, composer, ResourceIds.changedFlags(385));
               return unit;
            }
         case 19:
            // For this opcode, first must hold the strategy state, second the set of touched
            // fields and third the configurations state.
            return configurationSection(o, o1);
         case 20:
            {
               // Item editor forwarding: the schedule item, click callback and change callback are
               // passed through.
               ScheduleItem item = (ScheduleItem) first;
               NoArgFunction onClick = (NoArgFunction) second;
               OneArgFunction onChange = (OneArgFunction) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               ComposeComponents.itemEditor(item, onClick, onChange, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 21:
            // For this opcode, first must hold the strategy, second the schedule item and third
            // the enabled-change callback.
            return scheduleSummary(o, o1);
         case 22:
            {
               // Detail top bar for a schedule draft. Its actions slot gets the draft and state
               // through DraftActionsLambda.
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
               // Tab row forwarding: the tab state, click callback and modifier are passed
               // through.
               TabState tab = (TabState) first;
               NoArgFunction onClick = (NoArgFunction) second;
               Modifier modifier = (Modifier) third;
               Composer composer = (Composer) o;
               ((Integer) o1).getClass();
               TabScreens.tabRow(tab, onClick, modifier, composer, ResourceIds.changedFlags(1));
               return unit;
            }
         case 24:
            // Not a layout body: o is the scroll target and o1 the velocity.
            return scrollDelta(o, o1);
         default:
            {
               // Any opcode above 24 or below 0 lands here. It emits a single toggle showing
               // session.toggled, whose handler captures onEvent and the mutable state.
               SessionUiState session = (SessionUiState) first;
               OneArgFunction onEvent = (OneArgFunction) third;
               MutableStateHolder state = (MutableStateHolder) second;
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                  boolean toggled = session.toggled;
                  boolean eventChanged = composer.changed(onEvent);
                  Object onToggle = composer.rememberedValue();
                  // Only onEvent is compared for change. A new state object paired with the same
                  // onEvent keeps the handler already cached in the slot.
                  if (eventChanged || onToggle == empty) {
                     onToggle = new SwitchChangeLambda(onEvent, state, 2);
                     composer.updateRememberedValue(onToggle);
                  }

                  // The toggle reports changes through the remembered handler. It shows the
                  // session's flag, not the mutable state's value.
                  InfoRow.toggle(toggled, (OneArgFunction) onToggle, null, false, composer, 0, 12);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
      }
   }
}
