// Stand-in for Fabric API's item group events: one event per tab key; when the host builds a tab, the items that
// the event's callbacks add stand in it.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1792;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
    private static final Map<class_7706, Event<Entries>> EVENTS = new EnumMap<>(class_7706.class);

    public static Event<Entries> modifyEntriesEvent(class_7706 tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>());
    }

    /** The host builds the tab: what stands in it. */
    public static List<class_1792> build(class_7706 tab) {
        Entries entries = new Entries();
        modifyEntriesEvent(tab).fire(entries);
        return entries.items;
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
