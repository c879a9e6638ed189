/*
 * Holds one static lookup from emoji strings to raw resource ids, built once when the class
 * initializes. Because the map is declared as Object, callers must cast it to Map before a lookup,
 * and an emoji that is not a key gets null from get.
 */
package app.level;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import yab.messenger.app.R;

/**
 * The class is abstract and has only static members, so its map is reached through the class
 * itself.
 */
public abstract class EmojiReactions {

    // Mapa 14 emoji na odpowiadające im zasoby raw.
    public static final Object EMOJI_MAP = MapsKt.mapOf(new Pair[]{new Pair("🍎", Integer.valueOf(R.raw.emoji_1f34e)), new Pair("👋", Integer.valueOf(R.raw.emoji_1f44b)), new Pair("💬", Integer.valueOf(R.raw.emoji_1f4ac)), new Pair("✨", Integer.valueOf(R.raw.emoji_2728)), new Pair("🎉", Integer.valueOf(R.raw.emoji_1f389)), new Pair("❤️", Integer.valueOf(R.raw.emoji_2764_fe0f)), new Pair("👍", Integer.valueOf(R.raw.emoji_1f44d)), new Pair("🔥", Integer.valueOf(R.raw.emoji_1f525)), new Pair("😂", Integer.valueOf(R.raw.emoji_1f602)), new Pair("😍", Integer.valueOf(R.raw.emoji_1f60d)), new Pair("😢", Integer.valueOf(R.raw.emoji_1f622)), new Pair("🙏", Integer.valueOf(R.raw.emoji_1f64f)), new Pair("😮", Integer.valueOf(R.raw.emoji_1f62e)), new Pair("👀", Integer.valueOf(R.raw.emoji_1f440))});

    static {
        // Wynik nie jest nigdzie zapisywany.
        CollectionsKt.listOf(new String[]{"❤️", "👍", "😂", "🔥", "😍", "😮", "😢", "🙏"});
    }
}
