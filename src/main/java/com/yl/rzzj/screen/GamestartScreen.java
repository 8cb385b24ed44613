/*
 * Runs one play session of a side-scrolling runner built on libGDX stages and a Box2D world. init
 * builds the UI sprites and buttons, the hero, the background and the physics floor and ceiling,
 * and the draw_* methods put them on the background, game and UI stages. logic runs once per
 * frame: it fades in a ready overlay, then advances the hero, the score, the camera, the map and
 * the background layers. eventDown hit-tests presses and plays click sounds, while eventUp reads
 * and clears each button's state flag and performs the action. logic2_num draws the counters and
 * overlays each frame, and setEnd shows the result panel and saves score and gold through Record.
 */
package com.yl.rzzj.screen;

import MyClass.MyButton;
import MyClass.MyNum;
import MyClass.MyScreen;
import MyClass.MySprite;
import MyClass.Record;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.prilanor.rzzjnew.MainActivity;
import com.yl.rzzj.role.Zhujue;
import com.yl.rzzj.until.TheBackGround;

public class GamestartScreen extends MyScreen
{
	public TheBackGround bg;//背景
	public MyButton jump;//跳跃按钮
	private MyButton pause;//暂停按钮
	public Zhujue zhujue;//生成主角
	/**
	 * isPause follows whether the pause panel is on the stage (set only in setPause); isEnd is set
	 * by setEnd and blocks the pause button, the back key and reviving.
	 */
	private boolean isPause,isEnd;
	/**
	 * On-screen counters that step toward their targets a few units per frame in logic2_num, so
	 * totals roll up rather than jump.
	 */
	private int endscore,endgold,rightgold;
	public int door;
	
	//=====UI设计
	private MySprite hp_box,hp,propbox,
	 box_light1,box_light2,
	 sf_ico,sf_text,sf_x,box_bg,
	 score_box,jump_ico,endbox;
	public MySprite box_light3,box_word_x;
	public MySprite[] box_word;
	private MySprite[] star_a,star_b;
	private MyButton sf_box;
		/**
		 * sf_cd counts frames between jitter moves of the revive prompt; sf_time counts the frames
		 * left before the run ends, and sfDisplay resets it to 200.
		 */
		private int sf_cd,sf_time;
	
	//====免死冷却
	private int sf_down;

	/**
	 * Direction flag for the two sliding box lights in TheBox.
	 */
	private boolean light_state;
	
	//技能
	private boolean canAttack;
	private MyButton attack;
	private MySprite attack_bg,attack_ico,attack_red,attack_text;
  
	//暂停UI
	private MySprite pausebox;
	private MyButton pausestart,pauselist,pausereplay;

	//结束UI
	private MyButton endback,endreplay;//返回，重新开始

	//贴图
	public TextureAtlas bit_ui,
	  bit_bg,
	  bit_road,
	  bit_role,
	  bit_monster;
  public MySprite superbg;

  private MySprite readybg;

  public boolean isReady;

  /**
   * Any ChangeState above zero makes logic2_num draw changebg over the UI.
   */
  public int ChangeState,change_cd;
  public MySprite changebg;
  private int endaddgold;
  public int AddGold;
  /**
   * False while paused; it gates hero logic, scoring, the revive cooldown, the camera and the
   * attack cooldown.
   */
  public boolean LogicRun;
  private boolean replay;
  /**
   * Whole units of the hero body's x position, never below 0; it drives the stars, the best score
   * and the end total.
   */
  public int Score;
	public GamestartScreen(TextureAtlas bit_ui,TextureAtlas bit_bg,TextureAtlas bit_road,TextureAtlas bit_role,TextureAtlas bit_monster){
		
		this.bit_ui=bit_ui;
		this.bit_bg=bit_bg;
		this.bit_road=bit_road;
		this.bit_role=bit_role;
		this.bit_monster=bit_monster;
	}

	/**
	 * Expects at least five atlases, in the order ui, bg, road, role, monster.
	 */
	public GamestartScreen(TextureAtlas[] tp){
	 this.bit_ui=tp[0];
		this.bit_bg=tp[1];
		this.bit_road=tp[2];
		this.bit_role=tp[3];
		this.bit_monster=tp[4];	
	}
	
