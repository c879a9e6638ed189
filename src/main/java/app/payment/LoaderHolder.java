/*
 * Keeps the LoadFailed value given at construction in a final field.
 */
package app.payment;

public final class LoaderHolder {

    public final LoadFailed loader;

    public LoaderHolder(LoadFailed loadFailed) {
        this.loader = loadFailed;
    }
}
