/*
 * Runs the title menu. init builds the sprites, buttons, four overlay boxes and a Box2D ground
 * edge that the logo body falls onto, and draw_bg and draw_ui add them to the stages. logic then
 * advances the animation each frame and draws the score. The buttons stay off screen until the
 * logo body falls asleep; the about and music pair slides in or drops away as is_setup toggles.
 * eventDown hit-tests and plays the click sound, while eventUp acts on whichever button's state is
 * set; while any box is open, the menu buttons ignore touches.
 */
package com.yl.rzzj.screen;

import MyClass.MyBodySprite;
import MyClass.MyButton;
import MyClass.MyButton2;
import MyClass.MyNum;
import MyClass.MyScreen;
import MyClass.MySprite;
import MyClass.Record;
import MyClass.Tx_OldMovie;

import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.prilanor.rzzjnew.MainActivity;

public class WelcomeScreen extends MyScreen {
	/**
	 * Holds the four atlases passed to the constructor plus the two loaded in init; Dispose
	 * releases all six, so this screen owns them.
	 */
	private TextureAtlas buttonsAtlas, welcome_bit,help_bit,more,shop_bit,exit_bit;
	private MySprite bg,ScoreText;
	private MyButton startButton, exitButton, setupButton, helpButton;
	private MyButton2 musicButton2, aboutButton2,moreGameBtn,shopBtn,addBtn,buyBtn;
	private MyBodySprite title;
	private Tx_OldMovie om1, om2;
	private MySprite down_line, top_line;
	/**
	 * is_setup says whether the about and music buttons should be shown; button_move is true while
	 * they are still travelling, and it blocks the left-side buttons in eventDown.
	 */
	private boolean is_setup, bgAlpha,button_move;// 按钮运动状态1
	/**
	 * Opacity of the three text sprites, raised by 0.01 per frame from 0 once the logo settles.
	 */
	private float textAlpha;// 文字运动状态2
	private MySprite[] text;
	private HelpBox helpBox;
	private AboutBox aboutBox;
	private ExitBox exitBox;
	private ShopBox shopBox;
	/**
	 * Expects at least four atlases, in this order: welcome, help, shop and exit.
	 */
	public WelcomeScreen(TextureAtlas[] bit) {
		welcome_bit = bit[0];
		help_bit = bit[1];
		shop_bit = bit[2];
		exit_bit = bit[3];
	}

	@Override
	public void init() {
		bg = new MySprite(0, 0, welcome_bit, "bg");
		bg.setAlphaValue(0.95f);
		// The logo starts high on screen as a dynamic body; TheButton waits for it to fall asleep
		// before bringing in the buttons.
		title = new MyBodySprite(280, 700, welcome_bit, "logo", true, stage_ui);
		title.creatBodyDef(BodyDef.BodyType.DynamicBody, boxWorld);
		title.creatRectShape();
		title.creatFixtureDef(0, 0.8f, 0.4f);
		BodyDef bd = new BodyDef();
		// Static ground body holding one edge along y 4.4 in world units, from x 0 to 16, which
		// the falling logo lands on.
		Body groundBody = boxWorld.createBody(bd);
		EdgeShape edge = new EdgeShape();

		FixtureDef boxShapeDef = new FixtureDef();
		boxShapeDef.shape = edge;

		edge.set(new Vector2(0, 4.4f), new Vector2(16, 4.4f));
		groundBody.createFixture(boxShapeDef);
		// The fixture keeps its own copy of the shape, so the edge can be freed right after
		// createFixture.
		edge.dispose();

		text = new MySprite[3];
		text[0] = new MySprite(100, 150, welcome_bit, "text_a");
		text[1] = new MySprite(330, 30, welcome_bit, "text_b");
		text[2] = new MySprite(565, 370, welcome_bit, "text_c");

		// Start, exit and shop begin at x 800 and slide left, while setup and help begin at
		// negative x and slide right, so all of them start out of view.
		startButton = new MyButton(800, 120, welcome_bit, "start_a", "start_b");
		exitButton = new MyButton(800, 30, welcome_bit, "exit_a", "exit_b");
		setupButton = new MyButton(-85, 3, welcome_bit, "setup_a", "setup_b");
		helpButton = new MyButton(-90, 3, welcome_bit, "help_a", "help_b");
		aboutButton2 = new MyButton2(-87, 80, welcome_bit, "about");
		musicButton2 = new MyButton2(-87, 140, welcome_bit, "music_a");
		// Matches the icon to the saved music setting; music_a means music is on.
		if (MainActivity.activity.mygame.isMusic)
			musicButton2.setRegion(welcome_bit, "music_a");
		else
			musicButton2.setRegion(welcome_bit, "music_b");
		textAlpha = 0;
		for (int i = 0; i < text.length; i++) {
			text[i].setAlphaValue(textAlpha);
		}
		ScoreText = new MySprite(430, 408, welcome_bit, "scoretext");
		om1 = new Tx_OldMovie(welcome_bit, "bai", stage_game, 1, 10);
		om2 = new Tx_OldMovie(welcome_bit, "hei", stage_game, 3, 10);
		top_line = new MySprite(0, 400 + 62, welcome_bit, "top");
		down_line = new MySprite(0, 0, welcome_bit, "top");

		// 辅助盒子
		helpBox = new HelpBox(help_bit, stage_ui);
		aboutBox = new AboutBox(help_bit, stage_ui);
		exitBox = new ExitBox(exit_bit, stage_ui);
		shopBox = new ShopBox(shop_bit, stage_ui);
		// Loaded here rather than passed in, yet still released in Dispose.
		more = new TextureAtlas(Gdx.files.internal("images/more.txt"));
		moreGameBtn = new MyButton2(180,20,more, "moregame");
		buttonsAtlas = new TextureAtlas(Gdx.files.internal("buttons.txt"));
		shopBtn = new MyButton2(800,210,buttonsAtlas, "3button");
		addBtn = new MyButton2(605,370,buttonsAtlas, "5button");
		// addBtn and buyBtn are never added to a stage; logic2_num draws them by hand only while
		// the shop box is shown.
		buyBtn = new MyButton2(300,140,buttonsAtlas, "2button");
	
		MainActivity.activity.mygame.playMusic(1);
	}

