package io.appmetrica.analytics;

/** Stand-in: AppMetrica's library-adapter activation config, a public class of AppMetrica releases later than the 7.6.0 this build uses; only encoder.ChatPairMapper kind 9 (not reached here) names it. */
public final class AppMetricaLibraryAdapterConfig {
}
