// Stand-in for Forge's TickEvent: the server posts START and END each tick.
package net.minecraftforge.event;

public class TickEvent {

    public enum Phase {
        START, END
    }

    public static class ServerTickEvent {
        public final Phase phase;

        public ServerTickEvent(Phase phase) {
            this.phase = phase;
        }
    }
}
