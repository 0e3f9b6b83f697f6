/*
 * Builds small widget groups inside the rectangle of a GUI_Component and returns them as lists for
 * registerWidgetList to hand to a DrawableHost in list order. Enum switches, text boxes, state and
 * toggle widgets and plain buttons share one pattern: read position and scale, lay out children,
 * and wire their callbacks to the caller's consumer. Mutable values captured by the lambdas live
 * in one-element arrays, because captured locals must be effectively final. The position helpers
 * place the next component with a 3-pixel gap in a chosen direction.
 */
package fennenor.redstonescreens.gui;

import fennenor.redstonescreens.gui.custom.widget.StateWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_6379;
import net.minecraft.class_7529;
import net.minecraft.class_7842;

import org.joml.Vector2i;

public class GUI_Components {
    public static void registerWidgetList(DrawableHost drawableHost, List<class_4068> Widgets) {
        for (class_4068 widget : Widgets) {
            // The cast to the intersection type only checks the two extra interfaces
            // registerDrawable needs at run time; a widget lacking either throws a
            // ClassCastException.
            drawableHost.registerDrawable((class_4068 & class_364 & class_6379) widget);
        }
    }

    /**
     * Draws a square left button, a centre label and a square right button across scale.x; with
     * position (10,20) and scale (100,20) they sit at x 10, 33 (width 54) and 90, ending at 110.
     * An empty array or an out-of-range selectedIndex throws while the label is built.
     */
    public static List<class_4068> createEnumSwitch( String[] enumValues, int selectedIndex, GUI_Component component, Consumer<Integer> onChange) {
        int[] currentIndex = {selectedIndex};
        List<class_4068> widgets = new ArrayList<>();

        class_7842 textDisplay = new class_7842(
            component.position.x + (component.scale.y + 3),
            component.position.y,
            component.scale.x - (component.scale.y * 2) - 6,
            component.scale.y,
            class_2561.method_43470(enumValues[selectedIndex]),
            class_310.method_1551().field_1772
        );

        class_4185 leftButton = class_4185.method_46430(class_2561.method_43470("<"), (btn) -> {
            currentIndex[0]--;
            // Stepping left from index 0 wraps to the last value, so the index always stays in
            // range.
            if (currentIndex[0] < 0) currentIndex[0] = enumValues.length - 1;
            textDisplay.method_25355(class_2561.method_43470(enumValues[currentIndex[0]]));
            onChange.accept(currentIndex[0]);
        }).method_46434(component.position.x, component.position.y, component.scale.y, component.scale.y).method_46431();
        widgets.add(leftButton);

        widgets.add(textDisplay);

        class_4185 rightButton = class_4185.method_46430(class_2561.method_43470(">"), (btn) -> {
            currentIndex[0]++;
            // Stepping right past the last value wraps to 0.
            if (currentIndex[0] >= enumValues.length) currentIndex[0] = 0;
            textDisplay.method_25355(class_2561.method_43470(enumValues[currentIndex[0]]));
            onChange.accept(currentIndex[0]);
        }).method_46434(component.scale.x - (component.scale.y * 2) - 6 + (component.position.x + (component.scale.y + 3) + 3), component.position.y, component.scale.y, component.scale.y).method_46431();
        widgets.add(rightButton);

        return widgets;
    }

    public static List<class_4068> createTextBox(class_2561 textBeforeBox, class_2561 startText, GUI_Component component, Consumer<String> onChange) {
        List<class_4068> widgets = new ArrayList<>();
        // The label's measured pixel width decides where the box starts; with a width of 40 and
        // scale.x of 150, the box starts at x + 45 and is 105 wide, so the label and box together
        // fill scale.x.
        int TextWidth = class_310.method_1551().field_1772.method_27525(textBeforeBox);
        widgets.add(new class_7842(component.position.x, component.position.y, TextWidth + 5, component.scale.y, textBeforeBox, class_310.method_1551().field_1772));

        class_7529 textBox = new class_7529(
            class_310.method_1551().field_1772,
            component.position.x + TextWidth + 5,
            component.position.y,
            component.scale.x - TextWidth - 5,
            component.scale.y,
            startText,
            class_2561.method_43470("")
        );
        textBox.method_44400(startText.getString());
        // The listener is attached after setText, so it cannot be notified of the initial text.
        textBox.method_44401(onChange);
        widgets.add(textBox);

        return widgets;
    }

