/*
 * Image button drawn and hit-tested by hand from an atlas, with one region for the idle look and
 * one for the pressed look, swapped by setState. The hit box is the idle region's pixel size
 * placed at minX, minY. Draw refreshes the far corner each frame, so isCliked tests against the
 * box from the last draw. Opacity comes from is_Alpha and Alpha_Value together, not from the
 * parent alpha.
 */
package MyClass;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 说明：按钮
 */
public class MyButton extends Actor {
	private TextureRegion buttonRegion;
	private TextureRegion buttonRegion2;
	private Sprite sprite;
	private float  minX, minY;
	private float maxX,maxY;
	/**
	 * Set only in the constructor, so later region swaps do not resize the hit box.
	 */
	private int regionWidth;
	private int regionHeight;
	private boolean isCliked;
	public boolean state;
	private boolean is_Alpha;
	public boolean is_ChangeRegion;
	private float Alpha_Value;

	public MyButton (float x, float y,TextureAtlas tp,String name1,String name2) {
		buttonRegion=tp.findRegion(name1);
        buttonRegion2=tp.findRegion(name2);
		sprite = new Sprite(buttonRegion);
		this.minX = x;
		this.minY = y;
		this.regionWidth = buttonRegion.getRegionWidth();
		this.regionHeight = buttonRegion.getRegionHeight();
		this.maxX=this.regionWidth+x;
		this.maxY=this.regionHeight+y;
		sprite.setPosition(x, y);
		isCliked=false;
		this.state=false;
		is_Alpha=true;
		is_ChangeRegion=false;
		Alpha_Value=1;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
         sprite.setPosition(minX, minY);	
         maxX=this.minX+this.regionWidth;
         maxY=this.minY+this.regionHeight;
         // At an Alpha_Value of exactly 1, is_Alpha picks fully shown or fully hidden. Any other
         // value is drawn as is, whatever is_Alpha holds.
         if(Alpha_Value==1){
             if(is_Alpha)sprite.draw(batch, 1);
             else sprite.draw(batch, 0);
         }else sprite.draw(batch, Alpha_Value);
	}
	//命中部分
	public boolean isCliked(float touchX, float touchY) { 
		if(this.is_Alpha){
			if(Alpha_Value==1){
               // Bounds are strict, so edges miss: with x 100 and width 80, touches at 100 and 180
               // miss while 101 hits. A hit switches to the pressed region, but a miss does not
               // switch back, so callers reset with setState(false).
               if (minX<touchX&&touchX<maxX&&minY<touchY&&touchY<maxY) {
				   this.setState(true);
				   isCliked = true;
			   } 
			    else {
				   isCliked = false;
		        }
			}else isCliked = false;
		}else{
			isCliked = false;
		}
		return isCliked;
	}
	public void setState(boolean state){
		this.state=state;
		if(!state){
			sprite.setRegion(buttonRegion);
		}else sprite.setRegion(buttonRegion2);
	}
	public float getX(){
		return minX;
	}
	
	public float getY(){
		return minY;
	}
	
	public void setAlpha(boolean b){
		is_Alpha=b;
	}
	public boolean getAlpha(){
		return is_Alpha;
	}
	
	@Override
	public void setPosition(float x,float y){
		  this.minX =x;
		  this.minY =y;
	}
	
	@Override
	public void setScale(float xy){
		sprite.setScale(xy);
	}
	
	@Override
	public void setRotation(float r){
		sprite.setRotation(r);
	}
	
	public void SetNewRegion(TextureAtlas texture,String name,String next){
		 // Both region setters share this body and differ only in the flag they leave set, which
		 // get_isChangeRegion reports.
		 is_ChangeRegion=true;
		 buttonRegion=texture.findRegion(name);
		 buttonRegion2=texture.findRegion(next);
		 this.setState(false);
	}
	public void SetOldRegion(TextureAtlas texture,String name,String next){
		 is_ChangeRegion=false;
		 buttonRegion=texture.findRegion(name);
		 buttonRegion2=texture.findRegion(next);
		 this.setState(false);
	}
	public void setRegion1(TextureAtlas texture,String name){
		// Takes effect only at the next setState call, which copies the region into the sprite.
		buttonRegion=texture.findRegion(name);
	}
	public void setRegion2(TextureAtlas texture,String name){
		buttonRegion2=texture.findRegion(name);
	}
	public boolean get_isChangeRegion(){
		 return is_ChangeRegion;
	}
	public void setAlphaValue(float value){
		Alpha_Value=value;
	}
	public float getAlphaValue(){
		 return Alpha_Value;
	}
	@Override
	public float getWidth(){
		return sprite.getWidth();
	}
	
	@Override
	public float getHeight(){
		return sprite.getHeight();
	}
}
