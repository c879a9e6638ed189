package li;

import kotlin.coroutines.Continuation;

/** A flow class of the coroutines library's internals under its obfuscated name, whose collect (b) app.chatlist's frame resumes; a plain declaration. */
public interface j_2 {
    Object b(Object collector, Continuation<Object> c);
}
