/*
 * Stand-in for the carrier SDK's exit callback: CheckTool.exit calls one of the two.
 */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
