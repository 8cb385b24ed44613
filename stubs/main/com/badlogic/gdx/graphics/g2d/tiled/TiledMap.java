/* Stand-in for the old libGDX tiled loader: the object groups of a .tmx map. */
package com.badlogic.gdx.graphics.g2d.tiled;

import java.util.ArrayList;

public class TiledMap {
	public ArrayList<TiledObjectGroup> objectGroups = new ArrayList<TiledObjectGroup>();
}
