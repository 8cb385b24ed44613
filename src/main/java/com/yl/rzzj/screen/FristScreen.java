/*
 * Shows a single background image for a fixed number of logic ticks, then switches to
 * MyLoadScreen(1). The atlas loaded in init is released in Dispose.
 */
package com.yl.rzzj.screen;

import MyClass.MyScreen;
import MyClass.MySprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.prilanor.rzzjnew.MainActivity;

public class FristScreen extends MyScreen{

	private TextureAtlas bg_tp;
	
	private MySprite bg;
	
	private int time;
	
	@Override
	public void init() {
		
		bg_tp = new TextureAtlas(Gdx.files.internal("images/frist.txt"));
		bg = new MySprite(0, 0, bg_tp, "bg");
		
		// Countdown in logic calls: 210 ticks pass before the switch.
		time = 210;
		
	}

	@Override
	public void draw_bg() {
		stage_bg.addActor(bg);
	}

	@Override
	public void draw() {
		
	}

	@Override
	public void draw_ui() {
		
	}

	@Override
	public void logic() {
		
		if(time>0){
			
			time--;
			
		}else if(time==0){
			
			MainActivity.activity.mygame.setScreen(new MyLoadScreen(1));
			// Setting -1 falls past both branches, so the screen switch happens only once even if
			// logic keeps running.
			time = -1;
			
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
		
		bg_tp.dispose();
		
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
