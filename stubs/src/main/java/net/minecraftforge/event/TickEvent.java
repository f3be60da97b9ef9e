// Stand-in for Forge's TickEvent: only the members this mod calls.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.bus.EventBus;

public class TickEvent {
    protected TickEvent() {
    }

    public static class ClientTickEvent extends TickEvent {
        protected ClientTickEvent() {
        }

        // Posted once at the end of every client tick.
        public static class Post extends ClientTickEvent {
            public static final EventBus<TickEvent.ClientTickEvent.Post> BUS = new EventBus<>();

            public Post() {
            }
        }
    }
}
