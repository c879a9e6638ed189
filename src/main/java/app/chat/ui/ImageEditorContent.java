/*
 * Draws a full-screen photo editor as a composable body. It lays out a top toolbar of tool
 * buttons, a color swatch row that appears only in some modes, a canvas that fits the bitmap and
 * takes pointer input, a bottom bar with a caption field and a send button, and, while a text
 * entry is pending, a dimmed overlay with a focused text field. All editing state lives in the
 * MutableState and SnapshotStateList holders supplied by the caller. This method only reads them
 * to decide layout, and hands them to remembered action, handler and draw objects that act on
 * them. Every layout node goes through the same start, create-or-reuse, set-values and endNode
 * sequence, so those calls must stay balanced and in order.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui2.ActionHandler;
import app.colorpicker.ColorSelectAction;
import app.colors.ThemeColors;
import kotlinx.coroutines.CoroutineScope;
import app.draw.Clip;
import app.effects.RequestFocusEffect;
import app.focus.FocusModifiers;
import androidx.compose.ui.focus.FocusRequester;
import app.foundation.Foundation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.ui3.Color;
import app.graphics.GraphicsDefaults;
import androidx.compose.ui.graphics.Shape;
import app.graphics.SolidColor;
import app.groups.GroupHelpers;
import app.icons.close.CloseIcon;
import app.icons.crop.CropIcon;
import app.icons.draw.DrawIcon;
import app.icons.phosphor.IconCache;
import app.icons.send.SendIcon;
import androidx.compose.ui.input.pointer.PointerEvent;
import app.input.PointerInput;
import app.input.PointerInputElement;
import kotlin.Unit;
import app.layout.Arrangements;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import app.layout.ColumnPolicies;
import app.layout.FillModifier;
import app.layout.LayoutPrimitives;
import app.layout.Paddings;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import app.layout.RowPolicies;
import app.layout.SizeModifiers;
import app.compose.layout.WeightModifier;
import app.material.MaterialIcon;
import app.material.MaterialText;
import app.material.ProgressIndicators;
import androidx.compose.ui.layout.MeasurePolicy;
import app.node.ComposeUiNode;
import app.node.NodeAction;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.node.NodeSetters;
import app.node.helpers.NodeHelpers;
import app.paths.Paths;
import app.runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerSentinel;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.shape.RoundedShape;
import app.shape.Shapes;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;
import app.text.input.BasicTextFields;
import app.theme.Clickable;
import app.theme.Palette;
import app.theme.TextStyles;
import androidx.compose.ui.Alignment;
import app.compose.layout.Alignments;
import app.ui.ComposedModifiers;
import app.ui.EmptyModifier;
import app.ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.compose.layout.VerticalAlignment;
import app.unit.IntSize;
import app.units.Units;
import app.util.Checks;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.api.PathBuilder;

import java.util.List;

/**
 * Compose lambda object: the runtime calls invoke(composer, changed). The fields hold state
 * holders rather than values, so each recomposition reads whatever the holders contain at that
 * moment.
 */
public final class ImageEditorContent implements Function2 {
    public final Function0 onClose;
    /**
     * Image being edited. While it holds null the canvas area shows an error text or a spinner
     * instead of the canvas. The rotate, crop, send and done actions are keyed on this holder
     * object.
     */
    public final MutableState bitmap;
    public final SnapshotStateList history;
    public final SnapshotStateList strokes;
    public final SnapshotStateList texts;
    public final MutableState currentStroke;
    /**
     * Holds an EditTool. It decides which tool buttons are highlighted and whether the swatch row
     * is shown, and it is the key both pointer input blocks restart on.
     */
    public final MutableState editMode;
    /**
     * A null value hides the text overlay. Any non-null string is shown and edited in the
     * overlay's text field and is captured by the done action.
     */
    public final MutableState textInput;
    public final Palette palette;
    /**
     * Read through ImageEditorScreen.getColor. It decides which swatch gets the accent border and
     * what color the overlay text uses.
     */
    public final MutableState selectedColor;
    /**
     * Only consulted while bitmap holds null, to choose between the error text and the spinner.
     */
    public final MutableState loadFailed;
    public final MutableState pointerPosition;
    public final CoroutineScope scope;
    public final Context context;
    public final Function2 onSend;
    public final MutableState caption;
    /**
     * True while sending is in progress. It disables the send button and swaps the send icon for a
     * small spinner.
     */
    public final MutableState sending;

