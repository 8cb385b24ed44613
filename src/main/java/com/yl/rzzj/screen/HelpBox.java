/*
 * Displays a four-page help panel as a stage actor, with back, left and right buttons, and
 * cross-fades between the pages. A press (eventDown) plays a sound when it lands on a button, and
 * a release (eventUp) acts on whichever button's state flag is set: it either closes the panel or
 * moves the page index and starts a 60-frame fade window. draw runs the fade step before drawing
 * the frame, every picture and the buttons. setDisplay resets the panel to the first page and adds
 * it to or removes it from the stage.
 */
package com.yl.rzzj.screen;

import MyClass.MyButton;
import MyClass.MySprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;

public class HelpBox extends Actor{
	private boolean isDisplay;
	private Stage stage;
	private MySprite box;
	private MySprite[] picture;
	private MyButton back;
	private MyButton left;
	private MyButton right;
	private int state;
	/**
	 * AlphaChange counts picChangeInt_current down from picChangeInt_max (3) and takes one alpha
	 * step only when it reaches 0, so the alphas change on every third draw.
	 */
	private int picChangeInt_max , picChangeInt_current;
	// frames left before the fade is forced to its final state
	private int fadeTimeLeft;
	public HelpBox(TextureAtlas tp , Stage stage){
		this.stage = stage;
		box = new MySprite( 111 , 26 , tp , "help_box");
		picture = new MySprite[4];
		picture[0] = new MySprite( 150 , 57 , tp , "help_p_a");
		picture[1] = new MySprite( 150 , 57 , tp , "help_p_b");
		picture[2] = new MySprite( 150 , 57 , tp , "help_p_c");
		picture[3] = new MySprite( 150 , 57 , tp , "help_p_d");
		back = new MyButton(600  , 365 , tp , "back_a" , "back_b");
		left = new MyButton(140  , 205 , tp , "left_a" , "left_b");
		right = new MyButton(585 , 205 , tp , "right_a" , "right_b");
		state = 0;
		// The panel opens on page 0, so the left button gets setAlpha(false) because there is no
		// earlier page.
		left.setAlpha(false);
		for(int i=0;i<picture.length;i++){
			picture[i].setAlphaValue(0);
			if(i==state) picture[i].setAlphaValue(1);
		}
		picChangeInt_current = picChangeInt_max = 3;
	}
	/**
	 * AlphaChange runs first so this frame is drawn with the alphas updated for this frame; all
	 * four pictures are drawn every frame, and hidden ones sit at alpha 0.
	 */
	public void draw(SpriteBatch batch , float parentAlpha){
		AlphaChange();
		box.draw(batch , parentAlpha);
		for(int i=0;i<picture.length;i++) picture[i].draw(batch , parentAlpha);
		back.draw(batch , parentAlpha);
		left.draw(batch , parentAlpha);
		right.draw(batch , parentAlpha);
	}
	public void eventDown(float x , float y){
		if(isDisplay){
			if(back.isCliked(x , y ))MainActivity.activity.mygame.playSound(0);
			// The page buttons respond only when the current page's alpha is exactly 1, which the
			// snap in AlphaChange guarantees once the fade window ends.
			if(picture[state].getAlphaValue()==1){
				if(left.isCliked(x , y ))MainActivity.activity.mygame.playSound(0);
				if(right.isCliked(x , y ))MainActivity.activity.mygame.playSound(0);
			}
		}
	}
	public void eventUp(){
		if(isDisplay){
			// The else-if chain means only one button acts per release, and back takes priority.
			if(back.state){ back.setState(false);setDisplay(false);}
			else if(left.state ){ left.setState(false);state--;fadeTimeLeft = 60;}
			else if(right.state ){right.setState(false);state++;fadeTimeLeft = 60;}
			// Page indices run from 0 to 3: left is enabled for pages above 0 and right for pages
			// below 3.
			if(state>0) left.setAlpha(true);
			else left.setAlpha(false);
			if(state<3) right.setAlpha(true);
			else right.setAlpha(false);
		}
	}
	
	/**
	 * Whether showing or hiding, the panel returns to page 0 with its alphas and fade counter
	 * reset, so it always reopens on the first page. Hiding removes the actor from the stage.
	 */
	public void setDisplay(boolean d){
		isDisplay = d;
		state = 0;
		left.setAlpha(false);
		picChangeInt_current = picChangeInt_max;
		for(int i=0;i<picture.length;i++){
			picture[i].setAlphaValue(0);
			if(i==state) picture[i].setAlphaValue(1);
		}
		if(d) stage.addActor(this);
		else this.remove();
		MainActivity.activity.is_back = false;
	}
	public boolean getDisplay(){
		return isDisplay;
	}
	// cross-fades the current picture in and the others out
	private void AlphaChange(){
		picChangeInt_current--;
		if(picChangeInt_current==0){
			// Each step raises the current page by 0.05 and lowers the others by 0.05, so a full
			// fade takes 20 steps × 3 frames = 60 frames.
			if(picture[state].getAlphaValue()<1) picture[state].setAlphaValue(picture[state].getAlphaValue()+0.05f);
			for(int i=0;i<picture.length;i++){
				if(i!=state){
					if(picture[i].getAlphaValue()>0) picture[i].setAlphaValue(picture[i].getAlphaValue()-0.05f);
				}
			}
			picChangeInt_current = picChangeInt_max;
		}
		// fadeTimeLeft starts at 0, so until the first page change the final alphas are re-applied
		// every frame.
		if(fadeTimeLeft>0) fadeTimeLeft--;
		// The 60-frame window matches the length of the gradual fade, so the snap lands as the
		// fade ends and leaves the alphas at exactly 1 and 0.
		if(fadeTimeLeft==0){
			if(picture[state].getAlphaValue()!=1) picture[state].setAlphaValue(1);
			for(int i=0;i<picture.length;i++){
				if(i!=state){
					if(picture[i].getAlphaValue()!=0) picture[i].setAlphaValue(0);
				}
			}
		}
	}
}
