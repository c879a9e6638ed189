/*
 * Holds one Json instance, created at class load by ImageUtils.createJsonPrinter from a new
 * ArticleLambdas(10), and shares it through a static field and getter.
 */
package app.model;

import app.chat.ui.ArticleLambdas;
import app.media.util.ImageUtils;
import kotlinx.serialization.json.Json;

public abstract class SharedStateHolder {
    public static final Json sharedState = ImageUtils.createJsonPrinter(new ArticleLambdas(10));
    public static Json getSharedState() {
        return sharedState;
    }
}
