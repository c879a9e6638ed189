/*
 * Keeps one Processor reference in a final field.
 */
package app.flow;

import app.core3.Processor;

public final class ProcessorHolder {
    public final Processor processor;

    public ProcessorHolder(Processor processor) {
        this.processor = processor;
    }
}
