package unnamed;

import com.overflow65537.maafw.punish.R;

import java.util.ArrayList;

/**
 * The quick actions panel (SettingsContentLambda's body 0), moved out unchanged so that it can
 * compile before the rest of SettingsContentLambda: for the session's run mode, screen saver and
 * close app (background) or the overlay (foreground), then reload, then the quick settings. Each
 * button and switch dismisses the panel and hands its event to onEvent.
 */
public final class QuickActions {
   /** The icon cache that ComposeUtils holds once it is in the build. */
   public static Drawable cancelIcon;

   private QuickActions() {
   }

   public static Object content(Object first, Object second, Object third, Object o, Object o1) {
      EmptyMarker empty = ComposerDefaults.EMPTY;
      Unit unit = Unit.INSTANCE;
      SessionUiState session = (SessionUiState) first;
      NoArgFunction onDismiss = (NoArgFunction) second;
      OneArgFunction onEvent = (OneArgFunction) third;
      Composer composer = (Composer) o;
      int changed = (Integer) o1;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         Modifier padded = PackedOffset.padding(ModifierHolder.base, 12.0F);
         ColumnPolicy columnPolicy = ColumnPolicies.create(new CircleSpec(8.0F, true, new ArcStyle(0)), Alignments.start, composer, 6);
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
         IndicatorState rowPolicy = IndicatorFactory.create(new CircleSpec(8.0F, true, new ArcStyle(0)), Alignments.top, composer, 6);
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
         RunMode mode = session.runMode;
         // The switch goes by ordinal, so reordering the RunMode constants changes which
         // buttons appear; any ordinal other than 0 or 1 throws.
         int modeIndex = mode.ordinal();
         RowWeights rowWeights = RowWeights.INSTANCE;
         switch (modeIndex) {
            case 1:
               {
                  composer.startGroup(-644190439);
                  Drawable powerIcon = OutlinedIcons.powerSettingsNew;
                  // Icons are built from path data on first use and stored in a static
                  // field; later compositions reuse the stored instance. The other icons
                  // in this body follow the same pattern.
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
                  // Both changed() calls are joined with | rather than || so each one
                  // always runs; every changed() call reads a remembered slot, and
                  // skipping one would shift the slots read after it.
                  boolean screenSaverChanged = composer.changed(onDismiss) | composer.changed(onEvent);
                  Object onScreenSaver = composer.rememberedValue();
                  if (screenSaverChanged || onScreenSaver == empty) {
                     // Each quick action passes its own code, 0 to 3, so the shared
                     // lambda type can tell the buttons apart.
                     onScreenSaver = new QuickActionLambda(onDismiss, onEvent, 0);
                     composer.updateRememberedValue(onScreenSaver);
                  }

                  // Both buttons in this row take weight 1, so they share the width
                  // equally.
                  ContextOps.actionButton(0, 32, primaryColor, (NoArgFunction) onScreenSaver, composer, powerIcon, rowWeights.weight(1.0F), screenSaverLabel, false);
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
               throw ComposeErrors.invalidGroup(composer, 1918879034, false);
         }

         // Closes the button row node; the reload button and the switches below go into
         // the outer column.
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
         // The last actionButton argument is true exactly when canReload() is false; the
         // other buttons pass false.
         boolean notReloadable = !session.canReload();
         boolean reloadChanged = composer.changed(onDismiss) | composer.changed(onEvent);
         Object onReload = composer.rememberedValue();
         if (reloadChanged || onReload == empty) {
            onReload = new QuickActionLambda(onDismiss, onEvent, 3);
            composer.updateRememberedValue(onReload);
         }

         // Reload takes the full width below the row instead of a weight share.
         ContextOps.actionButton(24576, 0, accentColor, (NoArgFunction) onReload, composer, refreshIcon, fillWidth, reloadLabel, notReloadable);
         ContextOps.sectionTitle(StringResources.get(R.string.quick_settings_title, composer), composer, 0);
         // The two background-only switches appear only in BACKGROUND mode; the else
         // branch opens an empty group with its own key so the slot layout stays in step.
         if (session.runMode == RunMode.BACKGROUND) {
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
            boolean autoScreenSaver = session.screenSaverEnabled;
            // Switch callbacks are keyed on onEvent alone; the codes 20, 21 and 22 tell
            // the three settings apart.
            boolean autoScreenSaverChanged = composer.changed(onEvent);
            Object onAutoScreenSaver = composer.rememberedValue();
            if (autoScreenSaverChanged || onAutoScreenSaver == empty) {
               onAutoScreenSaver = new SettingToggleLambda(onEvent, 20);
               composer.updateRememberedValue(onAutoScreenSaver);
            }

            ContextOps.switchRow(nightlightIcon, autoScreenSaverLabel, autoScreenSaver, (OneArgFunction) onAutoScreenSaver, composer, 0);
            Drawable cancelIcon = QuickActions.cancelIcon;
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
               QuickActions.cancelIcon = cancelIcon;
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
         boolean touchPreview = session.touchPreviewEnabled;
         boolean touchPreviewChanged = composer.changed(onEvent);
         Object onTouchPreview = composer.rememberedValue();
         if (touchPreviewChanged || onTouchPreview == empty) {
            onTouchPreview = new SettingToggleLambda(onEvent, 22);
            composer.updateRememberedValue(onTouchPreview);
         }

         ContextOps.switchRow(touchIcon, touchPreviewLabel, touchPreview, (OneArgFunction) onTouchPreview, composer, 0);
         // Closes the outer column node opened at the start of this body.
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return unit;
   }
}
