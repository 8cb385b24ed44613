package MyClass;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 说明：UI上的数字
 */
public class MyNum extends Actor {
	/**
	 * 绘制数字（从 x 向右绘制）
	 * @param numImage 0 - 9 数字图集
	 * @param num 要绘制的数字
	 * @param x 绘制起点坐标X
	 * @param y 绘制坐标Y
	 * @param Alpha 是否绘制
	 * @param stage 所处层
	 * */
	public static void drawNum(TextureRegion numImage ,int num,float x,float y,boolean Alpha,Stage stage){
		// Expects num >= 0.
		String s=num+"";
		int sh=numImage.getRegionHeight();
        // The strip holds ten equal digit cells, 0 to 9, so digit n starts at sx * n.
        int sx=numImage.getRegionWidth()/10;
		// Digits are taken from the units up while i walks left. For 305: 5 at x + 2sx, 0 at x +
		// sx, 3 at x.
		for(int i=s.length()-1;i>=0;i--){
            int n=num%10;		
            if(Alpha)stage.getSpriteBatch().draw(numImage.getTexture(),(i)*sx+x, y, sx * n+ numImage.getRegionX(), numImage.getRegionY(), sx, sh);
            num/=10;
		}
	}
	/**
	 * 绘制数字（个位在 x 处，向左绘制）
	 * @param numImage 0 - 9 数字图集
	 * @param num 要绘制的数字
	 * @param x 个位坐标X
	 * @param y 绘制坐标Y
	 * @param Alpha 是否绘制
	 * @param stage 所处层
	 * */
	public static void drawNum2(TextureRegion numImage ,int num,float x,float y,boolean Alpha,Stage stage){
		String s=num+"";
		int sh=numImage.getRegionHeight();
        int sx=numImage.getRegionWidth()/10;
		for(int i=0;i<s.length();i++){
            int n=num%10;		
            // The units digit sits at x and each higher digit one cell to the left, e.g. 42 puts 2
            // at x and 4 at x - sx. Expects num >= 0.
            if(Alpha)stage.getSpriteBatch().draw(numImage.getTexture(),-(i)*sx+x, y, sx * n+ numImage.getRegionX(), numImage.getRegionY(), sx, sh);
            num/=10;
		}
	}
	
}
