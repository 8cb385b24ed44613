/*
 * Ties a looping frame animation, shown through a MySprite, to a Box2D body. The body is built by
 * steps that must run in order. First, creatBodyDef places a body at the sprite position divided
 * by 50, at 50 pixels per meter. Next, a shape method builds fixtureDef with a shape sized from
 * the sprite, and creatFixtureDef attaches it. After that, logic or logic2 copies the body
 * position back onto the sprite, along with the angle when isRotation is set. draw advances frames
 * on a timer, refreshes rect and draws, and isCliked tests other boxes against rect.
 */
package MyClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MyBodyAnimation {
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
	public MySprite aniSprite;
	private boolean isPlay;  
	private float spriteAlpha;
	private boolean isAlpha;
	public Rectangle rect;
	private boolean ChangeRect;
	public BodyDef bodydef;
	public FixtureDef fixtureDef;
	private CircleShape circle;
	private PolygonShape polygon;
	private Body body;
	private EdgeShape edge;
	private ChainShape chain;
	private boolean isRotation;
	// 接收帧数，贴图，精灵出现的起始位置为左下角， 大小范围从左下角开始
	public MyBodyAnimation(float time,float x,float y,TextureRegion region[],boolean isRotation)
	{
		// The base size comes from region[0], so region needs at least one entry.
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
		aniSprite =new MySprite(aniX,aniY,aniRegion[currentFram]);
		isPlay=true;
		spriteAlpha=1;
		isAlpha=true;
		rect=new Rectangle(x,y,aniWidth,aniHeight);
		ChangeRect=false;
		this.isRotation=isRotation;
	}
	//如果想更换序列图，参数可以不和构造同
	public MyBodyAnimation(float time,float x,float y,TextureRegion region[],int Max,boolean isRotation,Stage stage)
	{
		aniWidth=region[0].getRegionWidth();
		aniHeight=region[0].getRegionHeight();
		currentWidth=region[0].getRegionWidth();
		currentHeight=region[0].getRegionHeight();
		aniLength=region.length;
		aniElapsed=0;           
		aniTime=time;
		aniX=x;       
		aniY=y;	
		// Max slots let setRegion later load up to Max frames; slots past region.length stay null
		// until then.
		aniRegion=new TextureRegion[Max];
		for (int i = 0; i < aniLength; i++) {
			aniRegion[i]=region[i];
		}
		currentFram=0;   
		aniSprite =new MySprite(aniX,aniY,aniRegion[currentFram]);
		aniSprite.setPosition(aniX, aniY);       
		isPlay=true;
		spriteAlpha=1;
		isAlpha=true;
		rect=new Rectangle(x,y,aniWidth,aniHeight);
		ChangeRect=false;
		this.isRotation=isRotation;
	}
	public void creatBodyDef(BodyDef.BodyType type,World world)
	{
		// The body origin is the sprite's lower-left corner in meters, while logic treats the body
		// position as the sprite center. So on the first logic call the sprite shifts down and
		// left by half its size.
		bodydef = new BodyDef();
		bodydef.type = type;//设置BodyDef的类型  
		bodydef.position.set(new Vector2(aniSprite.getX()/50,aniSprite.getY()/50));//设置物体的位置
		body = world.createBody(bodydef);  
	}
	public void creatCircleShape()
	{
		fixtureDef = new FixtureDef();
		circle = new CircleShape();
		// A radius of width/100 meters is half the sprite width at 50 px per meter, so a 64 px
		// sprite gives 0.64 m and a circle as wide as the sprite.
		circle.setRadius(aniSprite.getWidth()/100);//设置半径  
		fixtureDef.shape=circle;  
	}
	public void creatCircleShape2()
	{
		fixtureDef = new FixtureDef();
		circle = new CircleShape();
		// width/200 gives a quarter of the sprite width as radius, so the circle is half as wide
		// as the sprite. logic2 subtracts the same width/200.
		circle.setRadius(aniSprite.getWidth()/200);//设置半径  
		fixtureDef.shape=circle;  
	}
	public void creatRectShape()
	{
		fixtureDef = new FixtureDef();
		polygon = new PolygonShape();
		// setAsBox takes half-extents, so width/100 and height/100 meters make a box the full
		// sprite size.
		polygon.setAsBox(aniSprite.getWidth()/100, aniSprite.getHeight()/100);//设置矩形形状  
		fixtureDef.shape=polygon;
	}
	public void creatPolygonShape(Vector2[] vector)
	{
		fixtureDef = new FixtureDef();
		polygon = new PolygonShape();
		polygon.set(vector);//设置多边形形状
		fixtureDef.shape=polygon; 
	}
	public void creatEdgeShape()
	{
		fixtureDef = new FixtureDef();
	}
	public void creatChainShape()
	{
		fixtureDef = new FixtureDef();
	}
	public void creatFixtureDef(float density,float friction ,float restitution)
	{
		fixtureDef.density = (density);//设置密度
		fixtureDef.friction = (friction);//设置摩擦力
		fixtureDef.restitution = (restitution);//设置反弹系数
		// Needs body from creatBodyDef and fixtureDef from a shape method, otherwise a
		// NullPointerException is thrown. Each call adds another fixture to the same body; the
		// shape is released once the fixture is made, so each call needs a shape method first.
		body.createFixture(fixtureDef);  
		fixtureDef.shape.dispose();
	}
	public void logic()
	{
	    // Turns the body center in meters back into the sprite's lower-left corner in pixels. For
	    // a body at (4,3) and a 64x32 sprite, x is (4-0.64)*50 = 168 and y is (3-0.32)*50 = 134.
	    // body is null until creatBodyDef runs.
	    aniSprite.setPosition((body.getPosition().x-aniSprite.getWidth()/100)*50,(body.getPosition().y-aniSprite.getHeight()/100)*50 );
	    if(isRotation)
		{
	    	aniSprite.setRotation(body.getAngle()*MathUtils.radiansToDegrees);	    	
	    }
	}
	public void logic2()
	{
	    // Like logic, but with a further 0.6 m (30 px) shift on each axis and a quarter-size
	    // offset: a body at x 4 and a 64 px wide sprite give (4-0.6-0.32)*50 = 154.
	    aniSprite.setPosition(((body.getPosition().x-0.6f-aniSprite.getWidth()/200)*50),((body.getPosition().y-0.6f-aniSprite.getHeight()/200)*50 ));
	    if(isRotation)
		{
	    	aniSprite.setRotation(body.getAngle()*MathUtils.radiansToDegrees);	    	
	    }
	}
	public Body getBody()
	{
		return body;		
	}
	/**
	 * Overwrites slots in place, so region.length must fit the array allocated at construction.
	 * Scale is relative to the first sequence's base size, which getWidth, getHeight and rect keep
	 * using.
	 */
	public void setRegion(TextureRegion region[])
	{
		aniLength=region.length;
		for (int i = 0; i <aniLength; i++) {
			aniRegion[i]=region[i];
		}
		currentFram=0;        //更换贴图播放默认在第0帧
		aniSprite.setRegion(aniRegion[currentFram]);
	    aniSprite.setScale(region[0].getRegionWidth()/aniWidth,region[0].getRegionHeight()/aniHeight);
	}
	/**
	 * setMove and setPost only move the sprite; once logic or logic2 runs, the body position
	 * overrides them.
	 */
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
	public void setScale(float scaleX)
	{
		aniSprite.setScale(scaleX);
	}
	public void draw(SpriteBatch batch) {
		// rect is refreshed only here, from the sprite position and the base size, so isCliked
		// reflects the last draw.
		if(ChangeRect)
		{
		    rect.set(getX()+rect_x, getY()+rect_y, rect_width, rect_height);
		}else
		{
		    rect.set(getX(), getY(), getWidth(), getHeight());
		}		
		 // The timer keeps running while stopped and is zeroed rather than reduced by aniTime, so
		 // any overshoot past aniTime is dropped.
		 aniElapsed += Gdx.graphics.getDeltaTime();
	        if (aniElapsed > aniTime) { 
	            aniElapsed = 0;
			    if(isPlay)
			    { 
				   currentFram++;			   
				   if (currentFram == aniLength) {				   
					   currentFram =0 ;
				   }               
				   aniSprite.setRegion(aniRegion[currentFram]); 
			    }
			}	
			if(isAlpha)
			{
				aniSprite.draw(batch,spriteAlpha);
			}
	}
	public void setAlphaValue(float alpha)
	{
		spriteAlpha=alpha;
	}
	public void setAlpha(boolean is)
	{
		isAlpha=is ;
	}
	public void setTime(float time)
	{
		if(aniTime!=time)
		{
	        aniTime = time;
		}
	}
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

	public void setFlip(boolean b1, boolean b2){
		for (int i = 0; i < aniLength; i++) {
			aniRegion[i].flip(b1, b2);
		}	    
	}
	public void setRotation(float degrees) {
		aniSprite.setRotation(degrees);
	}
	public boolean isLast() {
		return currentFram == aniLength-1; 
	}	
	public int getMaxFram() { 
		return aniLength-1; 
	}	
	public float getHeight() {
		return aniHeight;
	}
	public float getWidth() {
		return  aniWidth;
	}
	public int getCurrentFram() {
		return  currentFram;
	}
	public float getX() {
		return aniSprite.getX();
	}
	public float getY() {
		return aniSprite.getY();
	}
	public void MovePosition(float move_x,float move_y)
	{
		// Offsets the sprite from the stored anchor without changing it, so repeated calls do not
		// add up. The next logic call overwrites the result.
		aniSprite.setPosition(aniX+move_x,aniY+move_y);
	}
	public void setBodyName(String s)
	{
	}
	public Rectangle getBoundingRectangle()
	{
		return aniSprite.sprite.getBoundingRectangle();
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
	 * True only on strict overlap. The box starting further left or lower gives the width or
	 * height, and the gap between starts must not exceed it. Width minus gap (col) and height
	 * minus gap (row) must both be positive. Against rect (0,0,10,10), a 10x10 box at (5,5) gives
	 * 5 by 5 and true; one at (10,0) gives col 0 and false.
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
	 * Same overlap test against a plain Rectangle.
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
