/*
 * Central game object that loads the sound effects, reads saved player values into public fields
 * through Record, creates the shared AssetManager, and opens the logo screen. Other code reads and
 * changes these fields directly and calls playMusic and playSound with numeric ids. Both calls are
 * silenced when isMusic is false. create runs initPublic before initValue and builds manager
 * before the first screen is set.
 */
package MyClass;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.prilanor.rzzjnew.MainActivity;
import com.yl.rzzj.screen.LogoScreen;

/**
 * 说明：该类主要存放游戏内所有使用到的数据信息
 */
public class MyGame extends Game {
    /**
     * Static, so it can be reached without a MyGame reference. It is null until create runs.
     */
    public static AssetManager manager;
	public boolean isMusic;
	public int RMB;
	public int Score;
	public int Gold;
	public int[] Skill_Lv;
	public int SaveLife;
	
	public Music MyMusic;
	public Sound []MySound;
	/**
	 * Id of the track held in MyMusic, 0 when none has been loaded. playMusic compares against it
	 * to decide between reloading and restarting.
	 */
	public int CurrentMusic=0;

	@Override
	public void create() {
		initPublic();
		initValue();
		manager=new AssetManager();
		this.setScreen(new LogoScreen());
	}
	
	public void initValue(){
		Score=Record.getInt(MainActivity.activity.record.Score);
		Gold=Record.getInt(MainActivity.activity.record.Gold);
		RMB=Record.getInt(MainActivity.activity.record.RMB);
		// First launch only: a zero RMB becomes 200 and is saved, music is on, and the flag is saved
		// so the grant happens once.
		if(Record.getBoolean(MainActivity.activity.record.isFrist)){
			if(RMB==0){
				RMB=0;
			}
		}else{
			if(RMB==0){
				RMB=200;
				Record.saveInt(MainActivity.activity.record.RMB, RMB);
			}
			Record.saveBoolean(MainActivity.activity.record.isFrist, true);
			Record.saveBoolean(MainActivity.activity.record.isMusic, true);
		}
		isMusic=Record.getBoolean(MainActivity.activity.record.isMusic);
		// Seven levels, read in order from the matching SkillLv keys.
		Skill_Lv=new int[7];
		for(int i=0;i<Skill_Lv.length;i++){
		   Skill_Lv[i]=Record.getInt(MainActivity.activity.record.SkillLv[i]);
		}
		SaveLife=Record.getInt(MainActivity.activity.record.SaveLife);
		// A negative stored count is clamped to 0 in memory only, and the saved value is not
		// rewritten.
		if(SaveLife<0){
        	SaveLife=0;
        }
	}
	
	public void initPublic(){
		CurrentMusic=0;
        // The index is the id that playSound takes, 0 through 15.
        MySound=new Sound[16];
    	MySound[0] = Gdx.audio.newSound(Gdx.files.internal("sound/button.wav"));//按钮音效
    	MySound[1] = Gdx.audio.newSound(Gdx.files.internal("sound/attack.wav"));//近身攻击
    	MySound[2] = Gdx.audio.newSound(Gdx.files.internal("sound/jump.ogg"));//跳跃
    	MySound[3] = Gdx.audio.newSound(Gdx.files.internal("sound/hurt.wav"));//受伤
    	MySound[4] = Gdx.audio.newSound(Gdx.files.internal("sound/die.wav"));//死亡 
    	
    	MySound[5] = Gdx.audio.newSound(Gdx.files.internal("sound/m_a_fire.wav"));//箭矢
    	MySound[6] = Gdx.audio.newSound(Gdx.files.internal("sound/m_f_fly.mp3"));//火球
    	MySound[7] = Gdx.audio.newSound(Gdx.files.internal("sound/m_f_warn.mp3"));//火球预警
    	MySound[8] = Gdx.audio.newSound(Gdx.files.internal("sound/boom.mp3"));//爆炸
    	
    	MySound[9] = Gdx.audio.newSound(Gdx.files.internal("sound/getdj.wav"));//道具
    	MySound[10] = Gdx.audio.newSound(Gdx.files.internal("sound/silver.wav"));//银币
    	MySound[11] = Gdx.audio.newSound(Gdx.files.internal("sound/gold.wav"));//金币
    	MySound[12] = Gdx.audio.newSound(Gdx.files.internal("sound/getword.wav"));//单字
    	MySound[13] = Gdx.audio.newSound(Gdx.files.internal("sound/getwords.wav"));//成语
    	
    	MySound[14] = Gdx.audio.newSound(Gdx.files.internal("sound/shop_buydj.wav"));
    	MySound[15] = Gdx.audio.newSound(Gdx.files.internal("sound/shop_skillup.wav"));
    	
	}
	
	public void playMusic(int type){
		if(isMusic){
			// A new id disposes the old track, then loads, loops and plays the new one. Ids
			// outside 1 to 7 dispose the old track without replacing it and leave CurrentMusic
			// unchanged.
			if(CurrentMusic!=type){
				if(MyMusic!=null){
					MyMusic.dispose();
				}
				switch (type) {
				case 1:
					MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_welcome.mp3"));
			        MyMusic.setLooping(true);
				    MyMusic.play();
				    CurrentMusic=1;
					break;
				case 2:
					MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_map_a.mp3"));
			        MyMusic.setLooping(true);
				    MyMusic.play();
				    CurrentMusic=2;
					break;
				case 3:
					MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_map_b.mp3"));
			        MyMusic.setLooping(true);
				    MyMusic.play();
				    CurrentMusic=3;
					break;
				case 4:
					MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_map_c.mp3"));
			        MyMusic.setLooping(true);
				    MyMusic.play();
				    CurrentMusic=4;
					break;
					case 5:
						MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_map_d.mp3"));
				        MyMusic.setLooping(true);
					    MyMusic.play();
					    CurrentMusic=5;
						break;
					case 6:
						MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_map_e.mp3"));
				        MyMusic.setLooping(true);
					    MyMusic.play();
					    CurrentMusic=6;
						break;
					case 7:
						MyMusic = Gdx.audio.newMusic(Gdx.files.internal("music/bg_super.ogg"));
				        MyMusic.setLooping(true);
					    MyMusic.play();
					    CurrentMusic=7;
						break;
		        }
			}else{
				// For the same id, the loaded track is restarted from the beginning by stopping
				// and then playing.
				MyMusic.stop();
				MyMusic.play();
			}
		}else{
			// With music off, the track is stopped but kept and CurrentMusic stays set. Turning
			// music back on and asking for the same id then restarts it through the branch above.
			if(MyMusic!=null){
			    if(MyMusic.isPlaying())MyMusic.stop();	
			}
		}
	}
	
	public void playSound(int type){
		if(isMusic){
			// Id 4 plays at volume 2, and every other id at 0.5.
			if(type==4){
				MySound[type].play(2);
			}else MySound[type].play(0.5f);
		}
	}
}
