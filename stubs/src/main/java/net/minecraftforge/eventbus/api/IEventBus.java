// Plain stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static listeners, an object its instance listeners. */
    void register(Object target);

    /** Delivers the event to every listener of its type; true when it ends canceled. */
    boolean post(Event event);
}