	@Override
	public void init()
	{
	 LogicRun=true;
	 rightgold=0;
	 endscore=0;
	 endgold=0;
   endaddgold=0;
	 
	 // The run's gold counter lives on the activity, so it is zeroed here for rightgold and the
	 // end totals to start from 0.
	 MainActivity.activity.Gold=0;
   AddGold=0;
	 Score=0;
	 door=0;
	 
	//======================初始化UI
	 
	  pause = new MyButton(2, 410, bit_ui, "pause_a", "pause_b");//暂停按钮
    hp_box = new MySprite(58, 435, bit_ui, "hp_a");//生命值
    hp = new MySprite(58, 435, bit_ui, "hp_b");//生命值
    sf_ico = new MySprite(60, 385, bit_ui, "sf_ico");//锁头图标
    sf_x=new MySprite(120,385,bit_ui,"boxword_x");
    score_box = new MySprite(760, 390, bit_ui, "score_box");//得分框
    
    jump = new MyButton(2, 2, bit_ui, "jump_box_a", "jump_box_b");//跳跃按钮
    jump_ico = new MySprite(42, 42, bit_ui, "jump_pointer");//跳跃指示
    
    sf_box = new MyButton(300, 80, bit_ui, "sf_a", "sf_b");//生命之锁
    sf_text = new MySprite(300, 78, bit_ui, "sf_text");//生命之锁
    	sf_down=0;
    	
    propbox=new MySprite(297,5,bit_ui,"box");//解锁盒子
    
    box_light1=new MySprite(245,42,bit_ui,"box_light");//光效
    box_light2=new MySprite(390,-2,bit_ui,"box_light");//光效
    
    box_bg=new MySprite(305,18,bit_ui,"boxword_bg");//解锁盒子
    
    box_word=new MySprite[5];
    box_word[0]=new MySprite(311,15,bit_ui,"boxword_n");
    box_word[1]=new MySprite(344,16,bit_ui,"boxword_i");
    box_word[2]=new MySprite(369,15,bit_ui,"boxword_n");
    box_word[3]=new MySprite(404,17,bit_ui,"boxword_j");
    box_word[4]=new MySprite(435,17,bit_ui,"boxword_a");
    
    box_word_x=new MySprite(500,15,bit_ui,"boxword_x");
    
    box_light3=new MySprite(215,-35,bit_ui,"box_light_b");
    box_light3.setAlpha(false);//光效

		attack=new MyButton(685,2,bit_ui,"fight_a","fight_b");
    attack_ico=new MySprite(690,15,bit_ui,"fight_cd_a");
    attack_bg=new MySprite(667,-13,bit_ui,"fight_bg");
    attack_bg.setAlpha(false);
    attack_red=new MySprite(692,10,bit_ui,"fight_cd_b");
    attack_red.setAlphaValue(0.7f);
    attack_text=new MySprite(685,30,bit_ui,"fight_cd_text");
    CanAttack(true);
    
    //暂停UI
    pausebox = new MySprite(221, 64, bit_ui, "pause_bg");
    pausestart=new MyButton(460,320,bit_ui,"pause_start_a","pause_start_b");
    pauselist=new MyButton(460,245,bit_ui,"pause_list_a","pause_list_b");
    pausereplay = new MyButton(460, 170, bit_ui, "pause_replay_a","pause_replay_a");
    
    //结束UI
    endbox=new MySprite(149,55,bit_ui,"end_box");
    star_a=new MySprite[3];
    star_b=new MySprite[3];
    for(int i=0;i<3;i++){
      star_a[i]=new MySprite(180+i*50,340+i*5,bit_ui,"end_star_a");
      star_b[i]=new MySprite(180+i*50,340+i*5,bit_ui,"end_star_b");
    }
    endback = new MyButton(547, 315, bit_ui, "end_back_a","end_back_b");
    endreplay = new MyButton(550, 65, bit_ui, "end_replay_a","end_replay_b");
    
    sfDisplay(false);
		
		//初始化主角
		zhujue=new Zhujue(-200f,300f,bit_role,stage_ui,boxWorld);//初始化主角
		zhujue.setGameScreen(this);//赋予主角控制权限
		zhujue.getAni().changeRect(105, 32, 65, 75);
		zhujue.setPause(true);
		boxWorld.setGravity(new Vector2(0,-45));//设置重力
		
		//初始化背景

		bg = new TheBackGround(1, bit_bg, this);//游戏背景

		 changebg=new MySprite(0,0,bit_bg,"change");
	 ChangeState=0;
	 
	 superbg=new MySprite(0,0,bit_bg,"change");
	 
	 readybg=new MySprite(0,0,bit_bg,"change");
	
	 
      // One EdgeShape is reused for both boundaries; Box2D copies the shape when createFixture
      // runs, so re-setting edge afterwards leaves the earlier fixture unchanged.
      BodyDef bd = new BodyDef();//实体定义坐标
		//BodyDef: 用于描述刚体的一些属性，比如质量、速度、转动惯量、位置、角度等等

		Body groundBody = boxWorld.createBody(bd);//创建ground物体
		EdgeShape edge = new EdgeShape();//定义一条边
		//EdgeShape：用于描述2D边缘形状的Shape派生类。 
		FixtureDef boxShapeDef = new FixtureDef();//夹具
		boxShapeDef.shape = edge;
		
		//下边界
		edge.set(new Vector2(-5, -5), new Vector2(5000 * 10, -5));
		groundBody.createFixture(boxShapeDef);
		
		//上边界
		edge.set(new Vector2(-5, 10.2f), new Vector2(5000 * 10, 10.2f));
		groundBody.createFixture(boxShapeDef);

		MainActivity.activity.mygame.playMusic(2);
	}

