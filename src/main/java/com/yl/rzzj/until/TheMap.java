/*
 * Builds one level segment from Tiled map layouts and runs it each frame. The constructor loads 26
 * MyMap layouts. AddMap turns the named objects of one layout, shifted by a given origin, into
 * static Box2D road pieces, collectible props, monsters and the door position. Road sprites go to
 * the road stage and monsters to the monster stage, while the public road, prop and monster lists
 * are shared with the game screen. After AddMap, logic is called per frame, and ClearMap or
 * ClearAll empty the lists.
 */
package com.yl.rzzj.until;

import MyClass.MyBodySprite;
import MyClass.MyMap;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.yl.rzzj.role.Monster;
import com.yl.rzzj.role.Zhujue;
import com.yl.rzzj.screen.GamestartScreen;

import java.util.ArrayList;

public class TheMap
{
	
	private MyMap[] map;                        //所有地图的地形数据
	public  String[] RoadName;                  //路的名字前缀（路的纹理）
	public ArrayList<MyBodySprite> road;        //选中的地形数据
	public ArrayList<TheProp> prop;             //地图中的道具
	public ArrayList<Monster> monster;          //地图中的怪物
	private TextureAtlas tp;                    //道路纹理
	private Stage  stage_road;                  //布景舞台
	private  Stage  stage_monster;              //怪物舞台
	private float X;                            //地图的生成X
	private float Y;	                        //地图的生成Y
	public TheMap(Stage stage_road,Stage stage_monster,TextureAtlas road_tp)
	{
		tp=road_tp;    
		this.stage_road=stage_road;
		this.stage_monster = stage_monster;
		
		map = new MyMap[26];
		// The index into this name list is the map type used by AddMap, so type 0 loads
		// map/start.tmx and type 5 loads map/a.tmx; all 26 files are parsed here, up front.
		String[] RoadMapWay =
		{"start","change","sss_a","sss_b","sss_end","a","b","c","d","e","f","g","h","i","j","k","l","m",
				"s_a","s_b","s_c","s_d","s_e","s_f","s_g","s_h"};
		for(int i=0;i<map.length;i++)map[i]=new MyMap("map/"+RoadMapWay[i]+".tmx");
		
		road=new ArrayList<MyBodySprite>();
		// Indexed by AddMap's bg_type (0 to 5); the prefix plus a road letter a to d names the
		// atlas region, e.g. bg_type 2 with a road_c object gives road_b_c.
		RoadName=new String[]{"","road_a_","road_b_","road_c_","road_d_","road_e_"};
		prop =new ArrayList<TheProp>();
		monster = new ArrayList<Monster>();
	
	}
	
