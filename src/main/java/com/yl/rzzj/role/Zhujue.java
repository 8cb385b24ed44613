/*
 * Runs the player character of a side-scroller on a Box2D body as a state machine over run,
 * attack, jump, roll, fly, fall, hurt and die, where setState picks each state's sprite strip and
 * frame time. Each call to logic applies slow motion and timed buffs, regenerates power, pushes
 * the body toward a speed cap and then runs the current state's transitions. Power (0 to 100) is
 * spent by attack and fly and drained by poison and hurt, with rates taken from skill levels
 * through getValue. setGameScreen must be called before logic, setSuper or SuperLight, because
 * they dereference GameScreen.
 */
package com.yl.rzzj.role;

import MyClass.MyAnimation;
import MyClass.MyBodyAnimation;
import MyClass.MyRegion;
import MyClass.Record;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;
import com.yl.rzzj.screen.GamestartScreen;

public class Zhujue extends Actor{
	/**
	 * Nine slots so the state constants index directly; slot 0 is never filled.
	 */
	private MyRegion region[] = new MyRegion[9];
	/**
	 * These values are also the region indices.
	 */
	public static final byte RUN = 1,ATTACK = 2,JUMP = 3,ROLL = 4,FLY = 5,FALL = 6,HURT = 7,DIE = 8;
	/**
	 * Overlay animations that draw repositions relative to the body every frame.
	 */
	private MyAnimation attack_tx,attack_buff,magnet_buff,spurt_buff,double_buff,poison_buff;
	public boolean isMagnet,isSpurt,isDouble,isPoison;
	/**
	 * Tick counters decremented by AllBuff while isRun is true; a buff ends once its counter
	 * reaches zero or below.
	 */
	public int spurt_time,magnet_time,double_time,poison_time;
	private MyBodyAnimation zhujue;
	/**
	 * 0 after Run, 1 after Jump or after running off an edge, 2 after Roll, 3 after Fly or a
	 * revival jump; HURT reads it to decide which air move to resume.
	 */
	public int JumpState;
	private int State;
	public boolean isRun;
	/**
	 * Five flags mirrored onto GameScreen.box_word by setSuperWord; super mode starts when the
	 * count reaches 5.
	 */
	public boolean[] super_isWord;
	public int super_state,super_word,SuperLightChange_cd;
	public float Super_startX;
	public boolean isSuper;
	public float attack_buff_time;
	/**
	 * 0 idle, 1 fading the super background in while running is suspended, 2 fading it out.
	 */
	public int SuperLightState;
	public float  power,attack_cd;
	/**
	 * speed_max starts at 5 and is raised by logic up to 15; speed_buff is added on top of it.
	 */
	public int speed_max,speed_buff;
	private GamestartScreen GameScreen;
	public float PowerConsume,FlyConsume,AttackConsume,AttackAdd;
	public float attack_cd_max,PoisonConsume;
	/**
	 * Ticks of invulnerability: SaveLife sets it to 140, hurt is ignored while it is positive, and
	 * AllBuff counts it down.
	 */
	private int unmatched_time;
	/**
	 * Builds a dynamic circular bullet body that starts in FALL with its animation stopped, sets
	 * its mass to 150, and caches skill-derived rates.
	 */
	public Zhujue(float x,float y,TextureAtlas tp,Stage stage,World world){
		region[RUN] = new MyRegion(tp.findRegion("run"), 6, 1);
		region[ATTACK] = new MyRegion(tp.findRegion("attack"), 4, 1);
		region[JUMP] = new MyRegion(tp.findRegion("jump"), 3, 1);
		region[ROLL] = new MyRegion(tp.findRegion("roll"), 5, 1);
		region[FLY] = new MyRegion(tp.findRegion("fly"), 2, 1);
		region[FALL] = new MyRegion(tp.findRegion("fall"), 2, 1);
		region[HURT] = new MyRegion(tp.findRegion("hurt"), 2, 1);
		region[DIE] = new MyRegion(tp.findRegion("die"), 5, 1);
		attack_tx = new MyAnimation(0.1f, -1000, 0, new MyRegion(tp.findRegion("attack_tx"), 4, 1).myRegion);
		zhujue = new MyBodyAnimation(0.1f, x, y, region[FALL].myRegion, 6, false, stage);
		zhujue.creatBodyDef(BodyDef.BodyType.DynamicBody, world);
		zhujue.creatCircleShape2();
		zhujue.creatFixtureDef(0, 0, 0);
		// Bullet mode gives the fast-moving body continuous collision detection.
		zhujue.getBody().setBullet(true);
		State = FALL;
		// Keeps the frame at 0, which the FALL branch of logic requires before it checks for
		// landing.
		zhujue.stop();
		isRun = true;
		attack_buff = new MyAnimation(0.1f, zhujue.getX()-160, zhujue.getY()+40, new MyRegion(tp.findRegion("attack_buff"), 7, 1).myRegion);
		magnet_buff = new MyAnimation(0.1f, zhujue.getX()-60, zhujue.getY()-80, new MyRegion(tp.findRegion("magnet_buff"), 3, 1).myRegion);
		spurt_buff = new MyAnimation(0.05f, zhujue.getX()-280, zhujue.getY()-60, new MyRegion(tp.findRegion("spurt_buff"), 3, 1).myRegion);
		double_buff = new MyAnimation(0.1f, zhujue.getX()-280, zhujue.getY()-60, new MyRegion(tp.findRegion("double_buff"), 2, 1).myRegion);
		poison_buff = new MyAnimation(0.1f, zhujue.getX()-280, zhujue.getY()-60, new MyRegion(tp.findRegion("poison_buff"), 3, 1).myRegion);
		// Only the mass is set, so the centre and rotational inertia keep MassData's defaults;
		// impulses below divide by 150, so 30 adds 0.2 to velocity.
		MassData ma = new MassData();
		ma.mass = 150;
		zhujue.getBody().setMassData(ma);
		super_isWord = new boolean[5];
		SuperLightState = 0;
		power = 100;
		attack_cd = 0;
		speed_max = 5;//5-15
		speed_buff = 0;
		PowerConsume = getValue(0);
		FlyConsume = getValue(1);
		AttackConsume = getValue(2);
		// Cached once, but attack() reloads it because the ATTACK branch counts it down.
		attack_buff_time = getValue(3);
		AttackAdd = getValue(4);
		attack_cd_max = getValue(5);
		PoisonConsume = getValue(6);
	}
	/**
	 * Velocity captured by AboutPausePower(true) and restored by AboutPausePower(false).
	 */
	private float old_x,old_y;
	/**
	 * Every change restarts the strip from frame 0 with a 0.1 s frame time, then each case
	 * overrides the region and timing.
	 */
	public void setState(int st){
		State = st;
		zhujue.setCurrentFram(0);
		zhujue.star();
		zhujue.setTime(0.1f);
		switch(st){
		case RUN:
			zhujue.setRegion(region[RUN].myRegion);
			break;
		case ATTACK:
			zhujue.setRegion(region[ATTACK].myRegion);
			zhujue.setTime(0.05f);
			break;
		case JUMP:
			zhujue.setRegion(region[JUMP].myRegion);
			zhujue.setTime(0.3f);
			break;
		case ROLL:
			zhujue.setRegion(region[ROLL].myRegion);
			break;
		case FLY:
			zhujue.setRegion(region[FLY].myRegion);
			break;
		case FALL:
			// FALL keeps the animation stopped so the frame stays 0 until landing restarts it.
			zhujue.stop();
			zhujue.setRegion(region[FALL].myRegion);
			zhujue.setTime(0.2f);
			break;
		case HURT:
			zhujue.setTime(0.3f);
			zhujue.setRegion(region[HURT].myRegion);
			break;
		case DIE:
			zhujue.setRegion(region[DIE].myRegion); 
			break;
		}
		
	}
	/**
	 * Overlays are drawn before the body so they appear behind it; the attack effect hides and
	 * stops itself after its last frame until setSlowMotion shows it again.
	 */
	public void draw(SpriteBatch batch,float parentAlpha){
		if(State == ATTACK){
			attack_buff.setPost(zhujue.getX()-160, zhujue.getY()+40);
			attack_buff.draw(batch, parentAlpha);
			attack_tx.draw(batch, parentAlpha);
			if(attack_tx.isLast()){
				attack_tx.setAlpha(false);
				attack_tx.stop();
			}
		}
		
		if(isSpurt){
			spurt_buff.setPost(zhujue.getX()-220, zhujue.getY()-50);
			spurt_buff.draw(batch, parentAlpha);
			// While spurting, the run strip is forced to 0.05 s frames on every draw; turning
			// spurt off resets it to 0.1.
			if(State == RUN)
			zhujue.setTime(0.05f);
		}
		if(isMagnet){
			magnet_buff.setPost(zhujue.getX()-50, zhujue.getY()-65);
			magnet_buff.draw(batch, parentAlpha);
		}
		if(isPoison){
			poison_buff.setPost(zhujue.getX()-7, zhujue.getY()-25);
			poison_buff.draw(batch, parentAlpha);
		}
		if(isDouble){
			double_buff.setPost(zhujue.getX()-45, zhujue.getY()-60);
			double_buff.draw(batch, parentAlpha);
		}
		zhujue.draw(batch);
	}
	/**
	 * One game tick: slow motion first, then buffs, power, speed and the door while running, then
	 * the per-state transitions.
	 */
	public void logic(){
		zhujue.logic2();
		AboutSlowMotion();
		if(isRun){
			AllBuff();
			if(power<100 && State!=DIE){
				// Example: at skill level 0 power regenerates 0.035 per tick, or 0.07 while
				// spurting, capped at 100.
				if(isSpurt)power += PowerConsume*2;else
				power+= PowerConsume;
				if(power>100)power = 100;
			}
			if(speed_max<15){
				int speed = speed_max;
				if(speed_max<15){
					// The cap grows with distance: x=2000 gives 7+5=12, and from x=3200 on it is
					// clamped to 15, after which this block no longer runs.
					speed_max = 7+(int) (zhujue.getBody().getPosition().x/400);
					if(speed_max>15)speed_max = 15;
				}
				if(speed!=speed_max && speed_max%1==0){
					System.out.println("\u5f53\u524d\u5954\u8dd1\u901f\u5ea6\u4e3a"+(speed_max+speed_buff));
				}
			}
			// Super mode targets a speed of 20 instead of speed_max+speed_buff; a 30 impulse is
			// added each tick while the body is below the target.
			if(isSuper){
				if(zhujue.getBody().getLinearVelocity().x<20){
					zhujue.getBody().applyLinearImpulse(30, 0, zhujue.getBody().getPosition().x,
							zhujue.getBody().getPosition().y, true);
				}
			}else{
				if(zhujue.getBody().getLinearVelocity().x<speed_max+speed_buff){
					zhujue.getBody().applyLinearImpulse(30, 0, zhujue.getBody().getPosition().x,
							zhujue.getBody().getPosition().y, true);
				}	
			}
			
			// The door is tested only when it is ahead of the player or less than 200 behind;
			// touching it moves it off screen and picks a random background type from 1 to 5
			// inclusive.
			if(GameScreen.bg.TheDoor.getX()-getX()>-200){
				if(zhujue.isCliked(GameScreen.bg.TheDoor.rect)){
					zhujue.setAlpha(false);
					GameScreen.bg.TheDoor.setPost(-1000,0);
					GameScreen.bg.setType(MathUtils.random(1, 5), GameScreen.changebg);
				}
			}
		}
		switch(State){
		case RUN:
			// With no contacts anywhere in the world the body is treated as airborne.
			if(GameScreen.boxWorld.getContactCount() == 0){
				Fall();
				JumpState = 1;
			}
			break;
		case DIE:
			// The dead body slides left until the camera is 600 or more ahead, then it sleeps and
			// the display is shown; the isAwake check makes this happen once.
			if(zhujue.getBody().isAwake()){
				if(GameScreen.stage_game.getCamera().position.x-getX()<600){
					zhujue.getBody().setLinearVelocity(-10, 0);
				}else{
					zhujue.getBody().setAwake(false);
					GameScreen.sfDisplay(true);
				}
			}
			break;
		case ROLL:
			// At the end of the roll the character flies if jump is still held, otherwise it
			// falls.
			if(zhujue.isLast()){
				if(GameScreen.jump.state){
					Fly();
				}else{
					Fall();
				}
			}
			break;
		case FLY:
			// Flying drains FlyConsume here and again below whenever power covers it; the 500
			// upward impulse is applied only while vertical speed is under 2.
			power -= FlyConsume;
			if(zhujue.getBody().getLinearVelocity().y<2){
				zhujue.getBody().applyLinearImpulse(0, 500, zhujue.getBody().getPosition().x,
						zhujue.getBody().getPosition().y, true);
			}
			if(power>=FlyConsume){
				power -= FlyConsume;
			}
			else{
				power = 0;
				Fall();
			}
			break;
		case FALL:
			if(zhujue.getCurrentFram() == 0){
				// land once the body touches something
				boolean isc = false;
				for(int i=0;i<GameScreen.boxWorld.getContactList().size;i++){
					if(GameScreen.boxWorld.getContactList().get(i).getFixtureA().getBody().equals(zhujue.getBody())
							||GameScreen.boxWorld.getContactList().get(i).getFixtureB().getBody().equals(zhujue.getBody())){
						isc = true;
						break;
					}
				}
				// Landing needs a contact on this body and a height below 230.
				if(isc && zhujue.getY() < 230){
					zhujue.star();
					Run();
				}
			}
			// Dropping below -150 while running ends the run: buffs close, the body sleeps and the
			// display is shown.
			if(isRun && getY()<-150){
				CloseBuff();
				isRun = false;
				zhujue.getBody().setAwake(false);
				GameScreen.sfDisplay(true);
			}
			break;
		case JUMP:
			// Holding jump when the jump strip reaches frame 1 turns the jump into a roll.
			if(zhujue.getCurrentFram()==1 && GameScreen.jump.state){
				Roll();
			}
			if(zhujue.isLast() && zhujue.getBody().getLinearVelocity().y<0){
				zhujue.stop();
				Fall();
			}
			// When not running and back above -150, running resumes and one saved life is spent
			// and stored at once; the super light's own stop (SuperLightState 1) is not a revival.
			if(!isRun&&SuperLightState!=1){
				if(getY()>-150 ){
					isRun = true;
					GameScreen.sfDisplay(false);
					MainActivity.activity.mygame.SaveLife --;
					Record.saveInt(MainActivity.activity.record.SaveLife, MainActivity.activity.mygame.SaveLife);
				}
			}
			break;
		case HURT:
			// Velocity is zeroed every tick, so the character stands still until the hurt strip
			// finishes.
			zhujue.getBody().setLinearVelocity(0, 0);
			if(zhujue.isLast()){
				if(GameScreen.jump.state){
					if(JumpState == 0)
						Jump();
					else if(JumpState == 1)
						Roll();
					else if(JumpState == 2)
						Fly();
					else if(JumpState == 3)
						Fly();
				}else{
					Fall();
				}
			}
			break;
		case ATTACK:
			// While the last attack frame shows, the body is driven at 30 and attack_buff_time
			// drops 1 per tick outside slow motion; with the base value 10 the dash ends after ten
			// such ticks.
			if(zhujue.isLast()){
				zhujue.stop();
				if(!isSlowMontion){
					zhujue.getBody().setLinearVelocity(30f, 0);
					attack_buff_time -= 1;
				}
				if(attack_buff_time<=0){
					zhujue.getBody().setLinearVelocity(speed_max, 0);
					Fall();
					JumpState = 1;
				}
			}
			// Revival after SaveLife from DIE: once the camera is within 250 of the player,
			// running resumes and one saved life is spent and stored.
			if(!isRun){
				if(GameScreen.stage_game.getCamera().position.x-getX()<=250 ){
					isRun = true;
					GameScreen.sfDisplay(false);
					MainActivity.activity.mygame.SaveLife --;
					Record.saveInt(MainActivity.activity.record.SaveLife, MainActivity.activity.mygame.SaveLife);
				}
			}
			break;
		}
	}
	public float getX() {
		return zhujue.getX();
	}
	public float getY() {
		return zhujue.getY();
	}
	public int getState(){
		return State;
	}


