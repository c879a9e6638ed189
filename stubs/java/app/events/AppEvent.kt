/** Stand-in for the pay SDK's application event type (the SDK is not served by any registry). */
package app.events

interface AppEvent
