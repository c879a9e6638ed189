@file:JvmName("MediaPickerKt")
@file:JvmMultifileClass

package app.chat.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import composejvm.AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.ExoPlayer
import chat.ChatViewModel
import chat.PlayerEffect
import chat.ViewModelAction
import dev.messenger.core.Media
import dev.messenger.core.Message
import java.io.File
import java.util.Base64
import model.ChatEntry
import model.PlaybackState
import theme.ChatColors
import theme.ChatTypography
import app.theme.Dimens
import theme.PressModifiers
import theme.ThemeLocals
import r2.*
import l2.*
import v3.b
import i3.d
import p3.a
import t4.a
import t4.c
import u1.e
import m7.*

val LocalOnClickGuard = r2.i2_2(DefaultValueProvider(14))

/**
 * Shows the paperclip button and, while showMenu is true, the AttachmentRow sheet. The three
 * pickers are wrapped once per callback change and launched through PickerLaunchAction, which also
 * receives showMenu. onCamera is optional: when it is null the sheet gets no camera action at all.
 * The launchers are created on every run that executes the body; only the wrapped callbacks and
 * the click actions are cached.
 */
fun AttachmentPicker(
    onPhoto: (Any?) -> Unit,
    onVideo: (Any?) -> Unit,
    onFile: (Any?) -> Unit,
    onCamera: (() -> Unit)?,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(1306511238)
    // Bits per callback are 4/2 for onPhoto, 32/16 for onVideo, 256/128 for onFile and 2048/1024
    // for onCamera. With changed = 0 and all four reported unchanged, dirty is 2 + 16 + 128 + 1024
    // = 1170.
    val dirty = changed or (if (composer.h(onPhoto)) 4 else 2) or (if (composer.h(onVideo)) 32 else 16) or
        (if (composer.h(onFile)) 256 else 128) or (if (composer.h(onCamera)) 2048 else 1024)
    // 0x493 keeps bit 0 plus the low bit of each pair, so the second argument is false only when
    // the masked value is exactly 1170, i.e. every callback took the lower bit and bit 0 is clear.
    // Any changed callback adds its higher bit instead, e.g. onVideo changed gives 1170 - 16 + 32
    // masked to 1154, which differs.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        // showMenu has no change bit: it is built with r2.f_2.x(false) only when the read equals
        // r2.k.a, so it keeps its value across later runs regardless of the callbacks passed in.
        var menuState = composer.P()
        val empty = r2.k.a
        if (menuState === empty) {
            menuState = r2.f_2.x(false)
            composer.m0(menuState)
        }
        val showMenu = menuState as r2.MutableState<Boolean>
        // h.b_2 is called with 1 for the photo and video launchers and with 0 for the file
        // launcher; the three launchers are otherwise built the same way.
        val ctx = h.b_2(1)
        val photoChanged = (dirty and 0xe) == 4
        var photoCallback = composer.P()
        // The wrapper from bb.f_2 is rebuilt on an onPhoto change so the launcher never holds a
        // stale callback; the tags 11, 12 and 13 distinguish the photo, video and file wrappers.
        if (photoChanged || photoCallback === empty) {
            photoCallback = bb.f_2(11, onPhoto)
            composer.m0(photoCallback)
        }
        val photoLauncher = wl.r_2.w(ctx, photoCallback as (Any?) -> Unit, composer, 0)
        val ctx1 = h.b_2(1)
        val videoChanged = (dirty and 0x70) == 32
        var videoCallback = composer.P()
        if (videoChanged || videoCallback === empty) {
            videoCallback = bb.f_2(12, onVideo)
            composer.m0(videoCallback)
        }
        val videoLauncher = wl.r_2.w(ctx1, videoCallback as (Any?) -> Unit, composer, 0)
        val ctx2 = h.b_2(0)
        val fileChanged = (dirty and 0x380) == 256
        var fileCallback = composer.P()
        if (fileChanged || fileCallback === empty) {
            fileCallback = bb.f_2(13, onFile)
            composer.m0(fileCallback)
        }
        val fileLauncher = wl.r_2.w(ctx2, fileCallback as (Any?) -> Unit, composer, 0)
        // am.a_2.f is a process-wide field: the first run that finds it null builds the icon below
        // and stores it, and every later run, including other functions reading the same field,
        // reuses that object.
        var clip = am.a_2.f
        if (clip == null) {
            val q = v3.e_2("Paperclip", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
            val s = p3.q0_2(p3.a0_2.d(4278190080L))
            val pa = l2.l_2.g(212.48f, 136.49f, -82.06f, 82.0f)
            pa.j(60.0f, 60.0f, false, true, -84.85f, -84.88f)
            pa.v(98.16f, -97.89f)
            pa.j(40.0f, 40.0f, false, true, 56.56f, 56.59f)
            pa.v(-0.17f, 0.16f)
            pa.v(-95.8f, 92.22f)
            pa.j(12.0f, 12.0f, true, true, -16.64f, -17.3f)
            pa.v(95.71f, -92.12f)
            pa.j(16.0f, 16.0f, false, false, -22.7f, -22.56f)
            pa.u(62.53f, 150.57f)
            pa.j(36.0f, 36.0f, false, false, 50.93f, 50.91f)
            pa.v(82.06f, -82.0f)
            pa.j(12.0f, 12.0f, false, true, 17.0f, 17.0f)
            pa.l()
            v3.e_2.a(q, pa.a, s)
            clip = q.b()
            am.a_2.f = clip
        }
        // openMenu depends on nothing but showMenu, which itself never changes, so it is built
        // once and reused; MenuStateAction takes tag 3 here and tag 4 for closeMenu below.
        var openMenu = composer.P()
        if (openMenu === empty) {
            openMenu = MenuStateAction(showMenu, 3)
            composer.m0(openMenu)
        }
        // The changed value 3120 is 0xC30, which sets both bits of the label slot (0x30) and of
        // the onClick slot (0xC00), and the second int 4 marks tint as defaulted. Inside
        // ActionButton those slots therefore skip their own comparisons, leaving only the icon's
        // bits to decide whether it runs.
        ActionButton(clip, "Прикрепить", null, openMenu as () -> Unit, composer, 3120, 4)
        // The sheet exists only while showMenu holds true; each branch opens with composer.b0 and
        // its own constant and closes with composer.p(false), and the empty branch at 157 keeps
        // that pairing too.
        if (showMenu.value as Boolean) {
            composer.b0(1426870139)
            var closeMenu = composer.P()
            if (closeMenu === empty) {
                closeMenu = MenuStateAction(showMenu, 4)
                composer.m0(closeMenu)
            }
            val onDismiss = closeMenu as () -> Unit
            // Each pick action is rebuilt when composer.h reports its launcher as changed, which
            // follows from the launchers being recreated above; tags 1, 2 and 3 select photo,
            // video and file in PickerLaunchAction.
            val photoLauncherChanged = composer.h(photoLauncher)
            var pickPhoto = composer.P()
            if (photoLauncherChanged || pickPhoto === empty) {
                pickPhoto = PickerLaunchAction(photoLauncher, showMenu, 1)
                composer.m0(pickPhoto)
            }
            val onPickPhoto = pickPhoto as () -> Unit
            val videoLauncherChanged = composer.h(videoLauncher)
            var pickVideo = composer.P()
            if (videoLauncherChanged || pickVideo === empty) {
                pickVideo = PickerLaunchAction(videoLauncher, showMenu, 2)
                composer.m0(pickVideo)
            }
            val onPickVideo = pickVideo as () -> Unit
            val fileLauncherChanged = composer.h(fileLauncher)
            var pickFile = composer.P()
            if (fileLauncherChanged || pickFile === empty) {
                pickFile = PickerLaunchAction(fileLauncher, showMenu, 3)
                composer.m0(pickFile)
            }
            val onPickFile = pickFile as () -> Unit
            val onCameraMenu: (() -> Unit)?
            if (onCamera == null) {
                composer.b0(1283681689)
                composer.p(false)
                onCameraMenu = null
            } else {
                composer.b0(1283681690)
                val cameraChanged = composer.f(onCamera)
                var takePhoto = composer.P()
                if (cameraChanged || takePhoto === empty) {
                    takePhoto = CameraAction(onCamera, showMenu, 3)
                    composer.m0(takePhoto)
                }
                onCameraMenu = takePhoto as () -> Unit
                composer.p(false)
            }
            // The 6 sets both bits of onDismiss's slot; AttachmentRow masks with 0x2493, so 6
            // becomes 2 there and onDismiss always counts as unchanged, which matches closeMenu
            // being built only once.
            AttachmentRow(onDismiss, onPickPhoto, onPickVideo, onPickFile, onCameraMenu, composer, 6)
            composer.p(false)
        } else {
            composer.b0(1283721308)
            composer.p(false)
        }
    } else {
        composer.V()
    }
    // The scope gets the original changed, not dirty, so a restart recomputes every bit from
    // scratch.
    val scope = composer.t()
    if (scope != null) {
        scope.d = i2.d_2(onPhoto, onVideo, onFile, onCamera, changed, 6)
    }
}

