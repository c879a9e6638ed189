/*
 * A value-type navigation destination keyed by one long id: equality and hashCode both depend only
 * on that id, and toString prints it as Chat(id=…).
 */
package app.chat.ui;

import app.core.ProductTypeMapper;

public final class ChatKey implements Destination {
    public final long id;

    public ChatKey(long id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatKey)) {
            return false;
        }
        ChatKey chatKey = (ChatKey) obj;
        return this.id == chatKey.id;
    }

    @Override
    public final int getDepth() {
        // Every chat destination reports depth 1, whatever its id.
        return 1;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        return ProductTypeMapper.concat("Chat(id=", ")", this.id);
    }
}
