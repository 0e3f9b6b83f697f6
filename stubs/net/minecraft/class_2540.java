// Stand-in for Minecraft 1.20.1's PacketByteBuf (intermediary class_2540), not part of the mod: a
// growing netty heap buffer that also writes and reads block positions.
package net.minecraft;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

public class class_2540 extends UnpooledHeapByteBuf {
    public class_2540() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public class_2540 method_10807(class_2338 pos) {
        writeInt(pos.x());
        writeInt(pos.y());
        writeInt(pos.z());
        return this;
    }

    public class_2338 method_10811() {
        return new class_2338(readInt(), readInt(), readInt());
    }
}
