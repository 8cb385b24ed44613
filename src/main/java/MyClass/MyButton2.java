/*
 * Same hand-drawn, hand-tested button as the two-region version, but with one region. Pressing is
 * shown by scaling the sprite to 0.7 instead of swapping images. The hit box is the region's pixel
 * size at minX, minY, refreshed in draw, and it ignores any scale or rotation set on the sprite.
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
public class MyButton2 extends Actor {
	private TextureRegion buttonRegion;
	private Sprite sprite;
	private float  minX, minY;
	private float maxX,maxY;
	private int regionWidth;
	private int regionHeight;
	private boolean isCliked;
	public boolean state;
	private boolean is_Alpha;
	private float Alpha_Value;

	public MyButton2 (float x, float y,TextureAtlas tp,String name) {
		buttonRegion=tp.findRegion(name);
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
		Alpha_Value=1;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
         sprite.setPosition(minX, minY);	
         // Recomputed here, so a position or region change reaches the hit box only once a frame
         // is drawn.
         maxX=this.minX+this.regionWidth;
         maxY=this.minY+this.regionHeight;
         if(Alpha_Value==1){
             if(is_Alpha)sprite.draw(batch, 1);
             else sprite.draw(batch, 0);
         }else sprite.draw(batch, Alpha_Value);
	}
	//命中部分
	public boolean isCliked(float touchX, float touchY) { 
		if(is_Alpha){
			if(Alpha_Value==1){
               // A hit needs is_Alpha true and Alpha_Value exactly 1, and the strict comparisons
               // leave the border outside. A miss leaves state as it was.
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
			sprite.setScale(1);
		}else{
			// Scaling is about the sprite's origin, and the hit box keeps its full size.
			sprite.setScale(0.7f);
		}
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
	public void setRotation(float r){
		sprite.setRotation(r);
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
	
	public void setAlphaValue(float value){
		Alpha_Value=value;
	}
	
	public float getAlphaValue(){
		 return Alpha_Value;
	}
	
	public void setRegion(TextureAtlas tp,String name){
		buttonRegion=tp.findRegion(name);
		sprite.setRegion(buttonRegion);
		// Unlike the two-region button, whose sizes are fixed in the constructor, this hit box
		// follows the new region's size.
		this.regionWidth = buttonRegion.getRegionWidth();
		this.regionHeight = buttonRegion.getRegionHeight();
	}
}
