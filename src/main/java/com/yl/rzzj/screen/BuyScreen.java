/*
 * Builds a purchase screen with a back button and six buy buttons in a three-by-two grid, each
 * labelled with the matching entry of strings drawn as font text. A touch on back, or the back
 * key, returns to MyLoadScreen(1). A touch on buy button i calls MainActivity.activity.buy with
 * i+1. The atlas and font created in init are released in Dispose.
 */
package com.yl.rzzj.screen;

import MyClass.MyButton2;
import MyClass.MyScreen;
import MyClass.MySprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.prilanor.rzzjnew.MainActivity;

public class BuyScreen extends MyScreen{

	private TextureAtlas buyAtlas;
	
	private MySprite bg;

	private MyButton2 back;
	
	private MyButton2[] buttons;
	
	private String[] strings;
	
	private BitmapFont btFont;
	
	@Override
	public void init() {
		
		btFont = new BitmapFont(Gdx.files.internal("font.fnt"),false);
		btFont.setScale(0.5f);
		
		buyAtlas = new TextureAtlas(Gdx.files.internal("buyScreen.txt"));
		bg = new MySprite(0, 0, buyAtlas, "buyBg");
		back = new MyButton2(5, 10, buyAtlas, "allBackC");
		
		buttons = new MyButton2[6];
		
		stage_ui.addActor(bg);
		stage_ui.addActor(back);
		
		for(int i=0;i<buttons.length;i++){
			
			// Column is i%3 and row is i/3: for i=4, x=1*160+220=380 and y=300-60=240.
			buttons[i] = new MyButton2(i%3*160+220, 300-i/3*60, buyAtlas, "buyBtn");
			stage_ui.addActor(buttons[i]);
			
		}
		
		strings = new String[]{"1元（100钻石）","4元（400钻石）","8元（800钻石）",
				"12元（1200钻石）","16元（1600钻石）","20元（2000钻石）"};
		
	}

	@Override
	public void draw_bg() {
		
	}

	@Override
	public void draw() {
		
	}

	@Override
	public void draw_ui() {
		
	}

	@Override
	public void logic() {
		
		for(int i=0;i<buttons.length;i++){
			
			buttons[i].setScale(1);
			
		}
		
	}

	@Override
	public void eventDown() {
		System.out.println("11111111111");
		if(back.isCliked(TouchX, TouchY)){
			
			MainActivity.activity.mygame.setScreen(new MyLoadScreen(1));
			
		}else{
			System.out.println("222222222");
			for(int i=0;i<buttons.length;i++){
				
				if(buttons[i].isCliked(TouchX, TouchY)){
					System.out.println("3333333333");
					// Codes start at 1, so the first button sends 1 and the last sends 6.
					MainActivity.activity.buy(i+1);
				}
				
			}
		}
		
	}

	@Override
	public void eventMove() {
		
	}

	@Override
	public void eventUp() {
		
	}

	@Override
	public void Dispose() {
		buyAtlas.dispose();
		btFont.dispose();
		
	}

	@Override
	public void Pause() {
		
	}

	@Override
	public void KeyBackListener() {
		MainActivity.activity.mygame.setScreen(new MyLoadScreen(1));
		
	}

	@Override
	public void logic2_num() {
		stage_ui.getSpriteBatch().begin();
		
		for(int i=0;i<strings.length;i++){
			
			// Labels reuse the button grid shifted 15 right and 45 up, so i=4 lands at 395, 285.
			// strings index i matches button i.
			btFont.draw(stage_ui.getSpriteBatch(), strings[i], i%3*160+235, 345-i/3*60);
			
		}
		
		stage_ui.getSpriteBatch().end();
	}

}