	@Override
	public void draw_bg(){
		stage_bg.addActor(bg);
	}
	
	@Override
	public void draw(){
	 stage_game.addActor(zhujue);// 主角
	}
	
	@Override
	public void draw_ui(){
		stage_ui.addActor(hp_box);//生命
    stage_ui.addActor(pause);//暂停按钮
    stage_ui.addActor(sf_ico);//锁头图标
    stage_ui.addActor(sf_x);
    stage_ui.addActor(score_box);//分数

    stage_ui.addActor(jump);//跳跃按钮
    stage_ui.addActor(jump_ico);//跳跃指示
    
    stage_ui.addActor(sf_box);//生命之锁
    stage_ui.addActor(sf_text);//生命之锁
    
    stage_ui.addActor(propbox);
    
    stage_ui.addActor(box_light1);
    stage_ui.addActor(box_light2);
    
    stage_ui.addActor(box_light3);
    
    stage_ui.addActor(box_bg);
    
    // Each letter sprite gets its alpha flag turned off every time draw_ui runs.
    for(int i=0;i<box_word.length;i++){
	  box_word[i].setAlpha(false);	
	  stage_ui.addActor(box_word[i]);
    }
    
    stage_ui.addActor(box_word_x);
    
    stage_ui.addActor(attack_bg);
    stage_ui.addActor(attack);
    stage_ui.addActor(attack_ico);
	}
	
