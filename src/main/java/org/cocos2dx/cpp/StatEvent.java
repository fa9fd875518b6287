/*
 * Gives each statistics event a fixed integer code and maps a code back to its constant through a
 * table filled once when the enum loads.
 */
package org.cocos2dx.cpp;

import java.util.HashMap;
import java.util.Map;

enum StatEvent {

    Login(0),
    Logout(1),
    GameStat(2),
    ItemStat(3),
    MapEvent(4),
    GameEvent(5),
    PostToWeiXin(6);



    private int value;
    private static final Map<Integer, StatEvent> typesByValue = new HashMap<Integer, StatEvent>();

    static {
        for (StatEvent type : StatEvent.values()) {
            typesByValue.put(type.value, type);
        }
    }

    /**
     * Returns null for a code with no constant, e.g. forValue(7).
     */
    public static StatEvent forValue(int value) {
        return typesByValue.get(value);
    }

    private StatEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
