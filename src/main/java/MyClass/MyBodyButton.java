/*
 * Gives a MyButton, added to the stage on construction, a Box2D body to follow. Calls go in order.
 * First, creatBodyDef places the body at the button's center. Next, a shape method sets fixtureDef
 * with a shape sized from the button, and creatFixtureDef attaches it and disposes the shape. Then
 * logic moves the button to the body's position, and to its angle if isRotation is set.
 */
package MyClass;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class MyBodyButton {
	public static final byte SIRCLE=1;//SIRCLE 
	public static final byte RECT=2; //RECT    
	public static final byte EDGE=3; //EDGE 
	public static final byte CHAIN=4;//CHAIN  
	private BodyDef bodydef;  
	private FixtureDef fixtureDef;  
	private CircleShape circle;  
	private PolygonShape polygon;  
	private PolygonShape edge;  
	private PolygonShape chain;  
	private Body body;
	private MyButton button;
	private boolean isRotation;
	public MyBodyButton(float x,float y,TextureAtlas texture,String name1,String name2,boolean isRotation,Stage stage){
		button=new MyButton(x, y,texture,
				name1, name2);
		this.isRotation=isRotation;		
		stage.addActor(button);
	}
	public void creatBodyDef(BodyDef.BodyType type,World world)
	{
		bodydef = new BodyDef();
		bodydef.type = type;//设置BodyDef的类型  
		// Pixels become meters at 50 px per meter. The body origin is the button's center, as logic
		// and the shapes take it.
		bodydef.position.set(new Vector2((button.getX()+button.getWidth()/2)/50,(button.getY()+button.getHeight()/2)/50));//设置物体的位置
		body = world.createBody(bodydef);  
	}
	public void creatCircleShape()
	{
		fixtureDef = new FixtureDef();
		circle = new CircleShape();
		// width/100 meters is half the button width at 50 px per meter, so the circle spans the
		// button's width.
		circle.setRadius(button.getWidth()/100);//设置半径  
		fixtureDef.shape=circle;  
	}	
	public void creatRectShape()
	{
		fixtureDef = new FixtureDef();
		polygon = new PolygonShape();
		// Half-extents of width/100 and height/100 meters give a box the button's full size.
		polygon.setAsBox(button.getWidth()/100, button.getHeight()/100);//设置矩形形状  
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
		// Needs body from creatBodyDef and a fixtureDef with a shape from a shape method. The
		// shape is disposed once the fixture exists, so each further fixture needs a new shape
		// call.
		fixtureDef.density = (density);//设置密度
		fixtureDef.friction = (friction);//设置摩擦力
		fixtureDef.restitution = (restitution);//设置反弹系数
		body.createFixture(fixtureDef);  
		fixtureDef.shape.dispose();
	}
	public void logic()
	{
		// Converts the body center in meters back to the lower-left corner in pixels: body x 4 and
		// button width 64 give (4-0.64)*50 = 168.
		button.setPosition(((body.getPosition().x-button.getWidth()/100)*50), ((body.getPosition().y-button.getHeight()/100)*50) );
	    if(isRotation)
		{
	    	button.setRotation(body.getAngle()*MathUtils.radiansToDegrees);	    	
	    }
	}
	public Body getBody()
	{
		return body;		
	}
	public MyButton getButton()
	{
		return button;
	}
}
