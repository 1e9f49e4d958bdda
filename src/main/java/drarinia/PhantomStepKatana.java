/*
 * Mod entry point that wires the server side together. It registers the ability sound and the
 * katana item, and adds the item to a creative tab. It hooks PhantomStepAbilityHandler into the
 * ability packet, the end of every world tick and server shutdown. Sound and item are assigned to
 * the static fields that the handler reads, so they are set before any packet or tick can reach
 * it.
 */
package drarinia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import drarinia.item.PhantomStepKatanaItem;

public class PhantomStepKatana implements ModInitializer {
	/**
	 * Namespace for both identifiers and for the logger; the client's key translation keys repeat
	 * the same string literally.
	 */
	public static final String MOD_ID = "phantom-step-katana-egej26lg";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * The client sends to this same identifier, so it must match on both sides.
	 */
	public static final class_2960 ABILITY_PACKET_ID = new class_2960(MOD_ID, "phantom_step_ability");
	public static final class_2960 PHANTOM_STEP_SOUND_ID = new class_2960(MOD_ID, "phantom_step_katana");

	/**
	 * Both stay null until onInitialize assigns them.
	 */
	public static class_3414 PHANTOM_STEP_SOUND;
	public static class_1792 PhantomStepKatana_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Phantom Step Katana Mod!");

		// 1. REGISTRAR SONIDOS PRIMERO
		PHANTOM_STEP_SOUND = class_2378.method_10230(class_7923.field_41172,
				PHANTOM_STEP_SOUND_ID,
				class_3414.method_47908(PHANTOM_STEP_SOUND_ID));

		// 2. REGISTRAR ITEM
		class_2960 itemId = new class_2960(MOD_ID, "drarinia");

		// The item is registered under the path "drarinia".
		PhantomStepKatana_ITEM = class_2378.method_10230(class_7923.field_41178, itemId, new PhantomStepKatanaItem(
				// CONFIGURACIÓN: 2500 durability
				new class_1792.class_1793().method_7895(2500)));

		// 3. AÑADIR AL CREATIVO
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(PhantomStepKatana_ITEM);
		});

		// 4. NETWORK HANDLER
		ServerPlayNetworking.registerGlobalReceiver(ABILITY_PACKET_ID,
				(server, player, handler, buf, responseSender) -> server.execute(() -> {
					PhantomStepAbilityHandler.onAbilityActivated(player);
				}));

		// 5. REGISTRAR EVENTO DE ACTUALIZACIÓN
		ServerTickEvents.END_WORLD_TICK.register(PhantomStepAbilityHandler::tick);

		// 6. LIMPIAR EL ESTADO AL PARAR EL SERVIDOR
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> PhantomStepAbilityHandler.cleanup());

		LOGGER.info("Phantom Step Katana Mod initialized!");
	}
}
