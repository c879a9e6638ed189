package kotlin.jvm.internal;

/** Stand-in: the Kotlin runtime's class reference (ClassReference, final), which Coil's fetcher registration in app.ui.ActionRunner kind 5 pairs with a factory; that body only the library runs. */
public class e_2 {
}
