/*
 * Checks how Dekryptor turns a raw sound resource name into a title: path and extension dropped, a
 * known prefix with its underscore replaced by a space, doubled letters made Polish.
 */
package com.ixlefen.bigfailbutton;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DekryptorTest {
	@Test
	public void titleRules() {
		Dekryptor dekryptor = new Dekryptor();
		assertEquals(dekryptor.Dekryp("walo_x"), dekryptor.Dekryp("res/raw/walo_x.mp3"));
		for (String prefix : new String[] {"walo", "wojtas", "spejson", "panwiesio", "rudy", "cieslak", "szerszebot", "inne"}) {
			assertEquals(prefix, " x", dekryptor.Dekryp(prefix + "_x"));
		}
		assertEquals("ćęóąśżłń", dekryptor.Dekryp("cceeuuaasszzzllnn"));
		// "inne" goes before "nn" becomes "ń"
		assertEquals(" bą", dekryptor.Dekryp("inne_baa"));
	}
}
