/*
 * Tests pickups in a live run. Props are put straight into the second map's list at height 80 and
 * fixed x, and frames are stepped until the hero takes them. Buffs are checked through the hero's
 * flags, gravity and speed, and gold through the activity's run total. Console output is captured
 * to check which map types were added.
 */
package com.prilanor.rzzjnew;

import static com.prilanor.rzzjnew.Fields.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yl.rzzj.role.Zhujue;
import com.yl.rzzj.screen.GamestartScreen;
import com.yl.rzzj.until.TheProp;

import MyClass.MySprite;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class PropTest {
	private Device device;
	private GamestartScreen run;
	private Zhujue hero;

	@Before
	public void startARun() {
		device = Launch.menu();
		run = Launch.run(device);
		hero = run.zhujue;
	}

	/** Lays a prop of the given type on the second map, at the hero's height. */
	private TheProp lay(int type, float x) {
		TheProp prop = new TheProp(run.bit_ui, x, 80, type);
		run.bg.map[1].prop.add(prop);
		return prop;
	}

	private float gravity() {
		// Gravity is read from the world of the hero's body, which the buffs change.
		return hero.getAni().getBody().getWorld().getGravity().y;
	}

	@Test
	public void coinsAddRunGoldAndPickedPropsGrowFadeAndGo() {
		device.frames(230);
		// The first 230 frames of the seeded run pick up 12 run gold, written as 3*3+3*1.
		assertEquals(3 * 3 + 3 * 1, device.activity.Gold);
		TheProp prop = lay(2, hero.getX() + 200);
		device.frames(1);
		int gold = device.activity.Gold;
		for (int i = 0; i < 60 && !prop.isCliked; i++)
			device.frames(1);
		device.frames(10);
		// A type 2 prop adds 3; once taken, its first sprite fades below full alpha while Size
		// grows past 0.8, and 30 frames later it is disposable and gone from the map.
		assertEquals(gold + 3, device.activity.Gold);
		MySprite effect = ((MySprite[]) get(prop, "prop"))[0];
		assertTrue(effect.getAlphaValue() < 1);
		assertTrue((Float) get(prop, "Size") > 0.8f);
		device.frames(30);
		assertTrue(prop.GetCanDispose());
		assertFalse(run.bg.map[1].prop.contains(prop));
	}

	@Test
	public void buffsStartWithTheirEffectsAndEndAfterTheirTime() {
		// Four props laid 60 apart from x -50 are taken in turn, and a type 2 raised to y 300 must
		// still be taken while the buffs run.
		lay(8, -50);
		lay(7, 10);
		lay(9, 70);
		lay(5, 130);
		TheProp high = lay(2, 300);
		high.setPosition(high.getX(), 300);
		for (int i = 0; i < 300 && !hero.isPoison; i++)
			device.frames(1);
		assertTrue(hero.isSpurt && hero.isMagnet && hero.isDouble);
		// Together the buffs set gravity to -70, against -45 once they end, push the body past 11
		// on x and drain power.
		assertEquals(-70, gravity(), 0);
		float power = hero.power;
		device.frames(30);
		assertTrue(hero.getAni().getBody().getLinearVelocity().x > 11);
		assertTrue(hero.power < power);
		assertTrue(high.isCliked);
		device.frames(30);
		// Gold then totals 30, written as 4*6+3*2.
		assertEquals(4 * 6 + 3 * 2, device.activity.Gold);
		// Timers set to 1 end every buff on the next frame, so gravity and speed_buff return to
		// normal without waiting out the times.
		hero.spurt_time = hero.magnet_time = hero.poison_time = hero.double_time = 1;
		device.frames(1);
		assertFalse(hero.isSpurt || hero.isMagnet || hero.isPoison || hero.isDouble);
		assertEquals(-45, gravity(), 0);
		assertEquals(0, hero.speed_buff);
	}

	@Test
	public void randomPropGivesOneOfTheBuffs() {
		lay(6, 0);
		device.frames(150);
		// Exactly one of the four buff flags must be on after the random prop.
		int on = (hero.isSpurt ? 1 : 0) + (hero.isMagnet ? 1 : 0) + (hero.isPoison ? 1 : 0) + (hero.isDouble ? 1 : 0);
		assertEquals(1, on);
	}

	@Test
	public void fiveWordLettersStartSuperModeWhichEndsAfterItsDistance() {
		device.activity.mygame.SaveLife = 1;
		// Letters of types 10, 11, 10, 12 and 13, laid 60 apart, fill the word; one life is set so
		// the test can check that super mode leaves lives alone.
		int[] letters = { 10, 11, 10, 12, 13 };
		for (int i = 0; i < letters.length; i++)
			lay(letters[i], i * 60);
		String printed = Launch.console(() -> {
			for (int i = 0; i < 200 && hero.super_word < 4; i++)
				device.frames(1);
			// At super_word 4 the first three boxes are lit and the fifth is not.
			assertTrue(run.box_word[0].getAlpha() && run.box_word[1].getAlpha() && run.box_word[2].getAlpha());
			assertFalse(run.box_word[4].getAlpha());
			for (int i = 0; i < 60 && !hero.isSuper; i++)
				device.frames(1);
			// Super mode starts with SuperLightState 1, then switches to music 7 and turns spurt
			// on; when it ends, the music returns to bg.type + 1 and the boxes clear.
			assertEquals(1, hero.SuperLightState);
			device.frames(60);
			assertEquals(7, device.activity.mygame.CurrentMusic);
			assertTrue(hero.isSpurt);
			for (int i = 0; i < 1200 && hero.isSuper; i++)
				device.frames(1);
		});
		// While super mode runs, the printed lines must name map type 2 directly followed by 3,
		// and type 4.
		assertTrue(printed.contains("2类型地图添加完毕\n3类型地图添加完毕"));
		assertTrue(printed.contains("4类型地图添加完毕"));
		assertFalse(hero.isSuper);
		assertEquals(run.bg.type + 1, device.activity.mygame.CurrentMusic);
		assertFalse(run.box_word[0].getAlpha());
		assertEquals(1, device.activity.mygame.SaveLife);
	}

	@Test
	public void doorChangesTheSceneAndLaysTheMapsFromTheHero() {
		// With door set to -1, the test waits until TheDoor's x is no longer negative.
		run.door = -1;
		String printed = Launch.console(() -> {
			for (int i = 0; i < 600 && run.bg.TheDoor.getX() < 0; i++)
				device.frames(1);
		});
		assertTrue(printed.contains("1类型地图添加完毕"));
		com.badlogic.gdx.physics.box2d.Body body = hero.getAni().getBody();
		// The body goes to (door x - 300) / 50, so a door at 5300 puts it at 100.
		body.setTransform((run.bg.TheDoor.getX() - 300) / 50, body.getPosition().y, 0);
		for (int i = 0; i < 200 && run.ChangeState == 0; i++)
			device.frames(1);
		// The change runs in two steps: ChangeState 1 hides the door, and 45 frames later state 2
		// brings a new scene type with music type + 1 and both maps relaid 1280 apart, within 400
		// of the hero.
		assertEquals(1, run.ChangeState);
		assertFalse(run.bg.TheDoor.getX() > 0);
		device.frames(45);
		assertEquals(2, run.ChangeState);
		assertTrue(run.bg.type != 1);
		assertEquals(run.bg.type + 1, device.activity.mygame.CurrentMusic);
		assertEquals(run.bg.map[0].getX() + 1280, run.bg.map[1].getX(), 0);
		assertTrue(Math.abs(run.bg.map[0].getX() - hero.getX()) < 400);
	}
}