	@Override
	public void draw_bg() {
		stage_bg.addActor(bg);
		stage_ui.addActor(top_line);
		stage_ui.addActor(down_line);
	}

	@Override
	public void draw() {

	}

	@Override
	public void draw_ui() {
		stage_ui.addActor(startButton);
		stage_ui.addActor(exitButton);
		stage_ui.addActor(helpButton);
		stage_ui.addActor(setupButton);
		stage_ui.addActor(aboutButton2);
		stage_ui.addActor(musicButton2);
		stage_ui.addActor(shopBtn);
		stage_ui.addActor(moreGameBtn);
		for (int i = 0; i < text.length; i++) {
			stage_ui.addActor(text[i]);
		}
		stage_ui.addActor(ScoreText);
		

	}

	@Override
	public void logic() {
		title.logic();
		TheButton();
		// The digits are drawn straight to the UI batch, so they need their own begin/end pair.
		stage_ui.getSpriteBatch().begin();
		MyNum.drawNum(welcome_bit.findRegion("num"), MainActivity.activity.mygame.Score, 535, 423, true, stage_ui);
		stage_ui.getSpriteBatch().end();

	}

	@Override
	public void eventDown() {
		// The shop purchase buttons are checked first, so while the shop is open a tap on them
		// leaves this screen before any other handling.
		if (shopBox.getDisplay()&&(addBtn.isCliked(TouchX, TouchY))) {
			MainActivity.activity.mygame.setScreen(new BuyScreen());
		}else if (shopBox.isPropBuyBox&&(buyBtn.isCliked(TouchX, TouchY))) {
			MainActivity.activity.mygame.setScreen(new BuyScreen());
		}else {
			if ((!helpBox.getDisplay() && !aboutBox.getDisplay() && !exitBox.getDisplay()) && !shopBox.getDisplay()) {
				// Setup, help, about, music and more-game are ignored while the settings pair is
				// still moving; shop, start and exit are not.
				if (!button_move) {
					if (setupButton.isCliked(TouchX, TouchY))
						MainActivity.activity.mygame.playSound(0);
					if (helpButton.isCliked(TouchX, TouchY))
						MainActivity.activity.mygame.playSound(0);
					if (aboutButton2.isCliked(TouchX, TouchY))
						MainActivity.activity.mygame.playSound(0);
					if (musicButton2.isCliked(TouchX, TouchY))
						MainActivity.activity.mygame.playSound(0);
					if (moreGameBtn.isCliked(TouchX, TouchY)) {
						MainActivity.activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								CheckTool.more(MainActivity.activity);
							}
						});
					}
				}
				if (shopBtn.isCliked(TouchX, TouchY))
					MainActivity.activity.mygame.playSound(0);
				if (startButton.isCliked(TouchX, TouchY))
					MainActivity.activity.mygame.playSound(0);
				// Exit opens the platform dialog on the UI thread; the activity finishes only from
				// that dialog's exit callback.
				if (exitButton.isCliked(TouchX, TouchY)) {
					MainActivity.activity.mygame.playSound(0);
					MainActivity.activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							CheckTool.exit(MainActivity.activity, new ExitCallBack() {
								@Override
								public void exit() {
									MainActivity.activity.finish();
								}
								@Override
								public void cancel() {
								}
							});
						}
					});
				}
			}
			// The boxes get every touch outside the two purchase cases, even when no box is open.
			helpBox.eventDown(TouchX, TouchY);
			aboutBox.eventDown(TouchX, TouchY);
			shopBox.eventDown(TouchX, TouchY);
			exitBox.eventDown(TouchX, TouchY);
		}
	}

	@Override
	public void eventMove() {
		aboutBox.eventMove(TouchX, TouchY);
	}

	@Override
	public void eventUp() {
		// Only the first set state in this chain is handled per release; any other set states stay
		// set until a later release.
		if (setupButton.state) {
			setupButton.setState(false);
			button_move = true;
			// Toggling is_setup while button_move is set makes TheButton slide the settings pair
			// in or drop it away.
			is_setup = !is_setup;
		} else if (helpButton.state) {
			helpButton.setState(false);
			helpBox.setDisplay(true);
		} else if (aboutButton2.state) {
			aboutButton2.setState(false);
			aboutBox.setDisplay(true);
			button_move = true;
			is_setup = !is_setup;
		} else if (musicButton2.state) {
			musicButton2.setState(false);
			MainActivity.activity.mygame.isMusic = !MainActivity.activity.mygame.isMusic;
			// Saves the new setting before changing playback; music resumes if a track exists,
			// otherwise track 1 starts.
			Record.saveBoolean(MainActivity.activity.record.isMusic, MainActivity.activity.mygame.isMusic);
			if (MainActivity.activity.mygame.isMusic) {
				musicButton2.setRegion(welcome_bit, "music_a");
				if (MainActivity.activity.mygame.MyMusic != null)
					MainActivity.activity.mygame.MyMusic.play();
				else
					MainActivity.activity.mygame.playMusic(1);
			} else {
				musicButton2.setRegion(welcome_bit, "music_b");
				if (MainActivity.activity.mygame.MyMusic != null)
					MainActivity.activity.mygame.MyMusic.pause();
			}
		} else if (startButton.state) {
			// Leaves for the loading screen without clearing the button's state.
			MainActivity.activity.mygame.setScreen(new MyLoadScreen(2));
		} else if (exitButton.state) {
			// The exit dialog was already started in eventDown, so the release only clears the
			// state.
			exitButton.setState(false);
		} else if (shopBtn.state) {
			shopBtn.setState(false);
			shopBox.setDisplay(true);
			button_move = true;
			is_setup = !is_setup;
		}
		// The boxes always get the release, whichever button was handled.
		helpBox.eventUp();
		aboutBox.eventUp();
		shopBox.eventUp();
		exitBox.eventUp();
	}

	@Override
	public void Dispose() {
		// Releases the passed-in atlases too, so nothing may draw from them after this screen is
		// disposed.
		welcome_bit.dispose();
		help_bit.dispose();
		shop_bit.dispose();
		exit_bit.dispose();
		buttonsAtlas.dispose();
		more.dispose();
		
	}

	@Override
	public void Pause() {

	}

	@Override
	public void KeyBackListener() {
		// Back closes the first open box in this order. With the exit box open it shows the exit
		// dialog instead. With nothing open it shows the exit box.
		if (helpBox.getDisplay()) {
			helpBox.setDisplay(false);
		} else if (aboutBox.getDisplay()) {
			aboutBox.setDisplay(false);
		} else if (exitBox.getDisplay()) {
			MainActivity.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CheckTool.exit(MainActivity.activity, new ExitCallBack() {
						
						@Override
						public void exit() {
							MainActivity.activity.finish();
						}
						
						@Override
						public void cancel() {
						}
					});
				}
			});
		} else if (shopBox.getDisplay()){
			shopBox.setDisplay(false);
		} else {
			exitBox.setDisplay(true);
		}

	}
	@Override
	public void logic2_num() {
		// Draws the shop numbers and its purchase buttons over the box; these are the same buttons
		// eventDown tests.
		if (shopBox.getDisplay()) {
			stage_ui.getSpriteBatch().begin();
			shopBox.drawNum();
			addBtn.draw(stage_ui.getSpriteBatch(), 1);
			if (shopBox.isPropBuyBox) 
				buyBtn.draw(stage_ui.getSpriteBatch(), 1);
			stage_ui.getSpriteBatch().end();
		}
	}
	/**
	 * Per-frame animation called from logic: it runs both Tx_OldMovie effects, pulses the
	 * background, then moves buttons by fixed steps until each one reaches its target.
	 */
	public void TheButton() {
		om1.draw();
		om2.draw();
		BgAlpha();
		// A sleeping body has come to rest on the ground edge. Setup goes from −85 to 5 in 9
		// frames and help from −90 to 80 in 17; shop and start stop at 660 after 14 frames, the
		// first x not above 665.
		if (!title.getBody().isAwake()) {
			if (setupButton.getX() < 5) {
				setupButton.setPosition(setupButton.getX() + 10, setupButton.getY());
			}
			if (helpButton.getX() < 80) {
				helpButton.setPosition(helpButton.getX() + 10, helpButton.getY());
			}
			if(shopBtn.getX()>665){
				shopBtn.setPosition(shopBtn.getX() - 10, shopBtn.getY());
			}
			if (startButton.getX() > 665) {
				startButton.setPosition(startButton.getX() - 10, startButton.getY());
			}
			// Exit waits until start is below x 700 (690 after 11 frames), so the two buttons
			// slide in staggered.
			if (exitButton.getX() > 665 && startButton.getX() < 700) {
				exitButton.setPosition(exitButton.getX() - 10, exitButton.getY());
			}
			// Stops once above 0.99, so after about 100 frames the text is fully opaque.
			if (textAlpha <= 0.99f) {
				textAlpha += 0.01f;
				for (int i = 0; i < text.length; i++) {
					text[i].setAlphaValue(textAlpha);
				}
			}
		}
		if (is_setup) {
			if (button_move) {
				// About moves from −87 to 13 in 10 frames; music starts only once about passes −37
				// (at −27, after 6 frames), and music reaching 13 ends the motion.
				if (aboutButton2.getX() < 13) {
					aboutButton2.setPosition(aboutButton2.getX() + 10, aboutButton2.getY());
				}
				if (musicButton2.getX() < 13&&aboutButton2.getX()>-37) {
					musicButton2.setPosition(musicButton2.getX() + 10, musicButton2.getY());
				}
				if (musicButton2.getX() >= 13) {
					button_move = false;
				}
			}
		} else {
			if (button_move) {
				// Hiding drops both buttons 10 per frame while spreading them 3 apart sideways.
				// Music starts from y 140, so it reaches −100 after 24 frames; both buttons are
				// then reset to their start positions, ready to slide in again.
				if (aboutButton2.getY() > -100) {
					aboutButton2.setPosition(aboutButton2.getX() - 3, aboutButton2.getY() - 10);
				}
				if (musicButton2.getY() > -100) {
					musicButton2.setPosition(musicButton2.getX() + 3, musicButton2.getY() - 10);
				}
				if (musicButton2.getY() <= -100) {
					aboutButton2.setPosition(-87, 80);
					musicButton2.setPosition(-87, 140);
					button_move = false;
				}
			}
		}
	}

	/**
	 * Pulses the background opacity between 0.6 and 0.95. From 0.95 it drops 0.005 a frame for
	 * about 70 frames until below 0.6, then climbs back; bgAlpha holds the direction between the
	 * limits.
	 */
	public void BgAlpha() {
		// 背景渐变
		if (bg.getAlphaValue() >= 0.95f)
			bgAlpha = false;
		else if (bg.getAlphaValue() < 0.6f)
			bgAlpha = true;
		if (bgAlpha)
			bg.setAlphaValue(bg.getAlphaValue() + 0.005f);
		else
			bg.setAlphaValue(bg.getAlphaValue() - 0.005f);
	}

}
