package app.theme;

import java.util.List;

import p3.a0_2;
import p3.t_2;

public abstract class AvatarPresets {

    /**
     * Six presets with distinct keys. Only night passes true as the last argument.
     */
    public static final List presets = og.a_2.y(new AvatarPreset[]{new AvatarPreset("coral", "Коралл", a0_2.d(4294364607L), og.a_2.y(new t_2[]{new t_2(a0_2.d(4294565072L)), new t_2(a0_2.d(4294097322L)), new t_2(a0_2.d(4294230963L)), new t_2(a0_2.d(4293896858L))}), 0.3f, a0_2.d(4292440924L), false), new AvatarPreset("peach", "Персик", a0_2.d(4294764246L), og.a_2.y(new t_2[]{new t_2(a0_2.d(4294831839L)), new t_2(a0_2.d(4294563518L)), new t_2(a0_2.d(4294696907L)), new t_2(a0_2.d(4294363566L))}), 0.28f, a0_2.d(4292446812L), false), new AvatarPreset("mint", "Мята", a0_2.d(4292734948L), og.a_2.y(new t_2[]{new t_2(a0_2.d(4293457388L)), new t_2(a0_2.d(4291552981L)), new t_2(a0_2.d(4292275680L)), new t_2(a0_2.d(4290699211L))}), 0.28f, a0_2.d(4284391032L), false), new AvatarPreset("lavender", "Лаванда", a0_2.d(4293386742L), og.a_2.y(new t_2[]{new t_2(a0_2.d(4293979386L)), new t_2(a0_2.d(4292464625L)), new t_2(a0_2.d(4293123317L)), new t_2(a0_2.d(4291806188L))}), 0.28f, a0_2.d(4287263433L), false), new AvatarPreset("sky", "Небо", a0_2.d(4292667894L), og.a_2.y(new t_2[]{new t_2(a0_2.d(4293456378L)), new t_2(a0_2.d(4291419633L)), new t_2(a0_2.d(4292208117L)), new t_2(a0_2.d(4290565358L))}), 0.28f, a0_2.d(4284387268L), false), new AvatarPreset("night", "Вечер", a0_2.d(4280162841L), og.a_2.y(new t_2[]{new t_2(a0_2.d(4280951585L)), new t_2(a0_2.d(4282001958L)), new t_2(a0_2.d(4281214500L)), new t_2(a0_2.d(4282330151L))}), 0.22f, a0_2.d(4286208592L), true)});

    /**
     * Takes element 0, coral. Reordering presets changes the default, and it relies on presets
     * being initialized on the line above.
     */
    public static final AvatarPreset defaultPreset = (AvatarPreset) presets.get(0);

}