	/**
	 * A grounded run resets JumpState so the next hurt recovery starts from a plain jump.
	 */
	public void Run(){
		setState(RUN);
		JumpState = 0;
	}
	public void Jump(){
		MainActivity.activity.mygame.playSound(2);
		setState(JUMP);
		// With mass 150, an impulse of 2000 adds about 13.3 to vertical speed.
		zhujue.getBody().applyLinearImpulse(0, 2000, zhujue.getBody().getPosition().x,
				zhujue.getBody().getPosition().y, true);
		JumpState = 1;
	}
	/**
	 * Restores full power and 140 ticks of invulnerability. When dead, it saves velocity for the
	 * slow motion, grants 20 ticks of attack and bounces up into ATTACK; otherwise it launches
	 * upward with 4000 into JUMP, and the JUMP branch spends the life once y is above -150.
	 */
	public void SaveLife(){
		power = 100;
		unmatched_time = 140;
		if(State==DIE){
			SlowMotion_end_x = zhujue.getBody().getLinearVelocity().x;
			SlowMotion_end_y = zhujue.getBody().getLinearVelocity().y;
			attack_buff_time = 20;
			attack_buff.setCurrentFram(0);
			zhujue.getBody().setAwake(true);
			zhujue.getBody().applyLinearImpulse(0, 1500, zhujue.getBody().getPosition().x,
					zhujue.getBody().getPosition().y, true);
			setState(ATTACK);
		}else{
			zhujue.getBody().setAwake(true);
			zhujue.getBody().applyLinearImpulse(speed_max, 4000, zhujue.getBody().getPosition().x,
					zhujue.getBody().getPosition().y, true);
			JumpState = 3;
			setState(JUMP);
		}
	}
	public void Fall(){
		setState(FALL);
	}
	public void Roll(){
		setState(ROLL);
		// The impulse equals 150 times (13.3 minus current vy), so the roll always leaves vy near
		// 13.3; at vy=-4 the impulse is 2600, giving -4+2600/150=13.3.
		zhujue.getBody().applyLinearImpulse(0, 2000-zhujue.getBody().getLinearVelocity().y*150, zhujue.getBody().getPosition().x,
				zhujue.getBody().getPosition().y, true);
		JumpState = 2;
	}
	public void Fly(){
		// Does nothing when power cannot cover one tick of flight.
		if(power>=FlyConsume){
		setState(FLY);
		JumpState = 3;
		}
	}
	public void attack() {
		// Saves the current velocity as the value slow motion restores, then spends the cost and
		// restarts the attack timer; with too little power only a sound plays.
		if(power>=AttackConsume){
			MainActivity.activity.mygame.playSound(1);
			SlowMotion_end_x = zhujue.getBody().getLinearVelocity().x;
			SlowMotion_end_y = zhujue.getBody().getLinearVelocity().y;
			power-=AttackConsume;
			attack_buff_time = getValue(3);
			attack_buff.setCurrentFram(0);
			setState(ATTACK);
		}else{
			MainActivity.activity.mygame.playSound(0);
		}
	}
	