    public static List<class_4068> createStateWidget(List<class_2960> stateTextures, class_2960 hoveredTexture, int selectedState, GUI_Component component, Consumer<StateWidget> onPress, class_2561 text) {
        List<class_4068> widgets = new ArrayList<>();

        // The holder lets the press lambda reach the widget built in the same expression; it is
        // filled before any press can occur.
        StateWidget[] widgetHolder = new StateWidget[1];

        widgetHolder[0] = StateWidget.builder(stateTextures, hoveredTexture, selectedState, (btn) -> onPress.accept(widgetHolder[0])).dimensions(component.position.x, component.position.y, component.scale.x, component.scale.y).message(text).build();
        widgets.add(widgetHolder[0]);

        return widgets;
    }

    public static List<class_4068> createToggleWidget(
        List<class_2960> textures,
        class_2960 hoverTexture,
        Supplier<Boolean> getToggleState,
        Consumer<Boolean> setToggleState,
        GUI_Component component,
        class_2561 text
    ) {
        // State 1 means on and 0 means off, so textures needs at least two entries, with the off
        // texture first.
        return createStateWidget(
            textures,
            hoverTexture,
            getToggleState.get() ? 1 : 0,
            component,
            (widget) -> {
                // The new value comes from the supplier, not from the widget, so external changes
                // to the toggled value are respected; the widget is then set to match.
                boolean newState = !getToggleState.get();
                setToggleState.accept(newState);
                widget.setState(newState ? 1 : 0);

                // Log the new state
                System.out.println(text.getString() + " toggled to: " + (newState ? "ON" : "OFF"));
            },
            text
        );
    }

    public static List<class_4068> createButtonWidget(
        class_2561 message,
        GUI_Component component,
        Consumer<Boolean> pressed
    ) {
        List<class_4068> widgets = new ArrayList<>();

        class_4185 button = class_4185.method_46430(
            message,
            (btn) -> pressed.accept(true)
        ).method_46434(
            component.position.x,
            component.position.y,
            component.scale.x,
            component.scale.y
        ).method_46431();

        widgets.add(button);
        return widgets;
    }
    public static int getYBelowTitle(int titleY, int screenTopY) {
        // With screenTopY 30 and titleY 6 this gives 46.
        return screenTopY + 10 + titleY;
    }

    @Deprecated
    public static int getNextYPlacePosition(int componentY, int componentHeight) {
        return componentY + componentHeight + 3;
    }

    @Deprecated
    public static int getNextXPlacePosition(int componentX, int componentWidth) {
        return componentX + componentWidth + 3;
    }

    @Deprecated
    public static Vector2i getNextPosition(Vector2i componentPosition, Vector2i componentDimension, Direction direction) {
        return switch (direction) {
            case Up -> new Vector2i(componentPosition.x, componentPosition.y - componentDimension.y - 3);
            case Left -> new Vector2i(componentPosition.x - componentDimension.x - 3, componentPosition.y);
            case Down -> new Vector2i(componentPosition.x, componentPosition.y + componentDimension.y + 3);
            case Right -> new Vector2i(componentPosition.x + componentDimension.x + 3, componentPosition.y);
        };
    }

    /**
     * With position (10,20) and scale (100,20), Right gives (113,20) and Down gives (10,43); Up
     * subtracts this component's own height, so it suits a next component of the same height.
     */
    public static Vector2i getNextPosition(GUI_Component inputComponent, Direction direction) {
        Vector2i componentPosition = inputComponent.position;
        Vector2i componentDimension = inputComponent.scale;

        return switch (direction) {
            case Up -> new Vector2i(componentPosition.x, componentPosition.y - componentDimension.y - 3);
            case Left -> new Vector2i(componentPosition.x - componentDimension.x - 3, componentPosition.y);
            case Down -> new Vector2i(componentPosition.x, componentPosition.y + componentDimension.y + 3);
            case Right -> new Vector2i(componentPosition.x + componentDimension.x + 3, componentPosition.y);
        };
    }

    public enum Direction {
        Up, Left, Down, Right
    }
}
