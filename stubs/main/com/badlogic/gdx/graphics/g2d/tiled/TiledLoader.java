/*
 * Stand-in for the old libGDX tiled loader: reads the object groups of a Tiled .tmx file with
 * libGDX's XmlReader. Tile layers are not read.
 */
package com.badlogic.gdx.graphics.g2d.tiled;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

public class TiledLoader {
	public static TiledMap createMap(FileHandle file) {
		TiledMap map = new TiledMap();
		try {
			Element root = new XmlReader().parse(file);
			for (Element groupElement : root.getChildrenByName("objectgroup")) {
				TiledObjectGroup group = new TiledObjectGroup();
				for (Element objectElement : groupElement.getChildrenByName("object")) {
					TiledObject object = new TiledObject();
					object.name = objectElement.getAttribute("name", "");
					object.x = objectElement.getIntAttribute("x", 0);
					object.y = objectElement.getIntAttribute("y", 0);
					object.width = objectElement.getIntAttribute("width", 0);
					object.height = objectElement.getIntAttribute("height", 0);
					group.objects.add(object);
				}
				map.objectGroups.add(group);
			}
		} catch (java.io.IOException e) {
			throw new com.badlogic.gdx.utils.GdxRuntimeException("Couldn't load map " + file, e);
		}
		return map;
	}
}
