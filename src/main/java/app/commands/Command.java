/*
 * Base for commands that carry a fixed name and whose execute takes a Kotlin continuation and
 * returns an untyped result.
 */
package app.commands;

import kotlin.coroutines.Continuation;

public abstract class Command
{
	public final String name;

	public Command(String name) {
		this.name = name;
	}

	public abstract Object execute(Continuation continuation);
}
