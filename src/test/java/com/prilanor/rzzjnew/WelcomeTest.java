/*
 * Tests the welcome screen under Robolectric: the title drop and button slide-in, the setup side
 * buttons, the music switch, the help, about and exit boxes, and the back key. Each test launches
 * the app and runs frames until WelcomeScreen shows. Most tests then call settle so the animations
 * have ended before they tap. Private members of the screen and its boxes are read by reflection
 * with Fields.get. Taps use the game's 800x480 coordinates with y up.
 */
package com.prilanor.rzzjnew;

import static com.prilanor.rzzjnew.Fields.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.physics.box2d.Body;
import com.yl.rzzj.screen.AboutBox;
import com.yl.rzzj.screen.ExitBox;
import com.yl.rzzj.screen.HelpBox;
import com.yl.rzzj.screen.WelcomeScreen;

import MyClass.MyBodySprite;
import MyClass.MyButton;
import MyClass.MyButton2;
import MyClass.MySprite;
import MyClass.Record;
import device.Device;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
	private Device device;
	private WelcomeScreen menu;

	@Before
	public void toTheMenu() {
		device = Device.launch();
		assertTrue(device.framesUntil(WelcomeScreen.class, 3000));
		// The screen is fetched only once the frames have reached WelcomeScreen, so every test
		// works on that same instance.
		menu = (WelcomeScreen) device.activity.mygame.getScreen();
	}

	/** Lets the title land and the buttons slide in. */
	private void settle() {
		// The title is a Box2D body, and it has landed once the body goes to sleep.
		Body title = ((MyBodySprite) get(menu, "title")).getBody();
		// The cap of 600 frames keeps the loop finite if the body stays awake.
		for (int i = 0; i < 600 && title.isAwake(); i++)
			device.frames(1);
		// The 30 further frames give the buttons time to finish sliding in.
		device.frames(30);
	}

	private float x(String button) {
		Object b = get(menu, button);
		// The field may hold a MyButton or a MyButton2, each with its own getX, so the cast
		// follows the actual class.
		return b instanceof MyButton ? ((MyButton) b).getX() : ((MyButton2) b).getX();
	}

	@Test
	public void titleLandsThenButtonsSlideInAndTheBackgroundPulses() {
		Body title = ((MyBodySprite) get(menu, "title")).getBody();
		device.frames(30);
		// After 30 frames the title is still falling and the start button still waits at x 800.
		assertTrue(title.isAwake());
		assertEquals(800, x("startButton"), 0);
		settle();
		assertFalse(title.isAwake());
		// Compares the body's y with the sprite height divided by 100, to within 0.1.
		assertEquals(4.4f, title.getPosition().y - ((MySprite) ((MyBodySprite) get(menu, "title")).getSprite()).getHeight() / 100, 0.1f);
		assertEquals(660, x("startButton"), 0);
		assertEquals(660, x("exitButton"), 0);
		assertEquals(660, x("shopBtn"), 0);
		assertEquals(5, x("setupButton"), 0);
		assertEquals(80, x("helpButton"), 0);
		assertTrue((Float) get(menu, "textAlpha") > 0);
		MySprite bg = get(menu, "bg");
		float min = 1, max = 0;
		// Samples the background alpha for 150 frames to find the lowest and highest values of its
		// pulse, about 0.6 and 0.95.
		for (int i = 0; i < 150; i++) {
			device.frames(1);
			min = Math.min(min, bg.getAlphaValue());
			max = Math.max(max, bg.getAlphaValue());
		}
		assertTrue(min < 0.61f && min > 0.59f && max > 0.94f && max < 0.96f);
	}

	@Test
	public void setupSlidesTheSideButtonsInAndOutIgnoringTouchesWhileSliding() {
		settle();
		device.tap(40, 38);
		// A second tap while the side buttons slide has no effect, so after 20 frames they rest at
		// x 13 and are not sliding back.
		device.tap(40, 38); // while sliding: ignored
		device.frames(20);
		assertEquals(13, x("aboutButton2"), 0);
		assertEquals(13, x("musicButton2"), 0);
		device.tap(40, 38);
		device.frames(30);
		// A third tap slides them out again, to x -87.
		assertEquals(-87, x("aboutButton2"), 0);
		assertEquals(-87, x("musicButton2"), 0);
	}

	@Test
	public void musicButtonTurnsMusicOffAndOnAndSavesIt() {
		settle();
		assertTrue(device.activity.mygame.MyMusic.isPlaying());
		// The music button is one of the side buttons, so setup is opened first.
		device.tap(40, 38);
		device.frames(20);
		device.tap(48, 167);
		// Each toggle changes the flag, the playing music and the saved Record value together.
		assertFalse(device.activity.mygame.isMusic);
		assertFalse(device.activity.mygame.MyMusic.isPlaying());
		assertFalse(Record.getBoolean(device.activity.record.isMusic));
		device.tap(48, 167);
		assertTrue(device.activity.mygame.isMusic);
		assertTrue(device.activity.mygame.MyMusic.isPlaying());
		assertTrue(Record.getBoolean(device.activity.record.isMusic));
	}

	@Test
	public void helpBoxPagesWithCrossFadeAndReopensOnPageZero() {
		settle();
		device.tap(115, 38);
		HelpBox help = get(menu, "helpBox");
		assertTrue(help.getDisplay());
		// On page 0 the left arrow is hidden.
		assertFalse(((MyButton) get(help, "left")).getAlpha());
		device.tap(605, 235);
		device.tap(605, 235); // mid-fade: ignored
		// A second tap during the cross-fade is dropped, so only one page is turned.
		assertEquals(1, (int) (Integer) get(help, "state"));
		// The 70 frames let the fade end before the next tap is taken.
		device.frames(70);
		device.tap(605, 235);
		device.frames(70);
		device.tap(160, 235);
		// Right to page 2, then left back to page 1.
		assertEquals(1, (int) (Integer) get(help, "state"));
		device.tap(630, 390);
		assertFalse(help.getDisplay());
		device.tap(115, 38);
		// Reopening the help box starts again on page 0.
		assertEquals(0, (int) (Integer) get(help, "state"));
	}

	@Test
	public void aboutBoxScrollsItsTextWithinItsLimitsAndCloses() {
		settle();
		device.tap(40, 38);
		device.frames(20);
		device.tap(48, 107);
		AboutBox about = get(menu, "aboutBox");
		assertTrue(about.getDisplay());
		MySprite text = get(about, "text");
		// The text's region starts at y 10.
		assertEquals(10, text.sprite.getRegionY());
		device.down(400, 100);
		for (int y = 150; y <= 500; y += 50)
			device.move(400, y);
		// Dragging from y 100 to y 500 scrolls the region to somewhere from 190 up to but not
		// including 250.
		device.up(400, 500);
		int bottom = text.sprite.getRegionY();
		assertTrue(bottom >= 190 && bottom < 250);
		device.down(400, 400);
		for (int y = 350; y >= 0; y -= 50)
			device.move(400, y);
		device.up(400, 0);
		// Dragging the other way scrolls back to no more than the top value of 10.
		assertTrue(text.sprite.getRegionY() <= 10);
		device.tap(620, 325);
		assertFalse(about.getDisplay());
	}

	@Test
	public void exitButtonShowsTheDialogWhoseExitFinishesAndCancelStays() {
		settle();
		device.tap(730, 70);
		// The exit button shows the dialog built by the CheckTool stub, which Robolectric records.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// One frame lets the game act on the button the dialog reports.
		device.frames(1);
		assertFalse(device.activity.isFinishing());
		// Cancel leaves the activity running and the menu as the current screen.
		assertSame(menu, device.activity.mygame.getScreen());
		device.tap(730, 70);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		device.frames(1);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void moreGamesButtonCallsTheCarrier() {
		settle();
		device.tap(240, 50);
		// The CheckTool stub answers more games with this toast.
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backKeyClosesTheOpenBoxOrShowsTheExitBox() {
		settle();
		device.tap(115, 38);
		HelpBox help = get(menu, "helpBox");
		device.back();
		// With the help box open, the back key only closes it.
		assertFalse(help.getDisplay());
		ExitBox exit = get(menu, "exitBox");
		device.back();
		// With no box open, the back key opens the exit box.
		assertTrue(exit.getDisplay());
		device.tap(470, 155); // no
		assertFalse(exit.getDisplay());
		device.back();
		device.back();
		// The first back opens the exit box again, and the second brings up the exit dialog.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void menuButtonsUnderAnOpenBoxDoNotReact() {
		settle();
		device.tap(115, 38);
		// With the help box open, the shop and start buttons under it must not react.
		device.tap(730, 250); // shop, under the help box's edge
		device.tap(730, 160); // start
		assertFalse(((com.yl.rzzj.screen.ShopBox) get(menu, "shopBox")).getDisplay());
		assertSame(menu, device.activity.mygame.getScreen());
	}
}
