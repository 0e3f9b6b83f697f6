/*
 * Registers the two screen handler types the mod opens, one for the display register and one for
 * the screen display. Both are ExtendedScreenHandlerType, so the client builds each handler from
 * extra data the server writes when the screen opens; RedstoneScreens.onInitializeClient maps
 * these types to screens.
 */
package fennenor.redstonescreens.custom;

import fennenor.redstonescreens.RedstoneScreens;
import fennenor.redstonescreens.custom.screen.handler.DisplayRegisterScreenHandler;
import fennenor.redstonescreens.custom.screen.handler.ScreenDisplayHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;

public class ScreenHandler {
    public static final class_3917<DisplayRegisterScreenHandler> DISPLAY_REGISTER_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, new class_2960(RedstoneScreens.MOD_ID, "display_register"), new ExtendedScreenHandlerType<>(DisplayRegisterScreenHandler::new));
    public static final class_3917<ScreenDisplayHandler> SCREEN_DISPLAY_SCREEN_HANDLER = class_2378.method_10230(class_7923.field_41187, new class_2960(RedstoneScreens.MOD_ID, "screen_display"), new ExtendedScreenHandlerType<>(ScreenDisplayHandler::new));

    public static void Init() {
        RedstoneScreens.LOGGER.info("Screen Handler Init: " + RedstoneScreens.MOD_ID);
    }
}
