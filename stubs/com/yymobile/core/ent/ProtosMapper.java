// Stand-in for the host's protocol registry: the message class for each max and min type.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;
import java.util.HashMap;
import java.util.Map;

public final class ProtosMapper {
    private static final Map<String, Class<? extends IEntProtocol>> protocols = new HashMap<>();

    @SafeVarargs
    public static void add(Class<? extends IEntProtocol>... classes) throws ReflectiveOperationException {
        for (Class<? extends IEntProtocol> c : classes) {
            IEntProtocol message = c.getDeclaredConstructor().newInstance();
            protocols.put(message.getMaxType() + "/" + message.getMinType(), c);
        }
    }

    public static Class<? extends IEntProtocol> get(int maxType, int minType) {
        return protocols.get(maxType + "/" + minType);
    }
}
