/*
 * Drives five kinds of enemy as a scene2d actor: the constructor loads per-type atlas strips, draw
 * renders them, and logic, given the hero, advances a state machine from WAIT through RUN or
 * ATTACK to DIE. Types 1 to 4 use one MyAnimation whose position is the monster's position. Type 5
 * is a flying dart built from sprites, preceded by a warning marker that tracks the hero's height.
 * Contact is tested with the hero animation's isCliked against the monster's rect, and the outcome
 * depends on whether the hero is attacking. When a finishing animation reaches its last frame the
 * actor removes itself and sets CanDispose for its owner to poll.
 */
package com.yl.rzzj.role;

import MyClass.MyAnimation;
import MyClass.MyRegion;
import MyClass.MySprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilanor.rzzjnew.MainActivity;

public class Monster extends Actor {
	public static final byte WAIT=1,ATTACK=2,DIE=3,RUN=4,BOOM=5;
	public int Type;
	private int state;//此类怪物状态集合
	private MyAnimation ani,boom;
	private MySprite m_f,warn_bg,warn_a,warn_b;
	public Monster(float x,float y,int type,TextureAtlas tp){
		Type=type;
		switch(type){
		case 1:
			waitRegion=new MyRegion(tp.findRegion("m_a_wait"),4,1);
			attackRegion=new MyRegion(tp.findRegion("m_a_attack"),4,1);
			dieRegion=new MyRegion(tp.findRegion("m_a_die"),3,1);
			ani=new MyAnimation(0.1f,x-140,y-15,waitRegion.myRegion,4);
			break;
		case 2:
			waitRegion=new MyRegion(tp.findRegion("m_b_wait"),3,1);
			runRegion=new MyRegion(tp.findRegion("m_b_run"),6,1);
			attackRegion=new MyRegion(tp.findRegion("m_b_attack"),4,1);
			dieRegion=new MyRegion(tp.findRegion("m_b_die"),3,1);
			ani=new MyAnimation(0.1f,x,y+50,waitRegion.myRegion,6);
			ani.changeRect(25, 31, 163, 168);
			break;
		case 3:
			waitRegion=new MyRegion(tp.findRegion("m_c_wait"),4,1);
			runRegion=new MyRegion(tp.findRegion("m_c_run"),6,1);
			ani=new MyAnimation(0.1f,x,y-32,waitRegion.myRegion,6);
			start_X=x;
			break;
		case 4:
			waitRegion=new MyRegion(tp.findRegion("m_d_attack"),4,1);
			dieRegion=new MyRegion(tp.findRegion("m_d_die"),2,1);
			ani=new MyAnimation(0.1f,x,y,waitRegion.myRegion,4);
			// The explosion starts at x -1000, hidden and stopped, and logic moves it onto the
			// monster before starting it.
			boom=new MyAnimation(0.1f,-1000,0,new MyRegion(tp.findRegion("m_d_boom"),5,1).myRegion);
			boom.setAlpha(false);
			boom.stop();
			break;
		case 5:
			m_f=new MySprite(x,y,tp,"m_e_attack");
			m_f.changeRect(18,8,87,35);
			// Warning layers wait at x -1000 until logic places them beside the camera.
			warn_bg=new MySprite(-1000,0,tp,"m_e_warn_bg");
			warn_a=new MySprite(-1000,0,tp,"m_e_warn_a");
			warn_b=new MySprite(-1000,0,tp,"m_e_warn_b");
			warn_bg.setAlpha(false);
			boom=new MyAnimation(0.1f,0,0,new MyRegion(tp.findRegion("m_d_boom"),5,1).myRegion);
			boom.setAlpha(false);
			boom.stop();
			// m_f_time drops only on calls where the hero runs: 280 gives 209 such calls of
			// tracking (279 to 71), then 71 of blinking (70 to 0), and the dart fires at -1.
			m_f_time=280;
			warn_time=10;
			break;
		}
		// Every type begins in WAIT.
		state=WAIT;
	}
	//-----------------------------------------------------------
	private boolean isAttack;//是否攻击过主角
	private boolean CanDispose;//此怪物是否已经死亡可以移除
	private float start_X;//奔跑类怪物移动起始点坐标，用于设置移动长度
	/**
	 * Type 5 draws the dart, warning layers and explosion in place of ani; the explosion is drawn
	 * last, so it covers the sprites drawn before it.
	 */
	public void draw(SpriteBatch batch,float parentAlpha){
		if(Type<5){
		ani.draw(batch, parentAlpha);
		}
		switch(Type){
		case 4:
			boom.draw(batch, parentAlpha);
			break;
		case 5:
			m_f.draw(batch, parentAlpha);
			warn_bg.draw(batch, parentAlpha);
			warn_a.draw(batch, parentAlpha);
			warn_b.draw(batch, parentAlpha);
			boom.draw(batch, parentAlpha);
			break;
		}
	}
	private MyRegion waitRegion,runRegion,attackRegion,dieRegion;
	private int warn_time,m_f_time;//警示，飞镖发射时间
	// hero state ATTACK defeats the monster on contact; SuperLightState 1 makes the hero immune
	public void logic(Zhujue zhujue){
		switch(Type){
		case 1:
			if(state==WAIT){
				// The distance is signed, so this also fires once the hero is past; e.g. monster x
				// 900 and hero x 700 give 200, below 250, so it switches to its attack strip.
				if(getX()-zhujue.getX()<250){
				ani.setRegion(attackRegion.myRegion);
				state=ATTACK;
				MainActivity.activity.mygame.playSound(5);
				}
			}else if(state==ATTACK){
				if(zhujue.getAni().isCliked(ani.rect)&&zhujue.SuperLightState!=1){
					if(zhujue.getState()==Zhujue.ATTACK){
						zhujue.setSlowMotion();
						ani.setRegion(dieRegion.myRegion);
						ani.setTime(0.5f);
						state=DIE;
					}else{
						// isAttack limits damage to one hit per monster, even while contact lasts
						// over many calls.
						if(!isAttack&&zhujue.SuperLightState!=1){
							isAttack=true;
							zhujue.hurt(25);
						}
					}
				}
			}else if(state==DIE){
				if(ani.isLast()){
					remove();
					CanDispose=true;
				}
			}
			break;
		case 2:
			// Type 2 stays idle only while more than 350 px ahead of the hero; at monster x 1000,
			// hero 600 gives 400 (idle), hero 700 gives 300 (runs).
			if(getX()-zhujue.getX()<350){
			if(state==WAIT){
				ani.setRegion(runRegion.myRegion);
				state=RUN;
			}else if(state==RUN){
				// The run strip plays through to its last frame before the attack strip starts.
				if(ani.isLast()){
					ani.setRegion(attackRegion.myRegion);
					state=ATTACK;
				}
			}else if(state==ATTACK){
				if(zhujue.getAni().isCliked(ani.rect)){
					if(zhujue.getState()==Zhujue.ATTACK){
						zhujue.setSlowMotion();
						ani.setRegion(dieRegion.myRegion);
						ani.setTime(0.5f);
						state=DIE;
					}else{
						if(!isAttack&&zhujue.SuperLightState!=1){
							isAttack=true;
							zhujue.hurt(25);
						}
					}
				}
			}else if(state==DIE){
				if(ani.isLast()){
					remove();
					CanDispose=true;
				}
			}}
			break;
		case 3:
			if(state==WAIT){
				if(getX()-zhujue.getX()<350){
				ani.setRegion(runRegion.myRegion);
				state=RUN;
				}
			}else if(state==RUN){
				// Type 3 moves right 10 px per call and has no contact check; ani.x minus start_X
				// passes 270 on the 28th call, when it removes itself.
				ani.setPost(ani.getX()+10, ani.getY());
				if(ani.getX()-start_X>270){
					remove();
					CanDispose=true;
				}
			}
			break;
		case 4:
			// The explosion follows the monster on each call, so it plays where the monster
			// stands.
			boom.setPost(ani.getX(), ani.getY());
			if(getX()-zhujue.getX()<350){
				if(state==WAIT){
					// While waiting in range the monster closes in 10 px per call.
					ani.setPost(ani.getX()-10, ani.getY());
					if(zhujue.getAni().isCliked(ani.rect)){
						if(zhujue.getState()==Zhujue.ATTACK){
							zhujue.setSlowMotion();
							ani.setRegion(dieRegion.myRegion);
							state=DIE;
						}else{
						if(!isAttack&&zhujue.SuperLightState!=1){
							isAttack=true;
							zhujue.hurt(25);
							// Hurting the hero blows the monster up at once: its animation hides
							// and the explosion starts.
							ani.setAlpha(false);
							boom.setAlpha(true);
							boom.star();
							MainActivity.activity.mygame.playSound(8);
						}}
					}
				}
				// Visibility of ani marks the phase: visible means the death strip may still
				// finish and trigger the explosion; hidden means the explosion is running and
				// removal waits for its last frame.
				if(ani.getAlpha()){
					if(state==DIE&&ani.isLast()){
						boom.setTime(0.2f);
						ani.setAlpha(false);
						boom.setAlpha(true);
						boom.star();
						MainActivity.activity.mygame.playSound(8);
					}
				}else{
					if(boom.isLast()){
						remove();
						CanDispose=true;
					}
				}					
			}
			break;
		case 5:
			// The countdown pauses whenever the hero is not running.
			if(zhujue.isRun)m_f_time--;
			boom.setPost(m_f.getX(), m_f.getY()-30);
			if(state==WAIT){
				if(m_f_time>70){
					// The marker steps 2 px per call toward the hero's Y plus 80, but only moves
					// down while above 130.
					if(warn_b.getY()<zhujue.getY()+80)
						warn_b.setPosition(getStage().getCamera().position.x+330, warn_b.getY()+2);
					else if(warn_b.getY()>zhujue.getY()+80)
						if(warn_b.getY()>130)
							warn_b.setPosition(getStage().getCamera().position.x+330, warn_b.getY()-2);
						else
							warn_b.setPosition(getStage().getCamera().position.x+330, warn_b.getY());
					// The dart waits 500 px right of the camera centre, 170 px past the marker, at
					// the marker's height.
					m_f.setPosition(getStage().getCamera().position.x+500, warn_b.getY());
					warn_a.setPosition(warn_b.getX()+20,warn_b.getY());
					warn_bg.setPosition(warn_b.getX()-30,warn_b.getY()-27);
				}else if(m_f_time<=70&&m_f_time>=0){
					// The alert sound plays once, on the frame that counted down to 70.
					if(m_f_time==70&&zhujue.isRun)
						MainActivity.activity.mygame.playSound(7);
					// During blinking, warn_a is hidden and warn_bg toggles every 10 calls, with
					// warn_b copying it.
					warn_time--;
					warn_a.setAlpha(false);
					warn_b.setPosition(getStage().getCamera().position.x+330, warn_b.getY());
					m_f.setPosition(getStage().getCamera().position.x+500, warn_b.getY());
					warn_bg.setPosition(warn_b.getX()-30,warn_b.getY()-27);
					if(warn_time==0){
						warn_time=10;
						warn_bg.setAlpha(!warn_bg.getAlpha());
						warn_b.setAlpha(warn_bg.getAlpha());
					}
				}else{
					//射出
					state=ATTACK;
					warn_bg.setAlpha(false);
					warn_b.setAlpha(false);
					MainActivity.activity.mygame.playSound(6);
				}
			}else if(state==ATTACK){
				// Once fired, the dart flies left 10 px per call.
				m_f.setPosition(m_f.getX()-10,m_f.getY());
				if(zhujue.getAni().isCliked(m_f.rect)){
					if(zhujue.getState()==Zhujue.ATTACK){
						zhujue.setSlowMotion();
						state=DIE;
						m_f.setAlpha(false);
						boom.setPost(m_f.getX(), m_f.getY());
						m_f.setAlpha(false);
						boom.setAlpha(true);
						boom.star();
						MainActivity.activity.mygame.playSound(8);
					}else{
						if(!isAttack&&zhujue.SuperLightState!=1){
							isAttack=true;
							// Unlike the other types, a dart hit kills the hero rather than
							// calling hurt(25).
							zhujue.die();
							boom.setPost(m_f.getX(), m_f.getY());
							m_f.setAlpha(false);
							boom.setAlpha(true);
							boom.star();
							MainActivity.activity.mygame.playSound(8);
						}
						}
				}
			}
			// Removal follows the explosion's last frame whether the hero destroyed the dart or
			// was hit by it.
			if(boom.getAlpha()){
				if(boom.isLast()){
					remove();
					CanDispose=true;
				}	
			}
			break;
		}
		
	}
	public float getX(){
		// Type 5 has no ani, so its position comes from the dart sprite.
		return Type!=5 ? ani.getX():m_f.getX();
	}
	public float getY(){
		return Type!=5 ? ani.getY():m_f.getY();
	}
	public boolean GetCanDispose(){
	return CanDispose;
    }   
	/**
	 * Returns null for type 5, whose constructor case creates no animation.
	 */
	public MyAnimation getAni(){
		return ani;
	}
}
