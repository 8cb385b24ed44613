/*
 * Stand-in for the phone's GL thread, display and clock under Robolectric: an 800x480 surface
 * whose GL calls do nothing, frames of a fixed 1/60 s, touches in the game's 800x480 coordinates
 * (y up), the back key and Android's pause.
 */
package device;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.prilanor.rzzjnew.MainActivity;

public class Device {
	public final MainActivity activity;
	private final ActivityController<MainActivity> controller;
	private final AndroidGraphics graphics;
	private final Field lastFrameTime;
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				if (type == boolean.class)
					return false;
				if (type == String.class)
					return "";
				return type.isPrimitive() && type != void.class ? 0 : null;
			});

	private Device() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
		setupGL.setAccessible(true);
		setupGL.invoke(graphics, gl);
		graphics.onSurfaceChanged(gl, 800, 480);
		lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
		lastFrameTime.setAccessible(true);
	}

	/** Starts MainActivity as the launcher does and creates its surface. */
	public static Device launch() {
		try {
			return new Device();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			try {
				// Backdating libGDX's private lastFrameTime by 16,666,667 ns makes each frame's
				// delta about 1/60 s whatever real time has passed, unlike a device, where the
				// delta follows the clock.
				lastFrameTime.setLong(graphics, System.nanoTime() - 16_666_667L);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			graphics.onDrawFrame(gl);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Runs frames until the screen is of the given class, at most max frames; true if reached. */
	public boolean framesUntil(Class<?> screen, int max) {
		for (int i = 0; i < max; i++) {
			if (screen.isInstance(activity.mygame.getScreen()))
				return true;
			frames(1);
			if (i % 10 == 0)
				sleep(5);
		}
		return screen.isInstance(activity.mygame.getScreen());
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 480 - y, 0);
		((View.OnTouchListener) Gdx.input).onTouch(graphics.getView(), event);
		frames(1);
	}

	public void down(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		touch(MotionEvent.ACTION_MOVE, x, y);
	}

	public void up(float x, float y) {
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	public void back() {
		for (int action : new int[] { KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP })
			((View.OnKeyListener) Gdx.input).onKey(graphics.getView(), KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Android pauses the activity; the GL thread acknowledges in its next frame. */
	public void pause() {
		// No GL thread runs here, so this thread waits for AndroidGraphics' pause flag and draws
		// the frame that a real GL thread would draw to acknowledge it, which lets
		// controller.pause() return.
		Thread gl = new Thread(() -> {
			try {
				Field flag = AndroidGraphics.class.getDeclaredField("pause");
				flag.setAccessible(true);
				while (!flag.getBoolean(graphics))
					Thread.sleep(1);
				graphics.onDrawFrame(this.gl);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		gl.start();
		controller.pause();
		try {
			gl.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Android resumes the activity. */
	public void resume() {
		controller.resume();
		frames(1);
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
