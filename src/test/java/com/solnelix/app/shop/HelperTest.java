package com.solnelix.app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.a;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class HelperTest {

	@Test
	public void versionCompareIsNumericPartByPart() {
		assertEquals(1, a.a("2.7.6", "2.8"));
		assertEquals(1, a.a("2.7.6", "2.7.10"));
		assertEquals(0, a.a("2.7.6", "2.7.6"));
		assertEquals(-1, a.a("2.7.6", "2.7.5"));
	}

	@Test
	public void blankChecks() {
		assertTrue(a.a(null));
		assertTrue(a.a(" \t"));
		assertTrue(a.b(""));
		assertFalse(a.a(" x "));
	}

	@Test
	public void folderDeleteKeepsTheFolderUnlessAsked() throws Exception {
		File dir = Files.createTempDirectory("album").toFile();
		new File(dir, "sub").mkdir();
		new File(dir, "sub/1.png").createNewFile();
		new File(dir, "2.png").createNewFile();
		a.a(dir.getPath(), false);
		assertTrue(dir.isDirectory());
		assertEquals(0, dir.list().length);
		a.a(dir.getPath(), true);
		assertFalse(dir.exists());
	}
}
