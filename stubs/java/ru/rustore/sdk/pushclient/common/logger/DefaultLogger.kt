/** Stand-in for the RuStore push SDK's logger (the SDK is not served by any registry). */
package ru.rustore.sdk.pushclient.common.logger

class DefaultLogger(val tag: String)
