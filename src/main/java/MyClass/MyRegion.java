package MyClass;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * 说明：该类负责将TextureRegion 从 列 行 转化为一维数组
 */
public class MyRegion {
	/**
	 * Cells run row by row from the top-left: index = column + row * Width.
	 */
	public  TextureRegion []myRegion;  
	public MyRegion(TextureRegion region ,int Width,int Height){
		myRegion=new TextureRegion[Width*Height];
		// row and column are the cell width and height; integer division drops leftover pixels. A
		// 256x128 region split 4 by 2 gives 64x64 cells, and column 1, row 1 is index 5.
		int row=region.getRegionWidth()/Width;
		int column=region.getRegionHeight()/Height;
		for(int i=0;i<Width;i++){
			 for(int j=0;j<Height;j++){
				 myRegion[i+j*Width]=new TextureRegion(region,row*i,column*j,row,column);
			 }
		}
	}
	public MyRegion(TextureRegion region ,int Width,int Height,boolean filp){
		myRegion=new TextureRegion[Width*Height];
		int row=region.getRegionWidth()/Width;
		int column=region.getRegionHeight()/Height;
		for(int i=0;i<Width;i++){
			 for(int j=0;j<Height;j++){
				 myRegion[i+j*Width]=new TextureRegion(region,row*i,column*j,row,column);
				 // Every cell is flipped: horizontally when filp is true, vertically otherwise.
				 if(filp){
					 myRegion[i+j*Width].flip(true, false); 
				 }
				 else myRegion[i+j*Width].flip(false, true);
			 }
		}
	}
	public TextureRegion[] getMyRegion(TextureRegion region ,int Width,int Height){
		// Replaces the myRegion field and returns that same array.
		myRegion=new TextureRegion[Width*Height];
		int row=region.getRegionWidth()/Width;
		int column=region.getRegionHeight()/Height;
		for(int i=0;i<Width;i++){
			 for(int j=0;j<Height;j++){
				 myRegion[i+j*Width]=new TextureRegion(region,row*i,column*j,row,column);
			 }
		}
		return myRegion;
	}
}