/**
 * Writes shown into state.value unconditionally, with no comparison against the current value.
 */
fun setShown(state: r2.MutableState<Boolean>, shown: Boolean) {
    state.value = shown
}

/**
 * Wraps the four picker actions in a sheet from o2.t1_2.a, dismissed through onDismiss. The
 * content lambda b2.b2_2 carries onPhoto, onVideo, onFile and onCamera with tag 9; the sheet
 * state, corner value 28 and cc.sheetBackground are the same as in MediaSearchSheet and
 * ActionSheet.
 */
fun AttachmentRow(
    onDismiss: () -> Unit,
    onPhoto: () -> Unit,
    onVideo: () -> Unit,
    onFile: () -> Unit,
    onCamera: (() -> Unit)?,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(1543592278)
    // onDismiss adds no bits of its own; its slot is taken straight from changed. Bits are 32/16
    // for onPhoto, 256/128 for onVideo, 2048/1024 for onFile and 16384/8192 for onCamera.
    val changed1 = changed or (if (composer.h(onPhoto)) 32 else 16) or (if (composer.h(onVideo)) 256 else 128) or
        (if (composer.h(onFile)) 2048 else 1024) or (if (composer.h(onCamera)) 16384 else 8192)
    // 9362 is 8192 + 1024 + 128 + 16 + 2: every callback unchanged and onDismiss's low bit set.
    // The caller's 6 supplies that 2 once masked with 0x2493.
    if (composer.S(changed1 and 1, (changed1 and 0x2493) != 9362)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        // o2.t1_2.f is called with 6 and 2 on every run of the body; the same call appears in
        // MediaSearchSheet and ActionSheet.
        val sheetState = o2.t1_2.f(6, 2, composer)
        val background = cc.sheetBackground
        val f = 28f
        // 28 goes to a2.e_2.c for both of its values; the content is passed through c3.m_2.d with
        // the constant 1481114808, and the trailing 6 and 8090 are fixed for every call.
        o2.t1_2.a(
            onDismiss, null, sheetState, 0.0f, false, a2.e_2.c(f, f), background, 0L, 0.0f, 0L, null, null, null,
            c3.m_2.d(1481114808, b2.b2_2(onPhoto, onVideo, onFile, onCamera, 9), composer), composer, 6, 8090
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // g2.q_2 receives the five callbacks and changed with no trailing tag, unlike the other
        // restart objects in this file.
        scope.d = g2.q_2(onDismiss, onPhoto, onVideo, onFile, onCamera, changed)
    }
}

/**
 * Lays out a tappable column: a 64-unit circle filled with tint, the icon at 30 units in the
 * colour named white inside it, and label beneath using ChatTypography.title and the theme's
 * textPrimary. The whole column calls onClick and is padded with Dimens.rowPadding.
 */
fun IconLabelRow(
    icon: v3.f_2,
    label: String,
    tint: Long,
    onClick: () -> Unit,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(1253634169)
    // Only icon and onClick add bits here; label's slot (0x30) and tint's slot (0x180) come only
    // from the caller. If changed lacks 16 and 128, the masked value can never reach 1170, so the
    // body runs every time.
    val changed1 = changed or (if (composer.f(icon)) 4 else 2) or (if (composer.h(onClick)) 2048 else 1024)
    if (composer.S(changed1 and 1, (changed1 and 0x493) != 1170)) {
        val horizontalAlignment = i3.b_2.p
        val shape = a2.e_2.b(18f)
        val start = i3.n_2.b
        // onClick is attached to the shape from a2.e_2.b(18f), and the padding wraps the clickable
        // part, so its value is given to the whole column including the label.
        val itemModifier = u1.b_2.w(o1.n_2.k(m3.g_2.a(start, shape), false, null, onClick, 15), Dimens.rowPadding)
        val arrangement = u1.u_2.a(u1.h_2.c, horizontalAlignment, composer, 48)
        // The same sequence is used for every node in this file: a key from composer.T.hashCode(),
        // locals from composer.l(), a modifier from i3.a_2.c, then composer.f0 followed by
        // composer.k(constructor) or composer.p0 depending on composer.S, then the H calls. Each
        // f0 here is matched by a composer.p(true) below, at 256 and 263.
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnModifier = i3.a_2.c(itemModifier, composer)
        val constructor = i4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setPolicy = i4.g_2.f
        r2.f_2.H(arrangement, composer, setPolicy)
        val setLocals = i4.g_2.e
        r2.f_2.H(columnLocals, composer, setLocals)
        val setKey = i4.g_2.g
        r2.f_2.H(columnKey, composer, setKey)
        val updateKey = i4.g_2.h
        r2.f_2.D(composer, updateKey)
        val setModifier = i4.g_2.d
        r2.f_2.H(columnModifier, composer, setModifier)
        // The circle is 64 units, given the shape a2.e_2.a, and filled with tint through o1.n_2.e
        // with p3.a0_2.b.
        val circle = o1.n_2.e(m3.g_2.a(u1.u1_2.j(start, 64f), a2.e_2.a), tint, p3.a0_2.b)
        val boxPolicy = u1.n_2.d(i3.b_2.g, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxModifier = i3.a_2.c(circle, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(boxPolicy, composer, setPolicy)
        r2.f_2.H(boxLocals, composer, setLocals)
        // Nested nodes hand key, setKey and updateKey to l2.l_2.q in one call, where the outer
        // column above uses a separate H and D.
        l2.l_2.q(boxKey, composer, setKey, composer, updateKey)
        r2.f_2.H(boxModifier, composer, setModifier)
        val white = p3.t_2.d
        // The icon's own bits (changed1 and 0xe) are forwarded and 0xdb0 (3504) sets both bits of
        // the next three slots. With icon changed this gives 4 or 3504 = 3508.
        o2.m0_2.b(icon, null, u1.u1_2.j(start, 30f), white, composer, changed1 and 0xe or 0xdb0)
        composer.p(true)
        val labelStyle = ChatTypography.title
        // The colours are read again through composer.j because cc is not held from earlier in
        // this function.
        val labelColor = (composer.j(ThemeLocals.colors) as ChatColors).textPrimary
        o2.r3_2.b(
            label, u1.b_2.A(start, 0.0f, 8f, 0.0f, 0.0f, 13), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
            labelStyle, composer, 54, 0, 131064
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // IconLabelRowRestart keeps label and tint even though neither was compared in this run.
        scope.d = IconLabelRowRestart(icon, label, tint, onClick, changed)
    }
}

/**
 * Draws a 40-unit circular button holding a 26-unit icon. changed1 is a defaults mask: its bit 4
 * marks tint as not supplied. When tint is missing or null the icon takes cc.muted, otherwise f.a.
 * The press action is built by PressModifiers.pressScale with 0.88 and onClick.
 */
@JvmName("ActionButton")
fun ActionButton(
    icon: v3.f_2,
    label: String,
    tint: androidx.compose.ui.graphics.Color?,
    onClick: () -> Unit,
    composer: r2.e0_2,
    changed: Int,
    changed1: Int,
) {
    composer.d0(1796453663)
    // The icon's bits are always computed; label and onClick are compared only when the caller
    // left their slot zero, so a caller that sets 0x30 or 0xC00 pins those parameters as known.
    var changed2 = (if (composer.f(icon)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        changed2 = changed2 or (if (composer.f(label)) 32 else 16)
    }
    val tintDefault = changed1 and 4
    var f = tint
    // A defaulted tint gets 0x180, both bits of its slot, which the mask 0x493 reduces to 128, the
    // unchanged value.
    changed2 = if (tintDefault != 0) {
        changed2 or 0x180
    } else {
        changed2 or (if (composer.f(tint)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed2 = changed2 or (if (composer.h(onClick)) 2048 else 1024)
    }
    // Trace for AttachmentPicker's call (3120, 4): 3120 masked gives 1024 + 16, the default adds
    // 128, so the result is 1168 plus the icon's 2 or 4. With the icon unchanged that is 1170 and
    // the second argument is false; with it changed, 1172.
    if (composer.S(changed2 and 1, (changed2 and 0x493) != 1170)) {
        // f is cleared only on the run path; when composer.S returns false f keeps the passed
        // tint, and both paths hand f to the restart object.
        if (tintDefault != 0) {
            f = null
        }
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        val topEnd = i3.n_2.b
        val endStart = m3.g_2.a(u1.u1_2.j(topEnd, 40f), a2.e_2.a)
        var semantics = composer.P()
        // The semantics lambda o2.p_2(label, 9) is rebuilt only when label's slot reads exactly
        // 32. A caller passing both bits, as 3120 does, gives 48, so for that caller it is built
        // once and kept.
        if ((changed2 and 0x70) == 32 || semantics === r2.k.a) {
            semantics = o2.p_2(label, 9)
            composer.m0(semantics)
        }
        val buttonModifier = PressModifiers.pressScale(
            q4.p_2.a(endStart, false, semantics as (Any?) -> Unit), 0.88f, false, false, onClick, 6
        )
        val boxPolicy = u1.n_2.d(i3.b_2.g, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxModifier = i3.a_2.c(buttonModifier, composer)
        val constructor = i4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(boxPolicy, composer, i4.g_2.f)
        r2.f_2.H(boxLocals, composer, i4.g_2.e)
        r2.f_2.H(boxKey, composer, i4.g_2.g)
        r2.f_2.D(composer, i4.g_2.h)
        r2.f_2.H(boxModifier, composer, i4.g_2.d)
        // f.a is read only when f is not null; with tint defaulted or null the theme's muted
        // colour is used.
        val iconColor = if (f != null) f.a else cc.muted
        // 0x1b0 sets both bits of the next two slots, so only the icon's own bits can vary.
        o2.m0_2.b(icon, null, u1.u1_2.j(topEnd, 26f), iconColor, composer, changed2 and 0xe or 0x1b0)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The restart receives f rather than tint, so after a defaulted call it carries null,
        // together with the original changed and changed1.
        scope.d = ActionButtonRestart(icon, label, f, onClick, changed, changed1)
    }
}

/**
 * Renders a file message as a 200 to 270 unit row: a 46-unit badge with a progress ring while
 * progress is non-null and the FileText icon otherwise, then a column with the name, the size and,
 * when downloadable, a download icon. Tapping runs FileOpenAction(vm, media, 0), but only when
 * progress is null and media.id is non-empty. selected switches the text colour between
 * textSelected and textPrimary and the badge between accentSelected and accent.
 */
fun MediaCard(
    vm: ChatViewModel,
    media: Media,
    selected: Boolean,
    progress: Float?,
    composer: r2.e0_2,
    changed: Int,
) {
    // media.id is read before d0, so a Media with a null id would throw before any composer call.
    val mediaId = media.id
    composer.d0(-1824073054)
    // When the caller left vm's slot zero, bit 8 of changed chooses between composer.f and
    // composer.h for the comparison; a caller-supplied value in the slot is kept as is.
    var changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(vm) else composer.h(vm)) 4 else 2) or changed
    } else {
        changed
    }
    // The remaining slots follow the same rule: a slot the caller already filled is trusted and
    // not compared again.
    if ((changed and 0x30) == 0) {
        changed1 = changed1 or (if (composer.h(media)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (composer.g(selected)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed1 = changed1 or (if (composer.f(progress)) 2048 else 1024)
    }
    if (composer.S(changed1 and 1, (changed1 and 0x493) != 1170)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        val start = if (selected) cc.textSelected else cc.textPrimary
        val minWidth = 200f
        val maxWidth = 270f
        val modifier = i3.n_2.b
        val sized = u1.u1_2.o(modifier, minWidth, maxWidth)
        val corner = 12f
        val clipped = m3.g_2.a(sized, a2.e_2.b(corner))
        // The same condition gates the click, at 381, and the download icon at 505, so an item
        // without an id or still in progress has neither.
        val clickable = progress == null && mediaId.length > 0
        // vm counts as changed when its slot reads 4, or when bit 8 is set and composer.h reports
        // it; composer.h(media) is called on every run and ORed in.
        val actionChanged = ((changed1 and 0xe) == 4 || (changed1 and 8) != 0 && composer.h(vm)) or composer.h(media)
        var openAction = composer.P()
        if (actionChanged || openAction === r2.k.a) {
            openAction = FileOpenAction(vm, media, 0)
            composer.m0(openAction)
        }
        // mediaClickable gets 0 as changed, so its handler is re-created only when
        // composer.g(enabled) or composer.f(onClick) reports a change.
        val rowModifier = u1.b_2.y(mediaClickable(0, clipped, composer, openAction as () -> Unit, clickable), 0.0f, 2f, 1)
        val alignmentLine = i3.b_2.m
        val arrangement = u1.h_2.a
        val rowPolicy = u1.p1_2.a(arrangement, alignmentLine, composer, 48)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = i3.a_2.c(rowModifier, composer)
        val constructor = i4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setPolicy = i4.g_2.f
        r2.f_2.H(rowPolicy, composer, setPolicy)
        val setLocals = i4.g_2.e
        r2.f_2.H(rowLocals, composer, setLocals)
        val setKey = i4.g_2.g
        r2.f_2.H(rowKey, composer, setKey)
        val updateKey = i4.g_2.h
        r2.f_2.D(composer, updateKey)
        val setModifier = i4.g_2.d
        r2.f_2.H(rowMaterialized, composer, setModifier)
        // The badge is 46 units with the same 12-unit corner value as the card itself.
        val badge = m3.g_2.a(u1.u1_2.j(modifier, 46f), a2.e_2.b(corner))
        val badgeColor = if (selected) {
            cc.accentSelected
        } else {
            cc.accent
        }
        val badgeModifier = o1.n_2.e(badge, badgeColor, p3.a0_2.b)
        val boxPolicy = u1.n_2.d(i3.b_2.g, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = i3.a_2.c(badgeModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(boxPolicy, composer, setPolicy)
        r2.f_2.H(boxLocals, composer, setLocals)
        l2.l_2.q(boxKey, composer, setKey, composer, updateKey)
        r2.f_2.H(boxMaterialized, composer, setModifier)
        // Progress bits sit at 2048/1024 in changed1; shr 9 moves them to 4/2, ProgressRing's
        // first slot, and 0x1b0 fills the colour and size slots.
        if (progress != null) {
            composer.b0(217861461)
            ProgressRing(progress, p3.t_2.d.a, 30f, composer, changed1 shr 9 and 0xe or 0x1b0)
            composer.p(false)
        } else {
            composer.b0(-1836169190)
            // a.a_2.d is a process-wide field set once, like am.a_2.f above.
            var fileIcon = a.a_2.d
            if (fileIcon == null) {
                val builder = v3.e_2("FileText", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                val pa = l2.l_2.g(213.66f, 82.34f, -56.0f, -56.0f)
                pa.i(8.0f, 8.0f, false, false, 152.0f, 24.0f)
                pa.u(56.0f, 24.0f)
                pa.i(16.0f, 16.0f, false, false, 40.0f, 40.0f)
                pa.u(40.0f, 216.0f)
                pa.j(16.0f, 16.0f, false, false, 16.0f, 16.0f)
                pa.u(200.0f, 232.0f)
                pa.j(16.0f, 16.0f, false, false, 16.0f, -16.0f)
                pa.u(216.0f, 88.0f)
                pa.i(8.0f, 8.0f, false, false, 213.66f, 82.34f)
                vb.a_2.h(pa, 160.0f, 176.0f, 96.0f, 176.0f)
                pa.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
                pa.t(64.0f)
                pa.j(8.0f, 8.0f, false, true, 0.0f, 16.0f)
                vb.a_2.h(pa, 160.0f, 144.0f, 96.0f, 144.0f)
                pa.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
                pa.t(64.0f)
                pa.j(8.0f, 8.0f, false, true, 0.0f, 16.0f)
                vb.a_2.h(pa, 152.0f, 88.0f, 152.0f, 44.0f)
                pa.v(44.0f, 44.0f)
                pa.l()
                v3.e_2.a(builder, pa.a, fill)
                fileIcon = builder.b()
                a.a_2.d = fileIcon
            }
            val white = p3.t_2.d
            o2.m0_2.b(fileIcon, null, u1.u1_2.j(modifier, 24f), white, composer, 3504)
            composer.p(false)
        }
        // Closes the badge box opened at 416; the row from 389 stays open for the text column.
        composer.p(true)
        val padded = u1.b_2.A(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
        if (!(1.0f > 0.0)) {
            v1.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = padded.d(u1.b1_2(1.0f, true))
        val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = i3.a_2.c(weighted, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(columnPolicy, composer, setPolicy)
        r2.f_2.H(columnLocals, composer, setLocals)
        l2.l_2.q(columnKey, composer, setKey, composer, updateKey)
        r2.f_2.H(columnMaterialized, composer, setModifier)
        val name = media.name
        // A null name shows "Файл"; an empty name is shown as it is.
        val title = name ?: "Файл"
        o2.r3_2.b(title, null, start, 0L, 0L, null, 0L, 2, false, 2, 0, ChatTypography.title, composer, 0, 24960, 110586)
        val infoPolicy = u1.p1_2.a(arrangement, alignmentLine, composer, 48)
        val infoKey = composer.T.hashCode()
        val infoLocals = composer.l()
        val infoMaterialized = i3.a_2.c(modifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(infoPolicy, composer, setPolicy)
        r2.f_2.H(infoLocals, composer, setLocals)
        l2.l_2.q(infoKey, composer, setKey, composer, updateKey)
        r2.f_2.H(infoMaterialized, composer, setModifier)
        // Example: a media.size of 3145728 shows "3.0 МБ", formatted in the device's default
        // locale.
        val sizeText = formatSize(media.size)
        val captionStyle = ChatTypography.caption
        o2.r3_2.b(sizeText, null, p3.t_2.c(start, 0.6f), 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
        // Between the branches, exactly one b0 is made; the shared composer.p(false) at 547 closes
        // whichever was opened.
        if (progress == null && mediaId.length > 0) {
            composer.b0(-782821735)
            var downloadIcon = vk.a_2.g
            if (downloadIcon == null) {
                val builder = v3.e_2("DownloadSimple", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                val pa = aj.s(3) as androidx.compose.ui.graphics.vector.PathBuilder
                pa.w(224.0f, 144.0f)
                pa.B(64.0f)
                pa.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
                pa.u(40.0f, 216.0f)
                pa.j(8.0f, 8.0f, false, true, -8.0f, -8.0f)
                pa.u(32.0f, 144.0f)
                pa.j(8.0f, 8.0f, false, true, 16.0f, 0.0f)
                pa.B(56.0f)
                pa.u(208.0f, 200.0f)
                pa.u(208.0f, 144.0f)
                pa.j(8.0f, 8.0f, false, true, 16.0f, 0.0f)
                pa.l()
                pa.w(122.34f, 149.66f)
                pa.j(8.0f, 8.0f, false, false, 11.32f, 0.0f)
                pa.v(40.0f, -40.0f)
                pa.j(8.0f, 8.0f, false, false, -11.32f, -11.32f)
                pa.u(136.0f, 124.69f)
                pa.u(136.0f, 32.0f)
                pa.j(8.0f, 8.0f, false, false, -16.0f, 0.0f)
                pa.B(92.69f)
                pa.u(93.66f, 98.34f)
                pa.j(8.0f, 8.0f, false, false, -11.32f, 11.32f)
                pa.l()
                v3.e_2.a(builder, pa.a, fill)
                downloadIcon = builder.b()
                vk.a_2.g = downloadIcon
            }
            // The download icon takes the same p3.t_2.c(start, 0.6f) colour as the size text, is
            // 14 units, is offset by 6, and has "Скачать" as its content description.
            val downloadTint = p3.t_2.c(start, 0.6f)
            o2.m0_2.b(
                downloadIcon, "Скачать",
                u1.u1_2.j(u1.b_2.A(modifier, 6f, 0.0f, 0.0f, 0.0f, 14), 14f), downloadTint, composer, 432
            )
        } else {
            composer.b0(-782690078)
        }
        composer.p(false)
        a1.a0_2.t(composer, true, true, true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // FileCardRestart takes tag 2 along with all four values and the original changed.
        scope.d = FileCardRestart(vm, media, selected, progress, changed, 2)
    }
}

/**
 * Shows a sheet listing the chats from vm.chatEntries that are writable and match the current
 * query, and passes the list, the query state, the user id from vm.selfId and onPick to
 * ChatPickerContent. The query starts empty and lives in remembered state, so it survives between
 * runs while the sheet stays.
 */
fun MediaSearchSheet(
    vm: ChatViewModel,
    onDismiss: () -> Unit,
    onPick: (Any?) -> Unit,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(-21656506)
    // vm's slot follows the rule described in MediaCard; onDismiss uses 32/16 and onPick 256/128.
    var changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(vm) else composer.h(vm)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        changed1 = changed1 or (if (composer.h(onDismiss)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (composer.h(onPick)) 256 else 128)
    }
    // 146 is 128 + 16 + 2, every parameter unchanged; the mask 0x93 skips slot 0xc00 since there
    // are only three parameters.
    if (composer.S(changed1 and 1, (changed1 and 0x93) != 146)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        // cd.a_2.k is given vm.chatEntries and composer; its value is read at 587 and may be null.
        val run = cd.a_2.k(vm.chatEntries, composer)
        var remembered = composer.P()
        if (remembered === r2.k.a) {
            remembered = r2.f_2.x("")
            composer.m0(remembered)
        }
        val query = remembered as r2.MutableState<String>
        val currentUserId = vm.selfId()
        // A null value is replaced with an empty list, so the loop and the sheet still work before
        // any entries arrive.
        val entries = (run.value as List<*>?) ?: emptyList<Any?>()
        val byMessage = ArrayList<Any?>()
        // The filter runs on each run of the body and is not cached. Each item is cast to
        // ChatEntry, so a list holding any other type throws ClassCastException here.
        for (item in entries) {
            val entry = item as ChatEntry
            // An entry stays only if entry.chat.writable is true; then either fi.l_2.s0 holds for
            // the query, or fi.l_2.e0 holds for the title and query with true as its third
            // argument.
            if (entry.chat.writable &&
                (fi.l_2.s0(query.value as String) || fi.l_2.e0(entry.chat.title, query.value as String, true))
            ) {
                byMessage.add(item)
            }
        }
        val sheetState = o2.t1_2.f(6, 2, composer)
        val background = cc.sheetBackground
        val f = 28f
        o2.t1_2.a(
            onDismiss, null, sheetState, 0.0f, false, a2.e_2.c(f, f), background, 0L, 0.0f, 0L, null, null, null,
            c3.m_2.d(-1791804504, ChatPickerContent(cc, byMessage, currentUserId, vm, onPick, query), composer),
            composer, changed1 shr 3 and 0xe, 8090
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // CompositeLambda is given tag 11 here.
        scope.d = app.lifecycle.CompositeLambda(vm, onDismiss, onPick, changed, 11)
    }
}

/**
 * Draws o2.c2_2.a at size, in color, with 2.5 as its third value. It adds no bits of its own, so
 * both parameters rely on the caller: the callers here pass 54 (32 + 16 + 4 + 2), which masked
 * with 0x13 gives 18, so it can be skipped when composer.S allows.
 */
fun LoadingIndicator(color: Long, size: Float, composer: r2.e0_2, changed: Int) {
    composer.d0(1272090147)
    if (composer.S(changed and 1, (changed and 0x13) != 18)) {
        o2.c2_2.a(u1.u1_2.j(i3.n_2.b, size), color, 2.5f, 0L, 1, 0.0f, composer, 432, 40)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = LoadingIndicatorRestart(color, size, changed)
    }
}

/**
 * Renders an audio message: a 46-unit badge that taps through MediaClickAction, a title, a seek
 * track and a time line. It compares its mediaKey with the key in vm.player.state to learn whether
 * it is the item loaded in the player, and only then shows the track, live position and playing or
 * buffering state. Otherwise the subtitle falls back to the stored duration and size.
 */
fun MessageMediaItem(
    vm: ChatViewModel,
    mediaKey: String,
    media: Media,
    selected: Boolean,
    progress: Float?,
    message: Message?,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(-1528776113)
    // Six slots: vm 4/2, mediaKey 32/16, media 256/128, selected 2048/1024, progress 16384/8192,
    // message 131072/65536, each compared only when the caller left it zero.
    var changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(vm) else composer.h(vm)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        changed1 = changed1 or (if (composer.f(mediaKey)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (composer.h(media)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed1 = changed1 or (if (composer.g(selected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        changed1 = changed1 or (if (composer.f(progress)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        changed1 = changed1 or (if (composer.h(message)) 131072 else 65536)
    }
    // 74898 is 65536 + 8192 + 1024 + 128 + 16 + 2, all six slots unchanged.
    if (composer.S(changed1 and 1, (changed1 and 0x12493) != 74898)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        // The state is read here on every run; each access below casts start.value to
        // PlaybackState.
        val start = cd.a_2.k(vm.player.state, composer)
        // regionIndex is true only when the player's key equals this item's mediaKey; every live
        // display below depends on it.
        val regionIndex = (start.value as PlaybackState).key == mediaKey
        val ripple = if (selected) cc.textSelected else cc.textPrimary
        // z is the played fraction for the active item. Example: position 15000 and duration 60000
        // give 0.25. A zero or negative duration leaves z at 0 so no division by zero occurs.
        val z = if (regionIndex && (start.value as PlaybackState).duration > 0) {
            (start.value as PlaybackState).position.toFloat() / (start.value as PlaybackState).duration
        } else {
            0.0f
        }
        val minWidth = 220f
        val maxWidth = 270f
        val modifier = i3.n_2.b
        // The row is 220 to 270 units wide, with the vertical value 2 as in MediaCard.
        val sized = u1.u1_2.o(modifier, minWidth, maxWidth)
        val small = 2f
        val rowModifier = u1.b_2.y(sized, 0.0f, small, 1)
        val alignmentLine = i3.b_2.m
        val rowPolicy = u1.p1_2.a(u1.h_2.a, alignmentLine, composer, 48)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = i3.a_2.c(rowModifier, composer)
        val constructor = i4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setPolicy = i4.g_2.f
        r2.f_2.H(rowPolicy, composer, setPolicy)
        val setLocals = i4.g_2.e
        r2.f_2.H(rowLocals, composer, setLocals)
        val setKey = i4.g_2.g
        r2.f_2.H(rowKey, composer, setKey)
        val updateKey = i4.g_2.h
        r2.f_2.D(composer, updateKey)
        val setModifier = i4.g_2.d
        r2.f_2.H(rowMaterialized, composer, setModifier)
        val badge = m3.g_2.a(u1.u1_2.j(modifier, 46f), a2.e_2.a)
        val badgeColor = if (selected) cc.accentSelected else cc.accent
        val rectangle = p3.a0_2.b
        val badgeModifier = o1.n_2.e(badge, badgeColor, rectangle)
        // Same gate as in MediaCard: no taps while progress is shown or when media.id is empty.
        val clickable = progress == null && media.id.length > 0
        val vmFlag = changed1 and 0xe
        val vmChanged = vmFlag == 4 || (changed1 and 8) != 0 && composer.h(vm)
        val keyFlag = changed1 and 0x70
        // The click action is rebuilt when vm or mediaKey changes by its bits, or when composer.h
        // reports media or message changed.
        val actionChanged = vmChanged or (keyFlag == 32) or composer.h(media) or composer.h(message)
        var clickAction = composer.P()
        val empty = r2.k.a
        if (actionChanged || clickAction === empty) {
            // Tag 1 is given here and tag 0 in AudioWaveformItem; the two items otherwise build
            // MediaClickAction from the same four values.
            val action = MediaClickAction(vm, mediaKey, media, message, 1)
            composer.m0(action)
            clickAction = action
        }
        val clickModifier = mediaClickable(0, badgeModifier, composer, clickAction as () -> Unit, clickable)
        // PlaybackSemantics is rebuilt when regionIndex flips or composer.f reports a new start
        // object.
        val semanticsChanged = composer.g(regionIndex) or composer.f(start)
        var semantics = composer.P()
        if (semanticsChanged || semantics === empty) {
            semantics = PlaybackSemantics(regionIndex, start, 1)
            composer.m0(semantics)
        }
        val buttonModifier = q4.p_2.a(clickModifier, false, semantics as (Any?) -> Unit)
        val boxPolicy = u1.n_2.d(i3.b_2.g, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = i3.a_2.c(buttonModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(boxPolicy, composer, setPolicy)
        r2.f_2.H(boxLocals, composer, setLocals)
        l2.l_2.q(boxKey, composer, setKey, composer, updateKey)
        r2.f_2.H(boxMaterialized, composer, setModifier)
        // Three cases, each with its own b0 constant: progress shows the ring; the item that is
        // not active, or active but not buffering, shows an icon; only the active buffering item
        // shows LoadingIndicator.
        if (progress != null) {
            composer.b0(-1659444126)
            // Progress bits are at 16384/8192 here, so shr 12 brings them to 4/2.
            ProgressRing(progress, p3.t_2.d.a, 30f, composer, changed1 shr 12 and 0xe or 0x1b0)
            composer.p(false)
        } else if (!regionIndex || !(start.value as PlaybackState).buffering) {
            composer.b0(96979737)
            // j.a_2.s() is shown only while this item is active and playing; every other case,
            // including paused, uses kg.a_2.c0().
            val icon = if (regionIndex && (start.value as PlaybackState).playing) j.a_2.s() else kg.a_2.c0()
            val white = p3.t_2.d
            val iconSize = u1.u1_2.j(modifier, 20f)
            o2.m0_2.b(icon, null, iconSize, white, composer, 3504)
            composer.p(false)
        } else {
            composer.b0(-1659441512)
            // 54 masked with 0x13 in LoadingIndicator gives 18, so both its parameters count as
            // unchanged.
            LoadingIndicator(p3.t_2.d.a, 30f, composer, 54)
            composer.p(false)
        }
        composer.p(true)
        val padded = u1.b_2.A(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
        if (!(1.0f > 0.0)) {
            v1.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = padded.d(u1.b1_2(1.0f, true))
        val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = i3.a_2.c(weighted, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(columnPolicy, composer, setPolicy)
        r2.f_2.H(columnLocals, composer, setLocals)
        l2.l_2.q(columnKey, composer, setKey, composer, updateKey)
        r2.f_2.H(columnMaterialized, composer, setModifier)
        val name = media.name
        o2.r3_2.b(
            if (name != null) fi.l_2.J0('.', name, name) else "Аудио", null, ripple, 0L, 0L, null, 0L,
            2, false, 1, 0, ChatTypography.title, composer, 0, 24960, 110586
        )
        // The track is drawn only for the active item, so inactive items have no seek gesture.
        if (regionIndex) {
            composer.b0(-1095823241)
            val trackWidth = u1.u1_2.d(u1.b_2.y(modifier, 0.0f, 5f, 1), 1.0f)
            val trackHeight = 3f
            // The background is a 3-unit track filled with ripple through p3.t_2.c with 0.15; the
            // filled part at 803 uses the same height and the width fraction z.
            val track = o1.n_2.e(
                m3.g_2.a(u1.u1_2.f(trackWidth, trackHeight), a2.e_2.b(small)), p3.t_2.c(ripple, 0.15f), rectangle
            )
            // The seek gesture depends only on vm and mediaKey; it is not rebuilt when media or
            // message change.
            val seekChanged = (vmFlag == 4 || (changed1 and 8) != 0 && composer.h(vm)) or (keyFlag == 32)
            var seek = composer.P()
            if (seekChanged || seek === empty) {
                seek = SeekGesture(0, vm, mediaKey)
                composer.m0(seek)
            }
            // mediaKey is also handed to c4.k0_2.a alongside the gesture.
            val trackInput = c4.k0_2.a(track, mediaKey, seek as PointerInputEventHandler)
            val trackPolicy = u1.n_2.d(i3.b_2.c, false)
            val trackKey = composer.T.hashCode()
            val trackLocals = composer.l()
            val trackMaterialized = i3.a_2.c(trackInput, composer)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            r2.f_2.H(trackPolicy, composer, setPolicy)
            r2.f_2.H(trackLocals, composer, setLocals)
            l2.l_2.q(trackKey, composer, setKey, composer, updateKey)
            r2.f_2.H(trackMaterialized, composer, setModifier)
            // The filled width comes from u1.u1_2.d with z; with z at 0.25 it is given a quarter
            // as its value, and the colour follows selected.
            val filled = o1.n_2.e(
                u1.u1_2.f(u1.u1_2.d(modifier, z), trackHeight), if (selected) cc.accentSelected else cc.accent, rectangle
            )
            u1.n_2.a(filled, composer, 0)
            composer.p(true)
            composer.p(false)
        } else {
            composer.b0(389569625)
            composer.p(false)
        }
        // For the active item with a known duration the subtitle is the two formatted times with "
        // / " between them, e.g. position 65000 and duration 185000 give "1:05" and "3:05".
        val subtitle = if (regionIndex && (start.value as PlaybackState).duration > 0) {
            a1.a0_2.k(
                formatDuration((start.value as PlaybackState).position), " / ",
                formatDuration((start.value as PlaybackState).duration)
            )
        } else {
            val duration = media.duration
            val positiveDuration: Int? = if (duration > 0) duration else null
            // Otherwise the parts are joined with " · ": duration 65000 and size 2048 give "1:05 ·
            // 2 КБ"; a zero duration is dropped, leaving just "2 КБ".
            listOfNotNull(positiveDuration?.let { formatDuration(it) }, formatSize(media.size)).joinToString(" · ")
        }
        val captionStyle = ChatTypography.caption
        o2.r3_2.b(subtitle, null, p3.t_2.c(ripple, 0.6f), 0L, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066)
        // These two close the text column and then the row, the column opened at 760 and the row
        // at 680.
        composer.p(true)
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = MediaItemRestart(vm, mediaKey, media, selected, progress, message, changed, 1)
    }
}

/**
 * Opens a sheet for the item id, with optional relatedId, and hands ActionSheetContent the
 * colours, onDismiss, a coroutine scope, vm, id and the Android Context. The scope is built once
 * and kept, so work launched from the content shares one scope across runs.
 */
fun ActionSheet(
    vm: ChatViewModel,
    id: Long,
    relatedId: Long?,
    onDismiss: () -> Unit,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(-1413959736)
    var changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(vm) else composer.h(vm)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // id is a Long and is compared with composer.e; relatedId may be null and goes through
        // composer.f.
        changed1 = changed1 or (if (composer.e(id)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (composer.f(relatedId)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed1 = changed1 or (if (composer.h(onDismiss)) 2048 else 1024)
    }
    if (composer.S(changed1 and 1, (changed1 and 0x493) != 1170)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        var remembered = composer.P()
        if (remembered === r2.k.a) {
            // Built only when the read equals r2.k.a; no parameter change replaces it.
            remembered = r2.f_2.o(composer)
            composer.m0(remembered)
        }
        val coroutineScope = remembered as ii.a0_2
        // The Context comes from AndroidCompositionLocals_androidKt.b and is cast; if anything
        // other than a Context is provided the cast throws.
        val context = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val sheetState = o2.t1_2.f(6, 2, composer)
        val background = cc.sheetBackground
        val f = 28f
        o2.t1_2.a(
            onDismiss, null, sheetState, 0.0f, false, a2.e_2.c(f, f), background, 0L, 0.0f, 0L, null, null, null,
            c3.m_2.d(1022790694, ActionSheetContent(relatedId, cc, onDismiss, coroutineScope, vm, id, context), composer),
            composer, changed1 shr 9 and 0xe, 8090
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = o2.l0(vm, id, relatedId, onDismiss, changed, 2)
    }
}

@JvmName("UploadProgress")
fun ProgressRing(progress: Float, color: Long, size: Float, composer: r2.e0_2, changed: Int) {
    composer.d0(231548180)
    var changed1 = if ((changed and 6) == 0) {
        (if (composer.c(progress)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        changed1 = changed1 or (if (composer.e(color)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (composer.c(size)) 256 else 128)
    }
    // Callers in this file pass progress's bits plus 0x1b0. Masked with 0x93 that gives 144 + 2 =
    // 146 when progress is unchanged, allowing a skip, or 148 when it has changed.
    if (composer.S(changed1 and 1, (changed1 and 0x93) != 146)) {
        // progress's bits are forwarded, with 0xc00 set in the next slot.
        val animated = m1.e_2.b(progress, null, "up", composer, changed1 and 0xe or 0xc00, 22)
        val sized = u1.u1_2.j(i3.n_2.b, size)
        // With 0x1b0 from the caller, the colour slot reads 0x30 (48), never 32, so for these
        // callers only a changed animated object rebuilds the drawing.
        val colorChanged = (changed1 and 0x70) == 32
        val drawChanged = composer.f(animated) or colorChanged
        var draw = composer.P()
        if (drawChanged || draw === r2.k.a) {
            draw = o2.h1_2(color, animated, 2)
            composer.m0(draw)
        }
        o1.n_2.a(sized, draw as (Any?) -> Unit, composer, 0)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // The arguments go in as progress, size, changed, color, not in parameter order; edit with
        // care to keep them matched.
        scope.d = ProgressRingRestart(progress, size, changed, color)
    }
}

/**
 * Shows a video message as a sized box with a preview image, a 54-unit darkened circle holding a
 * progress ring or a play icon, and a duration label at one corner. Tapping calls onOpen when
 * progress is null and media.id is non-empty. The preview prefers localPath over a thumbnail, and
 * without either only the placeholder colour shows.
 */
fun VideoCard(
    vm: ChatViewModel,
    media: Media,
    localPath: String?,
    progress: Float?,
    onOpen: () -> Unit,
    composer: r2.e0_2,
    changed: Int,
) {
    composer.d0(1293386560)
    // All five parameters are compared on every call, whatever changed already holds: vm 4/2,
    // media 32/16, localPath 256/128, progress 2048/1024, onOpen 16384/8192.
    val changed1 = changed or (if (composer.h(vm)) 4 else 2) or (if (composer.h(media)) 32 else 16) or
        (if (composer.f(localPath)) 256 else 128) or (if (composer.f(progress)) 2048 else 1024) or
        (if (composer.h(onOpen)) 16384 else 8192)
    if (composer.S(changed1 and 1, (changed1 and 0x2493) != 9362)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        // Width is 66% of the screen width in dp, capped at 320: a 400 dp screen gives 264, a 600
        // dp screen gives 396, which becomes 320.
        var width = (composer.j(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp * 0.66f
        if (width > 320.0f) {
            width = 320.0f
        }
        val mediaWidth = media.width
        // A missing or non-positive width or height uses 1.6; otherwise the ratio goes to vk.a_2.i
        // with 0.56 and 1.9, e.g. 1920 by 1080 gives about 1.78.
        val aspect = if (mediaWidth > 0 && media.height > 0) {
            vk.a_2.i(mediaWidth.toFloat() / media.height, 0.56f, 1.9f)
        } else {
            1.6f
        }
        // Height follows from width over aspect, then goes to vk.a_2.i with 140 and 380; for
        // example 264 over 1.6 gives 165.
        val height = vk.a_2.i(width / aspect, 140.0f, 380.0f)
        // A local file always wins over the thumbnail, even when a thumbnailId is also present.
        val preview: Any? = if (localPath != null) {
            File(localPath)
        } else {
            val thumbnailId = media.thumbnailId
            // The thumbnail is described as a Media with mime "image/jpeg" and zero for the three
            // numeric fields, then handed to ChatViewModel.thumbnailModel.
            if (thumbnailId != null) ChatViewModel.thumbnailModel(Media(thumbnailId, "image/jpeg", 0, 0, 0)) else null
        }
        val modifier = i3.n_2.b
        val sized = m3.g_2.b(u1.u1_2.k(modifier, width, height))
        val placeholder = p3.a0_2.d(4280032026L)
        val rectangle = p3.a0_2.b
        val cardModifier = mediaClickable(
            changed1 shr 6 and 0x380, o1.n_2.e(sized, placeholder, rectangle), composer, onOpen,
            progress == null && media.id.length > 0
        )
        val center = i3.b_2.g
        val boxPolicy = u1.n_2.d(center, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = i3.a_2.c(cardModifier, composer)
        val constructor = i4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setPolicy = i4.g_2.f
        r2.f_2.H(boxPolicy, composer, setPolicy)
        val setLocals = i4.g_2.e
        r2.f_2.H(boxLocals, composer, setLocals)
        val setKey = i4.g_2.g
        r2.f_2.H(boxKey, composer, setKey)
        val updateKey = i4.g_2.h
        r2.f_2.D(composer, updateKey)
        val setModifier = i4.g_2.d
        r2.f_2.H(boxMaterialized, composer, setModifier)
        val boxScope = u1.r_2.b
        // The image is drawn with "Видео" as its description only when preview is non-null; the
        // other branch makes an empty group so b0/p stay paired.
        if (preview != null) {
            composer.b0(-1428723299)
            db.p_2.a(preview, "Видео", u1.u1_2.c, null, g4.p_2.a, composer, 1573296, 1976)
        } else {
            composer.b0(-1428632004)
        }
        composer.p(false)
        val playButton = m3.g_2.a(u1.u1_2.j(modifier, 54f), a2.e_2.a)
        val black = p3.t_2.b
        val playBackground = o1.n_2.e(playButton, p3.t_2.c(black, 0.5f), rectangle)
        val playPolicy = u1.n_2.d(center, false)
        val playKey = composer.T.hashCode()
        val playLocals = composer.l()
        val playMaterialized = i3.a_2.c(playBackground, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(playPolicy, composer, setPolicy)
        r2.f_2.H(playLocals, composer, setLocals)
        l2.l_2.q(playKey, composer, setKey, composer, updateKey)
        r2.f_2.H(playMaterialized, composer, setModifier)
        // The ring is 40 units here, larger than in the audio and file items; with no progress the
        // play icon, described as "Смотреть", is shown at 26 units.
        if (progress != null) {
            composer.b0(-1158964843)
            ProgressRing(progress, p3.t_2.d.a, 40f, composer, changed1 shr 9 and 0xe or 0x1b0)
            composer.p(false)
        } else {
            composer.b0(-1568111592)
            val playIcon = kg.a_2.c0()
            val white = p3.t_2.d
            o2.m0_2.b(playIcon, "Смотреть", u1.u1_2.j(modifier, 26f), white, composer, 3504)
            composer.p(false)
        }
        composer.p(true)
        // A media.duration of 0 gives "0:00" in the label; the label is drawn at all times, not
        // only when a duration is known.
        val durationText = formatDuration(media.duration)
        val labelStyle = ChatTypography.label
        val white = p3.t_2.d
        // The label is aligned via boxScope.e with i3.b_2.c, inset by 8, with a background from
        // black passed through p3.t_2.c with 0.45.
        val aligned = boxScope.e(modifier, i3.b_2.c)
        val inset = 8f
        o2.r3_2.b(
            durationText,
            u1.b_2.x(
                o1.n_2.e(m3.g_2.a(u1.b_2.w(aligned, inset), a2.e_2.b(inset)), p3.t_2.c(black, 0.45f), rectangle),
                6f, 2f
            ),
            white, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384, 0, 131064
        )
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = g2.q_2(vm, media, localPath, progress, onOpen, changed, 3)
    }
}

/**
 * Plays url in a dialog with an ExoPlayer built in place. The player and the playerFlag state are
 * both rebuilt when the url changes, and the effect registered through r2.f_2.d is keyed on the
 * player, so a new url also brings a new effect. The dialog content receives the player, onClose
 * and playerFlag.
 */
fun VideoPlayerDialog(url: String, onClose: () -> Unit, composer: r2.e0_2, changed: Int) {
    composer.d0(1264743932)
    // Only url is compared; onClose's slot relies on the caller's changed, so unless the caller
    // sets 16, masking with 0x13 never gives 18 and the body runs each time.
    val changed1 = (if (composer.f(url)) 4 else 2) or changed
    if (composer.S(changed1 and 1, (changed1 and 0x13) != 18)) {
        val ctx = composer.j(AndroidCompositionLocals_androidKt.b) as Context
        val urlChanged = (changed1 and 0xe) == 4
        var rememberedPlayer = composer.P()
        val empty = r2.k.a
        // The player is created only when url's bit reads 4 or nothing is stored yet; the calls N
        // with f7.y_2.a(url), n0, C0 and z0(1, true) run once per created player.
        if (urlChanged || rememberedPlayer === empty) {
            val builder = m7.n_2(ctx)
            // builder.u is passed negated to i7.a_2.i and then set to true, immediately before
            // m7.c0_2 consumes the builder.
            i7.a_2.i(!builder.u)
            builder.u = true
            val created = m7.c0_2(builder)
            rememberedPlayer = created
            created.N(f7.y_2.a(url))
            created.n0()
            created.C0()
            created.z0(1, true)
            composer.m0(rememberedPlayer)
        }
        val exoPlayer = rememberedPlayer as ExoPlayer
        var rememberedFlag = composer.P()
        // The flag shares the player's condition, so both always start fresh together for a new
        // url.
        if (urlChanged || rememberedFlag === empty) {
            rememberedFlag = r2.f_2.x(false)
            composer.m0(rememberedFlag)
        }
        val playerFlag = rememberedFlag as r2.MutableState<Boolean>
        // PlayerEffect with tag 14 is rebuilt when either the flag state or the player object is
        // reported changed.
        val effectChanged = composer.f(playerFlag) or composer.h(exoPlayer)
        var effect = composer.P()
        if (effectChanged || effect === empty) {
            effect = PlayerEffect(14, exoPlayer, playerFlag)
            composer.m0(effect)
        }
        r2.f_2.d(exoPlayer, effect as (Any?) -> Any?, composer)
        cd.a_2.b(
            onClose, j5.q_2(3), c3.m_2.d(312218387, b2.g0_2(exoPlayer, onClose, playerFlag, 14), composer),
            composer, 438
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = g2.l_2(url, onClose, changed, 14)
    }
}

/**
 * Renders a voice-style audio item: a 44-unit play badge, bars drawn by WaveformDrawer with the
 * played part coloured up to z, a time label, and for the active item a speed chip that runs
 * ViewModelAction(vm, 10). Activity is again decided by comparing mediaKey with vm.player.state's
 * key. The bar list is decoded once per waveform value and kept between runs.
 */
fun AudioWaveformItem(
    vm: ChatViewModel,
    mediaKey: String,
    media: Media,
    selected: Boolean,
    progress: Float?,
    message: Message?,
    composer: r2.e0_2,
    changed: Int,
) {
    // waveform is read before d0 so it can be compared at 1124.
    val waveform = media.waveform
    composer.d0(-470223780)
    var changed1 = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.f(vm) else composer.h(vm)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        changed1 = changed1 or (if (composer.f(mediaKey)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changed1 = changed1 or (if (composer.h(media)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changed1 = changed1 or (if (composer.g(selected)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        changed1 = changed1 or (if (composer.f(progress)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        changed1 = changed1 or (if (composer.h(message)) 131072 else 65536)
    }
    if (composer.S(changed1 and 1, (changed1 and 0x12493) != 74898)) {
        val cc = composer.j(ThemeLocals.colors) as ChatColors
        val startTopCorner1 = cd.a_2.k(vm.player.state, composer)
        // ripple holds whether this item is the player's current one; every live display below
        // checks it.
        val ripple = (startTopCorner1.value as PlaybackState).key == mediaKey
        // The bars are recomputed only when composer.f reports a new waveform value; playback
        // updates reuse the same list.
        val waveformChanged = composer.f(waveform)
        var rememberedBars = composer.P()
        val empty = r2.k.a
        if (waveformChanged || rememberedBars === empty) {
            // Waveform is a base64 string of one byte per bar; fall back to 48 flat bars.
            val decoded: List<Float> = if (waveform != null) {
                runCatching {
                    // Each byte is read unsigned and scaled to 0..1: byte -1 becomes 255 and 1.0,
                    // byte 64 becomes about 0.25. Invalid base64 makes decode throw, which
                    // runCatching turns into null and then into an empty list.
                    Base64.getDecoder().decode(waveform).map { (it.toInt() and 0xff) / 255.0f }
                }.getOrNull() ?: emptyList()
            } else {
                emptyList()
            }
            // Any case that yields no bars, including a null waveform, gets 48 entries of 0.15, so
            // the drawer always has bars to draw.
            rememberedBars = if (decoded.isEmpty()) List(48) { 0.15f } else decoded
            composer.m0(rememberedBars)
        }
        val bars = rememberedBars as List<*>
        // Same fraction as in MessageMediaItem: position 30000 over duration 120000 gives 0.25,
        // and 0 when inactive or the duration is not positive.
        val z = if (ripple && (startTopCorner1.value as PlaybackState).duration > 0) {
            (startTopCorner1.value as PlaybackState).position.toFloat() / (startTopCorner1.value as PlaybackState).duration
        } else {
            0.0f
        }
        // ripple1 colours the played bars and the speed chip; f11 is the unplayed colour, the
        // accent or secondary colour passed through p3.t_2.c with 0.35.
        val ripple1 = if (selected) cc.accentSelected else cc.accent
        val f11 = p3.t_2.c(if (selected) cc.accentSelected else cc.secondary, 0.35f)
        val modifier = i3.n_2.b
        // The row is 220 to 260 units wide, narrower at the top end than MessageMediaItem's 270.
        val rowModifier = u1.b_2.A(u1.u1_2.o(modifier, 220f, 260f), 0.0f, 2f, 0.0f, 0.0f, 13)
        val alignmentLine = i3.b_2.m
        val arrangement = u1.h_2.a
        val rowPolicy = u1.p1_2.a(arrangement, alignmentLine, composer, 48)
        val rowKey = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = i3.a_2.c(rowModifier, composer)
        val constructor = i4.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setPolicy = i4.g_2.f
        r2.f_2.H(rowPolicy, composer, setPolicy)
        val setLocals = i4.g_2.e
        r2.f_2.H(rowLocals, composer, setLocals)
        val setKey = i4.g_2.g
        r2.f_2.H(rowKey, composer, setKey)
        val updateKey = i4.g_2.h
        r2.f_2.D(composer, updateKey)
        val setModifier = i4.g_2.d
        r2.f_2.H(rowMaterialized, composer, setModifier)
        val badge = m3.g_2.a(u1.u1_2.j(modifier, 44f), a2.e_2.a)
        val badgeColor = if (selected) {
            cc.accentSelected
        } else {
            cc.accent
        }
        val rectangle = p3.a0_2.b
        val badgeModifier = o1.n_2.e(badge, badgeColor, rectangle)
        val clickable = progress == null && media.id.length > 0
        val vmFlag = changed1 and 0xe
        val vmChanged = vmFlag == 4 || (changed1 and 8) != 0 && composer.h(vm)
        val keyFlag = changed1 and 0x70
        val actionChanged = vmChanged or (keyFlag == 32) or composer.h(media) or composer.h(message)
        var clickAction = composer.P()
        if (actionChanged || clickAction === empty) {
            // Tag 0 distinguishes this item's click action from MessageMediaItem's tag 1.
            clickAction = MediaClickAction(vm, mediaKey, media, message, 0)
            composer.m0(clickAction)
        }
        val clickModifier = mediaClickable(0, badgeModifier, composer, clickAction as () -> Unit, clickable)
        val semanticsChanged = composer.g(ripple) or composer.f(startTopCorner1)
        var semantics = composer.P()
        if (semanticsChanged || semantics === empty) {
            semantics = PlaybackSemantics(ripple, startTopCorner1, 0)
            composer.m0(semantics)
        }
        val buttonModifier = q4.p_2.a(clickModifier, false, semantics as (Any?) -> Unit)
        val boxPolicy = u1.n_2.d(i3.b_2.g, false)
        val boxKey = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = i3.a_2.c(buttonModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(boxPolicy, composer, setPolicy)
        r2.f_2.H(boxLocals, composer, setLocals)
        l2.l_2.q(boxKey, composer, setKey, composer, updateKey)
        r2.f_2.H(boxMaterialized, composer, setModifier)
        if (progress != null) {
            composer.b0(1997065359)
            // The ring here is 28 units, matching the LoadingIndicator size below.
            ProgressRing(progress, p3.t_2.d.a, 28f, composer, changed1 shr 12 and 0xe or 0x1b0)
            composer.p(false)
        } else if (!ripple || !(startTopCorner1.value as PlaybackState).buffering) {
            composer.b0(1779620108)
            val icon = if (ripple && (startTopCorner1.value as PlaybackState).playing) j.a_2.s() else kg.a_2.c0()
            val white = p3.t_2.d
            val iconSize = u1.u1_2.j(modifier, 20f)
            o2.m0_2.b(icon, null, iconSize, white, composer, 3504)
            composer.p(false)
        } else {
            composer.b0(1997068069)
            LoadingIndicator(p3.t_2.d.a, 28f, composer, 54)
            composer.p(false)
        }
        composer.p(true)
        val padded = u1.b_2.A(modifier, 10f, 0.0f, 0.0f, 0.0f, 14)
        if (!(1.0f > 0.0)) {
            v1.a_2.a("invalid weight; must be greater than zero")
        }
        val weighted = padded.d(u1.b1_2(1.0f, true))
        val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
        val columnKey = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnMaterialized = i3.a_2.c(weighted, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(columnPolicy, composer, setPolicy)
        r2.f_2.H(columnLocals, composer, setLocals)
        l2.l_2.q(columnKey, composer, setKey, composer, updateKey)
        r2.f_2.H(columnMaterialized, composer, setModifier)
        // The wave area fills the column width and is 28 units tall.
        val waveArea = u1.u1_2.f(u1.u1_2.d(modifier, 1.0f), 28f)
        val seekModifier: i3.q_2
        // Only the active item gets the seek gesture, SeekGesture with tag 1 keyed by mediaKey;
        // inactive items pass the plain modifier, so their bars ignore drags.
        if (ripple) {
            composer.b0(-1734278836)
            val seekChanged = (vmFlag == 4 || (changed1 and 8) != 0 && composer.h(vm)) or (keyFlag == 32)
            var seek = composer.P()
            if (seekChanged || seek === empty) {
                seek = SeekGesture(1, vm, mediaKey)
                composer.m0(seek)
            }
            seekModifier = c4.k0_2.a(modifier, mediaKey, seek as PointerInputEventHandler)
            composer.p(false)
        } else {
            composer.b0(-1734275970)
            composer.p(false)
            seekModifier = modifier
        }
        val waveModifier = waveArea.d(seekModifier)
        // The drawer is rebuilt when the bar list object, z or either colour changes; since z
        // follows the playback position, an active item gets a new drawer whenever the position
        // changes.
        val drawChanged = composer.h(bars) or composer.c(z) or composer.e(ripple1) or composer.e(f11)
        var draw = composer.P()
        if (drawChanged || draw === empty) {
            draw = WaveformDrawer(bars, z, ripple1, f11)
            composer.m0(draw)
        }
        o1.n_2.a(waveModifier, draw as (Any?) -> Unit, composer, 0)
        // The info row is fixed at 18 units tall and holds the time label and, when active, the
        // speed chip.
        val infoModifier = u1.u1_2.f(modifier, 18f)
        val infoPolicy = u1.p1_2.a(arrangement, alignmentLine, composer, 48)
        val infoKey = composer.T.hashCode()
        val infoLocals = composer.l()
        val infoMaterialized = i3.a_2.c(infoModifier, composer)
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        r2.f_2.H(infoPolicy, composer, setPolicy)
        r2.f_2.H(infoLocals, composer, setLocals)
        l2.l_2.q(infoKey, composer, setKey, composer, updateKey)
        r2.f_2.H(infoMaterialized, composer, setModifier)
        val durationText = formatDuration(
            if (ripple && (startTopCorner1.value as PlaybackState).position > 0) {
                (startTopCorner1.value as PlaybackState).position
            } else {
                media.duration
            }
        )
        val labelStyle = ChatTypography.label
        o2.r3_2.b(
            durationText, null, p3.t_2.c(if (selected) cc.textSelected else cc.muted, 0.7f), 0L, 0L, null, 0L, 0,
            false, 0, 0, labelStyle, composer, 0, 0, 131066
        )
        // The speed chip exists only while this item is active; its text reflects the player's
        // current speed.
        if (ripple) {
            composer.b0(-106514977)
            val speed = (startTopCorner1.value as PlaybackState).speed
            // Whole speeds drop the decimals: 1.0 gives "1×", 2.0 gives "2×", while 1.5 gives
            // "1.5×".
            val speedText = (if (speed % 1.0f == 0.0f) speed.toInt() else speed).toString() + "×"
            // The chip's style starts from labelStyle, with a value from ChatTypography.title and
            // j.a_2.v(14) applied through t4.p0_2.a.
            val speedStyle = t4.p0_2.a(
                labelStyle, 0L, 0L, ChatTypography.title.a.c, null, null, 0L, null, j.a_2.v(14), null, 16646139
            )
            val chipCorner = 8f
            val chip = o1.n_2.e(
                m3.g_2.a(u1.u1_2.f(u1.b_2.A(modifier, chipCorner, 0.0f, 0.0f, 0.0f, 14), 16f), a2.e_2.b(chipCorner)),
                p3.t_2.c(ripple1, 0.14f), rectangle
            )
            // changeSpeed depends only on vm's bits, so it stays the same when the item or speed
            // changes.
            val speedChanged = vmFlag == 4 || (changed1 and 8) != 0 && composer.h(vm)
            var changeSpeed = composer.P()
            if (speedChanged || changeSpeed === empty) {
                changeSpeed = ViewModelAction(vm, 10)
                composer.m0(changeSpeed)
            }
            o2.r3_2.b(
                speedText,
                u1.u1_2.q(u1.b_2.y(o1.n_2.k(chip, false, null, changeSpeed as () -> Unit, 15), 6f, 0.0f, 2), 2f),
                ripple1, 0L, 0L, null, 0L, 0, false, 0, 0, speedStyle, composer, 0, 0, 131064
            )
            composer.p(false)
        } else {
            composer.b0(-106045048)
            composer.p(false)
        }
        a1.a0_2.t(composer, true, true, true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        // MediaItemRestart takes tag 0 here and tag 1 in MessageMediaItem.
        scope.d = MediaItemRestart(vm, mediaKey, media, selected, progress, message, changed, 0)
    }
}

/**
 * Formats milliseconds as m:ss, or h:mm:ss from one hour up. Division truncates, so 1999 gives
 * "0:01"; negative input is clamped to "0:00". Examples: 65000 gives "1:05", 3725000 gives
 * "1:02:05".
 */
fun formatDuration(millis: Int): String {
    var seconds = millis / 1000
    if (seconds < 0) {
        seconds = 0
    }
    // Minutes are not capped below an hour: 3599000 gives "59:59", and only 3600000 moves to
    // "1:00:00".
    return if (seconds >= 3600) {
        String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    } else {
        String.format("%d:%02d", seconds / 60, seconds % 60)
    }
}

// Clickable modifier whose long press comes from LocalOnClickGuard.
fun mediaClickable(
    changed: Int,
    modifier: i3.q_2,
    composer: r2.e0_2,
    onClick: () -> Unit,
    enabled: Boolean,
): i3.q_2 {
    // Whatever is provided for LocalOnClickGuard must be a () -> Unit, otherwise this cast throws
    // ClassCastException.
    val onLongClick = composer.j(LocalOnClickGuard) as () -> Unit
    // A slot is taken as changed when it carries the higher bit (32 for enabled, 256 for onClick)
    // or, if it is neither that nor both bits, when composer.g or composer.f reports it. With
    // changed = 0 both xor results (48 and 384) pass the test, so the composer calls decide.
    val invalid = ((changed and 0x70 xor 0x30) > 32 && composer.g(enabled) || (changed and 0x30) == 32) or
        ((changed and 0x380 xor 0x180) > 256 && composer.f(onClick) || (changed and 0x180) == 256)
    var handler = composer.P()
    if (invalid || handler === r2.k.a) {
        // The handler p1.f_2 captures enabled and onClick with tag 1, so any enabled change needs
        // a new handler; the rebuild above guarantees that.
        handler = p1.f_2(enabled, onClick, 1)
        composer.m0(handler)
    }
    // The guard value, the handler and 238 are passed to o1.n_2.m together with the incoming
    // modifier.
    return o1.n_2.m(modifier, onLongClick, handler as () -> Unit, 238)
}

/**
 * Binary units with Russian suffixes: 1572864 gives "1.5 МБ" (the separator follows the default
 * locale), 1536 gives "1 КБ" since KB uses integer division, and 1023 gives "1023 Б". Negative
 * values fall to the last case.
 */
fun formatSize(bytes: Int): String {
    return when {
        // 1.048576E06 is 1024 × 1024, so the division yields MiB as a double before formatting to
        // one decimal.
        bytes >= 1_048_576 -> "${"%.1f".format(bytes / 1.048576E06)} МБ"
        bytes >= 1_024 -> "${bytes / 1_024} КБ"
        else -> "$bytes Б"
    }
}

/**
 * Each pair maps a lowercase key to its Russian display label, eight entries in display order; the
 * keys must stay unique since the list does not enforce it.
 */
val complaintReasons = listOf(
    "spam" to "Спам",
    "violence" to "Насилие",
    "porn" to "Порнография",
    "child" to "Жестокое обращение с детьми",
    "drugs" to "Наркотики",
    "fraud" to "Мошенничество",
    "copyright" to "Нарушение авторских прав",
    "other" to "Другое",
)
