package app.errors;

/** play-services' status-to-exception converter a task call keeps (none of its members is called): a plain declaration. */
public interface StatusConverter {
}
