/** Stand-in for the pay SDK's analytics event parameters (not served by any registry): passed along only. */
package events

class EventParams(val values: Map<String, String> = emptyMap())
