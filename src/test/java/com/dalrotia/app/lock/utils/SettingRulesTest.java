package com.dalrotia.app.lock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingRulesTest {

	@Test
	public void followStringCarriesTheCodesThatGiveBackTypeAndName() {
		String follow = UserFollowFilter.getFollowByTypes(
				Arrays.asList(ContentTaskType.HISTORY, ContentTaskType.TECH));
		String[] codes = follow.split("\\|");
		assertEquals(2, codes.length);
		assertEquals("HISTORY", ContentTaskType.getTypeByCode(codes[0]));
		assertEquals("历史", ContentTaskType.getNameByCode(codes[0]));
		assertEquals("TECH", ContentTaskType.getTypeByCode(codes[1]));
		assertNull(ContentTaskType.getTypeByCode("99"));
		assertNull(ContentTaskType.getNameByCode("99"));
	}

	@Test
	public void settingsReadTheirDefaultsUntilWritten() {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(SettingUtil.getSetting_firstApp(context));
		assertNull(SettingUtil.getSetting_ipConfig(context));
		assertTrue(SettingUtil.getSetting_lockOpenState(context));
		assertFalse(SettingUtil.getSetting_islogin(context));

		SettingUtil.setSetting_firstApp(context, false);
		SettingUtil.setSetting_ipConfig(context, "http://127.0.0.1 8080 http://127.0.0.1 8081");
		assertFalse(SettingUtil.getSetting_firstApp(context));
		assertEquals("http://127.0.0.1 8080 http://127.0.0.1 8081", SettingUtil.getSetting_ipConfig(context));
	}
}
