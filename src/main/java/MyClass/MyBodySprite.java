/*
 * Pairs a stage sprite with a Box2D body at 50 pixels per meter. Call creatBodyDef, then a shape
 * method, then creatFixtureDef. After that, logic copies the body's position each frame onto the
 * sprite, and its angle too when isRotation is set. DisposeBody and Remove take down the physics
 * half and the stage half separately.
 */
package MyClass;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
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

/**
 * 说明：Box2D 刚体与精灵
 */
public class MyBodySprite {
	private MySprite sprite;
	private Body body;
	private BodyDef bodydef;
	private CircleShape circle;
	private PolygonShape polygon;
	private ChainShape chain;
	private EdgeShape edge;
	private FixtureDef fixtureDef;
	private boolean isRotation;
	public MyBodySprite(float x,float y,TextureAtlas texture,String name,boolean isRotation,Stage stage){
		this.sprite=new MySprite(x, y, texture, name);
		this.isRotation=isRotation;
		stage.addActor(sprite);
	}
	/**
	 * 定义刚体
	 * BodyType:  StaticBody(静态物体）,KinematicBody(动力物体),DynamicBody（动态物体）;
	 * */
	public void creatBodyDef(BodyDef.BodyType type,World world){
		bodydef=new BodyDef();
		bodydef.type=type;
		// Dividing by 50 turns pixels into meters, and the body starts at the sprite's current x
		// and y.
		bodydef.position.set(sprite.getX()/50, sprite.getY()/50);
		body = world.createBody(bodydef);	
	}
	
	//圆形碰撞形状
	public void creatCircleShape(){
		fixtureDef=new FixtureDef();
		circle = new CircleShape();
		// Width over 100 is half the width in meters, so a 100 px wide sprite gets a 1 m radius.
		circle.setRadius(sprite.getWidth()/100);
		fixtureDef.shape=circle;
	}
	//矩形碰撞形状
	public void creatRectShape(){
		fixtureDef=new FixtureDef();
	    polygon = new PolygonShape();
        polygon.setAsBox(sprite.getWidth()/100,sprite.getHeight()/100);// 宽度和高度数值的一半
        fixtureDef.shape=polygon;
	}
	//多边形碰撞形状
	public void creatPolygonShape(Vector2[] vector){
		fixtureDef=new FixtureDef();
		polygon = new PolygonShape();
		polygon.set(vector);
		fixtureDef.shape=polygon;
	}
	//边界碰撞形状
	public void creatEdgeShape(){
		fixtureDef=new FixtureDef();
	}
	//链条碰撞形状
	public void creatChainShape(){
		fixtureDef=new FixtureDef();
	}
	/**
	 * 定义物体对象（刚体）夹具
	 * 密度,摩擦因数,恢复系数
	 * */
	public void creatFixtureDef(float density,float friction,float restitution){
	    // Reads body and fixtureDef.shape, so creatBodyDef and a shape method must run first.
	    fixtureDef.density = density;
	    fixtureDef.friction = friction;
	    fixtureDef.restitution = restitution;
	    body.createFixture(fixtureDef);	
	    // Box2D copies the shape into the fixture, so it can be freed here. Each further fixture
	    // needs a fresh shape call.
	    fixtureDef.shape.dispose();
	}
	
	public void logic(){
		// The body position is the shape's center, so half the size in meters is subtracted before
		// scaling by 50. A 100x60 sprite on a body at (4, 3) lands at (150, 120).
		sprite.setPosition((body.getPosition().x-sprite.getWidth()/100)*50, (body.getPosition().y-sprite.getHeight()/100)*50);
		if(isRotation){
			sprite.setRotation(body.getAngle()*MathUtils.radiansToDegrees);
		}
	}
	
	public Body getBody(){
		return body;
	}
	
	public MySprite getSprite(){
		return sprite;
	}
	
	public void DisposeBody(){
		body.getWorld().destroyBody(body);
	}
	
	public void Remove(){
		sprite.remove();
	}
}
