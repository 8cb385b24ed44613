/*
 * Loads the logo atlas in init and puts the logo sprite on the background stage. logic then counts
 * its own calls and, once the count reaches 80, replaces this screen with FristScreen; Dispose
 * frees the atlas.
 */
package com.yl.rzzj.screen;

import MyClass.MyScreen;
import MyClass.MySprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.prilanor.rzzjnew.MainActivity;

/**
 * Shows the logo, then switches to the first screen.
 */
public class LogoScreen extends MyScreen{
	private TextureAtlas logoAtlas;
	private MySprite bgTexture;
	private int index;
	@Override
	public void init() {
		logoAtlas = new TextureAtlas(Gdx.files.internal("logoAtlas.txt"));
		bgTexture = new MySprite(0,0,logoAtlas,"egame_logo");
	}

	@Override
	public void draw_bg() {
		stage_bg.addActor(bgTexture);
	}

	@Override
	public void draw() {

	}

	@Override
	public void draw_ui() {

	}

	@Override
	public void logic() {
		// index starts at 0 and grows by one on each logic call, so the switch happens on the 80th
		// call.
		index ++;
		
		if(index >=80 ){
			MainActivity.activity.mygame.setScreen(new FristScreen());
		}

	}

	@Override
	public void logic2_num() {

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
		// The atlas is created in init and belongs to this screen, so it is freed here.
		logoAtlas.dispose();
	}

	@Override
	public void Pause() {

	}

	@Override
	public void KeyBackListener() {
		
	}

}
