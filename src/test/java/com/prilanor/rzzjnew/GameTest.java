/*
 * Plays whole runs in a Robolectric device and checks them through the run screen's public and
 * private state. Each test reaches the menu, starts a run whose rolls are seeded, then drives it
 * with frames, taps, the back key and Android pause. The helpers poll frame by frame up to a cap
 * and then assert, so a state that never comes fails instead of looping.
 */
package com.prilanor.rzzjnew;

import static com.prilanor.rzzjnew.Fields.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.yl.rzzj.role.Zhujue;
import com.yl.rzzj.screen.GamestartScreen;
import com.yl.rzzj.screen.MyLoadScreen;
import com.yl.rzzj.screen.WelcomeScreen;

import MyClass.MyGame;
import MyClass.MySprite;
import MyClass.Record;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Device device;
	private MyGame game;
	private GamestartScreen run;

	private void start() {
		device = Launch.menu();
		game = device.activity.mygame;
		run = Launch.run(device);
	}

	private void untilRunning() {
		// Polls at most 200 frames for the hero's RUN state; the assert after the loop reports a
		// run that never got there.
		for (int i = 0; i < 200 && run.zhujue.getState() != Zhujue.RUN; i++)
			device.frames(1);
		assertEquals(Zhujue.RUN, run.zhujue.getState());
	}

	private void untilPrompt() {
		// Waits up to 1500 frames for sf_text to turn visible, as its alpha flag reads.
		for (int i = 0; i < 1500 && !((MySprite) get(run, "sf_text")).getAlpha(); i++)
			device.frames(1);
		assertTrue(((MySprite) get(run, "sf_text")).getAlpha());
	}

	private boolean shown(String actor) {
		// An actor counts as shown while it is attached to a stage.
		return ((com.badlogic.gdx.scenes.scene2d.Actor) get(run, actor)).getStage() != null;
	}

	@Test
	public void heroLandsAfterTheReadyFadeAndRunsWithTheCameraAndMapsFollowing() {
		start();
		device.frames(10);
		// Ten frames in, the run is not ready and the hero still waits at x -200; by 22 frames it
		// is ready.
		assertFalse(run.isReady);
		assertEquals(-200, run.zhujue.getX(), 0);
		device.frames(12);
		assertTrue(run.isReady);
		untilRunning();
		device.frames(10);
		assertEquals(34, run.zhujue.getY(), 1);
		Stage middle = get(run.bg, "stage_mid");
		java.util.ArrayList<MySprite> clouds = get(run.bg, "clouds");
		float cloud = clouds.get(0).getX();
		float map0 = run.bg.map[0].getX(), map1 = run.bg.map[1].getX();
		device.frames(260);
		float camera = run.stage_game.getCamera().position.x;
		// The game camera keeps 250 right of the hero, and the middle stage moves half as far from
		// 400: a game camera at 1400 puts it at 900.
		assertEquals(run.zhujue.getX() + 250, camera, 0.01f);
		assertEquals(400 + (camera - 400) / 2, middle.getCamera().position.x, 0.01f);
		assertTrue(clouds.get(0).getX() < cloud);
		// The maps read before the 260 frames stood at -300 and 980; map 0 is then relaid one 1280
		// width past map 1, at 2260.
		assertEquals(-300, map0, 0);
		assertEquals(980, map1, 0);
		assertEquals(map1 + 1280, run.bg.map[0].getX(), 0);
		// the relaid map's old pieces left the road stage, which holds the super light and the pieces
		assertEquals(1 + run.bg.map[0].road.size() + run.bg.map[1].road.size(), run.bg.stage_road.getActors().size);
		// Score follows the hero body's x, truncated to an int.
		assertEquals((int) run.zhujue.getAni().getBody().getPosition().x, run.Score);
	}

	@Test
	public void jumpRollFlyGlideAndAttackWithItsCoolDown() {
		device = Launch.menu();
		game = device.activity.mygame;
		// Skill levels are set before the run starts so the hero is built with them; the asserts
		// below expect an attack costing 20 and a cool-down of 280.
		game.Skill_Lv[2] = 5;
		game.Skill_Lv[5] = 5;
		run = Launch.run(device);
		Zhujue hero = run.zhujue;
		untilRunning();
		// Repeated presses at 70,70 step the hero from jump to roll to fly, and releasing in
		// flight makes it fall.
		device.down(70, 70);
		assertEquals(Zhujue.JUMP, hero.getState());
		device.up(70, 70);
		device.down(70, 70);
		assertEquals(Zhujue.ROLL, hero.getState());
		device.up(70, 70);
		device.down(70, 70);
		assertEquals(Zhujue.FLY, hero.getState());
		float power = hero.power;
		device.frames(10);
		assertTrue(hero.power < power);
		device.up(70, 70);
		assertEquals(Zhujue.FALL, hero.getState());
		untilRunning();
		assertEquals(20, hero.AttackConsume, 0);
		assertEquals(280, hero.attack_cd_max, 0.01f);
		power = hero.power;
		// 740,57 is the attack button; the 290 frames that follow outlast the 280 cool-down.
		device.tap(740, 57);
		assertEquals(Zhujue.ATTACK, hero.getState());
		assertEquals(power - 20, hero.power, 0.5f);
		assertFalse((Boolean) get(run, "canAttack"));
		assertTrue(((MySprite) get(run, "attack_red")).getAlpha());
		device.frames(290);
		assertTrue((Boolean) get(run, "canAttack"));
	}

	@Test
	public void fallWithoutLivesEndsTheRunRollingUpScoreGoldAndStarsAndSavesThem() {
		start();
		untilPrompt();
		device.frames(6);
		MySprite prompt = get(run, "sf_text");
		assertTrue(Math.abs(prompt.getX() - 300) <= 10);
		// Moving the body to x 3200 sets the score to 3200 before the fall ends the run.
		run.zhujue.getAni().getBody().setTransform(3200, run.zhujue.getAni().getBody().getPosition().y, 0);
		device.frames(200);
		assertTrue((Boolean) get(run, "isEnd"));
		assertEquals(3200, run.Score);
		MySprite[] stars = get(run, "star_b");
		// At 3200 the second star shows and the third does not.
		assertNotNull(stars[1].getStage());
		assertNull(stars[2].getStage());
		device.frames(200);
		assertEquals(3200, (int) (Integer) get(run, "endscore"));
		// The end panel shows run gold divided by ten (120 picked up shows 12), and the saved gold
		// adds AddGold on top.
		assertEquals(device.activity.Gold / 10, (int) (Integer) get(run, "endgold"));
		assertEquals(3200, game.Score);
		int gold = game.Gold;
		assertEquals(6, run.AddGold);
		assertEquals(device.activity.Gold / 10 + run.AddGold, gold);
		// A fresh launch must read the same best score and gold back from the records.
		MyGame next = Device.launch().activity.mygame;
		assertEquals(3200, next.Score);
		assertEquals(gold, next.Gold);
	}

	@Test
	public void saveLifeButtonRevivesTheHeroAndSpendsALife() {
		start();
		game.SaveLife = 2;
		untilPrompt();
		// The button at 400,130 on the prompt revives the hero and spends one life, which is
		// written to the record at once.
		device.tap(400, 130);
		device.frames(30);
		assertTrue(run.zhujue.isRun);
		assertFalse(((MySprite) get(run, "sf_text")).getAlpha());
		assertEquals(1, game.SaveLife);
		assertEquals(1, Record.getInt(device.activity.record.SaveLife));
	}

	@Test
	public void pauseButtonBackKeyAndAndroidPauseStopTheRunAndItsPanelResumesOrLeaves() {
		start();
		untilRunning();
		// 32,440 is the pause button; on its panel 510,345 resumes, 510,195 restarts with a new
		// screen and 510,270 leaves through the load screen for the menu.
		device.tap(32, 440);
		assertFalse(run.LogicRun);
		assertTrue(shown("pausebox"));
		float x = run.zhujue.getX();
		device.frames(30);
		assertEquals(x, run.zhujue.getX(), 0);
		device.tap(510, 345);
		assertTrue(run.LogicRun);
		assertFalse(shown("pausebox"));
		device.frames(10);
		assertTrue(run.zhujue.getX() > x);
		// The back key toggles the pause, and Android pause also opens the panel.
		device.back();
		assertFalse(run.LogicRun);
		device.back();
		assertTrue(run.LogicRun);
		device.pause();
		assertFalse(run.LogicRun);
		assertTrue(shown("pausebox"));
		device.resume();
		device.tap(510, 195);
		assertTrue(game.getScreen() instanceof GamestartScreen);
		assertNotSame(run, game.getScreen());
		run = (GamestartScreen) game.getScreen();
		device.frames(30);
		device.tap(32, 440);
		device.tap(510, 270);
		assertTrue(game.getScreen() instanceof MyLoadScreen);
		assertTrue(device.framesUntil(WelcomeScreen.class, 3000));
	}

	@Test
	public void endPanelReplaysOrGoesBackToTheMenu() {
		start();
		untilPrompt();
		device.frames(210);
		// 210 frames after the prompt, 590,90 starts a new run and 577,340 returns to the menu.
		device.tap(590, 90);
		assertNotSame(run, game.getScreen());
		run = (GamestartScreen) game.getScreen();
		untilPrompt();
		device.frames(210);
		device.tap(577, 340);
		assertTrue(game.getScreen() instanceof MyLoadScreen);
		assertTrue(device.framesUntil(WelcomeScreen.class, 3000));
	}
}
