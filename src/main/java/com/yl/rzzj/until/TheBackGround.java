/*
 * Draws a side-scrolling parallax background in six 800x480 stages: far, small, mid, near, road
 * and monster. Each frame BgMove moves the stage cameras after the game camera, recycles
 * background tiles and clouds, and slides scene decorations, while MapLogic leapfrogs two TheMap
 * segments along the road stage. A scene change runs in order: setType picks the new type and sets
 * GameScreen.ChangeState to 1 and change_cd to 20. TheLight, called each frame, then fades
 * changebg in, swaps every layer's regions to the new name[type] prefix, rebuilds both maps and
 * fades changebg back out. draw renders the layers back to front.
 */
package com.yl.rzzj.until;

import MyClass.MyAnimation;
import MyClass.MyRegion;
import MyClass.MySprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;
import com.yl.rzzj.role.Zhujue;
import com.yl.rzzj.screen.GamestartScreen;

import java.util.ArrayList;

public class TheBackGround extends Actor{

    /**
     * Every scene region is looked up here by the name[type] prefix plus a suffix: "d" far, "c"
     * small, "b" mid, "a" near, "ya".."yd" clouds.
     */
    private TextureAtlas textureAtlas;
    public Stage stage_road;
    public Stage stage_monster;
    /**
     * Indexed directly by type, so type must stay within 0..5 or every region lookup throws.
     */
    private String[] name;
    private Stage stage_far;
    private Stage stage_small;
    private Stage stage_mid;
    private Stage stage_near;
    private ArrayList<MySprite> midBgs;
    private ArrayList<MySprite> nearBgs;
    private ArrayList<MySprite> clouds;
    private MySprite farBg;
    public  MySprite superbg;
    public  MySprite smallBg,l_a_a,l_b_a;
    private MyAnimation typeTwoAnim,typeThreeAnim,typeThreeAnimB;
    private  MySprite typeThreeSpriteB,typeThreeSpriteC;
    public  MySprite l_d_a;
    private MyAnimation typeFourAnim,typeFiveAnim,typeFiveAnimB,typeFiveAnimC;
    public  MySprite l_e_a;
    public  int type;//场景类型
    /**
     * Frame countdown for holding typeThreeSpriteB at the view's left edge; RefreshBgLittle sets
     * it to 400 and MoveBgLittle uses it up.
     */
    private int typeThreeSpriteBTime;
    /**
     * Two road segments that take turns being rebuilt ahead of the other in MapLogic.
     */
    public  TheMap map[];//地图
    public  MyAnimation TheDoor;
    private GamestartScreen GameScreen;



