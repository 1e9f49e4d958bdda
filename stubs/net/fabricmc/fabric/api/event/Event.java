// Stand-in for Fabric API's event: it keeps the callbacks registered on it and calls them all when the host fires it.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class Event<T> {
    private final List<Consumer<T>> callbacks = new ArrayList<>();

    public void register(Consumer<T> callback) {
        callbacks.add(callback);
    }

    public void fire(T argument) {
        callbacks.forEach(callback -> callback.accept(argument));
    }
}
