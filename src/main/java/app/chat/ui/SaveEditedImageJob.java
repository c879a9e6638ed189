/*
 * Coroutine body with three unrelated kinds that share five generic slots. Kind 1 draws strokes as
 * round-capped paths and then text labels onto a copy of a bitmap, optionally crops it, and writes
 * it as a JPEG into the cache directory. It returns the file's Uri, or null on any failure. Kind 0
 * applies a pending text to the search state once, and kind 2 passes two tasks for the view model,
 * with a scope, to d0_2.w. Callers go through invoke, which uses create to copy the slots into a
 * fresh instance and then runs invokeSuspend on that instance.
 */
package app.chat.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;

import data.Repository;
import app.dispatch.ActionDispatcher;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import g3.s;
import ii.d0_2;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import app.media.MultiStepTask;
import app.network.SwitchTask;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import p3.a0_2;
import androidx.compose.runtime.MutableState;
import app.ui4.TaskSuspendLambda;
import app.media.MainViewModel;

public final class SaveEditedImageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Selects which of the three coroutine bodies this instance runs.
    public final int kind;
    /**
     * first is the text for kind 0, the Context for kind 1 and the CoroutineScope for kind 2. It
     * is the only non-final slot because create writes the scope into it after construction, so
     * kind 2 must be run through invoke or create.
     */
    public Object first;
    /**
     * The remaining slots hold, by kind: for kind 0, second is the current text, third the first
     * state, fourth the second state and fifth the done state; for kind 1 they are the bitmap,
     * strokes, labels and crop state; for kind 2 they are the view model, switch task, dispatcher
     * and repository.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The stroke and label lists are only referenced here; invokeSuspend reads them through s.f
     * when it runs.
     */
    public SaveEditedImageJob(Context context, Bitmap bitmap, SnapshotStateList strokes, SnapshotStateList labels, MutableState cropState, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = context;
        this.second = bitmap;
        this.third = strokes;
        this.fourth = labels;
        this.fifth = cropState;
    }

    /**
     * Each kind builds a new instance from its own slots, so every run gets its own instance. Only
     * kind 2 keeps the incoming value, storing it in first as the scope; kinds 0 and 1 ignore it.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Arguments are reordered to match the kind 0 constructor, which takes the done
                // state third but stores it in fifth.
                return new SaveEditedImageJob((String) this.first, (String) this.second, (MutableState) this.fifth, (MutableState) this.third, (MutableState) this.fourth, continuation);
            case 1:
                return new SaveEditedImageJob((Context) this.first, (Bitmap) this.second, (SnapshotStateList) this.third, (SnapshotStateList) this.fourth, (MutableState) this.fifth, continuation);
            default:
                SaveEditedImageJob saveEditedImageJob = new SaveEditedImageJob((MainViewModel) this.second, (Repository) this.fifth, (SwitchTask) this.third, (ActionDispatcher) this.fourth, continuation);
                saveEditedImageJob.first = value;
                return saveEditedImageJob;
        }
    }

    /**
     * All three branches are identical: they call create with the scope and then invokeSuspend
     * with Unit, so the result is whatever that body returns.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.kind) {
            case 0:
                return ((SaveEditedImageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SaveEditedImageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SaveEditedImageJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            case 0:
                ResultKt.throwOnFailure(result);
                String text = (String) this.first;
                MutableState doneState = (MutableState) fifth;
                List emojis = ChatScreenKt.getEmojis();
                // The block runs only while done is false and a text is present, and it ends by
                // setting done, so a later run with the same done state changes nothing. For
                // example, text hi with an empty current text calls setSearchText and then marks
                // done; with current text abc, only done is set.
                if (!((Boolean) doneState.getValue()).booleanValue() && text != null) {
                    if (((String) second).length() == 0) {
                        ChatScreenKt.setSearchText((MutableState) third, (MutableState) fourth, text);
                    }
                    doneState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                Context context = (Context) this.first;
                Bitmap bitmap = (Bitmap) second;
                SnapshotStateList strokeList = (SnapshotStateList) third;
                strokeList.getClass();
                Iterable strokes = s.f(strokeList).c;
                SnapshotStateList labelList = (SnapshotStateList) fourth;
                labelList.getClass();
                Iterable labels = s.f(labelList).c;
                List options = MediaCaptionUtils.colorPalette;
                // The crop rectangle is read once, up front; a null value skips cropping.
                Rect cropRect = (Rect) ((MutableState) fifth).getValue();
                Object outcome;
                try {
                    // A mutable ARGB_8888 copy is needed because an Android Canvas can only draw
                    // into a mutable bitmap, and the copy leaves the caller's bitmap untouched.
                    Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    Canvas canvas = new Canvas(copy);
                    Iterator it = strokes.iterator();
                    while (it.hasNext()) {
                        // index restarts at 0 for every stroke, so each stroke's first point opens
                        // a new subpath with moveTo and later points join it with lineTo.
                        int index = 0;
                        Stroke stroke = (Stroke) it.next();
                        Paint paint = new Paint(1);
                        paint.setColor(a0_2.A(stroke.getColor()));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(stroke.getWidth());
                        paint.setStrokeCap(Paint.Cap.ROUND);
                        paint.setStrokeJoin(Paint.Join.ROUND);
                        Path path = new Path();
                        for (Object point : stroke.getPoints()) {
                            int next = index + 1;
                            // index can only turn negative by overflowing past Integer.MAX_VALUE
                            // points, and in that case the loop throws instead of continuing.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            // The offset packs x in the high 32 bits and y in the low 32 bits.
                            long packed = ((Offset) point).getPackedValue();
                            float x = Float.intBitsToFloat((int) (packed >> 32));
                            float y = Float.intBitsToFloat((int) (packed & 4294967295L));
                            if (index == 0) {
                                path.moveTo(x, y);
                            } else {
                                path.lineTo(x, y);
                            }
                            index = next;
                        }
                        // Strokes are drawn in list order and before all labels, so later strokes
                        // and every label paint over earlier strokes.
                        canvas.drawPath(path, paint);
                    }
                    for (Label label : (Iterable<Label>) labels) {
                        long anchor = label.getAnchor();
                        // Each label is drawn at its packed anchor with a paint that
                        // createTextPaint builds from that label.
                        canvas.drawText(label.getText(), Float.intBitsToFloat((int) (anchor >> 32)), Float.intBitsToFloat((int) (anchor & 4294967295L)), MediaCaptionUtils.createTextPaint(label));
                    }
                    if (cropRect != null) {
                        float top = cropRect.getTop();
                        float left = cropRect.getLeft();
                        // Both origin coordinates are clamped into the bitmap, and width and
                        // height are clamped to at least 1 and at most what remains past the
                        // origin. For a 200 by 100 bitmap and a rect with left -10, top 20, right
                        // 300 and bottom 120, this gives x 0 and y 20, width 310 clamped to 200
                        // and height 100 clamped to 80.
                        int cropX = RangesKt.coerceIn((int) left, 0, copy.getWidth() - 1);
                        int cropY = RangesKt.coerceIn((int) top, 0, copy.getHeight() - 1);
                        Bitmap createBitmap = Bitmap.createBitmap(copy, cropX, cropY, RangesKt.coerceIn((int) (cropRect.getRight() - left), 1, copy.getWidth() - cropX), RangesKt.coerceIn((int) (cropRect.getBottom() - top), 1, copy.getHeight() - cropY));
                        if (createBitmap != null) {
                            copy = createBitmap;
                        }
                    }
                    File file = new File(context.getCacheDir(), "edit_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Compresses at JPEG quality 92 on the 0 to 100 scale; if compress throws,
                        // the stream is closed with the error attached and the error is rethrown
                        // to the outer catch.
                        copy.compress(Bitmap.CompressFormat.JPEG, 92, fileOutputStream);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(fileOutputStream, error);
                            throw rethrown;
                        }
                    }
                    fileOutputStream.close();
                    outcome = Uri.fromFile(file);
                } catch (Throwable failure) {
                    outcome = ResultKt.createFailure(failure);
                }
                // Any failure while saving yields null instead of a file URI.
                if (!(outcome instanceof Result.Failure)) {
                    return outcome;
                }
                return null;
            default:
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                MainViewModel chatViewModel = (MainViewModel) second;
                d0_2.w(coroutineScope, null, null, new MultiStepTask(chatViewModel, (Repository) fifth, (SwitchTask) third, null, 15), 3);
                // Both tasks go to d0_2.w with the same scope and the same view model, and the job
                // returns whatever the second call returns.
                return d0_2.w(coroutineScope, null, null, new TaskSuspendLambda(chatViewModel, (ActionDispatcher) fourth, null, 21), 3);
        }
    }

    public SaveEditedImageJob(MainViewModel chatViewModel, Repository chatRepository, SwitchTask switchTask, ActionDispatcher actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.second = chatViewModel;
        this.fifth = chatRepository;
        this.third = switchTask;
        this.fourth = actionDispatcher;
    }

    public SaveEditedImageJob(String text, String currentText, MutableState doneState, MutableState firstState, MutableState secondState, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = text;
        this.second = currentText;
        this.fifth = doneState;
        this.third = firstState;
        this.fourth = secondState;
    }
}
