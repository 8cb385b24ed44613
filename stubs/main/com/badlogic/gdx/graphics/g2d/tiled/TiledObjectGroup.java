/* Stand-in for the old libGDX tiled loader: an object group of a .tmx map. */
package com.badlogic.gdx.graphics.g2d.tiled;

import java.util.ArrayList;

public class TiledObjectGroup {
	public ArrayList<TiledObject> objects = new ArrayList<TiledObject>();
}
