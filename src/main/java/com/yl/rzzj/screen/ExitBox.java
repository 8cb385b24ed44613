/*
 * Shows a yes/no exit dialog as a single stage actor that setDisplay adds to or removes from the
 * stage. Pressing either button plays sound 0. On release, yes ends the process and no hides the
 * dialog.
 */
package com.yl.rzzj.screen;

import MyClass.MyButton;
import MyClass.MySprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;

public class ExitBox extends Actor{

	private MySprite bg;
	//ok
	private MyButton yes;
	
	private MyButton no;
	
	private boolean isDisplay;
	
	private Stage stage;
	
	public ExitBox(TextureAtlas tp,Stage stage){
		
		isDisplay = false;
		this.stage = stage;
		
		bg = new MySprite(209, 97, tp, "box");
		yes = new MyButton(230, 130, tp, "yes_a", "yes_b");
		no = new MyButton(420, 130, tp, "no_a", "no_b");
		
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	
		bg.draw(batch, parentAlpha);
		yes.draw(batch, parentAlpha);
		no.draw(batch, parentAlpha);
		
	}
	
	//传入手指触屏坐标，检查有无按下按钮
	public void eventDown(float x,float y){
		
		if(isDisplay){
		
			if(yes.isCliked(x, y)){
				
				MainActivity.activity.mygame.playSound(0);
				
			}else if(no.isCliked(x, y)){
				
				MainActivity.activity.mygame.playSound(0);
				
			}

		}
	}
	public void eventUp(){
		
		if(isDisplay){
		
			// yes is checked before no, and System.exit(0) stops the JVM at once, so nothing after
			// it runs.
			if(yes.state){
				
				yes.setState(false);
				System.exit(0);
				
			}else if(no.state){
				
				no.setState(false);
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
		// Runs on both showing and hiding, so is_back is set false either way.
		MainActivity.activity.is_back = false;
	}
	
	public boolean getDisplay(){
		
		return isDisplay;
		
	}
	
}