    public TheBackGround(int type,TextureAtlas textureAtlas,GamestartScreen GameScreen){
        this.textureAtlas=textureAtlas;
        this.type=type;
        this.GameScreen=GameScreen;
        name = new String[]{"","bg_a_","bg_b_","bg_c_","bg_d_","bg_e_"};

        // All cameras start centred at (400,240), so world x equals screen x until BgMove moves
        // them; far and small cameras are never moved.
        stage_far = new Stage(800, 480, false);
        stage_far.getCamera().position.set(400, 240, 0);
        stage_small = new Stage(800, 480, false);
        stage_small.getCamera().position.set(400, 240, 0);
        stage_mid = new Stage(800, 480, false);
        stage_mid.getCamera().position.set(400, 240, 0);
        stage_near = new Stage(800, 480, false);
        stage_near.getCamera().position.set(400, 240, 0);
        stage_road = new Stage(800, 480, false);
        stage_road.getCamera().position.set(400, 240, 0);
        stage_monster = new Stage(800, 480, false);
        stage_monster.getCamera().position.set(400, 240, 0);

        midBgs = new ArrayList<MySprite>();
        nearBgs = new ArrayList<MySprite>();
        clouds = new ArrayList<MySprite>();
        farBg = new MySprite(0, 0, textureAtlas,(name[type]+"d"));
        smallBg = new MySprite(0, 0, textureAtlas,(name[type]+"c"));
        // Mid and near tiles start 1600 apart, the same step BgMove uses when it places a recycled
        // tile after the survivor.
        midBgs.add(new MySprite(-400, 0, textureAtlas, (name[type] + "b")));
        midBgs.add(new MySprite(1200, 0, textureAtlas, (name[type] + "b")));
        nearBgs.add(new MySprite(-400, 0, textureAtlas, (name[type] + "a")));
        nearBgs.add(new MySprite(1200, 0, textureAtlas, (name[type] + "a")));
        // superbg comes from GameScreen's UI atlas and is added to stage_road before either map
        // adds actors to it.
        superbg=new MySprite(0,0,GameScreen.bit_ui, "super_bg"); superbg.setAlpha(false);
        stage_road.addActor(superbg);

        // Clouds are not added to stage_far; draw renders them by hand after the stage's own
        // actors.
        clouds.add(new MySprite(100, 370, textureAtlas,name[type]+"ya"));
        clouds.add(new MySprite(800, 370, textureAtlas,name[type]+"yb"));
        clouds.add(new MySprite(1600, 370, textureAtlas,name[type]+"yc"));
        clouds.add(new MySprite(2400, 370, textureAtlas,name[type]+"yd"));

        // All decorations for every type are built up front; most are parked at x -1000 until
        // ChangeBgLittle or RefreshBgLittle places them.
        l_a_a=new MySprite(1000,155,textureAtlas,"bg_a_la");
        l_b_a=new MySprite(-1000,0,textureAtlas,"bg_b_la");
        typeTwoAnim=new MyAnimation(0.3f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_b_lb"),2,1).myRegion);
        typeThreeAnim=new MyAnimation(0.3f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_c_la"),2,1).myRegion);
        typeThreeAnimB=new MyAnimation(0.4f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_c_la"),2,1).myRegion);
        typeThreeSpriteB=new MySprite(-1000,0,textureAtlas,"bg_c_lb");
        typeThreeSpriteC=new MySprite(-1000,0,textureAtlas,"bg_c_lc");
        l_d_a=new MySprite(-1000,0,textureAtlas,"bg_d_la");
        typeFourAnim=new MyAnimation(0.2f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_d_lb"),2,1).myRegion);
        l_e_a=new MySprite(-1000,0,textureAtlas,"bg_e_la");
        typeFiveAnim=new MyAnimation(0.3f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_e_lb"),2,1).myRegion);
        typeFiveAnimB=new MyAnimation(0.4f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_e_lb"),2,1).myRegion);
        typeFiveAnimC=new MyAnimation(0.4f,-1000,0,new MyRegion(textureAtlas.findRegion("bg_e_lc"),2,1).myRegion);

        stage_far.addActor(farBg);
        stage_small.addActor(smallBg);
        // stage_small holds decorations for all types at once; ChangeBgLittle decides which are
        // shown.
        stage_small.addActor(l_a_a);
        stage_small.addActor(l_b_a);
        stage_small.addActor(l_d_a);
        stage_small.addActor(typeFourAnim);
        stage_small.addActor(l_e_a);
        for (int i = 0; i < midBgs.size(); i++) {
            stage_mid.addActor(midBgs.get(i));
        }
        // Added before the near tiles, so the near tiles are drawn over these two sprites.
        stage_near.addActor(typeThreeSpriteB);
        stage_near.addActor(typeThreeSpriteC);
        for (int i = 0; i < nearBgs.size(); i++) {
            stage_near.addActor(nearBgs.get(i));
        }

        // TheDoor is not added to any stage; draw renders it in the near batch, so it scrolls with
        // the near camera.
        TheDoor=new MyAnimation(0.1f,-1000,0,new MyRegion(textureAtlas.findRegion("sd"),7,1).myRegion);
        TheDoor.changeRect(27,27,75,128);
        // Both segments share the road and monster stages, so their contents draw in one pass per
        // stage.
        map=new TheMap[2];
        map[0]=new TheMap(stage_road,stage_monster,GameScreen.bit_road);//地图实例
        map[1]=new TheMap(stage_road,stage_monster,GameScreen.bit_road);

        // map[0] uses kind 0 at -300 and map[1] starts 1280 further on. MathUtils.random(1,10) is
        // inclusive, so values 1..9 (9 in 10) give kinds 5..17 and a 10 gives kinds 18..25.
        map[0].AddMap(-300,0,0,type,GameScreen.bit_ui,GameScreen);
        if(MathUtils.random(1, 10)<10){
            map[1].AddMap(980,0,MathUtils.random(5, 17),type,GameScreen.bit_ui,GameScreen);
        }else{
            map[1].AddMap(980,0,MathUtils.random(18, 25),type,GameScreen.bit_ui,GameScreen);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        // Cameras are updated here because BgMove and MoveBgLittle only set positions.
        stage_far.getCamera().update();
        stage_small.getCamera().update();
        stage_mid.getCamera().update();
        stage_near.getCamera().update();
        stage_road.getCamera().update();
        stage_monster.getCamera().update();

        stage_far.draw();//背景云
        // stage.draw leaves its projection on the batch, so clouds drawn here use the far camera
        // and sit above farBg but below everything in stage_small.
        stage_far.getSpriteBatch().begin();
        for (int i = 0; i < clouds.size(); i++) {
            clouds.get(i).draw(stage_far.getSpriteBatch(), parentAlpha);
        }
        stage_far.getSpriteBatch().end();
        stage_small.draw();//背景小
        stage_small.getSpriteBatch().begin();
        typeFiveAnimC.draw(stage_small.getSpriteBatch(), parentAlpha);//加在下边，位置最远
        stage_small.getSpriteBatch().end();
        stage_mid.draw();//背景中
        stage_near.draw();//背景近
        stage_near.getSpriteBatch().begin();
        // Drawn after stage_near's actors, so these animations and the door appear over the near
        // tiles.
        typeTwoAnim.draw(stage_near.getSpriteBatch(),parentAlpha);
        typeThreeAnim.draw(stage_near.getSpriteBatch(),parentAlpha);
        typeThreeAnimB.draw(stage_near.getSpriteBatch(),parentAlpha);
        typeFiveAnim.draw(stage_near.getSpriteBatch(), parentAlpha);
        typeFiveAnimB.draw(stage_near.getSpriteBatch(), parentAlpha);
        TheDoor.draw(stage_near.getSpriteBatch(),parentAlpha);
        stage_near.getSpriteBatch().end();
        // Road and monster draw last, in front of every background layer.
        stage_road.draw();//路面
        stage_monster.draw();//怪物

    }

    /**
     * Parallax: mid moves half as far as the game camera, and near, road and monster match it.
     * Example: game camera x 2400 gives mid camera 400+(2000/2)=1400.
     */
    public void BgMove(Zhujue zhujue,Stage stage_game){

        stage_mid.getCamera().position.set(400+(stage_game.getCamera().position.x-400)/2,240,0);
        stage_near.getCamera().position.set(stage_game.getCamera().position.x,240,0);
        stage_road.getCamera().position.set(stage_game.getCamera().position.x,240,0);
        stage_monster.getCamera().position.set(stage_game.getCamera().position.x,240,0);

        for (int i = 0; i < midBgs.size(); i++) {//动无限背景-中
            // Converts the mid tile's x into game coordinates by adding the camera gap. Example:
            // tile x -400, game camera 2400, mid camera 1400 gives -400+1000=600, so it is
            // recycled once the hero passes x 2400.
            if(zhujue.getX()-(midBgs.get(i).getX()+stage_game.getCamera().position.x-stage_mid.getCamera().position.x)>1800){
                midBgs.get(i).remove();
                // With two tiles, removing index i leaves the survivor at index 0, and the new
                // tile is placed 1600 past it. Re-adding every tile afterwards keeps the stage in
                // step with the list.
                midBgs.remove(i);
                midBgs.add(new MySprite(midBgs.get(0).getX()+1600, midBgs.get(0).getY(), textureAtlas,(name[type] + "b")));
                for (int j = 0; j < midBgs.size(); j++) {
                    stage_mid.addActor(midBgs.get(j));
                }
            }
        }

        for (int i = 0; i < nearBgs.size(); i++) {//动无限背景-近
            // No camera conversion is needed here because stage_near shares the hero's coordinates.
            if(zhujue.getX()-nearBgs.get(i).getX()>2400){
                // Near tiles are recycled when the hero is more than 2400 past them. The
                // replacement goes 1600 beyond the survivor, like the mid tiles.
                nearBgs.get(i).remove();
                nearBgs.remove(i);
                nearBgs.add(new MySprite(nearBgs.get(0).getX()+1600, nearBgs.get(0).getY(), textureAtlas,(name[type] + "a")));
                for (int j = 0; j < nearBgs.size(); j++) {
                    stage_near.addActor(nearBgs.get(j));
                }
                // Runs only when a near tile is recycled, so decorations can move at most once per
                // new tile. The newest tile is the last list entry, which RefreshBgLittle uses as
                // its anchor.
                RefreshBgLittle(zhujue);
            }
        }

        MoveBgLittle();

        for (int i = 0; i < clouds.size(); i++) {//背景云动
            // Clouds drift left by speed_max/7 per call in stage_far, whose camera stays at 400.
            // Respawned clouds get y 340, but the next call resets y to 370.
            clouds.get(i).setPosition(clouds.get(i).getX()-zhujue.speed_max/7, 370);
            // A cloud past x -400 is replaced at x 1100..2000 in steps of 100 with a random
            // variant. It is appended, so this same loop moves it once it reaches it.
            if(clouds.get(i).getX()<-400){
                clouds.get(i).remove();
                clouds.remove(i);
                switch(MathUtils.random(1, 4)){
                    case 1: clouds.add(new MySprite(1000+MathUtils.random(1,10)*100, 340, textureAtlas,name[type]+"ya"));
                        break;
                    case 2: clouds.add(new MySprite(1000+MathUtils.random(1,10)*100, 340, textureAtlas,name[type]+"yb"));
                        break;
                    case 3: clouds.add(new MySprite(1000+MathUtils.random(1,10)*100, 340, textureAtlas,name[type]+"yc"));
                        break;
                    case 4: clouds.add(new MySprite(1000+MathUtils.random(1,10)*100, 340, textureAtlas,name[type]+"yd"));
                        break;
                }
            }
        }
    }

    public void TheLight(Zhujue zhujue,MySprite changebg){
        // State 1 raises changebg's alpha by 0.05 per call, so about 20 calls from 0. Once it is
        // full, change_cd counts down once per call, and the swap runs when it reaches 0. From
        // setType's 20 that takes about 21 more calls.
        if(GameScreen.ChangeState == 1){
            if(changebg.getAlphaValue()<1.0f){
                changebg.setAlphaValue(changebg.getAlphaValue() + 0.05f);
                if (changebg.getAlphaValue() >= 1.0f) {
                    changebg.setAlphaValue(1.0f);//背景最大亮度
                }
            }else
            {
                if(GameScreen.change_cd<=0){
                    MainActivity.activity.mygame.playMusic(GameScreen.bg.type+1);//播音乐
                    // The swap is done while changebg is at full alpha. Decorations are reset
                    // before the regions because both follow the new type.
                    ChangeBgLittle();
                    farBg.setRegion(textureAtlas.findRegion(name[type]+"d"));
                    smallBg.setRegion( textureAtlas.findRegion(name[type]+"c"));
                    for (int i = 0; i < midBgs.size(); i++) {
                        midBgs.get(i).setRegion(textureAtlas.findRegion(name[type]+"b"));
                    }
                    for (int i = 0; i < nearBgs.size(); i++) {
                        nearBgs.get(i).setRegion(textureAtlas.findRegion(name[type]+"a"));
                    }
                    for (int i = 0; i < clouds.size(); i++) {
                        switch(MathUtils.random(1, 4)){
                            case 1: clouds.get(i).setRegion(textureAtlas.findRegion(name[type]+"ya"));
                                break;
                            case 2: clouds.get(i).setRegion(textureAtlas.findRegion(name[type]+"yb"));
                                break;
                            case 3: clouds.get(i).setRegion(textureAtlas.findRegion(name[type]+"yc"));
                                break;
                            case 4: clouds.get(i).setRegion(textureAtlas.findRegion(name[type]+"yd"));
                                break;
                        }
                    }
                    //新地刷新
                    map[0].ClearAll();
                    map[1].ClearAll();
                    // The new map[0] starts 200 behind the hero with kind 4, and map[1] follows
                    // 1280 beyond it with the same random kind split as the constructor.
                    map[0].AddMap(zhujue.getX()-200,0,4,type,GameScreen.bit_ui,GameScreen);
                    if(MathUtils.random(1, 10)<10){
                        map[1].AddMap(map[0].getX()+1280,0,MathUtils.random(5, 17),type,GameScreen.bit_ui,GameScreen);
                    }else{
                        map[1].AddMap(map[0].getX()+1280,0,MathUtils.random(18, 25),type,GameScreen.bit_ui,GameScreen);
                    }

                    // ChangeState 2 starts the fade-out on the next call.
                    zhujue.getAni().setAlpha(true);//角色显示
                    GameScreen.ChangeState = 2;
                }else{
                    GameScreen.change_cd--;
                }

            }
        }else if(GameScreen.ChangeState == 2){
            // Fades by 0.05 per call and stops at 0.1 or below, not 0. From 1.0 that takes about
            // 18 calls, then ChangeState 0 ends the sequence.
            changebg.setAlphaValue(changebg.getAlphaValue() - 0.05f);
            if (changebg.getAlphaValue() <= 0.1) {
                GameScreen.ChangeState = 0;
            }
        }
    }

    public  void setType(int type,MySprite changebg){

        // Alpha starts from 0 so TheLight's fade-in runs its full length.
        changebg.setAlphaValue(0); //地图不显示
        // Asking for the current type instead picks a different one at random. Each branch
        // excludes the current value, though not evenly: from 2, type 1 comes up half the time.
        if(type==this.type){
            switch(type){
                case 1:type=MathUtils.random(2,5);break;
                case 2:if(MathUtils.randomBoolean()){
                    type=1;
                }else{
                    type=MathUtils.random(3,5);
                };
                    break;
                case 3:if(MathUtils.randomBoolean()){
                    type=MathUtils.random(1,2);
                }else{
                    type=MathUtils.random(4,5);
                };
                    break;
                case 4:if(MathUtils.randomBoolean()){
                    type=MathUtils.random(1,3);
                }else{
                    type=5;
                };break;
                case 5:type=MathUtils.random(1,4);break;
            }
            this.type = type;
        }else{
            this.type = type;
        }
        // Starts TheLight's sequence; the new type takes effect visually only when TheLight's swap
        // runs.
        GameScreen.ChangeState = 1;
        GameScreen.change_cd=20;
    }


    /**
     * Every decoration is hidden first, then only the set for the current type is shown. Only type
     * 3 moves smallBg, to x 1200.
     */
    public void ChangeBgLittle(){
        l_a_a.setAlpha(false);//场景小刷新，隐藏
        l_b_a.setAlpha(false);
        typeTwoAnim.setAlphaValue(0);
        typeThreeAnim.setAlphaValue(0);
        typeThreeAnimB.setAlphaValue(0);
        typeThreeSpriteB.setAlpha(false);
        typeThreeSpriteC.setAlpha(false);
        l_d_a.setAlpha(false);
        typeFourAnim.setAlphaValue(0);
        l_e_a.setAlpha(false);
        typeFiveAnim.setAlphaValue(0);
        typeFiveAnimB.setAlphaValue(0);
        typeFiveAnimC.setAlphaValue(0);
        // Any type outside 1..5 leaves every decoration hidden.
        switch(type){
            case 1:
                l_a_a.setAlpha(true);
                l_a_a.setPosition(1000,155);
                smallBg.setPosition(0,smallBg.getY());
                break;
            case 2:
                l_b_a.setAlpha(true);
                typeTwoAnim.setAlphaValue(1);
                l_b_a.setPosition(1000,37);
                smallBg.setPosition(0,smallBg.getY());
                break;
            case 3:
                typeThreeAnim.setAlphaValue(1);
                typeThreeAnimB.setAlphaValue(1);
                typeThreeSpriteB.setAlpha(true);
                typeThreeSpriteC.setAlpha(true);
                smallBg.setPosition(1200,smallBg.getY());
                break;
            case 4:
                l_d_a.setAlpha(true);
                typeFourAnim.setAlphaValue(1);
                l_d_a.setPosition(1000,140);
                smallBg.setPosition(0,smallBg.getY());
                break;
            case 5:
                l_e_a.setAlpha(true);
                typeFiveAnim.setAlphaValue(1);
                typeFiveAnimB.setAlphaValue(1);
                typeFiveAnimC.setAlphaValue(1);
                l_e_a.setPosition(1000,136);
                smallBg.setPosition(0,smallBg.getY());
                break;
        }
    }

    public  void RefreshBgLittle(Zhujue zhujue){//第几类地图刷新哪类前景
        // Each branch moves its decorations only on a random chance and only when they are more
        // than 800 behind the hero, so one still near the hero stays in place.
        switch(type){
            case 2:
                if(MathUtils.random(1,5)==5){
                    if(zhujue.getX()-typeTwoAnim.getX()>800){
                        // Anchored to the newest near tile. Example: newest tile at 4400 places
                        // typeTwoAnim at 5240, y 41.
                        typeTwoAnim.setPost(nearBgs.get(nearBgs.size()-1).getX()+840,41);
                    }
                }
                break;
            case 3:
                if(MathUtils.random(1,5)==5){
                    if(zhujue.getX()-typeThreeAnimB.getX()>800){
                        typeThreeAnim.setPost(nearBgs.get(nearBgs.size()-1).getX()+1230,-10);
                        typeThreeAnimB.setPost(typeThreeAnim.getX()+175,-10);
                    }
                }
                // This 1-in-3 roll reloads the 400-frame hold even when sprite B is not moved. C
                // is placed 3000 past B, and MoveBgLittle then slides it left 10 per call.
                if(MathUtils.random(1,3)==1){
                    if(zhujue.getX()-typeThreeSpriteB.getX()>900){
                        typeThreeSpriteB.setPosition(nearBgs.get(nearBgs.size()-1).getX()+800,0);
                        typeThreeSpriteC.setPosition(typeThreeSpriteB.getX()+3000,105);
                    }
                    typeThreeSpriteBTime=400;
                }
                break;

            case 4:
                if(MathUtils.random(1,9)==5){
                    if(zhujue.getX()-typeFourAnim.getX()>800){
                        // x 1000 is in stage_small's fixed view, just right of its 0..800 range; y
                        // is 360..400 in steps of 10.
                        typeFourAnim.setPost(1000,(360+MathUtils.random(0,4)*10));
                    }
                }
                break;
            case 5:
                if(MathUtils.random(1,5)==5){
                    if(zhujue.getX()-typeFiveAnim.getX()>800){
                        typeFiveAnim.setPost(nearBgs.get(nearBgs.size()-1).getX()+158,20);
                        typeFiveAnimB.setPost(typeFiveAnim.getX()+255,30);
                    }
                }
                if(MathUtils.random(1,9)==5){
                    // typeFiveAnimC drifts 5 per call, so going from 1800 to below -900 takes at
                    // least 540 calls before another reset.
                    if(typeFiveAnimC.getX()<-900){
                        typeFiveAnimC.setPost(1800,20);
                    }
                }
                break;

        }
    }

    public  void MoveBgLittle(){
        switch(type){
            case 3:
                typeThreeSpriteC.setPosition(typeThreeSpriteC.getX()-10,typeThreeSpriteC.getY());

                // While the timer is positive, typeThreeSpriteB is held at the left edge of
                // stage_near's view, camera x - 400. Each held frame uses one tick, so it is held for
                // at most 400 frames per reset.
                if(typeThreeSpriteBTime>0)
                if(stage_near.getCamera().position.x-typeThreeSpriteB.getX()>=400){
                    // One tick is used only on frames where the sprite is pulled back, so the hold
                    // can last longer than 400 frames of play.
                    typeThreeSpriteBTime--;
                    typeThreeSpriteB.setPosition(stage_near.getCamera().position.x-400,typeThreeSpriteB.getY());
                }
                break;
            case 4:typeFourAnim.setPost(typeFourAnim.getX()-10,typeFourAnim.getY());
                break;
            case 5:
                typeFiveAnimC.setPost(typeFiveAnimC.getX()-5,typeFiveAnimC.getY());
                break;
        }
        // Keeps superbg's origin at the bottom-left of the road camera's view while the hero is
        // super.
        if(GameScreen.zhujue.isSuper){
            superbg.setPosition(stage_road.getCamera().position.x-400,stage_road.getCamera().position.y-240);
        }
    }

    public void dispose(){
        // Disposes only the six stages; textureAtlas is not disposed here.
        stage_far.dispose();
        stage_small.dispose();
        stage_mid.dispose();
        stage_near.dispose();
        stage_road.dispose();
        stage_monster.dispose();
    }

    /**
     * The two map segments leapfrog. When one falls more than 1680 behind stage_near's camera, it is
     * rebuilt 1280 beyond the other.
     */
    public  void MapLogic(TextureAtlas ui_tp,GamestartScreen GameScreen){
        // Each segment runs its own logic first, then segments more than 1680 behind the near
        // camera are rebuilt. map[0] is checked first, so if both fall behind, map[1] is placed
        // after the new map[0].
        for (int i = 0; i < map.length; i++) {
            map[i].logic(GameScreen);
        }

        if(this.stage_near.getCamera().position.x-this.map[0].getX()>1680){
            // In super mode, a positive super_state gives kind 2 or 3, otherwise kind 4.
            // super_state drops by one on each rebuild.
            if(GameScreen.zhujue.isSuper){
                if(GameScreen.zhujue.super_state>0){
                    this.map[0].AddMap(map[1].getX()+1280,0,MathUtils.random(2, 3),type,ui_tp,GameScreen);
                }else{
                    this.map[0].AddMap(map[1].getX()+1280,0,4,type,ui_tp,GameScreen);
                }
                GameScreen.zhujue.super_state--;
            }else{
                // Once the score passes a new thousand, a kind 1 segment is built and door
                // advances. Example: Score 3500 with door 2 passes since 3 > 2, and door becomes
                // 3.
                if(GameScreen.Score/1000>GameScreen.door){
                    this.map[0].AddMap(map[1].getX()+1280,0,1,type,ui_tp,GameScreen);
                    GameScreen.door++;
                }else{
                    if(MathUtils.random(1, 10)<10){
                        this.map[0].AddMap(map[1].getX()+1280,0,MathUtils.random(5, 17),type,ui_tp,GameScreen);
                    }else{
                        this.map[0].AddMap(map[1].getX()+1280,0,MathUtils.random(18, 25),type,ui_tp,GameScreen);
                    }
                }
            }
        }
        if(stage_near.getCamera().position.x-map[1].getX()>1680){
            if(GameScreen.zhujue.isSuper){
                if(GameScreen.zhujue.super_state>0){
                    this.map[1].AddMap(map[0].getX()+1280,0,MathUtils.random(2, 3),type,ui_tp,GameScreen);
                }else{
                    this.map[1].AddMap(map[0].getX()+1280,0,4,type,ui_tp,GameScreen);
                }
                GameScreen.zhujue.super_state--;
            }else{
                if(GameScreen.Score/1000>GameScreen.door){
                    this.map[1].AddMap(map[0].getX()+1280,0,1,type,ui_tp,GameScreen);
                    GameScreen.door++;
                }else{
                    if(MathUtils.random(1, 10)<10){
                        this.map[1].AddMap(map[0].getX()+1280,0,MathUtils.random(5, 17),type,ui_tp,GameScreen);
                    }else{
                        this.map[1].AddMap(map[0].getX()+1280,0,MathUtils.random(18, 25),type,ui_tp,GameScreen);
                    }
                }
            }
        }

        if(GameScreen.zhujue.isSuper){
            // Super mode ends once the hero is more than 400*8*3.2 = 10240 past Super_startX.
            if(GameScreen.zhujue.getX()-GameScreen.zhujue.Super_startX>400*8*3.2f){
                GameScreen.zhujue.setSuper(false);
            }
        }
    }

}
