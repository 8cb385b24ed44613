package com.prilanor.rzzjnew;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Screen;

import device.Device;

/**
 * Plays the game from a steps file (-Dsteps=FILE), one step a line: "frames N", "tap X Y",
 * "drag X1 Y1 X2 Y2", "back", "pause", "resume",
 * "relaunch" (starts the app anew on the saved records); X and Y are in the game's 800x480 screen, y up. Prints
 * each screen reached and the saved figures.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	private Device device;
	private Screen shown;

	@Test
	public void play() throws Exception {
		device = Device.launch();
		report();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("steps")))) {
			String[] w = line.trim().split("\\s+");
			float[] n = new float[w.length];
			for (int i = 1; i < w.length; i++)
				n[i] = Float.parseFloat(w[i]);
			switch (w[0]) {
			case "frames":
				for (int i = 0; i < n[1]; i++) {
					device.frames(1);
					Device.sleep(1);
					report();
				}
				break;
			case "tap":
				device.tap(n[1], n[2]);
				break;
			case "drag":
				device.down(n[1], n[2]);
				device.move((n[1] + n[3]) / 2, (n[2] + n[4]) / 2);
				device.up(n[3], n[4]);
				break;
			case "back":
				device.back();
				break;
			case "pause":
				device.pause();
				break;
			case "resume":
				device.resume();
				break;
			case "relaunch":
				device = Device.launch();
				break;
			}
			report();
		}
		figures();
	}

	private void report() {
		Screen screen = device.activity.mygame.getScreen();
		if (screen != shown) {
			shown = screen;
			System.out.println("screen: " + screen.getClass().getSimpleName());
			figures();
		}
	}

	private void figures() {
		MyClass.MyGame game = device.activity.mygame;
		System.out.println("  best score " + game.Score + ", gold " + game.Gold + ", diamonds " + game.RMB + ", lives " + game.SaveLife);
	}
}
