/*
 * Turns one of eleven block-format menu choices into a call to ArticleScreenKt.insertBlock. The
 * constructor captures a SnapshotStateList, two ActivityResultLaunchers, a CoroutineScope, two
 * MutableStates, a LazyListState and an int selector. invoke, the only Function0 entry point,
 * reads the selector and passes all seven captured objects unchanged, plus one block tag string,
 * to insertBlock. Every field is final, so one instance always sends the same tag and can be
 * invoked any number of times.
 */
package app.chat.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.jvm.functions.Function0;

/**
 * Implements the untyped Function0, so invoke returns Object, and every branch returns
 * Unit.INSTANCE.
 */
public final class FormatMenuAction implements Function0 {
    /**
     * Selects the tag passed to insertBlock: 0 p, 1 h1, 2 h2, 3 image, 4 video, 5 ul, 6 ol, 7
     * quote, 8 code, 9 table, and any other value, negative ones included, divider.
     */
    public final int type;
    /**
     * Handed through as the first insertBlock argument; this class never reads or edits the list
     * itself.
     */
    public final SnapshotStateList bitmapSource;
    /**
     * The launchers keep their order: firstLauncher is always the second insertBlock argument and
     * secondLauncher the third, so swapping them at construction swaps them in the call.
     */
    public final ActivityResultLauncher firstLauncher;
    public final ActivityResultLauncher secondLauncher;
    /**
     * Passed as the fourth insertBlock argument; no coroutine is started here.
     */
    public final CoroutineScope scope;
    /**
     * firstState and secondState reach insertBlock in this order, as its fifth and sixth
     * arguments.
     */
    public final MutableState firstState;
    public final MutableState secondState;
    /**
     * Holds a LazyListState; it is the seventh insertBlock argument, just before the tag.
     */
    public final LazyListState settingsStore;

    /**
     * The selector comes last in the parameter list; the other arguments map one to one onto the
     * fields, with no null checks, so a null reaches insertBlock unchanged.
     */
    public FormatMenuAction(SnapshotStateList bitmapSource, ActivityResultLauncher filePickerLauncher, ActivityResultLauncher filePickerLauncher2, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, LazyListState settingsStore, int i) {
        this.type = i;
        this.bitmapSource = bitmapSource;
        this.firstLauncher = filePickerLauncher;
        this.secondLauncher = filePickerLauncher2;
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.settingsStore = settingsStore;
    }

