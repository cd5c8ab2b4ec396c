/*
 * Defines the PK-friend wire messages and registers them with ProtosMapper. All four share max
 * type 9530 and differ by min type: 45 and 47 are requests, 46 and 48 are their responses.
 * Requests only serialize in toString, pushing fields onto a Pack in a fixed order and storing the
 * bytes. Responses only parse in unString, popping fields in the matching order, and their empty
 * toString means they are never sent. The push and pop orders are the wire layout, so reordering
 * fields or adding one without changing the other side corrupts every later value. register must
 * run before sending, which OPPKFriendCore's initializer does.
 */
package com.teldafen.mobile.heytap.pk.core

import com.yy.mobile.yyprotocol.core.ByteString
import com.yy.mobile.yyprotocol.core.MarshalContainer
import com.yy.mobile.yyprotocol.core.Pack
import com.yy.mobile.yyprotocol.core.Uint32
import com.yy.mobile.yyprotocol.core.UnmarshalContainer
import com.yy.mobile.yyprotocol.core.Unpack
import com.yymobile.core.ent.ProtosMapper
import com.yymobile.core.ent.protos.IEntProtocol

object PKFriendProtocol {
    class PCrossPKFriendAttentionReq : IEntProtocol {
        /**
         * The max and min type pair is what ties a class to its message, so a reply is matched to
         * its response class through this pair.
         */
        override fun getMaxType(): Uint32 = Uint32(9530)
        override fun getMinType(): Uint32 = Uint32(45)
        var type: Uint32 = Uint32(0)
        var uid: Uint32 = Uint32(0)
        var extendInfo: MutableMap<String, String> = HashMap()

        override fun toString(bs: ByteString) {
            val pack = Pack()

            // The fields are written as type, uid and then the extendInfo map. An empty map is
            // still written as a container.
            pack.push(type)
            pack.push(uid)
            MarshalContainer.marshalMapStringString(pack, extendInfo)
            bs.bytes = pack.toBytes()
        }

        /**
         * Left empty because this request is only ever encoded, never parsed.
         */
        override fun unString(bs: ByteString) {
        }
    }

    class PCrossPKFriendAttentionRsp : IEntProtocol {
        override fun getMaxType(): Uint32 = Uint32(9530)
        override fun getMinType(): Uint32 = Uint32(46)
        var type: Uint32 = Uint32(0)
        var result: Uint32 = Uint32(0)
        var err_desc: String = ""
        var extendInfo: MutableMap<String, String> = HashMap()

        override fun toString(bs: ByteString) {
        }

        override fun unString(bs: ByteString) {
            val unpack = Unpack(bs.bytes)

            // The read order is type, result and then err_desc, matching what the sender writes. A
            // reply shorter than this fails while unpacking.
            type = unpack.popUint32()
            result = unpack.popUint32()
            err_desc = unpack.popString()
            // Fills the existing extendInfo map in place rather than replacing it.
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo)
        }
    }

    class PCrossPKFriendRelationReq : IEntProtocol {
        override fun getMaxType(): Uint32 = Uint32(9530)
        override fun getMinType(): Uint32 = Uint32(47)
        var opuid: Uint32 = Uint32(0)
        var extendInfo: MutableMap<String, String> = HashMap()

        override fun toString(bs: ByteString) {
            val pack = Pack()

            // This request carries only the other user's uid and the map.
            pack.push(opuid)
            MarshalContainer.marshalMapStringString(pack, extendInfo)
            bs.bytes = pack.toBytes()
        }

        override fun unString(bs: ByteString) {
        }
    }

    class PCrossPKFriendRelationRsp : IEntProtocol {
        override fun getMaxType(): Uint32 = Uint32(9530)
        override fun getMinType(): Uint32 = Uint32(48)
        var attention: Uint32 = Uint32(0)
        var result: Uint32 = Uint32(0)
        var err_desc: String = ""
        var extendInfo: MutableMap<String, String> = HashMap()

        override fun toString(bs: ByteString) {
        }

        override fun unString(bs: ByteString) {
            val unpack = Unpack(bs.bytes)
            // Unlike the attention response, this one begins with attention rather than type, so
            // the two layouts cannot share a parser.
            attention = unpack.popUint32()
            result = unpack.popUint32()
            err_desc = unpack.popString()
            UnmarshalContainer.unmarshalMapStringString(unpack, extendInfo)
        }
    }

    /**
     * Adds the request classes and the response classes together in one call, so every reply type
     * is known before its request is sent.
     */
    fun register() {
        ProtosMapper.add(
            PCrossPKFriendAttentionReq::class.java,
            PCrossPKFriendAttentionRsp::class.java,
            PCrossPKFriendRelationReq::class.java,
            PCrossPKFriendRelationRsp::class.java)
    }
}
