package com.prilanor.rzzjnew;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.badlogic.gdx.math.MathUtils;
import com.yl.rzzj.screen.GamestartScreen;
import com.yl.rzzj.screen.MyLoadScreen;
import com.yl.rzzj.screen.WelcomeScreen;

import device.Device;

/** Brings the game from its launch to the places the tests start from. */
public class Launch {
	/** The main menu, its title landed and its buttons in. */
	public static Device menu() {
		Device device = Device.launch();
		assertTrue(device.framesUntil(WelcomeScreen.class, 3000));
		device.frames(300);
		return device;
	}

	/** A run started with the menu's start button, before its ready fade; its rolls are seeded. */
	public static GamestartScreen run(Device device) {
		device.tap(730, 160);
		MathUtils.random.setSeed(1);
		assertTrue(device.activity.mygame.getScreen() instanceof MyLoadScreen);
		assertTrue(device.framesUntil(GamestartScreen.class, 3000));
		return (GamestartScreen) device.activity.mygame.getScreen();
	}

	/** What the game prints while the steps run. */
	public static String console(Runnable steps) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			steps.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
