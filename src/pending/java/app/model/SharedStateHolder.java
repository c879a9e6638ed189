package app.model;

import app.chat.ui.ArticleLambdas;
import app.media.util.ImageUtils;
import app.json.JsonCodec;

public abstract class SharedStateHolder {
    /**
     * A single JsonCodec is created at class load and shared by all callers.
     */
    public static final JsonCodec sharedState = ImageUtils.createJsonPrinter(new ArticleLambdas(10));
    public static JsonCodec getSharedState() {
        return sharedState;
    }
}
