package kotlin.jvm.internal;

/** Stand-in: Kotlin's Intrinsics under an obfuscated name; d is areEqual (encoder.ChatPairMapper kind 7 compares the toolbar's action mode with the one it started). */
public final class l_2 {
    private l_2() {
    }

    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
