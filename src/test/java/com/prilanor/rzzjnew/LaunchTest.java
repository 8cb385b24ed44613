/*
 * Checks the path from launch to the menu and that saved figures survive a relaunch. A first
 * launch shows the logo screen, FristScreen after 80 frames and the load screen 212 frames later.
 * It then reaches the menu within 2000 more frames, with 200 diamonds and the first 16 sounds
 * loaded.
 */
package com.prilanor.rzzjnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yl.rzzj.screen.FristScreen;
import com.yl.rzzj.screen.LogoScreen;
import com.yl.rzzj.screen.MyLoadScreen;
import com.yl.rzzj.screen.WelcomeScreen;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void firstLaunchReachesTheMenuWithTwoHundredDiamonds() {
		Device device = Device.launch();
		assertTrue(device.activity.mygame.getScreen() instanceof LogoScreen);
		device.frames(80);
		assertTrue(device.activity.mygame.getScreen() instanceof FristScreen);
		device.frames(212);
		assertTrue(device.activity.mygame.getScreen() instanceof MyLoadScreen);
		assertTrue(device.framesUntil(WelcomeScreen.class, 2000));
		assertEquals(200, device.activity.mygame.RMB);
		for (int i = 0; i < 16; i++)
			assertTrue(device.activity.mygame.MySound[i] != null);
		// A second launch still has 200, so the opening diamonds are not added again.
		assertEquals(200, Device.launch().activity.mygame.RMB);
	}

	@Test
	public void savedFiguresAreReadBackOnRelaunch() {
		Device first = Device.launch();
		MyClass.Record record = first.activity.record;
		// Values written through Record's keys before a relaunch must come back in MyGame's
		// fields.
		MyClass.Record.saveInt(record.Score, 1234);
		MyClass.Record.saveInt(record.Gold, 5600);
		MyClass.Record.saveInt(record.RMB, 77);
		MyClass.Record.saveInt(record.SaveLife, 3);
		MyClass.Record.saveInt(record.SkillLv[6], 2);
		MyClass.Record.saveBoolean(record.isMusic, false);
		MyClass.MyGame game = Device.launch().activity.mygame;
		assertEquals(1234, game.Score);
		assertEquals(5600, game.Gold);
		assertEquals(77, game.RMB);
		assertEquals(3, game.SaveLife);
		assertEquals(2, game.Skill_Lv[6]);
		assertEquals(false, game.isMusic);
	}
}
