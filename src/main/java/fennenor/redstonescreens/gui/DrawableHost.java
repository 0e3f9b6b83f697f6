/*
 * Lets GUI helpers hand widgets to whatever screen adds and draws them.
 */
package fennenor.redstonescreens.gui;

import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_6379;

public interface DrawableHost {
    <T extends class_364 & class_4068 & class_6379> T registerDrawable(T drawable);
}
