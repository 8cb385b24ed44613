package MyClass;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 说明：该类负责将TextureRegion 从 列 行 转化为一维数组
 */
public class MyRegion {
	/**
	 * Cells run row by row from the top-left: index = column + row * columns.
	 */
	public  TextureRegion []myRegion;  
	public MyRegion(TextureRegion region ,int columns,int rows){
		myRegion=new TextureRegion[columns*rows];
		// Integer division drops leftover pixels. A 256x128 region split 4 by 2 gives 64x64 cells,
		// and column 1, row 1 is index 5.
		int cellWidth=region.getRegionWidth()/columns;
		int cellHeight=region.getRegionHeight()/rows;
		for(int i=0;i<columns;i++){
			 for(int j=0;j<rows;j++){
				 myRegion[i+j*columns]=new TextureRegion(region,cellWidth*i,cellHeight*j,cellWidth,cellHeight);
			 }
		}
	}
	public MyRegion(TextureRegion region ,int columns,int rows,boolean flip){
		myRegion=new TextureRegion[columns*rows];
		int cellWidth=region.getRegionWidth()/columns;
		int cellHeight=region.getRegionHeight()/rows;
		for(int i=0;i<columns;i++){
			 for(int j=0;j<rows;j++){
				 myRegion[i+j*columns]=new TextureRegion(region,cellWidth*i,cellHeight*j,cellWidth,cellHeight);
				 // Every cell is flipped: horizontally when flip is true, vertically otherwise.
				 if(flip){
					 myRegion[i+j*columns].flip(true, false); 
				 }
				 else myRegion[i+j*columns].flip(false, true);
			 }
		}
	}
	public TextureRegion[] getMyRegion(TextureRegion region ,int columns,int rows){
		// Replaces the myRegion field and returns that same array.
		myRegion=new TextureRegion[columns*rows];
		int cellWidth=region.getRegionWidth()/columns;
		int cellHeight=region.getRegionHeight()/rows;
		for(int i=0;i<columns;i++){
			 for(int j=0;j<rows;j++){
				 myRegion[i+j*columns]=new TextureRegion(region,cellWidth*i,cellHeight*j,cellWidth,cellHeight);
			 }
		}
		return myRegion;
	}
}
