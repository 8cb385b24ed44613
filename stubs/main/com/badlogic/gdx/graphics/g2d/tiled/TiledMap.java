package com.badlogic.gdx.graphics.g2d.tiled;

import java.util.ArrayList;

/** Stand-in for the old libGDX tiled loader: the object groups of a .tmx map. */
public class TiledMap {
	public ArrayList<TiledObjectGroup> objectGroups = new ArrayList<TiledObjectGroup>();
}
