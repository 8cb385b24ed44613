package MyClass;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;

/**
 * 说明：所有界面的基类。三层舞台（背景、游戏、界面）按此顺序绘制，Box2D 世界每帧步进；
 * 触屏坐标换算为 800x480、y 向上，返回键由 KeyBackListener 处理
 */
public abstract class MyScreen extends InputAdapter implements Screen {
	public Stage stage_bg, stage_game, stage_ui;
	public World boxWorld;
	public float TouchX, TouchY, UI_TouchY;
	public float Camera_move_x, Camera_move_y;

	/** Builds the screen's objects, once when it is shown. */
	public abstract void init();

	/** These three add actors to stage_bg, stage_game and stage_ui, once after init. */
	public abstract void draw_bg();

	public abstract void draw();

	public abstract void draw_ui();

	/** Every frame, after the stages are drawn. */
	public abstract void logic();

	/** Every frame after logic, for what is drawn over the stages. */
	public abstract void logic2_num();

	public abstract void eventDown();

	public abstract void eventMove();

	public abstract void eventUp();

	public abstract void KeyBackListener();

	/** Android paused the game. */
	public abstract void Pause();

	/** The screen is left. */
	public abstract void Dispose();

	@Override
	public void show() {
		stage_bg = new Stage(800, 480, false);
		stage_game = new Stage(800, 480, false);
		stage_ui = new Stage(800, 480, false);
		boxWorld = new World(new Vector2(0, -10), true);
		init();
		draw_bg();
		draw();
		draw_ui();
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		boxWorld.step(1 / 60f, 6, 2);
		stage_bg.act(delta);
		stage_bg.draw();
		stage_game.act(delta);
		stage_game.draw();
		stage_ui.act(delta);
		stage_ui.draw();
		logic();
		// logic may have moved the game to another screen
		if (MainActivity.activity.mygame.getScreen() != this)
			return;
		logic2_num();
		if (MainActivity.activity.is_back) {
			MainActivity.activity.is_back = false;
			KeyBackListener();
		}
	}

	private void touch(int x, int y) {
		TouchX = x * 800f / Gdx.graphics.getWidth();
		TouchY = UI_TouchY = 480 - y * 480f / Gdx.graphics.getHeight();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		touch(x, y);
		eventDown();
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		touch(x, y);
		eventMove();
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		touch(x, y);
		eventUp();
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK)
			MainActivity.activity.is_back = true;
		return true;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		Pause();
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		Dispose();
	}

	@Override
	public void dispose() {
		stage_bg.dispose();
		stage_game.dispose();
		stage_ui.dispose();
		boxWorld.dispose();
	}
}
