/*
 * Clears the shared MyGame.manager and queues one set of atlases chosen by the constructor
 * argument: 1 queues the welcome set and 2 queues the game-start set. While manager.update()
 * returns false, logic moves a running animation and a progress bar in step with getProgress() and
 * cycles three dots. Once loading finishes it fetches the atlases in the order they were queued
 * and passes them to WelcomeScreen or GamestartScreen. Any other argument queues nothing, and
 * logic then never switches screens.
 */
package com.yl.rzzj.screen;

import MyClass.MyAnimation;
import MyClass.MyGame;
import MyClass.MyRegion;
import MyClass.MyScreen;
import MyClass.MySprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.prilanor.rzzjnew.MainActivity;

public class MyLoadScreen extends MyScreen{
	/**
	 * Chooses both which atlases are queued and which screen follows once loading completes.
	 */
	private int Screen;
	private MySprite box , bar , text;
	private TextureAtlas load_bit;
	private MySprite p[];
	private MyAnimation role;
	/**
	 * p_int is the number of dots shown (0 to 3), and time counts logic calls between dot changes.
	 */
	private int p_int;
	private int time;
	public MyLoadScreen(int s){
		Screen = s;
		MyGame.manager.clear();
		switch (Screen) {
		case 1:			
			MyGame.manager.load("images/welcome_ui.txt", TextureAtlas.class);	
			MyGame.manager.load("images/helpabout.txt", TextureAtlas.class);
			MyGame.manager.load("images/shop.txt", TextureAtlas.class);
			MyGame.manager.load("images/exit.txt", TextureAtlas.class);
			break;
		case 2:
			MyGame.manager.load("images/gamestart_ui.txt", TextureAtlas.class);			
			MyGame.manager.load("images/gamestart_bg.txt", TextureAtlas.class);
			MyGame.manager.load("images/road.txt", TextureAtlas.class);
			MyGame.manager.load("images/role.txt", TextureAtlas.class);
			MyGame.manager.load("images/monster.txt", TextureAtlas.class);
			break;
		default:
			break;
		}
	}
	@Override
	public void init() {
		load_bit = new TextureAtlas(Gdx.files.internal("images/load.txt"));
		role = new MyAnimation(0.1f, 228, 55, new MyRegion(load_bit.findRegion("run"), 6, 1).myRegion);
		box = new MySprite(228, 5, load_bit , "box");
		bar = new MySprite(228, 5, load_bit , "bar");
		text = new MySprite(330, 220, load_bit , "text");
		p = new MySprite[3];
		for(int i=0;i<p.length;i++){
			// The three dots sit 10 px apart at x 430, 440 and 450 and start hidden.
			p[i] = new MySprite(430+i*10 , 230, load_bit , "p");
			p[i].setAlpha(false);
		}
		time = 0;
		p_int = 0;
	}

	@Override
	public void draw_bg() {
		stage_bg.addActor(box);
	}

	@Override
	public void draw() {

	}
	@Override
	public void draw_ui() {
		stage_ui.addActor(text);
		for(int i=0;i<p.length;i++) stage_ui.addActor(p[i]);
		stage_ui.addActor(role);
	}
	@Override
	public void logic() {
		// Each call to update() advances loading, and it returns false until everything queued has
		// loaded.
		if(MyGame.manager.update()==false){
			// The role's x moves from 180 to 490 with progress: 0 gives 180, 0.5 gives 335 and 1
			// gives 490, which matches the position set once loading is done.
			role.setPost( 180 + 310* MyGame.manager.getProgress() , role.getY());
			stage_ui.getSpriteBatch().begin();
			// The bar is drawn directly inside its own begin/end pair, with its first argument
			// scaled by progress, so 0.25 gives 86 of 344.
			bar.drawPart( (int)(344*MyGame.manager.getProgress()) , 47 , stage_ui);
			stage_ui.getSpriteBatch().end();
			time ++;
			// time must pass 10, so the dots change every 11 calls; p_int cycles 0, 1, 2, 3, 0,
			// and the first p_int dots are shown (for example, 2 shows p[0] and p[1], and 0 shows
			// none).
			if(time>10){
				time = 0;
				p_int ++;
				if(p_int>3) p_int = 0;
				for(int i=0;i<p.length;i++) p[i].setAlpha(false);
				for(int i=0;i<=p_int-1;i++) p[i].setAlpha(true);
			}
		}
		else{
			// On completion, the role and the bar are drawn at their full-progress values before
			// the screen switches.
			role.setPost(490, role.getY());
			stage_ui.getSpriteBatch().begin();
			bar.drawPart(344 , 47 , stage_ui);
			stage_ui.getSpriteBatch().end();
			switch (Screen) {
			case 1:
				// The array follows the order in which the atlases were queued, and the next
				// screen's constructor receives them in that order.
				TextureAtlas[] bit1 ={ MyGame.manager.get("images/welcome_ui.txt", TextureAtlas.class),
						MyGame.manager.get("images/helpabout.txt", TextureAtlas.class),
						MyGame.manager.get("images/shop.txt", TextureAtlas.class),
						MyGame.manager.get("images/exit.txt", TextureAtlas.class) };
				MainActivity.activity.mygame.setScreen(new WelcomeScreen(bit1));
				for(int i=0;i<bit1.length;i++) bit1[i] = null;
				break;
			case 2:
				TextureAtlas[] bit2 ={ MyGame.manager.get("images/gamestart_ui.txt", TextureAtlas.class),
						MyGame.manager.get("images/gamestart_bg.txt", TextureAtlas.class),
						MyGame.manager.get("images/road.txt", TextureAtlas.class),
						MyGame.manager.get("images/role.txt", TextureAtlas.class),
						MyGame.manager.get("images/monster.txt", TextureAtlas.class)};
				MainActivity.activity.mygame.setScreen(new GamestartScreen(bit2));
				for(int i=0;i<bit2.length;i++) bit2[i] = null;
				break;
			default:
				break;
			}
		}
	}
	@Override
	public void eventDown() {

	}

	@Override
	public void eventMove() {

	}

	@Override
	public void eventUp() {

	}

	@Override
	public void Dispose() {
		// Both stages are cleared, and load_bit is checked for null because it is only created in
		// init.
		super.dispose();
		stage_ui.clear();
		stage_bg.clear();
		if(load_bit!=null) load_bit.dispose();
	}

	@Override
	public void Pause() {

	}

	@Override
	public void KeyBackListener() {

	}

	@Override
	public void logic2_num() {
		
	}


}
