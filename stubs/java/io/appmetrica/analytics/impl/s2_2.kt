/** An AppMetrica usage-stats source under an obfuscated name its 7.6.0 release does not hold, as app.core.MultiCallback's usage kind passes it on: a plain declaration. */
package io.appmetrica.analytics.impl

abstract class s2_2
