/*
 * Shows an about panel as one stage actor: a background, a text sprite clipped to a fixed
 * rectangle, and a back button. While it is shown, touches routed here in down, move, up order do
 * two things: a vertical drag inside the rectangle scrolls the text, and releasing after pressing
 * back hides the panel.
 */
package com.yl.rzzj.screen;

import MyClass.MyButton;
import MyClass.MySprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;

//这个类用来显示游戏的介绍

public class AboutBox extends Actor{

	private MySprite bg;
	private MySprite text;

	private Rectangle rect;//裁剪矩形
	
	/**
	 * Last and current finger Y for the drag. moveY_a is reset to the current Y after each step,
	 * so each move shifts the text only by the newly dragged distance.
	 */
	private float moveY_a;
	private float moveY_b;
	
	private MyButton back;
	
	private Stage stage;
	
	private boolean isDisplay;
	
	public AboutBox(TextureAtlas tp,Stage stage){
		
		this.stage = stage;
		
		bg = new MySprite(119, 20, tp, "about_box");
		back = new MyButton(590, 300, tp, "back_a","back_b");
		
		isDisplay = false;
		
		text = new MySprite(155, 70, tp, "about_text");
		rect = new Rectangle(153, 70, 490, 270);
		
		text.CutDisplay(rect);
		
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	
		bg.draw(batch, parentAlpha);
		
		text.draw(batch, parentAlpha);
		back.draw(batch, parentAlpha);

	}
	
	//传入手指触屏坐标，检查有无按下按钮
	public void eventDown(float x,float y){
		
		if(isDisplay){
		
			if(back.isCliked(x, y)){
				
				MainActivity.activity.mygame.playSound(0);
				
			}
			
			if(x>rect.x&&x<rect.x+rect.width){
				
				moveY_a = y;
				
			}

		}
	}
	public void eventMove(float x,float y){
		
		if(isDisplay){
		
			if(x>rect.x&&x<rect.x+rect.width){
				
				moveY_b = y;
				
			}
			
			// Example: moveY_a 100 and moveY_b 120 give -20, so the text moves down 20 units while
			// its region Y is under 190. The region Y bounds of 10 and 190 stop scrolling at
			// either end, and the clip is reapplied after every shift.
			if(moveY_a-moveY_b<0){
				
				if(text.sprite.getRegionY()<190){
					
					text.setPosition(text.getX(), text.getY()+(moveY_a-moveY_b));
					
					text.CutDisplay(rect);
					
					moveY_a = y;
					
				}
				
			}else{
				
				if(text.sprite.getRegionY()>10){
					
					text.setPosition(text.getX(), text.getY()+(moveY_a-moveY_b));
					
					text.CutDisplay(rect);
					
					moveY_a = y;
					
				}
				
			}
			
			
		}
		
	}
	public void eventUp(){
		if(isDisplay){
		
			if(back.state){
				
				back.setState(false);
				setDisplay(false);
			}
			
		}
	}

	
	
	public void setDisplay(boolean d){
		
		isDisplay = d;
		if(isDisplay){
			
			stage.addActor(this);
			
		}else{
			
			remove(); 
		}
		
		MainActivity.activity.is_back = false;
		
	}
	
	public boolean getDisplay(){
		
		return isDisplay;
		
	}
	
}