	public void hurt(int cutHp) {
		// Ignored when dead or invulnerable; power is floored at 0, and death is left to die().
		if(State!=DIE&&unmatched_time<=0){
			MainActivity.activity.mygame.playSound(3);
			if(power>cutHp)
				power-=cutHp;
			else
				power = 0;
			zhujue.getBody().setLinearVelocity(10,0);
			setState(HURT);
		}
		
	}
	
	public void die() {
		MainActivity.activity.mygame.playSound(4);
		setState(DIE);
		power = 0;
		CloseBuff();
		isRun = false;
	}
	
	public void addPower(float many) {
		if(power+many<100){
			power += many;
		}else{
			power = 100;
		}
	}
	public void setGameScreen(GamestartScreen gamescreen) {
		GameScreen = gamescreen;
	}
	public MyBodyAnimation getAni(){
		return zhujue;
	}
	public void setPause(boolean is) {
		// Pausing stops the strip and puts the body to sleep; resuming restarts both.
		if(is){
			zhujue.stop();
			zhujue.getBody().setAwake(false);
		}else{
			zhujue.star();
			zhujue.getBody().setAwake(true);
		}
	}
	public void setSuper(boolean is) {
		// Dead characters cannot enter or leave super mode.
		if(State==DIE)return;
		if(!is){
			// Leaving super mode restores the level music, clears the word flags and their boxes,
			// and ends the spurt that SuperLight started.
			MainActivity.activity.mygame.playMusic(GameScreen.bg.type+1);
			super_state = 0;
			for(int i=0;i<super_isWord.length;i++){
				super_isWord [i] = false;
			}
			setSuperWord(0);
			GameScreen.box_light3.setAlpha(false);
			GameScreen.bg.superbg.setAlpha(false);
			
			speed_buff = 0;
			isSpurt = false;
			zhujue.getBody().setLinearVelocity(speed_max, zhujue.getBody().getLinearVelocity().y);
			if(State == RUN)
				zhujue.setTime(0.1f);
		}
		// Entering super mode jumps, records the start x and begins the light sequence.
		if(is){
			Jump();
			Super_startX = zhujue.getX()-20;
			setSuperLight();
		}
		isSuper = is;
	}

