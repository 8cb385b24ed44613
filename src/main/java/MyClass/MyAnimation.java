/*
 * Plays a looping frame animation as a scene2d actor by showing one region at a time on a single
 * Sprite. Each draw call adds the frame delta to a timer, and once the timer passes the per-frame
 * time it steps to the next region. The same call first refreshes rect from the sprite position,
 * either at the full base size or as the offset box set by changeRect. isCliked then tests other
 * boxes against that rect. Position changes go through the stored anchor aniX/aniY and the sprite,
 * which getX and getY read back.
 */
package MyClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MyAnimation extends Actor {
	private float rect_height;
	private float rect_width;
	private float rect_x;
	private float rect_y;
	private float aniWidth;   
	private float aniHeight;   
	private float currentWidth;
	private float currentHeight;
	private int aniLength;
	private float aniElapsed;
	private float aniTime;  
	public  float aniX;
	public  float aniY;
    private TextureRegion aniRegion[];
    private int currentFram;           
	public Sprite aniSprite;
	private boolean isPlay;  
	private float AlphaValue;
	private boolean isAlpha;
	public Rectangle rect;
	private boolean ChangeRect;
	private int PlayTimes;
	// 接收帧数，贴图，精灵出现的起始位置为左下角， 大小范围从左下角开始
	public MyAnimation(float time,float x,float y,TextureRegion region[])
	{
		// The first region sets the base size used by getWidth, getHeight and rect, so region
		// needs at least one entry. Its regions are copied by reference into an array of exactly
		// region.length.
		aniWidth=region[0].getRegionWidth();
		aniHeight=region[0].getRegionHeight();
		currentWidth=region[0].getRegionWidth();
		currentHeight=region[0].getRegionHeight();
		aniLength=region.length;
		aniElapsed=0;           
		aniTime=time;
		aniX=x;       
		aniY=y;	
		aniRegion=new TextureRegion[aniLength];
		for (int i = 0; i <aniLength; i++) {
			aniRegion[i]=region[i];
		}
		currentFram=0;   
		aniSprite =new Sprite(aniRegion[currentFram]);
		aniSprite.setPosition(aniX, aniY);       
		isPlay=true;
		AlphaValue=1;
		isAlpha=true;
		rect=new Rectangle(x,y,aniWidth,aniHeight);
		ChangeRect=false;
		PlayTimes=0;
	}
	//如果想更换序列图，参数可以不和构造同
	public MyAnimation(float time,float x,float y,TextureRegion region[],int Max)
	{
		// Allocates Max slots instead of region.length so that setRegion can later load a sequence
		// of up to Max frames. Slots past region.length stay null until then, and a Max below
		// region.length makes the copy loop throw.
		aniWidth=region[0].getRegionWidth();
		aniHeight=region[0].getRegionHeight();
		currentWidth=region[0].getRegionWidth();
		currentHeight=region[0].getRegionHeight();
		aniLength=region.length;
		aniElapsed=0;           
		aniTime=time;
		aniX=x;       
		aniY=y;	
		aniRegion=new TextureRegion[Max];
		for (int i = 0; i < aniLength; i++) {
			aniRegion[i]=region[i];
		}
		currentFram=0;   
		aniSprite =new Sprite(aniRegion[currentFram]);
		aniSprite.setPosition(aniX, aniY);       
		isPlay=true;
		AlphaValue=1;
		isAlpha=true;
		rect=new Rectangle(x,y,aniWidth,aniHeight);
		ChangeRect=false;
		PlayTimes=0;
	}
	/**
	 * Overwrites the first region.length slots in place, so region.length must not exceed the
	 * array size fixed at construction. Slots beyond it keep old frames but are never shown,
	 * because aniLength bounds the cycle. Scale is set against the first sequence's base size: a
	 * 64x64 base with 128x64 frames gives a scale of 2 by 1, while getWidth, getHeight and rect
	 * keep the base size.
	 */
	public void setRegion(TextureRegion region[])
	{
		PlayTimes=0;  //更换新贴图后回归帧数
		aniLength=region.length;
		for (int i = 0; i <aniLength; i++) {
			aniRegion[i]=region[i];
		}
		currentFram=0;        //更换贴图播放默认在第0帧
		aniSprite.setRegion(aniRegion[currentFram]);       
		aniSprite.setScale(region[0].getRegionWidth()/aniWidth,region[0].getRegionHeight()/aniHeight);
	}
	public void setMove(float x,float y)
	{
		aniX+=x;       
		aniY+=y;
        aniSprite.setPosition(aniX, aniY);
    }  
	public void setPost(float x,float y)
	{      
		aniX=x;       
		aniY=y;
		aniSprite.setPosition(aniX, aniY);	
	}
	@Override
	public void setScale(float scaleX)
	{
		aniSprite.setScale(scaleX);
	}
	@Override
    public void draw(SpriteBatch batch, float parentAlpha) {
		// rect is refreshed only here, so isCliked answers for the position at the last draw. The
		// full-size case uses the base size from getWidth and getHeight, not the sprite scale.
		if(ChangeRect)
		{
		    rect.set(getX()+rect_x, getY()+rect_y, rect_width, rect_height);
		}else
		{
		    rect.set(getX(), getY(), getWidth(), getHeight());
		}
		// The timer runs even while stopped, and it is zeroed rather than reduced by aniTime, so
		// overshoot is dropped. With aniTime 0.1 and 0.016 s frames, the seventh frame reaches
		// 0.112, advances one frame and discards 0.012.
		aniElapsed += Gdx.graphics.getDeltaTime();
		if (aniElapsed > aniTime) {
			aniElapsed = 0;
		    if(isPlay)
		    { 
			   currentFram++;			   
			   // Wrapping from the last frame back to 0 counts one completed loop in PlayTimes.
			   if (currentFram == aniLength) {				   
				   currentFram =0 ;
                   PlayTimes++;				   
			   }               
			   aniSprite.setRegion(aniRegion[currentFram]); 
		    }
		}	
		if(isAlpha)
		{
			aniSprite.draw(batch,AlphaValue);
		}
    }
	public void setAlphaValue(float alpha)
	{
		AlphaValue=alpha;
	}
	public void setAlpha(boolean is)
	{
		isAlpha=is ;
	}
	public boolean getAlpha()
	{
		return isAlpha;
	}
	public void setTime(float time)
	{
		aniTime = time;
	}
	/**
	 * The sprite keeps its current region until the next step in draw, which then shows fram+1.
	 * fram must lie in 0..aniLength-1.
	 */
	public void setCurrentFram(int fram)
	{
		currentFram=fram;
	}
	public void stop(){
		isPlay = false;
	}
	public void star(){
		isPlay = true;
	}
	public boolean isStar(){
		return isPlay;
	}
	public void star(int CurrentFram)
	{
		currentFram=CurrentFram;
		isPlay = true;
	}
	/**
	 * Flips the region objects themselves, which are the same objects the caller passed in. flip
	 * toggles, so a second identical call undoes the first, and the sprite picks up the change
	 * when draw next sets a region.
	 */
	public void setFlip(boolean b1, boolean b2){
		for (int i = 0; i < aniLength; i++) {
			aniRegion[i].flip(b1, b2);
		}	    
	}
	@Override
	public void setRotation(float degrees) {
		aniSprite.setRotation(degrees);
	}
	public boolean isLast() {
		return currentFram == aniLength-1; 
	}	
	public int getMaxFram() { 
		return aniLength-1; 
	}	
	@Override
	public float getHeight() {
		return aniHeight;
	}
	@Override
	public float getWidth() {
		return  aniWidth;
	}
	public int getCurrentFram() {
		return  currentFram;
	}
	public int getPlayTimes() {
		return PlayTimes;
	}
	/**
	 * Position is read from the sprite, so rect in draw follows setMove, setPost and MovePosition.
	 */
	@Override
	public float getX() {
		return aniSprite.getX();
	}
	@Override
	public float getY() {
		return aniSprite.getY();
	}
	/**
	 * Places the sprite at the anchor plus the offset without changing aniX/aniY, so calls do not
	 * add up. With aniX 10, MovePosition(5,0) twice leaves the sprite at x 15.
	 */
	public void MovePosition(float move_x,float move_y)
	{
		aniSprite.setPosition(aniX+move_x,aniY+move_y);
	}
	public Rectangle getBoundingRectangle()
	{
		return aniSprite.getBoundingRectangle();
	}
	public void setBoundingRectangle(float x,float y,float width,float height)
	{
		aniSprite.setBounds(x, y, width, height);  
	}	
	public void changeRect(float cut_x,float cut_y,float rect_width, float rect_height){
		ChangeRect=true;
		rect_x=cut_x;
		rect_y=cut_y;
		this.rect_width=rect_width;
		this.rect_height=rect_height;
	}
	/**
	 * True only on strict overlap. The box starting further left (or lower) supplies width (or
	 * height), and the gap between the two starts must not exceed it. col and row are that extent
	 * minus the gap, and both must be positive. With rect (0,0,10,10), a 10x10 box at (5,5) gives
	 * 5 by 5 and true; one at (10,0) gives col 0, so touching edges give false.
	 */
	public boolean isCliked(MySprite sprite)
	{
		boolean is_cliked = false;
		float  max_X,min_X,width;
		float max_Y,min_Y,height;
		float x=sprite.rect.getX();
		float y=sprite.rect.getY();		
		if (rect.getX()>x)
		{			
			max_X = rect.getX();  
			min_X = x;  
			width = sprite.rect.getWidth(); 
		}  
		else  
		{  
			max_X = x;  
			min_X = rect.getX();  
			width = rect.getWidth(); 
		}	
		if (rect.getY()>= y)
		{
			max_Y = rect.getY(); 
			min_Y = y;   
			height = sprite.rect.getHeight();
		}  
		else  
		{  
			max_Y = y;  
			min_Y = rect.getY();  
			height = rect.getHeight();		
		}
		if(max_X - min_X > width || max_Y - min_Y > height)  
			is_cliked = false;
		else 
		{  
		    float col = width - max_X + min_X; // 横向上的距离关系  
		    float row = height - max_Y + min_Y;
		    if (col*row > 0)  
			    is_cliked = true;
		    else
		   	    is_cliked = false;
	    }
		return is_cliked;
	}
	/**
	 * Same overlap test, against a plain Rectangle.
	 */
	public boolean isCliked(Rectangle R)
	{
		boolean is_cliked = false;
		float  max_X,min_X,width;
		float max_Y,min_Y,height;
		float x=R.getX();
		float y=R.getY();		
		if (rect.getX()>x)
		{			
			max_X = rect.getX();  
			min_X = x;  
			width = R.getWidth(); 
		}  
		else  
		{  
			max_X = x;  
			min_X = rect.getX();  
			width = rect.getWidth(); 
		}	
		if (rect.getY()>= y)
		{
			max_Y = rect.getY(); 
			min_Y = y;   
			height = R.getHeight();
		}  
		else  
		{  
			max_Y = y;  
			min_Y = rect.getY();  
			height = rect.getHeight();		
		}
		if(max_X - min_X > width || max_Y - min_Y > height)  
			is_cliked = false;
		else 
		{  
		    float col = width - max_X + min_X; // 横向上的距离关系  
		    float row = height - max_Y + min_Y;
		    if (col*row > 0)  
			    is_cliked = true;
		    else
		   	    is_cliked = false;
	    }
		return is_cliked;
	}
}
