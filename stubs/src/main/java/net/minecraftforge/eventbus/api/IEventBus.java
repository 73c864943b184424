package net.minecraftforge.eventbus.api;

// Stand-in for Forge's mod event bus.
public interface IEventBus {
}
