// Stand-in for Minecraft 1.20.1's HandledScreen (intermediary class_465), not part of the mod.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792;
    protected int field_2779;
    protected int field_25267;
    protected int field_25268;
    protected int field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** Background, then the children, then the title at its place on the centred panel. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.drawText(title.getString(), (field_22789 - field_2792) / 2 + field_25267, (field_22790 - field_2779) / 2 + field_25268, 0x404040);
    }
}
