/*
 * Client-only input hook. It registers the ability key (default F) and, at the end of each client
 * tick, sends an empty ability packet to the server once per loop pass. Every decision about
 * katana, cooldown and target is made on the server.
 */
package drarinia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class PhantomStepKatanaClient implements ClientModInitializer {

	public static class_304 PHANTOM_STEP_KEY;

	@Override
	public void onInitializeClient() {
		// Registrar keybinding para habilidad rápida (tecla F)
		PHANTOM_STEP_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.phantom-step-katana-egej26lg.phantom_step",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_F,
				"category.phantom-step-katana-egej26lg.controls"));

		// Handler procesamiento de input
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops while method_1436 reports true, sending one packet per pass; only the server's
			// cooldown limits how often the ability actually fires.
			while (PHANTOM_STEP_KEY.method_1436()) {
				if (client.field_1724 != null) {
					// The packet carries no data; the server's receiver reads nothing from the
					// buffer.
					ClientPlayNetworking.send(PhantomStepKatana.ABILITY_PACKET_ID, PacketByteBufs.empty());
				}
			}
		});

		PhantomStepKatana.LOGGER.info("Phantom Step Katana Client initialized!");
	}
}
