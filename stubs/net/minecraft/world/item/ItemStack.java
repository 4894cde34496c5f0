// Stand-in for Minecraft's ItemStack: one item and its damage; a stack worn to its item's maximum
// damage breaks and is empty.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;

public class ItemStack {

    private Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_204117_(TagKey<Item> tag) {
        return item != null && item.tags.contains(tag);
    }

    public boolean m_41619_() {
        return item == null;
    }

    public int damage() {
        return damage;
    }

    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            item = null;
            damage = 0;
        }
    }

    @Override
    public String toString() {
        return m_41619_() ? "empty" : item.name;
    }
}
