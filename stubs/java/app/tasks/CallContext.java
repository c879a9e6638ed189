package app.tasks;

import java.util.Map;

/** The client connection a play-services task call runs against (its client and registered listeners), internal there: a plain declaration. */
public abstract class CallContext {
    public Object client;
    public Map<Object, Object> listeners;
}
