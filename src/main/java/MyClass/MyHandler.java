/*
 * Android Handler on the given Looper whose handleMessage compares each message object's string
 * form with "daoju0".
 */
package MyClass;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 说明：该类负责 Handler 的接收
 */

public class MyHandler extends Handler{
	public MyHandler(Looper loop){
		super(loop);
	}
	@Override
	public void handleMessage(Message msg) {
		if(msg.obj.toString().equals("daoju"+0)){
			
		}
	}
}