    /**
     * Dispatches on type. The string locals declared at the top are shared across branches, and
     * some branches reuse one, as case 8 reuses str7 and the default reuses str4; this is harmless
     * because each branch assigns its local before use and then returns.
     */
    @Override
    public final Object invoke() {
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        // Each branch copies the seven fields to locals, assigns its tag and calls insertBlock
        // once; none falls through, since each ends in a return.
        switch (this.type) {
            // Example: type 0 sends tag p, so insertBlock receives the seven captured objects
            // followed by p.
            case 0:
                SnapshotStateList bitmapSource = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher2 = this.secondLauncher;
                CoroutineScope coroutineScope = this.scope;
                MutableState mutableState = this.firstState;
                MutableState mutableState2 = this.secondState;
                LazyListState settingsStore = this.settingsStore;
                str = "p";
                ArticleScreenKt.insertBlock(bitmapSource, filePickerLauncher, filePickerLauncher2, coroutineScope, mutableState, mutableState2, settingsStore, str);
                return Unit.INSTANCE;
            // Heading tag h1 for type 1; only the tag differs from case 0.
            case 1:
                SnapshotStateList bitmapSource2 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher3 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher4 = this.secondLauncher;
                CoroutineScope coroutineScope2 = this.scope;
                MutableState mutableState3 = this.firstState;
                MutableState mutableState4 = this.secondState;
                LazyListState settingsStore2 = this.settingsStore;
                str2 = "h1";
                ArticleScreenKt.insertBlock(bitmapSource2, filePickerLauncher3, filePickerLauncher4, coroutineScope2, mutableState3, mutableState4, settingsStore2, str2);
                return Unit.INSTANCE;
            // Type 2 gives h2; the rest of the call is identical.
            case 2:
                SnapshotStateList bitmapSource3 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher5 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher6 = this.secondLauncher;
                CoroutineScope coroutineScope3 = this.scope;
                MutableState mutableState5 = this.firstState;
                MutableState mutableState6 = this.secondState;
                LazyListState settingsStore3 = this.settingsStore;
                str3 = "h2";
                ArticleScreenKt.insertBlock(bitmapSource3, filePickerLauncher5, filePickerLauncher6, coroutineScope3, mutableState5, mutableState6, settingsStore3, str3);
                return Unit.INSTANCE;
            // Type 3 gives image; the launchers are passed here just as in every other branch.
            case 3:
                SnapshotStateList bitmapSource4 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher7 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher8 = this.secondLauncher;
                CoroutineScope coroutineScope4 = this.scope;
                MutableState mutableState7 = this.firstState;
                MutableState mutableState8 = this.secondState;
                LazyListState settingsStore4 = this.settingsStore;
                str4 = "image";
                ArticleScreenKt.insertBlock(bitmapSource4, filePickerLauncher7, filePickerLauncher8, coroutineScope4, mutableState7, mutableState8, settingsStore4, str4);
                return Unit.INSTANCE;
            // Type 4 gives video, with the same seven captured arguments.
            case 4:
                SnapshotStateList bitmapSource5 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher9 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher10 = this.secondLauncher;
                CoroutineScope coroutineScope5 = this.scope;
                MutableState mutableState9 = this.firstState;
                MutableState mutableState10 = this.secondState;
                LazyListState settingsStore5 = this.settingsStore;
                str5 = "video";
                ArticleScreenKt.insertBlock(bitmapSource5, filePickerLauncher9, filePickerLauncher10, coroutineScope5, mutableState9, mutableState10, settingsStore5, str5);
                return Unit.INSTANCE;
            // Type 5 gives ul.
            case 5:
                SnapshotStateList bitmapSource6 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher11 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher12 = this.secondLauncher;
                CoroutineScope coroutineScope6 = this.scope;
                MutableState mutableState11 = this.firstState;
                MutableState mutableState12 = this.secondState;
                LazyListState settingsStore6 = this.settingsStore;
                str6 = "ul";
                ArticleScreenKt.insertBlock(bitmapSource6, filePickerLauncher11, filePickerLauncher12, coroutineScope6, mutableState11, mutableState12, settingsStore6, str6);
                return Unit.INSTANCE;
            // Type 6 gives ol, held in str7.
            case 6:
                SnapshotStateList bitmapSource7 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher13 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher14 = this.secondLauncher;
                CoroutineScope coroutineScope7 = this.scope;
                MutableState mutableState13 = this.firstState;
                MutableState mutableState14 = this.secondState;
                LazyListState settingsStore7 = this.settingsStore;
                str7 = "ol";
                ArticleScreenKt.insertBlock(bitmapSource7, filePickerLauncher13, filePickerLauncher14, coroutineScope7, mutableState13, mutableState14, settingsStore7, str7);
                return Unit.INSTANCE;
            // Type 7 gives quote, held in str8.
            case 7:
                SnapshotStateList bitmapSource8 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher15 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher16 = this.secondLauncher;
                CoroutineScope coroutineScope8 = this.scope;
                MutableState mutableState15 = this.firstState;
                MutableState mutableState16 = this.secondState;
                LazyListState settingsStore8 = this.settingsStore;
                str8 = "quote";
                ArticleScreenKt.insertBlock(bitmapSource8, filePickerLauncher15, filePickerLauncher16, coroutineScope8, mutableState15, mutableState16, settingsStore8, str8);
                return Unit.INSTANCE;
            // Type 8 gives code; str7 is assigned afresh here, so the ol value from case 6 cannot
            // carry over.
            case 8:
                SnapshotStateList bitmapSource9 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher17 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher18 = this.secondLauncher;
                CoroutineScope coroutineScope9 = this.scope;
                MutableState mutableState17 = this.firstState;
                MutableState mutableState18 = this.secondState;
                LazyListState settingsStore9 = this.settingsStore;
                str7 = "code";
                ArticleScreenKt.insertBlock(bitmapSource9, filePickerLauncher17, filePickerLauncher18, coroutineScope9, mutableState17, mutableState18, settingsStore9, str7);
                return Unit.INSTANCE;
            // Type 9 gives table, reusing str8.
            case 9:
                SnapshotStateList bitmapSource10 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher19 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher20 = this.secondLauncher;
                CoroutineScope coroutineScope10 = this.scope;
                MutableState mutableState19 = this.firstState;
                MutableState mutableState20 = this.secondState;
                LazyListState settingsStore10 = this.settingsStore;
                str8 = "table";
                ArticleScreenKt.insertBlock(bitmapSource10, filePickerLauncher19, filePickerLauncher20, coroutineScope10, mutableState19, mutableState20, settingsStore10, str8);
                return Unit.INSTANCE;
            // Every value outside 0 to 9, for example 10 or -1, lands here and inserts divider.
            default:
                SnapshotStateList bitmapSource11 = this.bitmapSource;
                ActivityResultLauncher filePickerLauncher21 = this.firstLauncher;
                ActivityResultLauncher filePickerLauncher22 = this.secondLauncher;
                CoroutineScope coroutineScope11 = this.scope;
                MutableState mutableState21 = this.firstState;
                MutableState mutableState22 = this.secondState;
                LazyListState settingsStore11 = this.settingsStore;
                str4 = "divider";
                ArticleScreenKt.insertBlock(bitmapSource11, filePickerLauncher21, filePickerLauncher22, coroutineScope11, mutableState21, mutableState22, settingsStore11, str4);
                return Unit.INSTANCE;
        }
    }
}
