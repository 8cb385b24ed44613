package MyClass;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 说明：精灵，左下角为坐标原点；rect 为碰撞框，随位置移动
 */
public class MySprite extends Actor {
	public Sprite sprite;
	public Rectangle rect;
	private TextureRegion region;
	private boolean isAlpha;
	private float alphaValue;
	private boolean changeRect;
	private float rect_x, rect_y;

	public MySprite(float x, float y, TextureAtlas tp, String name) {
		this(x, y, tp.findRegion(name));
	}

	public MySprite(float x, float y, TextureRegion region) {
		this.region = region;
		sprite = new Sprite(region);
		rect = new Rectangle(x, y, sprite.getWidth(), sprite.getHeight());
		isAlpha = true;
		alphaValue = 1;
		setSize(sprite.getWidth(), sprite.getHeight());
		setPosition(x, y);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (isAlpha)
			sprite.draw(batch, MathUtils.clamp(alphaValue * parentAlpha, 0, 1));
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		sprite.setPosition(x, y);
		if (changeRect)
			rect.setPosition(x + rect_x, y + rect_y);
		else
			rect.setPosition(x, y);
	}

	/** The hit box becomes width x height, offset by cut_x, cut_y from the lower-left corner. */
	public void changeRect(float cut_x, float cut_y, float width, float height) {
		changeRect = true;
		rect_x = cut_x;
		rect_y = cut_y;
		rect.setSize(width, height);
		setPosition(getX(), getY());
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
		sprite.setRegion(region);
	}

	/** Scales the sprite about its centre. */
	public void setSize(float size) {
		sprite.setScale(size);
	}

	@Override
	public void setScale(float scale) {
		sprite.setScale(scale);
	}

	@Override
	public void setScale(float scaleX, float scaleY) {
		sprite.setScale(scaleX, scaleY);
	}

	@Override
	public void setRotation(float degrees) {
		sprite.setRotation(degrees);
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);
		sprite.setBounds(x, y, width, height);
	}

	public void setAlpha(boolean is) {
		isAlpha = is;
	}

	public boolean getAlpha() {
		return isAlpha;
	}

	public void setAlphaValue(float value) {
		alphaValue = value;
	}

	public float getAlphaValue() {
		return alphaValue;
	}

	/** Draws the left width x height part of the region; the batch must be drawing. */
	public void drawPart(int width, int height, Stage stage) {
		if (width > 0 && isAlpha)
			stage.getSpriteBatch().draw(region.getTexture(), getX(), getY(), region.getRegionX(), region.getRegionY(), width, height);
	}

	/**
	 * Shows only the rows that lie inside the rectangle: the sprite is cut to it, and the rows the
	 * sprite has moved below its bottom are skipped from the top of the region, so moving the
	 * sprite down scrolls the region up through the rectangle.
	 */
	public void CutDisplay(Rectangle r) {
		float bottom = Math.max(r.y, getY());
		float top = Math.min(r.y + r.height, getY() + region.getRegionHeight());
		int cut = (int) (bottom - getY());
		int height = (int) Math.max(0, top - bottom);
		sprite.setRegion(region.getRegionX(), region.getRegionY() + cut, region.getRegionWidth(), height);
		sprite.setBounds(getX(), bottom, region.getRegionWidth(), height);
	}
}
