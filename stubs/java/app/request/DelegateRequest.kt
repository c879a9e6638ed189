/** The request app.core3.DelegatingCallback hands to its delegate scope, from a library not identified: a plain declaration. */
package app.request

abstract class DelegateRequest