	/**
	 * Indexes super_isWord for each box_word, so box_word may hold at most 5 entries; exactly 5
	 * triggers super mode.
	 */
	public void setSuperWord(int many) {
		super_word = many;
		for(int i=0;i<GameScreen.box_word.length;i++){
			GameScreen.box_word[i].setAlpha(super_isWord[i]);
		}
		if(super_word ==5){
			MainActivity.activity.mygame.playSound(13);
			setSuper(true);
		}
	}
	
	public void AllBuff() {
		// count down the active buffs
		if(isMagnet){
			magnet_time--;
			if(magnet_time<=0)isMagnet = false;
		}
		// Spurt time is frozen during super mode so the super spurt lasts until setSuper(false).
		if(isSpurt&&!isSuper){
			spurt_time--;
			if(spurt_time<=0){
				speed_buff = 0;
				zhujue.getBody().setLinearVelocity(speed_max, zhujue.getBody().getLinearVelocity().y);
				zhujue.setTime(0.1f);
				isSpurt = false;
			}
		}
		if(isPoison){
			// Poison drains power every tick (0.2 at skill 0), and the world gravity is reset to
			// (0,-45) when it ends.
			poison_time--;
			if(power>PoisonConsume)
			power -= PoisonConsume;
			else
				power = 0;
			if(poison_time<=0){
				zhujue.getBody().getWorld().setGravity(new Vector2(0, -45));
				isPoison = false;
			}
		}
		if(isDouble){
			double_time--;
			if(double_time<=0)isDouble = false;
		}
		if(unmatched_time>0) unmatched_time--;
	}
	/**
	 * Ends buffs at once without touching their timers, which are reset by whatever next grants
	 * the buff.
	 */
	public void CloseBuff(){
		// end all buffs that are still active
		if(isMagnet){
			isMagnet = false;
		}
		if(isSpurt){
			speed_buff = 0;
			zhujue.getBody().setLinearVelocity(speed_max, zhujue.getBody().getLinearVelocity().y);
			isSpurt = false;
		}
		if(isPoison){
			zhujue.getBody().getWorld().setGravity(new Vector2(0, -45));
			isPoison = false;
		}
		if(isDouble){
			isDouble = false;
		}
	}
	/**
	 * Velocity to restore after slow motion, captured by attack() or SaveLife.
	 */
	private float SlowMotion_end_x,SlowMotion_end_y;
	private int SlowMotion_time;
	private boolean isSlowMontion;
	/**
	 * Starts 30 ticks of slow motion, adds the on-hit power and shows the hit effect just ahead of
	 * the body.
	 */
	public void setSlowMotion() {
		isSlowMontion = true;
		SlowMotion_time = 30;
		addPower(AttackAdd);
		attack_tx.setAlpha(true);
		attack_tx.setCurrentFram(0);
		attack_tx.star();
		attack_tx.setPost(zhujue.getX()+50, zhujue.getY()+40);
	}
	public void AboutSlowMotion() {
		if(isSlowMontion){
			if(SlowMotion_time > 0 ){
				SlowMotion_time--;
				// Set every tick because physics would otherwise accelerate the body; a saved x
				// velocity of 10 becomes 2, then is restored to 10.
				zhujue.getBody().setLinearVelocity(SlowMotion_end_x/5,SlowMotion_end_y/5);
			}else{
				//end
				zhujue.star();
				zhujue.getBody().setLinearVelocity(SlowMotion_end_x,SlowMotion_end_y);
				isSlowMontion = false;
			}
		}
	}
	
