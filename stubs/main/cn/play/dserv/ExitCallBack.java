package cn.play.dserv;

/**
 * Stand-in for the carrier SDK's exit callback: CheckTool.exit calls one of the two.
 */
public interface ExitCallBack {
	void exit();

	void cancel();
}
