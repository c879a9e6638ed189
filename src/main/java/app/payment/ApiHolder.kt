/*
 * Bundles a RequestComponents HTTP client and a FlowStepMulti mapper as two read-only properties.
 */
package app.payment

class ApiHolder(val httpClient: RequestComponents, val mapper: FlowStepMulti, )