	/**
	 * Turns skill levels into rates; for example attack cd is 70*(6-0.4*level), which is 420 at
	 * level 0 and 280 at level 5. Any other type returns 0.
	 */
	public float getValue(int type){
		float value = 0.0f;
		switch (type) {
		case 0:// power regeneration
			value = 0.035f+MainActivity.activity.mygame.Skill_Lv[0]*0.003f;
			break;
		case 1:// fly cost
			value = 0.1f-MainActivity.activity.mygame.Skill_Lv[1]*0.004f;
			break;
		case 2:// attack cost
			value = 25-MainActivity.activity.mygame.Skill_Lv[2]*1;
			break;
		case 3:// attack duration
			value = 10+MainActivity.activity.mygame.Skill_Lv[3]*0.6f;
			break;
		case 4:// power gained on hit
			value = 25+MainActivity.activity.mygame.Skill_Lv[4]*1;
			break;
		case 5:// attack cd
			value = 70*(6-MainActivity.activity.mygame.Skill_Lv[5]*0.40f);
			break;
		case 6:// poison drain
			value = 0.2f-MainActivity.activity.mygame.Skill_Lv[6]*0.02f;
			break;
		}
		return value;
	}

	/**
	 * Suspends running and puts the body to sleep while the super background fades in from 0.
	 */
	public void setSuperLight() {
		Jump();
		zhujue.getBody().setAwake(false);
		isRun = false;
		GameScreen.superbg.setAlphaValue(0);
		SuperLightState = 1;
		SuperLightChange_cd = 20;
	}
	/**
	 * Called per tick: the fade in adds 0.05, so full opacity takes 20 calls, then 20 more ticks
	 * of cooldown. After that the level is rebuilt as two maps 1280 apart starting at the player,
	 * running resumes with a +5 spurt, and the fade out starts.
	 */
	public void SuperLight() {
		if(SuperLightState==1){
			if(GameScreen.superbg.getAlphaValue()<1)
			{		GameScreen.superbg.setAlphaValue(GameScreen.superbg.getAlphaValue()+0.05f);
					if(GameScreen.superbg.getAlphaValue()>=1)
						GameScreen.superbg.setAlphaValue(1);
			}
			if(GameScreen.superbg.getAlphaValue()>=1){// fully faded in
				if(SuperLightChange_cd >0)
					SuperLightChange_cd --;
				if(SuperLightChange_cd <=0){
					GameScreen.bg.TheDoor.setPost(-1000,0);
					MainActivity.activity.mygame.playMusic(7);
					GameScreen.bg.map[0].ClearAll();
					GameScreen.bg.map[1].ClearAll();
					GameScreen.bg.map[0].AddMap(getX()-20, 0, 2,GameScreen.bg.type, GameScreen.bit_ui, GameScreen);
					GameScreen.bg.map[1].AddMap(GameScreen.bg.map[0].getX()+1280, 0, 3,GameScreen.bg.type, GameScreen.bit_ui, GameScreen);
					super_state = 6;
					GameScreen.bg.superbg.setAlpha(true);
					GameScreen.box_light3.setAlpha(true);
					speed_buff = 5;
					isSpurt = true;
					isRun = true;
					zhujue.getBody().setAwake(true);
					zhujue.getBody().setLinearVelocity(speed_max+speed_buff, 0);
					zhujue.getBody().applyLinearImpulse(0, 2000, zhujue.getBody().getPosition().x,
							zhujue.getBody().getPosition().y, true);
					SuperLightState = 2;
				}
		}
			return;
		}
		if(SuperLightState==2){// fade out
			GameScreen.superbg.setAlphaValue(GameScreen.superbg.getAlphaValue()-0.05f);
			// The fade out stops at 0.1 or below, which ends the sequence.
			if(GameScreen.superbg.getAlphaValue()<=0.1){
				SuperLightState = 0;
			}
		}
	}
	/**
	 * Call with true before false; otherwise the velocity restored is whatever was last saved.
	 */
	public void AboutPausePower(boolean is){
				if(is){
					old_x = zhujue.getBody().getLinearVelocity().x;
					old_y = zhujue.getBody().getLinearVelocity().y;
				}else{
					zhujue.getBody().setAwake(true);
					zhujue.getBody().setLinearVelocity(old_x, old_y);
				}
	}
}
