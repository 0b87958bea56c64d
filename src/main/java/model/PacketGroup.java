/*
 * Holds a group's HEX data and its packet list; the list reference is kept as given, and groupData
 * has no getter.
 */
package model;

import java.util.List;

/**
 * 大包：大包完整数据（HEX 字符串）和切分组装后的小包列表
 */
public class PacketGroup {

    public final String groupData;
    public final List<Packet> packets;

    public PacketGroup(String groupData, List<Packet> packets) {
        this.groupData = groupData;
        this.packets = packets;
    }

    public List<Packet> getPackets() {
        return packets;
    }
}
