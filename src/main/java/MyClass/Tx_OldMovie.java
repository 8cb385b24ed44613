/*
 * Fakes old-film scratches: count copies of one atlas region are put on a stage, parked at x -800,
 * and draw counts one call a frame. On every frames-th call each scratch jumps to a random x in
 * 0..800 and alpha 0.2..0.8.
 */
package MyClass;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 说明：老电影划痕特效，count 条划痕每 frames 帧跳到新的位置和透明度
 */
public class Tx_OldMovie {
	private MySprite[] line;
	private int frames, time;

	public Tx_OldMovie(TextureAtlas tp, String name, Stage stage, int count, int frames) {
		this.frames = frames;
		line = new MySprite[count];
		for (int i = 0; i < line.length; i++) {
			line[i] = new MySprite(-800, 0, tp, name);
			stage.addActor(line[i]);
		}
	}

	public void draw() {
		time++;
		if (time < frames)
			return;
		time = 0;
		for (int i = 0; i < line.length; i++) {
			line[i].setPosition(MathUtils.random(0, 800), 0);
			line[i].setAlphaValue(MathUtils.random(0.2f, 0.8f));
		}
	}
}
