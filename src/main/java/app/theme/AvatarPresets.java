/*
 * A fixed list of six avatar presets. Each preset pairs a key and a Russian display name with a
 * color, a list of four colors, a fraction, a second color and a flag. The first entry also serves
 * as the default. Everything is built once at class load and is never reassigned.
 */
package app.theme;

import java.util.List;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import composejvm.ComposeJvm;

import kotlin.collections.CollectionsKt;

public abstract class AvatarPresets {

    /**
     * The entries keep this order: coral, peach, mint, lavender, sky, night. Only night passes
     * true as the last argument, and it has the smallest fraction, 0.22. Coral uses 0.3 and the
     * other four use 0.28. Each color in the four-color lists is passed through ComposeJvm.color
     * before it goes into the preset.
     */
    public static final List<AvatarPreset> presets = CollectionsKt.listOf(new AvatarPreset[]{new AvatarPreset("coral", "Коралл", ColorKt.Color(4294364607L), CollectionsKt.listOf(new Color[]{ComposeJvm.color(ColorKt.Color(4294565072L)), ComposeJvm.color(ColorKt.Color(4294097322L)), ComposeJvm.color(ColorKt.Color(4294230963L)), ComposeJvm.color(ColorKt.Color(4293896858L))}), 0.3f, ColorKt.Color(4292440924L), false), new AvatarPreset("peach", "Персик", ColorKt.Color(4294764246L), CollectionsKt.listOf(new Color[]{ComposeJvm.color(ColorKt.Color(4294831839L)), ComposeJvm.color(ColorKt.Color(4294563518L)), ComposeJvm.color(ColorKt.Color(4294696907L)), ComposeJvm.color(ColorKt.Color(4294363566L))}), 0.28f, ColorKt.Color(4292446812L), false), new AvatarPreset("mint", "Мята", ColorKt.Color(4292734948L), CollectionsKt.listOf(new Color[]{ComposeJvm.color(ColorKt.Color(4293457388L)), ComposeJvm.color(ColorKt.Color(4291552981L)), ComposeJvm.color(ColorKt.Color(4292275680L)), ComposeJvm.color(ColorKt.Color(4290699211L))}), 0.28f, ColorKt.Color(4284391032L), false), new AvatarPreset("lavender", "Лаванда", ColorKt.Color(4293386742L), CollectionsKt.listOf(new Color[]{ComposeJvm.color(ColorKt.Color(4293979386L)), ComposeJvm.color(ColorKt.Color(4292464625L)), ComposeJvm.color(ColorKt.Color(4293123317L)), ComposeJvm.color(ColorKt.Color(4291806188L))}), 0.28f, ColorKt.Color(4287263433L), false), new AvatarPreset("sky", "Небо", ColorKt.Color(4292667894L), CollectionsKt.listOf(new Color[]{ComposeJvm.color(ColorKt.Color(4293456378L)), ComposeJvm.color(ColorKt.Color(4291419633L)), ComposeJvm.color(ColorKt.Color(4292208117L)), ComposeJvm.color(ColorKt.Color(4290565358L))}), 0.28f, ColorKt.Color(4284387268L), false), new AvatarPreset("night", "Вечер", ColorKt.Color(4280162841L), CollectionsKt.listOf(new Color[]{ComposeJvm.color(ColorKt.Color(4280951585L)), ComposeJvm.color(ColorKt.Color(4282001958L)), ComposeJvm.color(ColorKt.Color(4281214500L)), ComposeJvm.color(ColorKt.Color(4282330151L))}), 0.22f, ColorKt.Color(4286208592L), true)});

    /**
     * Reads index 0, so the default is coral. Moving another entry to the front of the list
     * changes the default as well.
     */
    public static final AvatarPreset defaultPreset = (AvatarPreset) presets.get(0);

}
