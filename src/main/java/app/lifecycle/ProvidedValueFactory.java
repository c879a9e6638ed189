/*
 * Produces one value on demand, chosen by a fixed index. Some indexes return shared instances and
 * some build a new object on every call. Several return null after reading a holder's static
 * field, index 0 throws, and index 16 sizes a disk cache from the storage volume. Indexes 0 to 28
 * have their own cases, and any other index reaches the default, which returns ViewUtils.instance.
 */
package app.lifecycle;

import android.os.StatFs;

import ai.MemoryInfo;

import app.ui.TextLayoutUtils;

import c7.Defaults;

import app.ui.semantics.SemanticsKeyA;
import app.ui.semantics.SemanticsKeyB;

import d3.Palette;
import d3.PaletteLocal;

import db.Labels;
import db.Noop;
import db.Tracker;

import f3.ContentHolder;
import f3.Slots;

import f5.TimeProvider;

import gb.DiskCache;

import h3.Holder3;
import h3.Holder4;

import kotlin.Unit;

import i2.Holder5;

import pi.CoroutineDispatchers;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.UUID;

import app.chat3.ChatDefaults;
import app.chat3.ChatHolder;

import m9.Holder6;

import mb.Holder7;
import mb.Holder8;

import app.ui3.Holder10;
import app.ui3.Holder11;
import app.ui3.Holder12;
import app.ui3.Holder9;

import app.ui4.AnimationDefaults;
import app.ui4.ViewUtils;

import oj.FileDispatcher;
import oj.FilePath;
import oj.FileSystems;

import p3.ColorUtils;
import p3.SolidColor;

import pi.CoroutineContextElement;
import pi.CoroutineContexts;

import r2.Key;
import r2.LocalRef;

import vk.FragmentViewModels;

import kotlin.jvm.functions.Function0;

public final class ProvidedValueFactory implements Function0 {
    /**
     * Set at construction, so a given instance always produces the same kind of value.
     */
    public final int index;

    public ProvidedValueFactory(int i) {
        this.index = i;
    }

    // Several cases only read a static field so that its holder class is initialized.
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Index 0 never returns a value; invoking it always throws with this message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 1:
                return Defaults.instance;
            case 2:
                return new SolidColor(ColorUtils.colorOf(1308617531));
            case 3: {
                androidx.compose.runtime.ProvidableCompositionLocal local = TextLayoutUtils.extension;
                return null;
            }
            case 4:
                // Indexes 4 and 5 each build a new TimeProvider on every invoke, so two
                // invocations never share an instance.
                return new TimeProvider(0L);
            case 5:
                return new TimeProvider(0L);
            case 6:
                // A fresh random id on each invoke, so calling twice gives two different strings.
                return UUID.randomUUID().toString();
            case 7:
                return Unit.INSTANCE;
            case 8: {
                LocalRef local = SemanticsKeyA.instance;
                return null;
            }
            case 9: {
                LocalRef local = SemanticsKeyB.instance;
                return null;
            }
            case 10: {
                Key local = PaletteLocal.instance;
                return Palette.primary;
            }
            case 11: {
                Key local = Tracker.instance;
                return Labels.instance;
            }
            case 12:
                return Noop.instance;
            case 13:
                // Each call gets its own empty LinkedHashMap, so holders never share entries.
                return new ContentHolder(new LinkedHashMap());
            case 14: {
                Key local = Slots.instance;
                return null;
            }
            case 15:
                return MemoryInfo.instance.limit(2147418112) + 65536;
            case 16:
                FileDispatcher fileDispatcher = FileSystems.dispatcher;
                FilePath resolve = FileSystems.fileSystem.resolve("coil3_disk_cache");
                // Fallback size, kept if any step below throws, for example if StatFs cannot read
                // the path.
                long cacheSize = 10485760L;
                try {
                    File file = resolve.toFile();
                    // Creates the directory before StatFs reads its volume. The boolean result is
                    // ignored, so a directory that already exists is fine.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    // The candidate size is 2% of the volume's total bytes, computed as block
                    // count times block size. A 50,000,000,000-byte volume gives 1,000,000,000,
                    // above the upper bound 262144000. A 100,000,000-byte volume gives 2,000,000,
                    // below the lower bound 10485760.
                    cacheSize = FragmentViewModels.clamp((long) (0.02d * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), 10485760L, 262144000L);
                } catch (Exception unused) {
                }
                // The cache gets the same directory and dispatcher whether or not sizing
                // succeeded.
                return new DiskCache(cacheSize, fileDispatcher, resolve);
            case 17: {
                Key local = Holder3.instance;
                return null;
            }
            case 18: {
                Key local = Holder4.instance;
                return null;
            }
            case 19: {
                LocalRef local = Holder5.instance;
                return null;
            }
            case 20: {
                CoroutineContextElement local = CoroutineDispatchers.instance;
                return CoroutineContexts.empty;
            }
            case 21: {
                LocalRef local = ChatHolder.instance;
                return null;
            }
            case 22:
                return ChatDefaults.instance;
            case 23: {
                LocalRef local = Holder6.instance;
                return null;
            }
            case 24:
                return Holder7.instance;
            case 25:
                return Holder8.instance;
            case 26: {
                LocalRef local = Holder9.instance;
                return Holder10.instance;
            }
            case 27:
                return new Holder11();
            case 28:
                return new Holder12(0);
            default: {
                float local = AnimationDefaults.defaultDimension;
                return ViewUtils.instance;
            }
        }
    }
}
