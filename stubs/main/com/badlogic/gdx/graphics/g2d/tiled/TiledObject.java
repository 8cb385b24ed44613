/* Stand-in for the old libGDX tiled loader: one object of an object group, in map pixels. */
package com.badlogic.gdx.graphics.g2d.tiled;

public class TiledObject {
	public String name;
	public int x, y, width, height;
}
