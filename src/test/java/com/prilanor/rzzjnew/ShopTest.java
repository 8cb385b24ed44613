/*
 * Tests the main menu's shop box under Robolectric through a Device, tapping in the game's 800x480
 * y-up coordinates. The tests check the MyGame fields, the values saved through Record, and
 * private fields of the shop read by reflection with Fields.get. Each test starts from the menu
 * with the shop opened by the tap at (730, 250). Diamonds (RMB) buy lives, gold buys skill levels,
 * and the buy screen is where diamonds are added.
 */
package com.prilanor.rzzjnew;

import static com.prilanor.rzzjnew.Fields.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yl.rzzj.screen.BuyScreen;
import com.yl.rzzj.screen.MyLoadScreen;
import com.yl.rzzj.screen.ShopBox;
import com.yl.rzzj.screen.WelcomeScreen;

import MyClass.MyButton;
import MyClass.MyGame;
import MyClass.MySprite;
import MyClass.Record;
import billing.Billing;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private Device device;
	private MyGame game;
	private ShopBox shop;

	@Before
	public void openTheShop() {
		// The screen must be read after Launch.menu returns, since shopBox is taken from whatever
		// screen the game shows then.
		device = Launch.menu();
		game = device.activity.mygame;
		device.tap(730, 250);
		shop = get(game.getScreen(), "shopBox");
		assertTrue(shop.getDisplay());
	}

	@After
	public void unpaid() {
		// The billing stub keeps its paid flag in a static field, so a test that calls
		// setPaid(true) would leave every later test paid without this reset.
		Billing.setPaid(false);
	}

	@Test
	public void livesAreBoughtWithEnoughDiamondsElseTheTooFewPanelOpens() {
		// The tap at (575, 310) buys one life, leaving 190 diamonds and 1 life, and the same
		// values are already saved in Record.
		device.tap(575, 310);
		assertEquals(190, game.RMB);
		assertEquals(1, game.SaveLife);
		assertEquals(190, Record.getInt(device.activity.record.RMB));
		assertEquals(1, Record.getInt(device.activity.record.SaveLife));
		// Five lives for 40 diamonds here: 190 - 40 = 150 and 1 + 5 = 6.
		device.tap(575, 207);
		assertEquals(150, game.RMB);
		assertEquals(6, game.SaveLife);
		// The shop's own rmb field shows 150 only after these frames have passed.
		device.frames(60);
		assertEquals(150, (int) (Integer) get(shop, "rmb"));
		game.RMB = 30;
		// With 30 diamonds this purchase changes nothing and opens the too-few panel instead.
		device.tap(575, 109);
		assertEquals(30, game.RMB);
		assertEquals(6, game.SaveLife);
		assertTrue(shop.isPropBuyBox);
		device.tap(520, 325);
		assertFalse(shop.isPropBuyBox);
	}

	@Test
	public void skillsAreUpgradedForGoldAfterConfirming() {
		game.Gold = 2500;
		device.tap(403, 403);
		MyButton up = get(shop, "skillUp");
		// With 2500 gold the upgrade button is visible.
		assertTrue(up.getAlpha());
		device.tap(388, 248);
		// The tap at (388, 248) selects card 2, and its background sprite sits at x 350.
		assertEquals(2, (int) (Integer) get(shop, "CurrentCard"));
		assertEquals(350, ((MySprite) get(shop, "skillCardBg")).getX(), 0);
		device.tap(570, 110);
		device.tap(300, 145); // no
		// Declining the confirmation spends no gold.
		assertEquals(2500, game.Gold);
		device.tap(570, 110);
		device.tap(460, 145); // yes
		// One upgrade of card 2 costs 1000 gold (2500 to 1500), raises its level to 1, and is
		// saved in Record at once.
		assertEquals(1500, game.Gold);
		assertEquals(1, game.Skill_Lv[2]);
		assertEquals(1, Record.getInt(device.activity.record.SkillLv[2]));
		assertEquals(1500, Record.getInt(device.activity.record.Gold));
		assertTrue(((MySprite[]) get(shop, "skillStar"))[0].getAlpha());
		// After the upgrade, with 1500 gold left, the first star shows and the upgrade button is
		// hidden.
		assertFalse(up.getAlpha());
		device.tap(615, 255);
		// The taps at x 615 and x 150 set the current card to 5 and then 0.
		assertEquals(5, (int) (Integer) get(shop, "CurrentCard"));
		device.tap(150, 255);
		assertEquals(0, (int) (Integer) get(shop, "CurrentCard"));
	}

	@Test
	public void backKeyAndBackButtonCloseTheShopAndItsPanel() {
		game.Gold = 1000;
		device.tap(403, 403);
		// Opens the skill confirmation panel, so the back key has both the shop and its panel
		// open.
		device.tap(570, 110);
		device.back();
		assertFalse(shop.getDisplay());
		assertFalse((Boolean) get(shop, "isSkillBuyBox"));
		// A few frames pass before the shop is opened again at (730, 250).
		device.frames(5);
		device.tap(730, 250);
		assertTrue(shop.getDisplay());
		device.tap(640, 445);
		assertFalse(shop.getDisplay());
	}

	@Test
	public void addDiamondsAndTheTooFewPanelLeadToTheBuyScreen() {
		device.tap(635, 390);
		assertTrue(game.getScreen() instanceof BuyScreen);
		device.tap(45, 40);
		// The tap at (45, 40) leaves the buy screen, and the welcome screen may take many frames
		// to appear.
		assertTrue(device.framesUntil(WelcomeScreen.class, 3000));
		device.frames(300);
		device.tap(730, 250);
		game.RMB = 0;
		// With no diamonds, buying a life opens the too-few panel, whose button at (360, 165)
		// leads to the buy screen.
		device.tap(575, 310);
		device.tap(360, 165);
		assertTrue(game.getScreen() instanceof BuyScreen);
	}

	@Test
	public void buyScreenOffersAddDiamondsOnlyWhenPaid() {
		device.tap(635, 390);
		device.frames(2);
		device.tap(290, 327);
		// Unpaid, the offer at (290, 327) leaves the count at 200.
		assertEquals(200, game.RMB);
		Billing.setPaid(true);
		device.tap(610, 327);
		// Paid, the offer at (610, 327) adds 800 (200 to 1000) and the one at (450, 267) adds 1600
		// more (1000 to 2600).
		assertEquals(1000, game.RMB);
		device.tap(450, 267);
		assertEquals(2600, game.RMB);
		assertEquals(2600, Record.getInt(device.activity.record.RMB));
		device.back();
		// The back key from the buy screen goes through MyLoadScreen before the welcome screen.
		assertTrue(game.getScreen() instanceof MyLoadScreen);
		assertTrue(device.framesUntil(WelcomeScreen.class, 3000));
	}
}
