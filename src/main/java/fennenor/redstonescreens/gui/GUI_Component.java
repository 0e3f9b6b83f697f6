/*
 * Holds a rectangle (position, size) plus the widget list built for it, for registering with a
 * host.
 */
package fennenor.redstonescreens.gui;

import java.util.List;

import net.minecraft.class_4068;

import org.joml.Vector2i;

public class GUI_Component {
    public Vector2i position;

    public Vector2i scale;

    /**
     * The constructor leaves this null, so it must be assigned before registerGUI_Component
     * iterates it.
     */
    public List<class_4068> GUI;

    public GUI_Component(Vector2i scale, Vector2i position) {
        this.scale = scale;
        this.position = position;
    }

    public void registerGUI_Component(DrawableHost drawableHost) {
        GUI_Components.registerWidgetList(drawableHost, GUI);
    }

}
