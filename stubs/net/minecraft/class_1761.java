// Stand-in for Minecraft 1.20.1's ItemGroup (intermediary class_1761), not part of the mod.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    /** Runs the entry collector, as the creative inventory does when it shows the tab. */
    public List<class_1935> getEntries() {
        List<class_1935> entries = new ArrayList<>();
        entryCollector.accept(new class_8128(), entries::add);
        return entries;
    }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        /**
         * With no icon set, getIcon throws here, while Minecraft's builder defaults the icon to an
         * empty stack.
         */
        private Supplier<class_1799> icon;
        /**
         * With no entry collector set, getEntries throws here, while Minecraft's builder defaults
         * to one that adds nothing.
         */
        private class_7914 entryCollector;

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entryCollector);
        }
    }

    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static class class_8128 {
    }
}
