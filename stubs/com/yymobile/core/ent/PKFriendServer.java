// Replacement for the friend-PK server behind the ent core: keeps whom the user follows and answers
// 9530/45 (follow) with 9530/46 and 9530/47 (relation) with 9530/48, in PKFriendProtocol's layout.
package com.yymobile.core.ent;

import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Unpack;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PKFriendServer {
    private static final int MAX_TYPE = 9530;
    private final Set<Long> follows = new HashSet<>();

    public static final class Answer {
        public final int maxType;
        public final int minType;
        public final byte[] bytes;

        Answer(int maxType, int minType, byte[] bytes) {
            this.maxType = maxType;
            this.minType = minType;
            this.bytes = bytes;
        }
    }

    public Answer answer(int maxType, int minType, byte[] request) {
        Unpack in = new Unpack(request);
        Pack out = new Pack();
        if (maxType == MAX_TYPE && minType == 45) {
            Uint32 type = in.popUint32();
            long uid = in.popUint32().longValue();
            if (uid != 0 && type.intValue() == 1) {
                follows.add(uid);
            }
            out.push(type);
            return answer(46, out, uid);
        }
        if (maxType == MAX_TYPE && minType == 47) {
            long uid = in.popUint32().longValue();
            out.push(new Uint32(follows.contains(uid) ? 1 : 0));
            return answer(48, out, uid);
        }
        throw new IllegalArgumentException("unknown request " + maxType + "/" + minType);
    }

    private Answer answer(int minType, Pack out, long uid) {
        out.push(new Uint32(uid == 0 ? 1 : 0)).push(uid == 0 ? "no user with uid 0" : "");
        MarshalContainer.marshalMapStringString(out, new HashMap<>());
        return new Answer(MAX_TYPE, minType, out.toBytes());
    }
}
