/*
 * Sends the two PK-friend requests and turns their replies into Rx results. subscribePK sends an
 * attention request of type 1 and completes only when the result is 0. querySubscribe sends a
 * relation request for one uid and emits whether attention equals 1. Any nonzero result becomes an
 * error carrying the code and description. The request classes are registered before first use.
 */
package com.teldafen.mobile.heytap.pk.core

import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.ICoreManagerBase

import io.reactivex.Completable
import io.reactivex.Single

object OPPKFriendCore {
    /**
     * Runs once, on first access to this object, so ProtosMapper knows all four message classes
     * before any request is sent.
     */
    init {
        PKFriendProtocol.register()
    }

    fun subscribePK(uid: Long): Completable {
        val designateUserReq = PKFriendProtocol.PCrossPKFriendAttentionReq()
        designateUserReq.type = Uint32(1)
        designateUserReq.uid = Uint32(uid)

        return ICoreManagerBase.getEntCore()
            .sendAsSingle(PKFriendProtocol.PCrossPKFriendAttentionRsp::class.java, designateUserReq)
            .flatMapCompletable {
                if (it.result.intValue() == 0) {
                    Completable.complete()
                } else {
                    // The exception thrown inside flatMapCompletable reaches subscribers as
                    // onError rather than escaping to the caller.
                    throw Exception("errorcode:" + it.result + ", error msg:" + it.err_desc)
                }
            }
    }

    fun querySubscribe(uid: Long): Single<Boolean> {
        val designateUserReq = PKFriendProtocol.PCrossPKFriendRelationReq()
        designateUserReq.opuid = Uint32(uid)

        return ICoreManagerBase.getEntCore()
            .sendAsSingle(PKFriendProtocol.PCrossPKFriendRelationRsp::class.java, designateUserReq)
            .map {
                if (it.result.intValue() == 0) {
                    // Only an attention value of exactly 1 gives true, and 0 or any other value
                    // gives false.
                    it.attention.intValue() == 1
                } else {
                    throw Exception("errorcode:" + it.result + ", error msg:" + it.err_desc)
                }
            }
    }
}