	@Override
	public void logic()
	{
	  //====游戏时间逻辑
	  if(!isReady){
	   // Alpha drops 0.05 per frame; from an alpha of 1 the overlay is gone after 20 frames, and
	   // only then does the run start.
	   readybg.setAlphaValue(readybg.getAlphaValue()-0.05f);
	   if(readybg.getAlphaValue()<=0){
	    isReady=true;
	    zhujue.setPause(false);
	   }
	  }else{

	   if(LogicRun){
	    zhujue.logic();
	    //取分数
      if((int)((zhujue.getAni().getBody().getPosition().x))<1){
        Score=0;
      }else{
        Score=(int)((zhujue.getAni().getBody().getPosition().x));
      }
      //冷却
      if(sf_down>0)
      sf_down--; 
      // The camera follows only in running frames, so it stays put while paused.
      AboutCamera();
	   }
    //====地图块逻辑
    AboutMap();  
    bg.TheLight(zhujue,changebg);
    zhujue.SuperLight();
    TheBox();
	  }
     

	  
    // Per background type, one layer slides left 25 px a frame until it reaches its rest x, then
    // snaps exactly onto it.
    if(bg!=null){
     
   	  switch(bg.type){
   	  	
   	   case 1:
   	    if(bg.l_a_a!=null){
      	 // Example for type 1: at x 130 the layer moves to 105, then 80; at 80 the else branch
      	 // snaps it back to 84.
      	 if(bg.l_a_a.getX()>84){
      	  // Only type 1 also waits for the hero to pass x 0, since the hero starts at x -200.
      	  if(zhujue.getX()>0)
      	   bg.l_a_a.setPosition(bg.l_a_a.getX()-25,bg.l_a_a.getY()); 
      	 }else if(bg.l_a_a.getX()!=84){
      	  bg.l_a_a.setPosition(84,bg.l_a_a.getY()); 
      	 }
   	    }
   	  	break;
   	  	
   	   case 2:
   	    if(bg.l_b_a!=null){
      	 if(bg.l_b_a.getX()>143){
      	 	 
      	  bg.l_b_a.setPosition(bg.l_b_a.getX()-25,bg.l_b_a.getY()); 
      	 }else if(bg.l_b_a.getX()!=143){
      	  bg.l_b_a.setPosition(143,bg.l_b_a.getY()); 
      	 }
   	    }
   	  	break;
   	  	
   	   case 3:
   	    if(bg.smallBg!=null){
      	 if(bg.smallBg.getX()>0){
      	  bg.smallBg.setPosition(bg.smallBg.getX()-25,bg.smallBg.getY()); 
      	 }else if(bg.smallBg.getX()!=0){
      	  bg.smallBg.setPosition(0,bg.smallBg.getY()); 
      	 }
   	    }
   	  	break;
   	  	
   	   case 4:
   	      if(bg.l_d_a!=null){
      	 if(bg.l_d_a.getX()>20){
      	 	 
      	  bg.l_d_a.setPosition(bg.l_d_a.getX()-25,bg.l_d_a.getY()); 
      	 }else if(bg.l_d_a.getX()!=20){
      	  bg.l_d_a.setPosition(20,bg.l_d_a.getY()); 
      	 }
   	    }
   	  	break;
   	  	
   	   case 5:
   	    if(bg.l_e_a!=null){
      	 if(bg.l_e_a.getX()>0){
      	 	 
      	  bg.l_e_a.setPosition(bg.l_e_a.getX()-25,bg.l_e_a.getY()); 
      	 }else if(bg.l_e_a.getX()!=0){
      	  bg.l_e_a.setPosition(0,bg.l_e_a.getY()); 
      	 }
   	    }
   	  	break;
   	  
   	  }
	  
	  }
	}
	
