// Stand-in for Forge's TickEvent, which cannot be had here: the server posts START and END each tick.
package net.minecraftforge.event;

public class TickEvent {

    public final Phase phase;

    public TickEvent(final Phase phase) {
        this.phase = phase;
    }

    public enum Phase {
        START, END
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(final Phase phase) {
            super(phase);
        }
    }
}
