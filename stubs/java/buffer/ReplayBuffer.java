/** Stand-in for the pay SDK's reactive replay buffer (a library internal under a made-up name, not served by any registry): its holders keep one and call no members. */
package buffer;

public final class ReplayBuffer {
    /** How many of the last values a late subscriber is given. */
    public final int capacity;

    public ReplayBuffer(int capacity) {
        this.capacity = capacity;
    }
}
