// Stand-in for Forge's per-event EventBus: only the members this mod calls, plus the host-side post.
package net.minecraftforge.eventbus.api.bus;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EventBus<T> {
    // Copy-on-write so a listener may add another while an event is being posted.
    private final List<Consumer<T>> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Consumer<T> listener) {
        listeners.add(Objects.requireNonNull(listener));
    }

    // Host side: hands the event to every listener in the order they were added.
    public void post(T event) {
        for (Consumer<T> listener : listeners) listener.accept(event);
    }
}
