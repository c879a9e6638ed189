/*
 * Maps a pointer Offset to a playback position. It sets the playback fraction for key to the
 * pointer's x divided by the width of the pointer area, and both kinds do the same. For example, x
 * = 300 in an area 1200 wide gives 0.25.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import pointer.SheetSize;
import app.media.MainViewModel;

public final class SizeFractionUpdater implements Function1 {
    public final int kind;
    public final String key;
    public final MainViewModel viewModel;
    public final PointerInputScope size;

    public SizeFractionUpdater(MainViewModel mainViewModel, String str, PointerInputScope pointerInputScope, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.key = str;
        this.size = pointerInputScope;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The Offset keeps x as float bits in its upper 32 bits, so the shift plus
                // intBitsToFloat recovers x. The upper 32 bits of packedSize are used as an int
                // width, and a width of 0 yields Infinity or NaN.
                this.viewModel.playbackController.setFraction(this.key, Float.intBitsToFloat((int) (((Offset) obj).getPackedValue() >> 32)) / ((int) (SheetSize.packedSize(this.size) >> 32)));
                break;
            default:
                this.viewModel.playbackController.setFraction(this.key, Float.intBitsToFloat((int) (((Offset) obj).getPackedValue() >> 32)) / ((int) (SheetSize.packedSize(this.size) >> 32)));
                break;
        }
        return Unit.INSTANCE;
    }
}
