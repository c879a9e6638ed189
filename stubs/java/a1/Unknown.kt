/** A parameter type of app.api.ApiClient's five-slot constructor, from a library not identified; the class only stores it and calls no member. */
package a1

interface h0_2
