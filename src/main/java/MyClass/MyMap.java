/*
 * Loads a tmx map from internal files, keeps its object groups, and hands out their objects as one
 * flat list.
 */
package MyClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.tiled.TiledLoader;
import com.badlogic.gdx.graphics.g2d.tiled.TiledMap;
import com.badlogic.gdx.graphics.g2d.tiled.TiledObject;
import com.badlogic.gdx.graphics.g2d.tiled.TiledObjectGroup;

import java.util.ArrayList;

/**
 * 说明：该类负责载入 tmx 中的碰撞信息
 * 调用 getObject() 得到所有碰撞信息的 方法
 * getChangedY  ：需要由使用者自行判断该对碰撞对象的Y坐标进行转换 （Y坐标是个坑）
 */
public class MyMap {
	
	private TiledMap map;
	private ArrayList<TiledObjectGroup> objectGroup=new ArrayList<TiledObjectGroup>();//碰撞对象组
    private ArrayList<TiledObject> object=new ArrayList<TiledObject>();//碰撞对象列表
	
    public MyMap(String WayString){
		  map = TiledLoader.createMap(Gdx.files.internal(WayString));
		  for(int i=0;i<map.objectGroups.size();i++){
			  objectGroup.add(map.objectGroups.get(i));
		  }
	}
    
    public ArrayList<TiledObject> getObject(){
    	// The same list is cleared and refilled on every call, so a list returned earlier changes
    	// too.
    	object.clear();
    	for(int i=0;i<objectGroup.size();i++){
    		for(int j=0;j<objectGroup.get(i).objects.size();j++){
    			object.add(objectGroup.get(i).objects.get(j));
    		}
    	}
		return object;
    } 
    
    public float getChangedY(int ScreenHeight ,TiledObject o){
    	// Flips y from the map's top-down axis to a bottom-up one: screen height 480, y 100 and
    	// height 40 give 340.
    	return (ScreenHeight-o.y-o.height);
    }
}
