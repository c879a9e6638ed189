/** The parameter types of app.api.ApiClient's five-slot constructor, from a library not identified; the class only stores them and calls no member. */
package fc

interface a_2

interface b_2
