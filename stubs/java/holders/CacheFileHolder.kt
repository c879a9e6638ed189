/**
 * The captures of Material3's alert dialog box (its modifier and content) under the made-up name
 * holders.CacheFileHolder, as app.ui4.ContentSwitchLambda kind 0 reads them. No public counterpart;
 * a plain declaration with the members called.
 */
package holders

class CacheFileHolder(val modifier: Any?, val content: Any?)
