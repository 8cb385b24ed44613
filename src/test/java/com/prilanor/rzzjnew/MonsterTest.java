/*
 * Tests each monster kind in a live run. Before each test the hero is brought to running and the
 * second map gets unbroken ground. Monsters are then placed on that map at set offsets ahead of
 * the hero, and frames are stepped until the expected state, capped so that a miss fails. Private
 * state is read by name through Fields.
 */
package com.prilanor.rzzjnew;

import static com.prilanor.rzzjnew.Fields.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Sound;
import com.yl.rzzj.role.Monster;
import com.yl.rzzj.role.Zhujue;
import com.yl.rzzj.screen.GamestartScreen;

import MyClass.MyAnimation;
import MyClass.MySprite;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class MonsterTest {
	private Device device;
	private GamestartScreen run;
	private Zhujue hero;

	@Before
	public void landInARun() {
		device = Launch.menu();
		run = Launch.run(device);
		hero = run.zhujue;
		for (int i = 0; i < 200 && hero.getState() != Zhujue.RUN; i++)
			device.frames(1);
		// ground the whole way on the second map
		run.bg.map[1].AddMap(980, 0, 2, run.bg.type, run.bit_ui, run);
	}

	/** Places a monster as TheMap does for a map object at x, y. */
	private Monster place(float x, float y, int kind) {
		Monster monster = new Monster(x, y, kind, run.bit_monster);
		run.bg.map[1].monster.add(monster);
		run.bg.stage_monster.addActor(monster);
		return monster;
	}

	private int state(Monster monster) {
		// The monster's state is read from its private field as a boxed Integer.
		return (Integer) get(monster, "state");
	}

	@Test
	public void kindsAreRolledAgainstTheScoreButSadanAlwaysComes() {
		java.util.ArrayList<Monster> monsters = run.bg.map[1].monster;
		// With the rolls seeded by Launch.run, layout 17 yields no monster at score 0 and layout
		// 10 one of type 3; at score 5000 layout 17 adds types 1 and 2.
		run.Score = 0;
		run.bg.map[1].AddMap(980, 0, 17, run.bg.type, run.bit_ui, run);
		assertEquals(0, monsters.size());
		run.bg.map[1].AddMap(980, 0, 10, run.bg.type, run.bit_ui, run);
		assertEquals(1, monsters.size());
		assertEquals(3, monsters.get(0).Type);
		run.Score = 5000;
		run.bg.map[1].AddMap(980, 0, 17, run.bg.type, run.bit_ui, run);
		assertEquals(3, monsters.size());
		assertEquals(1, monsters.get(1).Type);
		assertEquals(2, monsters.get(2).Type);
	}

	@Test
	public void touchingAMonsterHurtsTheHeroOnce() {
		// A kind 1 monster 600 ahead at height 79 meets the running hero.
		Monster monster = place(hero.getX() + 600, 79, 1);
		for (int i = 0; i < 200 && hero.getState() != Zhujue.HURT; i++)
			device.frames(1);
		assertEquals(Monster.ATTACK, state(monster));
		// The hit leaves 75 power, and over the next 60 frames power climbs by PowerConsume each
		// frame; isAttack stays set, so the same monster hits only once.
		assertEquals(75, hero.power, 0.5f);
		device.frames(60);
		assertEquals(75 + 60 * hero.PowerConsume, hero.power, 1);
		assertTrue((Boolean) get(monster, "isAttack"));
	}

	@Test
	public void anAttackingHeroKillsInSlowMotionAndTheDeadMonsterIsRemoved() {
		Monster monster = place(hero.getX() + 450, 14, 2);
		for (int i = 0; i < 100 && state(monster) != Monster.ATTACK; i++)
			device.frames(1);
		// Tapping attack while the monster attacks makes the hero kill it in slow motion, with
		// power near 100.
		device.tap(740, 57);
		String printed = Launch.console(() -> {
			for (int i = 0; i < 60 && state(monster) != Monster.DIE; i++)
				device.frames(1);
			assertTrue((Boolean) get(hero, "isSlowMontion"));
			assertEquals(100, hero.power, 1);
			for (int i = 0; i < 200 && !monster.GetCanDispose(); i++)
				device.frames(1);
			// One more frame after the monster turns disposable comes before the map's list is
			// checked and the console is searched for the removal line with zero left.
			device.frames(1);
		});
		assertFalse(run.bg.map[1].monster.contains(monster));
		assertTrue(printed.contains("删除怪物，当前怪物剩余数量0"));
	}

	@Test
	public void theBombExplodesOnTouch() {
		// Kind 4 sits at the hero's own height; the touch hides its body, shows the boom animation
		// and makes it disposable within 60 frames.
		Monster bomb = place(hero.getX() + 500, hero.getY(), 4);
		for (int i = 0; i < 100 && hero.getState() != Zhujue.HURT; i++)
			device.frames(1);
		assertEquals(Zhujue.HURT, hero.getState());
		assertFalse(bomb.getAni().getAlpha());
		assertTrue(((MyAnimation) get(bomb, "boom")).getAlpha());
		device.frames(60);
		assertTrue(bomb.GetCanDispose());
	}

	@Test
	public void theDartWarnsBlinksFiresAndKills() {
		Monster dart = place(hero.getX() + 600, hero.getY(), 5);
		MySprite warning = get(dart, "warn_b");
		device.frames(100);
		// After 100 frames the warning sits 80 above the hero and about 330 right of the camera
		// centre, near the right edge of the 800-wide view.
		assertEquals(hero.getY() + 80, warning.getY(), 2);
		assertEquals(run.stage_game.getCamera().position.x + 330, warning.getX(), 20);
		device.frames(120);
		MySprite blink = get(dart, "warn_bg");
		// The blink flips its visibility within 10 frames.
		boolean shown = blink.getAlpha();
		device.frames(10);
		assertTrue(blink.getAlpha() != shown);
		for (int i = 0; i < 100 && state(dart) != Monster.ATTACK; i++)
			device.frames(1);
		for (int i = 0; i < 100 && hero.getState() != Zhujue.DIE; i++)
			device.frames(1);
		assertEquals(Zhujue.DIE, hero.getState());
		assertFalse(hero.isRun);
	}

	@Test
	public void theDartsAlertSoundsOnceThoughTheHeroStopsAtIt() {
		int[] alerts = { 0 };
		// Sound 7 becomes a proxy that counts play calls; methods returning long get 0L because a
		// null could not be unboxed to long, and the rest get null.
		device.activity.mygame.MySound[7] = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
				new Class<?>[] { Sound.class }, (proxy, method, args) -> {
					if (method.getName().equals("play"))
						alerts[0]++;
					return method.getReturnType() == long.class ? 0L : null;
				});
		Monster dart = place(hero.getX() + 600, hero.getY(), 5);
		// Steps until m_f_time is 70 or less, then kills the hero; over the next 10 frames the
		// alert must still have played only once.
		for (int i = 0; i < 300 && (Integer) get(dart, "m_f_time") > 70; i++)
			device.frames(1);
		hero.die();
		device.frames(10);
		assertEquals(1, alerts[0]);
	}

	@Test
	public void sadanRunsOffAndIsRemoved() {
		Monster sadan = place(hero.getX() + 500, 96, 3);
		for (int i = 0; i < 100 && state(sadan) != Monster.RUN; i++)
			device.frames(1);
		float x = sadan.getX();
		device.frames(5);
		// Kind 3 moves 10 a frame once in RUN, so 5 frames move it 50; it leaves without touching
		// the hero's power.
		assertEquals(x + 50, sadan.getX(), 0);
		device.frames(30);
		assertTrue(sadan.GetCanDispose());
		assertFalse(run.bg.map[1].monster.contains(sadan));
		assertEquals(100, hero.power, 0);
	}
}
