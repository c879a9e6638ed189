package app.common;

/** A play-services registration (its auto-resolve flag, features payload and inner method), internal there: a plain declaration. */
public abstract class RegistrationMethod {
    public boolean autoResolve;
    public Object payload;
    public Object method;
}
