/** Stand-in for OK Tracer Lite's entry (its crash-report service cannot be had here): the instance a reporter is made for. */
package ru.ok.tracer.lite

class TracerLite() {
    /** The instance for [libraryPackageName]'s reports from [context] (the pay SDK's DI graph). */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: android.content.Context, libraryPackageName: String) : this()
}
