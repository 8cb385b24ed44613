package com.prilanor.rzzjnew;

import MyClass.MyGame;
import MyClass.Record;
import android.os.Bundle;
import billing.Billing;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * The Android entry point: creates the game and hands it to libGDX. Screens reach the game, the
 * record and the current run's gold through the static activity.
 */
public class MainActivity extends AndroidApplication {
	public static MainActivity activity;
	public MyGame mygame;
	public Record record;
	// gold picked up in the current run
	public int Gold;
	// raised by the back key, handled and cleared by the current screen
	public boolean is_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		record = new Record();
		mygame = new MyGame();
		initialize(mygame, false);
	}

	/**
	 * Buys the n-th diamond offer (1 to 6); the diamonds are added and saved only once paid.
	 */
	public void buy(int n) {
		if (Billing.pay(n)) {
			mygame.RMB += new int[] { 100, 400, 800, 1200, 1600, 2000 }[n - 1];
			Record.saveInt(record.RMB, mygame.RMB);
		}
	}
}
