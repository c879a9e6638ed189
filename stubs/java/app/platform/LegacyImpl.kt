/** The pre-API 28 implementation app.core3.DelegatingCallback kind 19 picks, from a library not identified (no member is called): a plain declaration. */
package app.platform

class LegacyImpl