	@Override
	public void eventDown()
	{	 
	  if(isReady){
	 //=====点击事件
    if (!isEnd && !sf_text.getAlpha()&& zhujue.SuperLightState != 1)
		 {
       //暂停
		   if (pause.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		     MainActivity.activity.mygame.playSound(0);
		    }
		  }
		// A revive press counts only while running, with at least one life stored and the cooldown
		// over.
		if (LogicRun && MainActivity.activity.mygame.SaveLife > 0 && sf_down<=0)
		 {
     //免死
		   if (sf_box.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		     MainActivity.activity.mygame.playSound(0);
		    }
		 }
    if (zhujue.isRun && LogicRun)
		 {
		  //跳跃事件
		   if (zhujue.getState() !=Zhujue.ATTACK && jump.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		    
                 // JumpState chooses the move: 0 jumps, 1 rolls, and both 2 and 3 fly.
                 if(zhujue.JumpState==0){
                  zhujue.Jump();
                 }else if(zhujue.JumpState==1){
                  zhujue.Roll();
                 }else if(zhujue.JumpState==2){
                  zhujue.Fly();
                 }else if(zhujue.JumpState==3){
                  zhujue.Fly();
                 }
                 
              // Moving the indicator to y 83 gives the pressed look; eventUp returns it to 42.
              jump_ico.setPosition(jump_ico.getX(),83);
		    }
		    
		    //技能事件
		    if(canAttack && zhujue.power>=zhujue.AttackConsume){
		     if (attack.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
        {
         attack_bg.setAlpha(true);
         CanAttack(false);
         zhujue.attack();
        }
		    }
		
		  }

		if (isPause)
		 {
		  if (pauselist.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		     MainActivity.activity.mygame.playSound(0);
		    }
		  else if (pausestart.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		     MainActivity.activity.mygame.playSound(0);
		    }
		  else if (pausereplay.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		     MainActivity.activity.mygame.playSound(0);
		    }
		 }
		if (isEnd)
		 {
		  if (endback.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
		    {
		     MainActivity.activity.mygame.playSound(0);
		    }
        else if (endreplay.isCliked(TouchX-Camera_move_x, UI_TouchY-Camera_move_y))
            {
              MainActivity.activity.mygame.playSound(0);
            }
		 }
	  }
	}
	
	@Override
	public void eventMove()
	{

	}
	
	@Override
	public void eventUp()
	{

	 // Each state flag is cleared before its action so one release acts only once.
	 if(pause.state){
	  pause.setState(false);
	  // LogicRun is flipped first, and the hero's power handling, body sleep and pause panel are
	  // all derived from the new value; the same steps recur in Pause and KeyBackListener.
	  LogicRun=!LogicRun;
    zhujue.AboutPausePower(!LogicRun);
    zhujue.getAni().getBody().setAwake(LogicRun);
    setPause(!LogicRun);
	 }
	 if(jump.state){
	  jump.setState(false);
	  jump_ico.setPosition(jump_ico.getX(),42);
	 }
	 if(attack.state){
	  attack.setState(false);
	  attack_bg.setAlpha(false);
	 }else{
		 //=====缓降
		 if(zhujue.getState()==Zhujue.FLY&&zhujue.JumpState==3){
			zhujue.Fall();
		 }
		}

	 if(sf_box.state){
	   sf_box.setState(false);
	   // After the run has ended, a revive release only clears the flag.
	   if(!isEnd){
	   	sf_down=100;
      zhujue.SaveLife();
	   }
	 }
	 if(pauselist.state){
	  pauselist.setState(false);
	  // Leaves the run through a load screen with argument 1, as endback does.
	  MainActivity.activity.mygame.setScreen(new MyLoadScreen(1));
	 }
	 if(pausestart.state){
	  pausestart.setState(false);
	  LogicRun=!LogicRun;
    zhujue.AboutPausePower(!LogicRun);
    zhujue.getAni().getBody().setAwake(LogicRun);
    setPause(!LogicRun);

	 }
	 
	 if(pausereplay.state){
	  pausereplay.setState(false);
	  // Set before the new screen is created so this screen's Dispose keeps the shared atlases.
	  replay=true;
		MainActivity.activity.mygame.setScreen(new GamestartScreen(bit_ui,bit_bg,bit_road,bit_role,bit_monster));

	 }
	 if(endback.state){
	  endback.setState(false);
	  MainActivity.activity.mygame.setScreen(new MyLoadScreen(1));
	 }
	 if(endreplay.state){
	  endreplay.setState(false);
	  replay=true;
		MainActivity.activity.mygame.setScreen(new GamestartScreen(bit_ui,bit_bg,bit_road,bit_role,bit_monster));

   }

	}

	@Override
	public void Dispose()
	{
		bg.dispose();
		// A replay hands these atlases on to the new run, so they stay loaded.
		if(replay) return;
		bit_ui.dispose();
		bit_bg.dispose();
		bit_road.dispose();
		bit_role.dispose();
		bit_monster.dispose();
	}

	@Override
	public  void Pause(){
	 //暂停按钮
    LogicRun=!LogicRun;
    zhujue.AboutPausePower(!LogicRun);
    zhujue.getAni().getBody().setAwake(LogicRun);
	  setPause(!LogicRun);
	}

	@Override
	public void KeyBackListener()
	{
	 
		if(!isEnd){
       // The back key toggles pause only while the run is live and the revive prompt's alpha flag
       // is off.
       if(sf_text!=null && !sf_text.getAlpha()){
        LogicRun=!LogicRun;
        zhujue.AboutPausePower(!LogicRun);
        zhujue.getAni().getBody().setAwake(LogicRun);
        setPause(!LogicRun);
       }
		}
	}
	
	@Override
	public void logic2_num()
	{
  //绘制字体
	 if(LogicRun&&!canAttack){
	  // The cooldown counts down one per running frame; the red bar is 97 px wide scaled by what
	  // remains, e.g. 50 of 100 left gives 48 px.
	  zhujue.attack_cd--;
     // This batch wraps only the cooldown drawing; the drawing below opens its own batch.
     stage_ui.getSpriteBatch().begin();
     attack_red.drawPart((int)(97*zhujue.attack_cd/zhujue.attack_cd_max),(int)attack_red.getHeight(),stage_ui);
     attack_text.draw(stage_ui.getSpriteBatch(), 1);
     stage_ui.getSpriteBatch().end();
     if(zhujue.attack_cd<=0){
      CanAttack(true);
     }
	 }
	 
   stage_ui.getSpriteBatch().begin();
	 //生命
	 if(MainActivity.activity.mygame.SaveLife<0){
	  MainActivity.activity.mygame.SaveLife=0;
	 }
	 
	 MyNum.drawNum(bit_ui.findRegion("num_b"), MainActivity.activity.mygame.SaveLife, 150, 385, true,stage_ui);
	 
	//总分数
   MyNum.drawNum2(bit_ui.findRegion("num_c"), MainActivity.activity.mygame.Score, 740, 450, true,stage_ui);
    //分数
   MyNum.drawNum2(bit_ui.findRegion("num_c"), Score, 740, 430, true,stage_ui);
    //血魔
   if(rightgold<MainActivity.activity.Gold){
   	rightgold++;
   }
   
   MyNum.drawNum2(bit_ui.findRegion("num_c"), rightgold, 740, 413, true,stage_ui);
    //货币
   MyNum.drawNum2(bit_ui.findRegion("num_c"), MainActivity.activity.mygame.RMB, 740, 392, true,stage_ui);
	 
	 if(isEnd){
    //绘制分数
    if(endscore!=Score){
	    // Steps of 25 can overshoot: with Score 60 the counter shows 25, 50, 75, then snaps to 60.
	    if(endscore<Score){
	     endscore+=25;
	    }else{
	     endscore=Score;
	    }
	  }
     MyNum.drawNum(bit_ui.findRegion("num_a"), endscore, 340, 270, true,stage_ui); 
     
     // Gold is an int here, so the division truncates: 57 gold shows as 5, reached in steps of 2.
     if(endgold!= MainActivity.activity.Gold/10){
	    if(endgold< MainActivity.activity.Gold/10){
	     endgold+=2;
	    }else{
	     endgold=MainActivity.activity.Gold/10;
	    }
	   }
     MyNum.drawNum(bit_ui.findRegion("num_a"), endgold, 340, 202, true,stage_ui);
     
      if(endaddgold!=AddGold){
	     if(endaddgold<AddGold){
	      endaddgold+=1;
	     }else{
	      endaddgold=AddGold;
	     }
	    }
     MyNum.drawNum(bit_ui.findRegion("num_a"), endaddgold, 390, 125, true,stage_ui);
	 }
	  // The health bar is 2.28 px per power point, so 100 power fills 228 px.
	  hp.drawPart((int) (zhujue.power*2.28), 24, stage_ui);
	  MyNum.drawNum(bit_ui.findRegion("num_b"), zhujue.super_word, 530, 15, true,stage_ui);
	
	  // Overlays are drawn last so they cover the counters and UI.
	  if(!isReady){
	    readybg.draw(stage_ui.getSpriteBatch(),1);
	  }
   
    if(ChangeState>0){
       changebg.draw(stage_ui.getSpriteBatch(),1);
    }
    
     if(zhujue.SuperLightState>0){
       superbg.draw(stage_ui.getSpriteBatch(),1);
     } 
	  
   stage_ui.getSpriteBatch().end();
	}
	
	public void TheBox(){
	  // Starting at x 245 and 390, the two lights trade places back and forth, each reversal
	  // triggered when the leading light reaches x 390.
	  if(light_state){
	 	 
      box_light1.setPosition(box_light1.getX()+1,box_light1.getY());
      box_light2.setPosition(box_light2.getX()-1,box_light2.getY());
      
      if(box_light1.getX()>=390){
      	light_state=!light_state;
      }
	 
	  }else{
      box_light1.setPosition(box_light1.getX()-1,box_light1.getY());
      box_light2.setPosition(box_light2.getX()+1,box_light2.getY());
      
      if(box_light2.getX()>=390){
      	light_state=!light_state;
      }
	  }
	  
	  if (sf_text.getAlpha())
		 {
		  sf_cd++;
		  // Every fifth frame the prompt jumps to a random spot within 10 px of (300, 78) to shake
		  // it.
		  if (sf_cd == 5)
		    {
		      sf_text.setPosition(300+MathUtils.random(-10,10), 78+MathUtils.random(-10,10));
		      sf_cd = 0;
		    }

		  // With sf_time at 200, the player has 200 frames to revive before the run ends and the
		  // hero's alpha flag is turned off.
		  if (sf_time >0)
		    {
		      sf_time--;
		    }
		  else
		    {
		     setEnd(true);
		     sfDisplay(false);
		     zhujue.getAni().setAlpha(false);

		    }
		 }
	}

	//免死显示
	public void sfDisplay(boolean is){
		if(is){
			MainActivity.activity.mygame.playSound(4);
		}
		 // sf_time is reset whether the prompt is shown or hidden, so each showing gets the full
		 // 200 frames.
		 sf_time = 200;
		 sf_box.setAlpha(is);
     sf_text.setAlpha(is);
	}

  public void CanAttack(boolean is){
    if(is){
      attack_ico.setAlpha(true);
      attack_text.setAlpha(false);
      attack_red.setAlpha(false);
    }else{
      // Starting the cooldown refills attack_cd to its maximum and switches the icon over to the
      // red bar and text.
      zhujue.attack_cd=zhujue.attack_cd_max;
      attack_ico.setAlpha(false);
      attack_text.setAlpha(true);
      attack_red.setAlpha(true);
    }
    canAttack=is;
  }
	//镜头移动
	public void AboutCamera(){
	 // The camera follows only after the hero passes x 150, while running and not in state DIE. It
	 // keeps the hero 250 px left of centre at a fixed y of 240.
	 if (zhujue.getX() > 150&&zhujue.isRun&&zhujue.getState() !=Zhujue.DIE)
     {
       
       stage_game.getCamera().position.set(zhujue.getX()+250, 240, 0f); 
     
       // The background moves only in frames where the camera moves.
       bg.BgMove(zhujue,stage_game);
			
     }
	}
	
	//有关地图
	public void AboutMap(){
	  bg.MapLogic(bit_ui,this);
	}
  public void setPause(boolean is){
	 // Music is paused or resumed only when the isMusic setting is on.
	 if(is){
	  if(MainActivity.activity.mygame.isMusic){
	   MainActivity.activity.mygame.MyMusic.pause();
	  }
	  stage_ui.addActor(pausebox);
	  stage_ui.addActor(pausestart);
	  stage_ui.addActor(pauselist);
	  stage_ui.addActor(pausereplay);
	 }else{
	  if(MainActivity.activity.mygame.isMusic){
	   MainActivity.activity.mygame.MyMusic.play();
	  }
		pausebox.remove();
		pausestart.remove();
		pauselist.remove();
		pausereplay.remove();
	 }
	 isPause=is;
	}
	
	public void setEnd(boolean is){
	 if(is){
	   stage_ui.addActor(endbox);
	   for(int i=0;i<3;i++){
      stage_ui.addActor(star_a[i]);	 	
	   }
      // One filled star per full 1500 points, at most three: Score 3200 gives two, 6000 gives
      // three.
      for(int i=0;i<Score/1500;i++){
       if(i<3){
       	stage_ui.addActor(star_b[i]);
       }
      }	   
	   stage_ui.addActor(endback);
	   stage_ui.addActor(endreplay);
	   }else{
      endbox.remove();
      for(int i=0;i<3;i++){
        star_a[i].remove();	
        star_b[i].remove();
      }
      endback.remove();
      endreplay.remove();
	   }
	   // Distance gold is one per 500 world units of the body's x: x 1250 gives 2.
	   AddGold= (int) (zhujue.getAni().getBody().getPosition().x/500);
	  	 isEnd = is;
	  	 
	  	 //保存得分
     if(Score> MainActivity.activity.mygame.Score){
       MainActivity.activity.mygame.Score = Score;
       Record.saveInt(MainActivity.activity.record.Score,Score);
     }
     
     //货币保存: a tenth of the run's gold plus AddGold, the distance gold the panel shows
     MainActivity.activity.mygame.Gold+=MainActivity.activity.Gold/10+AddGold;
     Record.saveInt(MainActivity.activity.record.Gold, MainActivity.activity.mygame.Gold); 
  }
	
}
