// Stand-in for the host's ent core: encodes a request, hands it to the friend-PK server replacement
// and decodes the answer into the class that ProtosMapper holds for the answer's type.
package com.yymobile.core.ent;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yymobile.core.ent.protos.IEntProtocol;
import io.reactivex.Single;

public class IEntCore {
    private final PKFriendServer server = new PKFriendServer();

    public <T> Single<T> sendAsSingle(Class<T> rspClass, IEntProtocol req) {
        return Single.fromCallable(() -> {
            ByteString request = new ByteString();
            req.toString(request);
            PKFriendServer.Answer answer = server.answer(req.getMaxType().intValue(), req.getMinType().intValue(), request.bytes);
            Class<? extends IEntProtocol> c = ProtosMapper.get(answer.maxType, answer.minType);
            if (c == null) {
                throw new IllegalStateException("no protocol registered for " + answer.maxType + "/" + answer.minType);
            }
            IEntProtocol rsp = c.getDeclaredConstructor().newInstance();
            rsp.unString(new ByteString(answer.bytes));
            return rspClass.cast(rsp);
        });
    }
}
