/*
 * Keeps only the adapter and, on request, hashes its encoded map into an SdkInfo.
 */
package app.payment;

import java.util.Map;

import app.hashing.HashUtilsKt;
import app.maps.MapEncoder;
import app.util2.Adapter;

public final class DeepLinkResolver {
    public final Adapter config;

    public DeepLinkResolver(FlowStepMulti flowStepMulti, Adapter adapter, FlowStepMulti flowStepMulti2) {
        this.config = adapter;
    }

    /**
     * Casts the adapter's delegate to Map, encodes it with MapEncoder and hashes the encoded data.
     * A delegate that is not a Map throws ClassCastException.
     */
    public final SdkInfo buildResult() {
        String value = HashUtilsKt.hash(MapEncoder.encode((Map) this.config.delegate).data);
        return new SdkInfo(value);
    }
}