    /**
     * Only stores references. Nothing is read until invoke runs, so every holder must already be
     * the instance the rest of the screen mutates.
     */
    public ImageEditorContent(Function0 onClose, MutableState bitmap, SnapshotStateList history, SnapshotStateList strokes,
            SnapshotStateList texts, MutableState currentStroke, MutableState editMode, MutableState textInput,
            Palette palette, MutableState selectedColor, MutableState loadFailed, MutableState pointerPosition,
            CoroutineScope scope, Context context, Function2 onSend, MutableState caption, MutableState sending) {
        this.onClose = onClose;
        this.bitmap = bitmap;
        this.history = history;
        this.strokes = strokes;
        this.texts = texts;
        this.currentStroke = currentStroke;
        this.editMode = editMode;
        this.textInput = textInput;
        this.palette = palette;
        this.selectedColor = selectedColor;
        this.loadFailed = loadFailed;
        this.pointerPosition = pointerPosition;
        this.scope = scope;
        this.context = context;
        this.onSend = onSend;
        this.caption = caption;
        this.sending = sending;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Boxed -1 used as the initial value of the dragged-index and selected-index states
        // remembered for the canvas.
        Integer noIndex = -1;
        // The low two bits of changed describe this lambda's parameters. When they equal 2 and the
        // composer allows skipping, the body is skipped and control goes to skipToGroupEnd at the
        // bottom.
        boolean render = composer.shouldExecute((changed & 3) != 2, changed & 1);
        Unit unit = Unit.INSTANCE;
        if (render) {
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            int colorMarker = Color.MARKER;
            long black = Color.BLACK;
            Shape rectangle = GraphicsDefaults.RECTANGLE;
            // Modifiers wrap outer to inner. The black background covers the full size, including
            // behind the system bars, and the status bar, navigation bar and IME insets then pad
            // the content so the toolbars stay clear of the bars and the keyboard.
            Modifier rootModifier = Paddings.imePadding(Paddings.navigationBarsPadding(
                    Paddings.statusBarsPadding(Foundation.background(fillMaxSize, black, rectangle))));
            ColumnMeasurePolicy rootPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START,
                    composer, 0);
            // Bookkeeping repeated for every layout node below: build the measure policy, read the
            // composite key hash and current locals, materialize the modifier, then start the node
            // and push these values through the node setters.
            int rootHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootMaterialized = ComposedModifiers.materialize(rootModifier, composer);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory nodeFactory = NodeSetters.CONSTRUCTOR;
            // getInserting is true on first composition, so a new node is created. On later passes
            // the existing node is reused and the setters apply only values that differ.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeHelpers.set(rootPolicy, composer, setMeasurePolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeHelpers.set(rootLocals, composer, setLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            ComposeHelpers.set(rootHashValue, composer, setKeyHash);
            NodeAction applyNode = NodeSetters.APPLY;
            ComposeHelpers.reconcile(composer, applyNode);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeHelpers.set(rootMaterialized, composer, setModifier);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier topBarWidth = SizeModifiers.fillMaxWidth(base, 1.0F);
            float smallPadding = 8;
            Modifier topBarModifier = Paddings.padding(topBarWidth, smallPadding, 6);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy topBarPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically,
                    composer, 48);
            int topBarHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap topBarLocals = composer.getCurrentCompositionLocalMap();
            Modifier topBarMaterialized = ComposedModifiers.materialize(topBarModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(topBarPolicy, composer, setMeasurePolicy);
            ComposeHelpers.set(topBarLocals, composer, setLocals);
            NodeHelpers.updateKeyHash(topBarHash, composer, setKeyHash, composer, applyNode);
            ComposeHelpers.set(topBarMaterialized, composer, setModifier);
            // The first button passes onClose straight through, so what it does is whatever the
            // caller supplied. The first string argument is the button's label.
            ImageEditorScreen.toolButton(CloseIcon.closeIcon(), "\u041e\u0442\u043c\u0435\u043d\u0430", false,
                    onClose, composer, 432);
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // In a row, a weight of 1 on the spacer takes all leftover width, which pushes every
            // following button to the row's end while the close button stays at the start.
            LayoutPrimitives.spacer(new WeightModifier(1.0F, true), composer, 0);
            // Icon vectors are built once and stored in static caches, and later compositions
            // reuse the cached ImageVector. Each is drawn in a 256 by 256 viewport scaled to a 24
            // dp icon.
            ImageVector undoIcon = IconCache.arrowUUpLeft;
            if (undoIcon == null) {
                float size;
                ImageVectorBuilder builder = new ImageVectorBuilder("ArrowUUpLeft", size = (float) 24.0, size,
                        256.0F, 256.0F, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(GraphicsDefaults.colorOf(4278190080L));
                PathBuilder path = Paths.startPath(236.0F, 144.0F);
                path.arcToRelative(68.07F, 68.07F, false, true, -68.0F, 68.0F);
                path.horizontalLineTo(80.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 0.0F, -24.0F);
                path.horizontalLineToRelative(88.0F);
                path.arcToRelative(44.0F, 44.0F, false, false, 0.0F, -88.0F);
                path.horizontalLineTo(61.0F);
                path.lineToRelative(27.52F, 27.51F);
                path.arcToRelative(12.0F, 12.0F, false, true, -17.0F, 17.0F);
                path.lineToRelative(-48.0F, -48.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 0.0F, -17.0F);
                path.lineToRelative(48.0F, -48.0F);
                path.arcToRelative(12.0F, 12.0F, true, true, 17.0F, 17.0F);
                path.lineTo(61.0F, 76.0F);
                path.horizontalLineTo(168.0F);
                path.arcTo(68.08F, 68.08F, false, true, 236.0F, 144.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                undoIcon = builder.build();
                IconCache.arrowUUpLeft = undoIcon;
            }
            // Remember pattern: rememberedValue returns the next slot, and EMPTY means the slot
            // was never filled, so the object is built once and stored. Slots are positional, so
            // these calls must run in the same order on every pass; calls that depend on a
            // condition sit inside replace groups.
            Object undoAction = composer.rememberedValue();
            Object empty = ComposerSentinel.EMPTY;
            if (undoAction == empty) {
                // The undo handler receives history, strokes, texts and currentStroke. It is never
                // rebuilt because those holders are fixed fields.
                undoAction = new ActionHandler(history, strokes, texts, currentStroke, 9);
                composer.updateRememberedValue(undoAction);
            }
            ImageEditorScreen.toolButton(undoIcon, "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c", false,
                    (Function0) undoAction, composer, 3504);
            ImageVector rotateIcon = Units.arrowCounterClockwise;
            if (rotateIcon == null) {
                float size;
                ImageVectorBuilder builder = new ImageVectorBuilder("ArrowCounterClockwise", size = (float) 24.0,
                        size, 256.0F, 256.0F, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(GraphicsDefaults.colorOf(4278190080L));
                PathBuilder path = Paths.startPath(228.0F, 128.0F);
                path.arcToRelative(100.0F, 100.0F, false, true, -98.66F, 100.0F);
                path.horizontalLineTo(128.0F);
                path.arcToRelative(99.39F, 99.39F, false, true, -68.62F, -27.29F);
                path.arcToRelative(12.0F, 12.0F, false, true, 16.48F, -17.45F);
                path.arcToRelative(76.0F, 76.0F, true, false, -1.57F, -109.0F);
                path.curveToRelative(-0.13F, 0.13F, -0.25F, 0.25F, -0.39F, 0.37F);
                path.lineTo(54.89F, 92.0F);
                path.horizontalLineTo(72.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 0.0F, 24.0F);
                path.horizontalLineTo(24.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, -12.0F, -12.0F);
                path.verticalLineTo(56.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 24.0F, 0.0F);
                path.verticalLineTo(76.72F);
                path.lineTo(57.48F, 57.06F);
                path.arcTo(100.0F, 100.0F, false, true, 228.0F, 128.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                rotateIcon = builder.build();
                Units.arrowCounterClockwise = rotateIcon;
            }
            // The rotate handler is keyed on the bitmap holder object, not on the Bitmap it
            // currently contains, and it receives strokes, texts, bitmap and currentStroke.
            boolean bitmapChanged = composer.changed(bitmap);
            Object rotateAction = composer.rememberedValue();
            if (bitmapChanged || rotateAction == empty) {
                rotateAction = new ActionHandler(strokes, texts, bitmap, currentStroke, 10);
                composer.updateRememberedValue(rotateAction);
            }
            ImageEditorScreen.toolButton(rotateIcon, "\u041f\u043e\u0432\u0435\u0440\u043d\u0443\u0442\u044c", false,
                    (Function0) rotateAction, composer, 432);
            ImageVector cropIcon = CropIcon.cached;
            if (cropIcon == null) {
                float size;
                ImageVectorBuilder builder = new ImageVectorBuilder("Crop", size = (float) 24.0, size, 256.0F,
                        256.0F, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(GraphicsDefaults.colorOf(4278190080L));
                PathBuilder path = Paths.startPath(244.0F, 192.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, -12.0F, 12.0F);
                path.horizontalLineTo(204.0F);
                path.verticalLineToRelative(28.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, -24.0F, 0.0F);
                path.verticalLineTo(204.0F);
                path.horizontalLineTo(64.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, -12.0F, -12.0F);
                path.verticalLineTo(76.0F);
                path.horizontalLineTo(24.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 0.0F, -24.0F);
                path.horizontalLineTo(52.0F);
                path.verticalLineTo(24.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 24.0F, 0.0F);
                path.verticalLineTo(180.0F);
                path.horizontalLineTo(232.0F);
                path.arcTo(12.0F, 12.0F, false, true, 244.0F, 192.0F);
                path.close();
                path.moveTo(104.0F, 76.0F);
                path.horizontalLineToRelative(76.0F);
                path.verticalLineToRelative(76.0F);
                path.arcToRelative(12.0F, 12.0F, false, false, 24.0F, 0.0F);
                path.verticalLineTo(64.0F);
                path.arcToRelative(12.0F, 12.0F, false, false, -12.0F, -12.0F);
                path.horizontalLineTo(104.0F);
                path.arcToRelative(12.0F, 12.0F, false, false, 0.0F, 24.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                cropIcon = builder.build();
                CropIcon.cached = cropIcon;
            }
            // The crop button is drawn as selected only while the mode is CROP. Its handler gets
            // history, editMode, bitmap and currentStroke and is rebuilt if the bitmap holder
            // changes.
            boolean cropSelected = (EditTool) editMode.getValue() == EditTool.CROP;
            boolean bitmapChangedForCrop = composer.changed(bitmap);
            Object cropAction = composer.rememberedValue();
            if (bitmapChangedForCrop || cropAction == empty) {
                cropAction = new ActionHandler(history, editMode, bitmap, currentStroke, 11);
                composer.updateRememberedValue(cropAction);
            }
            ImageEditorScreen.toolButton(cropIcon, "\u041e\u0431\u0440\u0435\u0437\u0430\u0442\u044c", cropSelected,
                    (Function0) cropAction, composer, 48);
            ImageVector drawIcon = DrawIcon.pencilIcon();
            EditTool mode = (EditTool) editMode.getValue();
            EditTool drawTool = EditTool.DRAW;
            // drawTool is kept for the swatch-row test further down, which compares against the
            // same DRAW constant.
            boolean drawSelected = mode == drawTool;
            Object drawAction = composer.rememberedValue();
            if (drawAction == empty) {
                // The draw button's action is built from editMode alone and is remembered for the
                // life of this slot.
                drawAction = new StateToggleAction(editMode, 28);
                composer.updateRememberedValue(drawAction);
            }
            ImageEditorScreen.toolButton(drawIcon, "\u0420\u0438\u0441\u043e\u0432\u0430\u0442\u044c", drawSelected,
                    (Function0) drawAction, composer, 3120);
            ImageVector textIcon = IconCache.textT;
            if (textIcon == null) {
                float size;
                ImageVectorBuilder builder = new ImageVectorBuilder("TextT", size = (float) 24.0, size, 256.0F,
                        256.0F, 0L, 0, false, 224);
                SolidColor fill = new SolidColor(GraphicsDefaults.colorOf(4278190080L));
                PathBuilder path = new PathBuilder(3);
                path.moveTo(212.0F, 56.0F);
                path.verticalLineTo(88.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, -24.0F, 0.0F);
                path.verticalLineTo(68.0F);
                path.horizontalLineTo(140.0F);
                path.verticalLineTo(188.0F);
                path.horizontalLineToRelative(20.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 0.0F, 24.0F);
                path.horizontalLineTo(96.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, 0.0F, -24.0F);
                path.horizontalLineToRelative(20.0F);
                path.verticalLineTo(68.0F);
                path.horizontalLineTo(68.0F);
                path.verticalLineTo(88.0F);
                path.arcToRelative(12.0F, 12.0F, false, true, -24.0F, 0.0F);
                path.verticalLineTo(56.0F);
                path.arcTo(12.0F, 12.0F, false, true, 56.0F, 44.0F);
                path.horizontalLineTo(200.0F);
                path.arcTo(12.0F, 12.0F, false, true, 212.0F, 56.0F);
                path.close();
                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                textIcon = builder.build();
                IconCache.textT = textIcon;
            }
            EditTool modeForText = (EditTool) editMode.getValue();
            EditTool textTool = EditTool.TEXT;
            boolean textSelected = modeForText == textTool;
            Object textAction = composer.rememberedValue();
            if (textAction == empty) {
                // The text button's action gets both editMode and textInput, so a single tap can
                // touch the mode and the pending overlay text.
                textAction = new SetAuthStepAction(editMode, textInput, 10);
                composer.updateRememberedValue(textAction);
            }
            ImageEditorScreen.toolButton(textIcon, "\u0422\u0435\u043a\u0441\u0442", textSelected,
                    (Function0) textAction, composer, 3120);
            // Closes the top bar row. Everything after this is a child of the root column again.
            composer.endNode();
            EditTool currentMode = (EditTool) editMode.getValue();
            // The swatch row appears only in DRAW or TEXT mode. The other branch opens and closes
            // an empty replace group with a different key, so the slots of the two branches never
            // mix when the mode flips.
            if (currentMode != drawTool && (EditTool) editMode.getValue() != textTool) {
                composer.startReplaceGroup(-566676773);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1126671387);
                Modifier colorRowModifier = Paddings.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 16, 4);
                // Swatches are spaced 10 apart inside a full-width row padded 16 and 4.
                RowMeasurePolicy colorRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(10),
                        Alignments.TOP, composer, 6);
                int colorRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap colorRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier colorRowMaterialized = ComposedModifiers.materialize(colorRowModifier, composer);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeHelpers.set(colorRowPolicy, composer, setMeasurePolicy);
                ComposeHelpers.set(colorRowLocals, composer, setLocals);
                NodeHelpers.updateKeyHash(colorRowHash, composer, setKeyHash, composer, applyNode);
                ComposeHelpers.set(colorRowMaterialized, composer, setModifier);
                composer.startReplaceGroup(-693329121);
                // One 28 dp circular swatch per entry of ImageEditorScreen.COLORS. The entry whose
                // value equals the selected color gets a 3-wide border in the palette accent;
                // every other entry gets a 1-wide half-transparent white border.
                for (Color color : (List<Color>) ImageEditorScreen.COLORS) {
                    long colorValue = color.value;
                    Modifier swatchSize = SizeModifiers.size(base, 28);
                    RoundedShape circle = Shapes.CIRCLE;
                    // The clip comes before the background, so the fill is cut to the circle. The
                    // border is then drawn with the same circle shape.
                    Modifier swatch = Foundation.background(Clip.clip(swatchSize, circle), colorValue, rectangle);
                    float borderWidth = Color.equalsValue(colorValue, ImageEditorScreen.getColor(selectedColor))
                            ? (float) 3 : 1;
                    long borderColor;
                    if (Color.equalsValue(colorValue, ImageEditorScreen.getColor(selectedColor))) {
                        borderColor = palette.accent;
                    } else {
                        int swatchMarker = Color.MARKER;
                        borderColor = Color.withAlpha(Color.WHITE, 0.5F);
                    }
                    Modifier bordered = Foundation.border(swatch, borderWidth, borderColor, circle);
                    // Each swatch's click action is keyed on its own color value, so if the swatch
                    // list changes, a slot rebuilds its action instead of keeping an old color.
                    boolean colorChanged = composer.changed(colorValue);
                    Object selectAction = composer.rememberedValue();
                    if (colorChanged || selectAction == empty) {
                        selectAction = new ColorSelectAction(colorValue, selectedColor);
                        composer.updateRememberedValue(selectAction);
                    }
                    // The spacer carries all of the swatch visuals and its click handling through
                    // modifiers; it has no content of its own.
                    LayoutPrimitives.spacer(Foundation.clickable(bordered, false, null, (Function0) selectAction, 15),
                            composer, 0);
                }
                GroupHelpers.endGroups(composer, false, true, false);
            }
            if (!(weight > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // With weight 1 in the column, the canvas box takes all the height left after the top
            // bar, the optional swatch row and the bottom bar, and it centers its child.
            Modifier canvasArea = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
            Alignment center = Alignments.CENTER;
            MeasurePolicy canvasPolicy = LayoutPrimitives.boxMeasurePolicy(center, false);
            int canvasHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap canvasLocals = composer.getCurrentCompositionLocalMap();
            Modifier canvasMaterialized = ComposedModifiers.materialize(canvasArea, composer);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory canvasFactory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(canvasFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(canvasPolicy, composer, NodeSetters.SET_MEASURE_POLICY);
            ComposeHelpers.set(canvasLocals, composer, NodeSetters.SET_LOCALS);
            ComposeHelpers.set(canvasHash, composer, NodeSetters.SET_KEY_HASH);
            ComposeHelpers.reconcile(composer, NodeSetters.APPLY);
            ComposeHelpers.set(canvasMaterialized, composer, NodeSetters.SET_MODIFIER);
            // With no bitmap, the box shows the error text when loadFailed is true and a white
            // spinner otherwise. Each of the two outcomes has its own replace group.
            Bitmap image = (Bitmap) bitmap.getValue();
            if (image == null) {
                composer.startReplaceGroup(-1565736130);
                if ((Boolean) loadFailed.getValue()) {
                    composer.startReplaceGroup(-1565706246);
                    TextStyle errorStyle = TextStyles.BODY;
                    int errorMarker = Color.MARKER;
                    MaterialText.text(
                            "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0444\u043e\u0442\u043e",
                            null, Color.WHITE, 0L, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 390, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1196422415);
                    int progressMarker = Color.MARKER;
                    ProgressIndicators.circularProgress(null, Color.WHITE, 0.0F, 0L, 0, 0.0F, composer, 48, 61);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1565345902);
                // The AndroidImageBitmap wrapper is rebuilt only when a different Bitmap instance
                // arrives, so recompositions that keep the same image reuse the wrapper.
                boolean imageChanged = composer.changed(image);
                Object imageBitmapValue = composer.rememberedValue();
                if (imageChanged || imageBitmapValue == empty) {
                    imageBitmapValue = new AndroidImageBitmap(image);
                    composer.updateRememberedValue(imageBitmapValue);
                }
                AndroidImageBitmap imageBitmap = (AndroidImageBitmap) imageBitmapValue;
                // canvasSize starts as IntSize(0) and is remembered once. This method only reads
                // it; the same holder is handed to the draw handler and to the draw block.
                Object canvasSizeValue = composer.rememberedValue();
                if (canvasSizeValue == empty) {
                    canvasSizeValue = ComposeHelpers.mutableStateOf(new IntSize(0L));
                    composer.updateRememberedValue(canvasSizeValue);
                }
                MutableState canvasSize = (MutableState) canvasSizeValue;
                // fit the bitmap into the measured canvas (width in the high 32 bits, height in the low)
                float scale;
                // A width of 0 means no size has been recorded yet, so scale falls back to 1
                // rather than becoming 0. Otherwise the smaller of the width and height ratios
                // fits the whole image. Example: canvas 1080 by 1500 with image 2000 by 1000 gives
                // ratios 0.54 and 1.5, so scale is 0.54.
                if ((int) (((IntSize) canvasSize.getValue()).packedValue >> 32) == 0) {
                    scale = 1.0F;
                } else {
                    scale = Math.min(
                            (float) (int) (((IntSize) canvasSize.getValue()).packedValue >> 32) / image.getWidth(),
                            (float) (int) (((IntSize) canvasSize.getValue()).packedValue & 0xffffffffL)
                                    / image.getHeight());
                }
                // The offsets center the scaled image in the canvas. Continuing the example, the
                // scaled image is 1080 by 540, so offsetX is (1080 - 1080) / 2 = 0 and offsetY is
                // (1500 - 540) / 2 = 480.
                float freeWidth = (int) (((IntSize) canvasSize.getValue()).packedValue >> 32)
                        - image.getWidth() * scale;
                float divisor = 2;
                float offsetX = freeWidth / divisor;
                float offsetY = ((int) (0xffffffffL & ((IntSize) canvasSize.getValue()).packedValue)
                        - image.getHeight() * scale) / divisor;
                // The dragged-index and selected-index states both start at -1, are remembered
                // once, and are passed only to the draw pointer handler.
                Object draggedIndexValue = composer.rememberedValue();
                if (draggedIndexValue == empty) {
                    draggedIndexValue = ComposeHelpers.mutableStateOf(noIndex);
                    composer.updateRememberedValue(draggedIndexValue);
                }
                MutableState draggedIndex = (MutableState) draggedIndexValue;
                Object selectedIndexValue = composer.rememberedValue();
                if (selectedIndexValue == empty) {
                    selectedIndexValue = ComposeHelpers.mutableStateOf(noIndex);
                    composer.updateRememberedValue(selectedIndexValue);
                }
                MutableState selectedIndex = (MutableState) selectedIndexValue;
                Modifier canvasModifier = Paddings.paddingAll(SizeModifiers.fillMaxSize(base), smallPadding);
                EditTool drawKey = ImageEditorScreen.getMode(editMode);
                // The draw handler captures offsetX, scale, offsetY and image by value, so it is
                // rebuilt whenever any of them changes. The single | forces every changed() call
                // to run, because each one consumes its own slot.
                boolean layoutChanged = composer.changed(offsetX) | composer.changed(scale)
                        | composer.changedInstance(image) | composer.changed(offsetY);
                Object drawHandlerValue = composer.rememberedValue();
                if (layoutChanged || drawHandlerValue == empty) {
                    drawHandlerValue = new DrawPointerHandler(canvasSize, editMode, offsetX, scale, image, offsetY,
                            pointerPosition, strokes, history, selectedColor, currentStroke, selectedIndex, texts,
                            draggedIndex);
                    composer.updateRememberedValue(drawHandlerValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) drawHandlerValue;
                PointerEvent initialEvent = PointerInput.INITIAL_EVENT;
                // This pointer input is keyed on the image and the current mode, so its pointer
                // block restarts with the current handler whenever either of them changes.
                Modifier drawInput = canvasModifier.then(new PointerInputElement(image, drawKey, handler, 4));
                // A second pointer input is layered after the first and keyed on the mode only.
                // Its handler gets editMode and textInput and is built once.
                EditTool tapKey = ImageEditorScreen.getMode(editMode);
                Object tapHandlerValue = composer.rememberedValue();
                if (tapHandlerValue == empty) {
                    tapHandlerValue = new InputPointerHandler(editMode, textInput, 1);
                    composer.updateRememberedValue(tapHandlerValue);
                }
                Modifier tapInput = PointerInput.pointerInput(drawInput, tapKey,
                        (PointerInputEventHandler) tapHandlerValue);
                // The draw block captures the wrapper, the offsets, the image and the scale by
                // value, so it is rebuilt when any of these changes. The lists and states it also
                // receives are fixed holders.
                boolean drawChanged = composer.changedInstance(imageBitmap) | composer.changed(offsetX)
                        | composer.changed(offsetY) | composer.changedInstance(image)
                        | composer.changed(scale);
                Object drawBlock = composer.rememberedValue();
                if (drawChanged || drawBlock == empty) {
                    drawBlock = new OverlayDrawer(imageBitmap, offsetX, offsetY, image, scale, strokes, canvasSize,
                            pointerPosition, selectedColor, texts, currentStroke, editMode);
                    composer.updateRememberedValue(drawBlock);
                }
                // The Canvas receives the combined pointer modifiers, so both pointer inputs cover
                // exactly the area that the draw block paints.
                Foundation.canvas(tapInput, (Function1) drawBlock, composer, 0);
                composer.endReplaceGroup();
            }
            // Closes the canvas box, whichever branch was taken inside it.
            composer.endNode();
            Modifier bottomBarWidth = SizeModifiers.fillWidth(base);
            float barPadding = 10;
            Modifier bottomBarModifier = Paddings.padding(bottomBarWidth, barPadding, smallPadding);
            VerticalAlignment bottom = Alignments.BOTTOM;
            // Children are aligned to the row's bottom, so when the caption box grows taller, the
            // send button stays level with its lower edge.
            RowMeasurePolicy bottomBarPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, bottom, composer, 48);
            int bottomBarHash = Long.hashCode(ComposeHelpers.getCompositeKeyHash(composer));
            CompositionLocalMap bottomBarLocals = composer.getCurrentCompositionLocalMap();
            Modifier bottomBarMaterialized = ComposedModifiers.materialize(bottomBarModifier, composer);
            NodeFactory bottomBarFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bottomBarFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(bottomBarPolicy, composer, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(bottomBarLocals, composer, NodeSetters.getSetLocals());
            ComposeHelpers.set(bottomBarHash, composer, NodeSetters.getSetKeyHash());
            ComposeHelpers.reconcile(composer, NodeSetters.getApply());
            ComposeHelpers.set(bottomBarMaterialized, composer, NodeSetters.getSetModifier());
            if (!(weight > 0.0)) {
                Checks.illegalArgument("invalid weight; must be greater than zero");
            }
            // The caption box takes all the row width left beside the send button. It is clipped
            // to a 22 rounded shape, tinted with the foreground color at 12% alpha, and padded 16
            // and 11.
            WeightModifier captionWeight = new WeightModifier(1.0F, true);
            float corner = 22;
            Modifier captionClip = Clip.clip(captionWeight, Shapes.rounded(corner));
            int captionMarker = Color.MARKER;
            Modifier captionBox = Paddings.padding(
                    Foundation.backgroundOf(Color.withAlpha(ThemeColors.foreground(), 0.12F), captionClip), 16, 11);
            MeasurePolicy captionPolicy = LayoutPrimitives.boxMeasurePolicy(Alignments.CENTER_START, false);
            int captionHash = Long.hashCode(ComposeHelpers.getCompositeKeyHash(composer));
            CompositionLocalMap captionLocals = composer.getCurrentCompositionLocalMap();
            Modifier captionMaterialized = ComposedModifiers.materialize(captionBox, composer);
            NodeFactory captionFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(captionFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(captionPolicy, composer, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(captionLocals, composer, NodeSetters.getSetLocals());
            ComposeHelpers.set(captionHash, composer, NodeSetters.getSetKeyHash());
            ComposeHelpers.reconcile(composer, NodeSetters.getApply());
            ComposeHelpers.set(captionMaterialized, composer, NodeSetters.getSetModifier());
            // The placeholder is emitted only while the caption is empty. It sits in the same box
            // as the text field, at center-start, so it shows where typed text will begin and
            // disappears on the first character.
            if (((String) caption.getValue()).length() == 0) {
                composer.startReplaceGroup(652400337);
                TextStyle placeholderStyle = app.text.TextStyle.copy(TextStyles.caption(), 0L, Units.sp(16), null, null, null,
                        0L, null, 0L, null, 16777213);
                MaterialText.text(
                        "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u044c\u2026",
                        null, Color.withAlpha(ThemeColors.foreground(), 0.55F), 0L, 0L, null, 0L, 0, false, 0, 0,
                        placeholderStyle, composer, 390, 0, 131066);
            } else {
                composer.startReplaceGroup(652503164);
            }
            composer.endReplaceGroup();
            // The text field always shows the current caption string and reports every edit
            // through a callback built once from the caption holder.
            String captionText = (String) caption.getValue();
            TextStyle captionBase = TextStyles.caption();
            long captionFontSize = Units.sp(16);
            TextStyle captionStyle = app.text.TextStyle.copy(captionBase, ThemeColors.foreground(), captionFontSize, null, null,
                    null, 0L, null, 0L, null, 16777212);
            SolidColor captionCursor = new SolidColor(palette.accentColor());
            Modifier captionField = SizeModifiers.heightIn(SizeModifiers.fillWidth(base), corner, 0.0F, 2);
            Object captionChange = composer.rememberedValue();
            if (captionChange == empty) {
                captionChange = new StateSetter2(caption, 10);
                composer.updateRememberedValue(captionChange);
            }
            BasicTextFields.basicTextField(captionText, (Function1) captionChange, captionField, false, captionStyle,
                    null, null, false, 4, 0, null, null, captionCursor, null, composer, 805306800, 0, 48600);
            composer.endNode();
            // Padding is applied before size and clip, so the gap stays outside the 46 circle and
            // the accent background fills only the circle.
            Modifier sendShape = Clip.clip(
                    SizeModifiers.size(Paddings.paddingWithDefaults(base, smallPadding, 0.0F, 0.0F, 0.0F, 14), 46),
                    Shapes.circle());
            Modifier sendBackground = Foundation.backgroundOf(palette.accentColor(), sendShape);
            Bitmap sendImage = (Bitmap) bitmap.getValue();
            // Sending is allowed only once a bitmap is loaded and while no send is in progress,
            // which prevents a second send while sending is true.
            boolean sendEnabled = sendImage != null && !(Boolean) sending.getValue();
            boolean bitmapChangedForSend = composer.changed(bitmap);
            // The send action is rebuilt if the bitmap holder, the scope, the context or the
            // onSend instance changes. The chain uses | so every changed() call runs and keeps its
            // slot current.
            boolean scopeChanged = bitmapChangedForSend | composer.changedInstance(scope);
            boolean contextChanged = scopeChanged | composer.changedInstance(context);
            boolean sendChanged = contextChanged | composer.changed(onSend);
            Object sendAction = composer.rememberedValue();
            // The action receives every holder it may need, including strokes, texts,
            // currentStroke and caption alongside the bitmap, the sending flag, the scope, the
            // context and onSend.
            if (sendChanged || sendAction == empty) {
                sendAction = new ActionLambda(scope, bitmap, sending, onSend, context, strokes, texts,
                        currentStroke, caption);
                composer.updateRememberedValue(sendAction);
            }
            Modifier sendButton = Clickable.pressable(sendBackground, 0.9F, sendEnabled, false,
                    (Function0) sendAction, 4);
            MeasurePolicy sendPolicy = LayoutPrimitives.boxMeasurePolicy(center, false);
            int sendHash = Long.hashCode(ComposeHelpers.getCompositeKeyHash(composer));
            CompositionLocalMap sendLocals = composer.getCurrentCompositionLocalMap();
            Modifier sendMaterialized = ComposedModifiers.materialize(sendButton, composer);
            NodeFactory sendFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(sendFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(sendPolicy, composer, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(sendLocals, composer, NodeSetters.getSetLocals());
            ComposeHelpers.set(sendHash, composer, NodeSetters.getSetKeyHash());
            ComposeHelpers.reconcile(composer, NodeSetters.getApply());
            ComposeHelpers.set(sendMaterialized, composer, NodeSetters.getSetModifier());
            // While sending, a 20 dp spinner replaces the send icon inside the same circle;
            // separate replace groups keep the two contents apart.
            if ((Boolean) sending.getValue()) {
                composer.startReplaceGroup(-324267257);
                ProgressIndicators.circularProgress(SizeModifiers.size(base, 20), ThemeColors.foreground(), 2, 0L, 0,
                        0.0F, composer, 438, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1462236727);
                ImageVector sendIcon = SendIcon.sendIcon();
                long iconTint = ThemeColors.foreground();
                MaterialIcon.icon(sendIcon, "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c",
                        SizeModifiers.size(base, corner), iconTint, composer, 3504);
                composer.endReplaceGroup();
            }
            // Closes the send box, then the bottom bar row, then the root column, in that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
            // The text overlay exists only while textInput holds a non-null string. Otherwise an
            // empty replace group is emitted and the method returns early, with every node already
            // closed.
            String pendingText = (String) textInput.getValue();
            if (pendingText == null) {
                composer.startReplaceGroup(-133961916);
                composer.endReplaceGroup();
                return unit;
            }
            composer.startReplaceGroup(-133961915);
            Modifier overlaySize = SizeModifiers.fillMaxSize(base);
            // The full-size dim layer uses the overlay color at 60% alpha. Tapping it runs a
            // dismiss action built once from textInput.
            Modifier overlayBackground = Foundation.backgroundOf(Color.withAlpha(ThemeColors.overlay(), 0.6F),
                    overlaySize);
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new StateToggleAction(textInput, 27);
                composer.updateRememberedValue(dismissAction);
            }
            Modifier overlay = Paddings.imePadding(
                    Foundation.clickable(overlayBackground, false, null, (Function0) dismissAction, 15));
            MeasurePolicy overlayPolicy = LayoutPrimitives.boxMeasurePolicy(center, false);
            int overlayHash = Long.hashCode(ComposeHelpers.getCompositeKeyHash(composer));
            CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
            Modifier overlayMaterialized = ComposedModifiers.materialize(overlay, composer);
            NodeFactory overlayFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(overlayFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(overlayPolicy, composer, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(overlayLocals, composer, NodeSetters.getSetLocals());
            ComposeHelpers.set(overlayHash, composer, NodeSetters.getSetKeyHash());
            ComposeHelpers.reconcile(composer, NodeSetters.getApply());
            ComposeHelpers.set(overlayMaterialized, composer, NodeSetters.getSetModifier());
            // The focus requester is remembered so that the same instance is attached to the field
            // and given to the effect.
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = new FocusRequester();
                composer.updateRememberedValue(focusValue);
            }
            FocusRequester focusRequester = (FocusRequester) focusValue;
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == empty) {
                focusEffect = new RequestFocusEffect(focusRequester, null, 6);
                composer.updateRememberedValue(focusEffect);
            }
            // Keyed on Unit, the effect starts once when the overlay group enters composition and
            // is cancelled when the group leaves, that is, when textInput returns to null.
            ComposeHelpers.launchedEffect(unit, composer, (Function2) focusEffect);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            ColumnMeasurePolicy overlayColumnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP,
                    centerHorizontally, composer, 48);
            int overlayColumnHash = Long.hashCode(ComposeHelpers.getCompositeKeyHash(composer));
            CompositionLocalMap overlayColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier overlayColumnMaterialized = ComposedModifiers.materialize(base, composer);
            NodeFactory overlayColumnFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(overlayColumnFactory);
            } else {
                composer.useNode();
            }
            ComposeHelpers.set(overlayColumnPolicy, composer, NodeSetters.getSetMeasurePolicy());
            ComposeHelpers.set(overlayColumnLocals, composer, NodeSetters.getSetLocals());
            ComposeHelpers.set(overlayColumnHash, composer, NodeSetters.getSetKeyHash());
            ComposeHelpers.reconcile(composer, NodeSetters.getApply());
            ComposeHelpers.set(overlayColumnMaterialized, composer, NodeSetters.getSetModifier());
            TextStyle headlineStyle = TextStyles.HEADLINE;
            long headlineSize = Units.sp(30);
            // The pending text is drawn at 30 sp in the currently selected color, so the typed
            // text previews the color it will be added with.
            TextStyle overlayStyle = app.text.TextStyle.copy(headlineStyle, ImageEditorScreen.getColor(selectedColor),
                    headlineSize, null, null, null, 0L, null, 0L, null, 16744444);
            SolidColor overlayCursor = new SolidColor(palette.accentColor());
            Modifier overlayField = FocusModifiers.focusRequester(
                    SizeModifiers.fillWidth(Paddings.paddingAll(base, 24)), focusRequester);
            Object overlayChange = composer.rememberedValue();
            if (overlayChange == empty) {
                overlayChange = new StateSetter2(textInput, 11);
                composer.updateRememberedValue(overlayChange);
            }
            BasicTextFields.basicTextField(pendingText, (Function1) overlayChange, overlayField, false, overlayStyle,
                    null, null, false, 0, 0, null, null, overlayCursor, null, composer, 48, 0, 49112);
            TextStyle labelStyle = TextStyles.LABEL;
            long doneColor = ThemeColors.foreground();
            Modifier doneShape = Clip.clip(base, Shapes.rounded(20));
            Modifier doneBackground = Foundation.backgroundOf(palette.accentColor(), doneShape);
            // The done action captures pendingText as a plain String, so it is rebuilt whenever
            // that text or the bitmap holder changes; without the text key it would commit an
            // older string.
            boolean doneChanged = composer.changed(bitmap) | composer.changed(pendingText);
            Object doneAction = composer.rememberedValue();
            if (doneChanged || doneAction == empty) {
                // The action receives the texts, history and bitmap holders together with the
                // selected color, textInput and editMode, so committing the text can update all of
                // them.
                doneAction = new ProfileSaveAction(pendingText, texts, history, bitmap, selectedColor, textInput,
                        editMode);
                composer.updateRememberedValue(doneAction);
            }
            // Padding is applied after clickable and background, so the whole padded label is both
            // colored and tappable.
            MaterialText.text("\u0413\u043e\u0442\u043e\u0432\u043e",
                    Paddings.padding(Foundation.clickable(doneBackground, false, null, (Function0) doneAction, 15),
                            corner, barPadding),
                    doneColor, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 390, 0, 131064);
            // Closes the overlay column and then the overlay box before ending the overlay's
            // replace group.
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
            return unit;
        }
        // Skip path: nothing is emitted and the previous tree stays as it is.
        composer.skipToGroupEnd();
        return unit;
    }
}
