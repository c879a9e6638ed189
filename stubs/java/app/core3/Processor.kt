/** The push SDK's token processor, which app.flow.ProcessorHolder wraps (the SDK is not served by any registry): a plain declaration. */
package app.core3

interface Processor
