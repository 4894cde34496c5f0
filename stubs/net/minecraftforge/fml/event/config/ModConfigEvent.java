// Stand-in for Forge's ModConfigEvent, which cannot be had here.
package net.minecraftforge.fml.event.config;

public class ModConfigEvent {
}
