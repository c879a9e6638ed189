package app.chat.ui;

import androidx.compose.runtime.Composer;

/**
 * ContentLambda as the slot lambda Java callers hand to composableLambda (Function3: scope, composer,
 * changed): Kotlin can't call its composable invoke from a plain one, so this calls it with the composer.
 */
final class ContentLambdaSlot {
    private ContentLambdaSlot() {}

    static void draw(ContentLambda lambda, Object scope, Object composer, Object changed) {
        lambda.invoke(scope, (Composer) composer, ((Integer) changed).intValue());
    }
}
