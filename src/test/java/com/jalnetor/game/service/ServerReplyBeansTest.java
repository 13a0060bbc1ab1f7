/*
 * Parses reply texts with JsonUtil and takes a field back out as JSON text with getString. The
 * text is then bound to DataPaihang or RawDataVO through ClassFieldKeyG, and a RawDataVO must
 * survive a toJson and fromJson round trip.
 */
package com.jalnetor.game.service;

import static org.junit.Assert.assertEquals;

import com.jalnetor.game.bean.DataPaihang;

import java.util.List;

import org.junit.Test;

import unnamed.ClassFieldKeyG;
import unnamed.JsonUtil;

/**
 * Binds replies the way ServiceToGameData does.
 */
public class ServerReplyBeansTest {
	@Test
	public void rankListAndSavedGameBindFromTheReply() {
		ClassFieldKeyG reply = JsonUtil.parse("{\"ranks\":[{\"uid\":\"u1\",\"nickName\":\"甲\",\"rankMax\":1},{\"uid\":\"u2\",\"rankMax\":2}]}");
		List<DataPaihang> ranks = ClassFieldKeyG.listFromJson(reply.getString("ranks"), DataPaihang.class);
		assertEquals(2, ranks.size());
		assertEquals("u1", ranks.get(0).getUid());
		assertEquals("甲", ranks.get(0).nickName);
		// The second entry has no nickName, and binding still fills its rankMax of 2.
		assertEquals(2, ranks.get(1).rankMax);

		reply = JsonUtil.parse("{\"object\":{\"oldOrNew\":1}}");
		RawDataVO saved = ClassFieldKeyG.fromJson(reply.getString("object"), RawDataVO.class);
		assertEquals(1, saved.getOldOrNew().intValue());
		// getGameData's text reads back to the same state.
		assertEquals(1, ClassFieldKeyG.fromJson(JsonUtil.toJson(saved), RawDataVO.class).getOldOrNew().intValue());
	}
}
