package modifier;

/** Compose's empty Modifier under the made-up name modifier.Modifier (Java sees the real one's companion as INSTANCE here). */
public final class Modifier {
    private Modifier() {}

    public static final androidx.compose.ui.Modifier INSTANCE = androidx.compose.ui.Modifier.Companion;
    /** The same, under the name ItemRenderer starts its chain from. */
    public static final androidx.compose.ui.Modifier EMPTY = INSTANCE;
}
