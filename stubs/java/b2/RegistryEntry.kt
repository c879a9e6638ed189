/** The lazy entry Coil's ComponentRegistry.Builder keeps for a factory and its type (Coil internal), as the merged body of app.api.ApiClient adds it. */
package b2

class q_2(val kind: Int, val factory: Any?, val type: Any?)
