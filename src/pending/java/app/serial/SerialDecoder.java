/*
 * Declares per-element reads from a structured input. Each element method takes a descriptor and
 * an element index, and the two serializable variants also take a KSerializer and an extra Object.
 */
package app.serial;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import wi.e1_2;

import x4.x_2;

public interface SerialDecoder {
    /**
     * The byte, char, float, short and inline reads take an e1_2 rather than a SerialDescriptor,
     * so callers need that type to use them.
     */
    byte decodeByteElement(e1_2 descriptor, int i);

    boolean decodeBooleanElement(SerialDescriptor descriptor, int i);

    char decodeCharElement(e1_2 descriptor, int i);

    int decodeCollectionSize(SerialDescriptor descriptor);

    double decodeDoubleElement(SerialDescriptor descriptor, int i);

    int decodeElementIndex(SerialDescriptor descriptor, int i);

    float decodeFloatElement(e1_2 descriptor, int i);

    Decoder decodeInlineElement(e1_2 descriptor, int i);

    long decodeLongElement(SerialDescriptor descriptor, int i);

    Object decodeNullableSerializableElement(SerialDescriptor descriptor, int i, KSerializer deserializer, Object obj);

    short decodeShortElement(e1_2 descriptor, int i);

    String decodeStringElement(SerialDescriptor descriptor, int i);

    Object decodeSerializableElement(SerialDescriptor descriptor, int i, KSerializer deserializer, Object obj);

    void endStructure(SerialDescriptor descriptor);

    x_2 getDescriptor();
}
