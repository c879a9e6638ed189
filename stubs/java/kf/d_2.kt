/** The push SDK's device id provider under its obfuscated name kf.d_2: the stand-in messaging.MessagingLoader that SuspendTask hands to androidx.lifecycle.p0_2's kind 6. */
package kf

typealias d_2 = messaging.MessagingLoader
