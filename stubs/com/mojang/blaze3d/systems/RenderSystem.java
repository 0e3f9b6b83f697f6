// Stand-in for Minecraft 1.20.1's RenderSystem, not part of the mod: the renderer is not rebuilt,
// so these do nothing; class_332 paints by itself.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    public static void setShader(Supplier<class_5944> program) {
    }

    public static void setShaderTexture(int unit, class_2960 texture) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }
}
