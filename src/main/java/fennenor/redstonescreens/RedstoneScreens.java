/*
 * Sets up the mod on both sides. The server entry point loads the registry classes and accepts
 * display-register settings sent from a client. The client entry point binds screens to the
 * handler types and applies pixel updates pushed by the server. The pixel coordinate travels
 * packed into one int, index = x + y * MAX_SIZE, in both directions.
 */
package fennenor.redstonescreens;

import fennenor.redstonescreens.custom.Block;
import fennenor.redstonescreens.custom.BlockEntity;
import fennenor.redstonescreens.custom.Item;
import fennenor.redstonescreens.custom.ItemGroups;
import fennenor.redstonescreens.custom.ScreenHandler;
import fennenor.redstonescreens.custom.block.DisplayRegisterBlock;
import fennenor.redstonescreens.custom.block.entity.DisplayRegisterBlockEntity;
import fennenor.redstonescreens.custom.screen.DisplayRegisterScreen;
import fennenor.redstonescreens.custom.screen.ScreenDisplayScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1263;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3929;
import net.minecraft.class_437;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RedstoneScreens implements ModInitializer, ClientModInitializer {
	public static final String MOD_ID = "redstone-screens";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info(String.format("Initializing: %s", MOD_ID));

		// The Init bodies only log; calling them loads each class, so its static fields run their
		// registrations during initialization.
		Block.Init();
		BlockEntity.Init();
		ScreenHandler.Init();
		Item.Init();
		ItemGroups.Init();

		// SCREEN_BLOCK_ENTITY_SEND_UPDATE
		ServerPlayNetworking.registerGlobalReceiver(DisplayRegisterScreen.SCREEN_BLOCK_ENTITY_SEND_UPDATE, (server, player, handler, buf, responseSender) -> {
			// Every field is read from buf here, before server.execute, because the buffer cannot
			// be used after the receiver returns; the reads must match the sender's write order.
			class_2338 pos = buf.method_10811();
			boolean redToggle = buf.readBoolean();
			boolean greenToggle = buf.readBoolean();
			boolean blueToggle = buf.readBoolean();
			int xy = buf.readInt();

			// Block entity access is deferred to the server thread.
			server.execute(() -> {
				class_2586 blockEntity = player.method_37908().method_8321(pos);

				// Changes apply only when the entity at pos is a display register and the player
				// passes the method_49105 check; otherwise the packet is ignored.
				if (blockEntity instanceof DisplayRegisterBlockEntity be && class_1263.method_49105(be, player)) {
					be.redToggled = redToggle;
					be.greenToggled = greenToggle;
					be.blueToggled = blueToggle;
					// Unpacks the index: with a MAX_SIZE of 16, xy = 35 gives x = 35 % 16 = 3 and
					// y = 35 / 16 = 2.
					be.x = xy % DisplayRegisterBlockEntity.MAX_SIZE;
					be.y = xy / DisplayRegisterBlockEntity.MAX_SIZE;

					be.method_5431();
				}
			});
		});
	}

	@Override
	public void onInitializeClient() {
		class_3929.method_17542(ScreenHandler.DISPLAY_REGISTER_SCREEN_HANDLER, DisplayRegisterScreen::new);
		class_3929.method_17542(ScreenHandler.SCREEN_DISPLAY_SCREEN_HANDLER, ScreenDisplayScreen::new);

		// BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE
		ClientPlayNetworking.registerGlobalReceiver(DisplayRegisterBlock.BLOCK_ENTITY_SCREEN_SEND_PIXEL_UPDATE, (client, handler, buf, responseSender) -> {
			// The position is read and discarded so the later reads line up with the server's
			// write order.
			buf.method_10811();
			int pixelIndex = buf.readInt();
			int packedColor = buf.readInt();
			boolean red = buf.readBoolean();
			boolean green = buf.readBoolean();
			boolean blue = buf.readBoolean();

			client.execute(() -> {
				class_437 currentScreen = client.field_1755;
				if (currentScreen instanceof ScreenDisplayScreen screenDisplayScreen) {
					// Updates are dropped unless a ScreenDisplayScreen is open. The packed color
					// holds three 4-bit channels, at most 4095, so the short cast keeps it whole.
					screenDisplayScreen.updatePixel(pixelIndex, (short) packedColor, red, green, blue);
				}
			});
		});
	}
}
