/*
 * Keeps a cache of native ads and starts a load only when the cache holds fewer ads than the
 * highest count requested so far and no load is in flight. The loader is created lazily on the
 * first load, and the shared listener is handed to each request. The loading flag and
 * lastAttemptMillis together gate new requests.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.util3.DispatchingSupplier;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import hh.ResultUtils;
import kotlin.Unit;
import lb.AdLoadListener;

public final class NativeAdPreloader {
    public final Context context;
    public final SnapshotStateList adCache = new SnapshotStateList();
    public int requestedCount;
    public boolean loading;
    public long lastAttemptMillis;
    /**
     * Handler bound to the main thread's looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Lazy loader;
    public final AdLoadListener adListener;

    public NativeAdPreloader(Context context) {
        this.context = context;
        this.loader = LazyKt.lazy(new DispatchingSupplier(8, this));
        this.adListener = new AdLoadListener(21, this);
    }

    public final void loadAds(int count) {
        // requestedCount only grows: loadAds(3) followed by loadAds(1) still aims for 3 cached
        // ads.
        requestedCount = Math.max(requestedCount, count);
        if (adCache.size() < requestedCount && !loading) {
            long now = System.currentTimeMillis();
            // After a failed request, wait a minute before trying again.
            if (now - lastAttemptMillis < 60000L) return;
            loading = true;
            Object result;
            try {
                // The try block catches anything thrown while building the request or calling
                // loadAd and wraps it as a failure result, so loadAds itself does not throw.
                AdRequest request = new AdRequest.Builder("YOUR_AD_UNIT_ID").build();
                ((NativeAdLoader) loader.getValue()).loadAd(request, adListener);
                result = Unit.INSTANCE;
            } catch (Throwable t) {
                result = ResultKt.createFailure(t);
            }
            // Only a failure caught here clears loading and stamps lastAttemptMillis, which the
            // 60000 ms check then measures from. After a successful start, loading stays true in
            // this method.
            if (ResultUtils.exceptionOrNull(result) != null) {
                loading = false;
                lastAttemptMillis = System.currentTimeMillis();
            }
        }
    }
}