	 /**
	  * Places layout map[type], type 0 to 25, with its objects offset by (x, y). It calls ClearMap
	  * first, so roads and props of the previous layout go but monsters carry over. Each object
	  * name is matched, ignoring case, against three separate chains (road or door, prop,
	  * monster), so one name triggers at most one branch per chain.
	  */
	 public void AddMap(float x,float y,int type,int bg_type,TextureAtlas dj_tp,GamestartScreen GameScreen)
	 {
		 this.X=x;
		 this.Y=y;
		 ClearMap();
		 System.out.println (type+"类型地图添加完毕"); 
		 for(int i=0;i<map[type].getObject().size();i++)
		 {
			 if(map[type].getObject().get(i).name.equalsIgnoreCase("road_a"))
			 {
				 // Road pieces sit 128 right and 32 up from the object point; each is made a
				 // static body in the screen's boxWorld, given a rectangle shape and fixture, and
				 // has logic run once, always on the newest list element.
				 road.add(new MyBodySprite(map[type].getObject().get(i).x+x+128,
	    			map[type].getChangedY(480, map[type].getObject().get(i))+y+32, tp,RoadName[bg_type]+"a",false,stage_road));
				 road.get(road.size()-1).creatBodyDef(BodyDef.BodyType.StaticBody,GameScreen.boxWorld); 
				 road.get(road.size()-1).creatRectShape();
				 road.get(road.size()-1).creatFixtureDef(0,0,0);
				 road.get(road.size()-1).logic();
			 }
			 else	if(map[type].getObject().get(i).name.equalsIgnoreCase("road_b"))
			 {
				 road.add(new MyBodySprite(map[type].getObject().get(i).x+x+128,
	    			map[type].getChangedY(480, map[type].getObject().get(i))+y+32, tp,RoadName[bg_type]+"b",false,stage_road));
				 road.get(road.size()-1).creatBodyDef(BodyDef.BodyType.StaticBody,GameScreen.boxWorld); 
				 road.get(road.size()-1).creatRectShape();
				 road.get(road.size()-1).creatFixtureDef(0,0,0);
				 road.get(road.size()-1).logic();
			 }
			 else	if(map[type].getObject().get(i).name.equalsIgnoreCase("road_c"))
			 {
				 road.add(new MyBodySprite(map[type].getObject().get(i).x+x+128,
	    			map[type].getChangedY(480, map[type].getObject().get(i))+y+32, tp,RoadName[bg_type]+"c",false,stage_road));
				 road.get(road.size()-1).creatBodyDef(BodyDef.BodyType.StaticBody,GameScreen.boxWorld); 
				 road.get(road.size()-1).creatRectShape();
				 road.get(road.size()-1).creatFixtureDef(0,0,0);
				 road.get(road.size()-1).logic();
			 }
			 else	if(map[type].getObject().get(i).name.equalsIgnoreCase("road_d"))
			 {
				 road.add(new MyBodySprite(map[type].getObject().get(i).x+x+128,
	    			map[type].getChangedY(480, map[type].getObject().get(i))+y+32, tp,RoadName[bg_type]+"d",false,stage_road));
				 road.get(road.size()-1).creatBodyDef(BodyDef.BodyType.StaticBody,GameScreen.boxWorld); 
				 road.get(road.size()-1).creatRectShape();
				 road.get(road.size()-1).creatFixtureDef(0,0,0);
				 road.get(road.size()-1).logic();
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("door"))
			 {
				 // The door is moved rather than created, 15 below the object point and without
				 // the road offsets.
				 GameScreen.bg.TheDoor.setPost(map[type].getObject().get(i).x+x,
						 map[type].getChangedY(480, map[type].getObject().get(i))+y-15);
			 }
					 
			 if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_a"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							1));
			 }	
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_b"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							2));
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_c"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							3));
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_d"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							4));
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_r"))
			 {
					//随机道具
					switch (MathUtils.random(1, 10)) 
					{
					// MathUtils.random(1, 10) includes both ends, so draws 1 to 6 give type 7 (six
					// in ten) and draws 7, 8, 9 and 10 give types 9, 8, 6 and 5, one in ten each.
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
						  prop.add(new TheProp(dj_tp,map[type].getObject().get(i).x+x,
								   map[type].getChangedY(480, map[type].getObject().get(i))+y,7));
					break;
			       case 7:
			    	   prop.add(new TheProp(dj_tp,map[type].getObject().get(i).x+x,
							   map[type].getChangedY(480, map[type].getObject().get(i))+y,9));
				    break;
				   case 8:
					   prop.add(new TheProp(dj_tp,map[type].getObject().get(i).x+x,
							   map[type].getChangedY(480, map[type].getObject().get(i))+y,8));
						break;
				  case 9:
					  prop.add(new TheProp(dj_tp,map[type].getObject().get(i).x+x,
							   map[type].getChangedY(480, map[type].getObject().get(i))+y,6));
					  break;
				  case 10:
					  prop.add(new TheProp(dj_tp,map[type].getObject().get(i).x+x,
							   map[type].getChangedY(480, map[type].getObject().get(i))+y,5));
					  break;
					} 
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_j"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							10));
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_k"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							11));
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_l"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							12));
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("dj_m"))
			 {
				 prop.add(new TheProp(
							dj_tp,
							map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							13));
			 }
			 
			 //怪物出现的概率随分数增加
			 if(map[type].getObject().get(i).name.equalsIgnoreCase("m_a"))
			 {
				 // Spawn chance grows with score: random(0, 9) includes both ends, so with Score
				 // 2000 the quotient is 4 and draws 0 to 3 pass, four in ten; from Score 5000 on
				 // every draw passes. Each new monster is also added to the monster stage.
				 if( MathUtils.random(0, 9)<(GameScreen.Score/500))
				 {
					 monster.add(new Monster(map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							1,
							GameScreen.bit_monster));
					 stage_monster.addActor(monster.get(monster.size()-1));
				 }
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("m_b"))
			 {
				 if( MathUtils.random(0, 9)<(GameScreen.Score/500))
				 {
					 // This kind starts 300 below the object's converted Y.
					 monster.add(new Monster(map[type].getObject().get(i).x+x, 
								map[type].getChangedY(480, map[type].getObject().get(i))+y-300,
								2,
								GameScreen.bit_monster));
					 stage_monster.addActor(monster.get(monster.size()-1));
				 }
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("m_c"))
			 {
				 if( MathUtils.random(0, 9)<(GameScreen.Score/500))
				 {
					 monster.add(new Monster(map[type].getObject().get(i).x+x, 
								map[type].getChangedY(480, map[type].getObject().get(i))+y,
								3,
								GameScreen.bit_monster));
					 stage_monster.addActor(monster.get(monster.size()-1));
				 }
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("m_d"))
			 {
				 if( MathUtils.random(0, 9)<(GameScreen.Score/500))
				 {
					 // Kinds 4 and 5 ignore the object's Y and start at the hero's current Y.
					 monster.add(new Monster(map[type].getObject().get(i).x+x, 
							 GameScreen.zhujue.getY(),
								4,
								GameScreen.bit_monster));
					 stage_monster.addActor(monster.get(monster.size()-1));
				 }
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("m_e"))
			 {
				 if( MathUtils.random(0, 9)<(GameScreen.Score/500))
				 {
					 monster.add(new Monster(map[type].getObject().get(i).x+x, 
							GameScreen.zhujue.getY(),
								5,
								GameScreen.bit_monster));
					 stage_monster.addActor(monster.get(monster.size()-1));
				 }
			 }
			 else if(map[type].getObject().get(i).name.equalsIgnoreCase("sadan"))
			 {
				 // sadan objects always spawn a kind 3 monster, with no score check.
				 monster.add(new Monster(map[type].getObject().get(i).x+x, 
							map[type].getChangedY(480, map[type].getObject().get(i))+y,
							3,
							GameScreen.bit_monster));
				 stage_monster.addActor(monster.get(monster.size()-1));
			 }
			
		 }
	
	 }
	 
	 /**
	  * Steps run in a fixed order: road collision toggle, magnet pull, road culling, prop update,
	  * prop drawing and pickup, prop removal, then monster update and removal.
	  */
	 public  void logic(GamestartScreen GameScreen)
	 {
		 RoadCanCliked(GameScreen.zhujue);
		 
		 AboutMagnet(GameScreen.zhujue);
//************************************场景移动********************************************************		
		 for(int i=0;i<road.size();i++)
		 {
			 // A road piece more than 800 left of the road camera's centre is taken off its stage
			 // and its body freed; i-- keeps the element that slides into slot i from being
			 // skipped.
			 if(GameScreen.bg.stage_road.getCamera().position.x-road.get(i).getSprite().getX()>800)
			 {
				 road.get(i).getSprite().remove();
				 road.get(i).DisposeBody();
				 road.remove(i--);
			 }
		 }
		 
		 for(int i=0;i<prop.size();i++)
		{
			 prop.get(i).logic(GameScreen.zhujue);
		}
		 // Props are drawn by hand with the monster stage's batch, so their draw calls must sit
		 // between begin and end.
		 stage_monster.getSpriteBatch().begin();
		 for(int i=0;i<prop.size();i++)
		 {
			 prop.get(i).draw(stage_monster.getSpriteBatch(), 1.0f);
		 }
		 stage_monster.getSpriteBatch().end();
//*******************************************************道具检测************************************
		 for(int i=0;i<prop.size();i++)
		 {
			 // A prop touched by the hero's animation rectangle is flagged once; the isCliked test
			 // keeps an already flagged prop from being set again.
			 if(GameScreen.zhujue.getAni().isCliked(prop.get(i).getRect())&& !prop.get(i).isCliked)
			 {		
				 prop.get(i).setCliked(true);
			 }
		 }
		 
		 
		 for(int i=0;i<prop.size();i++)
		 {
			 // Props are dropped when they report they can be disposed, then, in a separate pass,
			 // when more than 600 behind the monster camera.
			 if(prop.get(i).GetCanDispose())
			 {
				prop.get(i).remove();
				prop.remove(i--);
			 }
		 }
		 for(int i=0;i<prop.size();i++)
		 {
			 if(GameScreen.bg.stage_monster.getCamera().position.x - prop.get(i).getX()>600)
			 {
				 prop.get(i).remove();
				 prop.remove(i--);
			 }
		 }
		 
		 //---------------------------------怪物----------------------------------------------------------------------
		 
		 for(int i=0;i<monster.size();i++)
		 {
			 monster.get(i).logic(GameScreen.zhujue);
		 }
		 
		 for(int i=0;i<monster.size();i++)
		 {
			 // Monsters go when more than 1000 behind the monster camera or when they report they
			 // can be disposed.
			 if((GameScreen.bg.stage_monster.getCamera().position.x - monster.get(i).getX()>1000)
					 || monster.get(i).GetCanDispose())
			 {
				 monster.get(i).remove();
				 monster.remove(i--);
				 System.out.println ("删除怪物，当前怪物剩余数量"+monster.size()); 
			 }
		 }
		 
		 
		 
	 }

	/**
	 * Origin X last passed to AddMap; getY returns the matching Y.
	 */
	public float getX() 
	{
		return X;
	}

	public float getY() {
		return Y;
	}
	
	//主角在路面上方时才启用路面的碰撞
	public void RoadCanCliked(Zhujue zhujue)
	{
		 for(int i=0;i<road.size();i++)  
		 {
			 // Each road body is active only while the hero's Y is more than 33 above the road
			 // sprite's Y; e.g. with the road at 100, a hero at 140 collides with it and one at
			 // 120 does not, so the road only blocks the hero from above.
			 if( (zhujue.getY()-road.get(i).getSprite().getY())>33)   
			 {
			 road.get(i).getBody().setActive(true) ;
			 }
			 else
			 {
			 road.get(i).getBody().setActive(false);
			 }
		 }
	}
	
	
	public void AboutMagnet(Zhujue zhujue)
	{
		// Only while the flag is set, unflagged props of types 2, 3 and 10 to 13 lying from 200
		// left to 450 right of the hero are pulled toward a point 60 above the hero.
		if( zhujue.isMagnet)                //主角使用磁力道具
		 {
			 for(int i=0;i<prop.size();i++)
			 {
				 if(!prop.get(i).isCliked && prop.get(i).getX()> zhujue.getX()-200 &&
						 prop.get(i).getX()< zhujue.getX()+450
						 &&(prop.get(i).getType()==2||prop.get(i).getType()==3
						 ||(prop.get(i).getType()>=10&&prop.get(i).getType()<=13)))
				{
					// Vertical steps of 15 are clamped at hero Y + 60: a prop at +100 goes to +85,
					// one at +70 would reach +55 and is set to +60, and one already at +60 takes
					// the else branch and is set back to +60.
					if(prop.get(i).getY()> zhujue.getY()+60)
					{
						prop.get(i).setPosition(prop.get(i).getX(),prop.get(i).getY()-15);
						if(prop.get(i).getY() < zhujue.getY()+60 )
						{
							prop.get(i).setPosition(prop.get(i).getX(), zhujue.getY()+60);
						}
					}
					else
					{
						prop.get(i).setPosition(prop.get(i).getX(),prop.get(i).getY()+15);
						if(prop.get(i).getY() > zhujue.getY()+60 )
						{
							prop.get(i).setPosition(prop.get(i).getX(), zhujue.getY()+60);
						}
					}
					
					// Horizontally the prop steps 15 left while more than 90 right of the hero and
					// 35 right while less than 65 right of it; between 65 and 90 it stays put.
					if(prop.get(i).getX() >  zhujue.getX()+90)
					{
						prop.get(i).setPosition(prop.get(i).getX()-15,prop.get(i).getY());
					}
					else if(prop.get(i).getX() <  zhujue.getX()+65)
					{
						prop.get(i).setPosition(prop.get(i).getX()+35,prop.get(i).getY());
					}
				} 
			 }
		 }
	}
	
	/**
	 * Unlike ClearMap, this also takes monsters off their stage; props are only dropped from the
	 * list.
	 */
	public void ClearAll() 
	{
		System.out.println ("清空地图所有元素");
		for(int i=0;i<road.size();i++)
		{
			// Each road body is freed before its sprite is removed, the same order ClearMap uses.
			road.get(i).DisposeBody();
			road.get(i).Remove();
		}
		road.clear();
		prop.clear();
		
		for(int i=0;i<monster.size();i++)
		{
			// Each monster is taken off its stage before the list is cleared, so none stay drawn.
			monster.get(i).remove();
		}
		monster.clear();
		 
	}
	
	/**
	 * Frees road bodies, takes road sprites off the stage and empties the road and prop lists;
	 * monsters are kept.
	 */
	public void ClearMap()
	{
		for(int i=0;i<road.size();i++)
		{
			// AddMap calls this first, so roads of one layout don't pile up under the next.
			road.get(i).DisposeBody();
			road.get(i).Remove();
		}
		road.clear();
		prop.clear();
	}
	 

}
