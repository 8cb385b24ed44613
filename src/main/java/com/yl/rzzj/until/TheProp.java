/*
 * Implements one collectible pickup as a scene2d actor built from two sprites chosen by type 1–13.
 * prop[1] is the idle icon: it gives the position and the hit rectangle. prop[0] is the pickup
 * effect, or for types 10–13 a bubble drawn over a letter. Each draw call first bobs both sprites
 * vertically. After setCliked(true), every logic call runs isGone. That applies the effect to
 * Zhujue or to MainActivity's Gold once, then fades and enlarges prop[0] until the actor removes
 * itself.
 */
package com.yl.rzzj.until;

import MyClass.MySprite;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.prilanor.rzzjnew.MainActivity;
import com.yl.rzzj.role.Zhujue;

public class TheProp extends Actor {

	public boolean isCliked;
	private MySprite[] prop;
	private float AddY;
	private int Type;
	private float Size;
	private boolean CanDispose;
	private boolean isAdd;
	private boolean isAlphaValue;

	/**
	 * type must be 1–13, since any other value leaves prop null and setSize below fails. Types 1
	 * and 4–9 shift both sprites 12 pixels left of x.
	 */
	public TheProp(TextureAtlas bit, float x, float y, int type) {
		Type = type;
		switch (type) {
		case 1:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 113 - 12, y - 89, bit, "dj_tx_a");
			prop[1] = new MySprite(x - 12, y, bit, "dj_a");
			break;
		case 2:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 25, y - 13, bit, "dj_tx_b");
			prop[1] = new MySprite(x, y, bit, "dj_b");
			break;
		case 3:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 25, y - 13, bit, "dj_tx_c");
			prop[1] = new MySprite(x, y, bit, "dj_c");
			break;
		case 4:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 73 - 12, y - 73, bit, "dj_tx_d");
			prop[1] = new MySprite(x - 12, y, bit, "dj_d");
			break;
		case 5:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 30 - 12, y - 25, bit, "dj_tx_e");
			prop[1] = new MySprite(x - 12, y, bit, "dj_e");
			break;
		case 6:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 80 - 12, y - 70, bit, "dj_tx_f");
			prop[1] = new MySprite(x - 12, y, bit, "dj_f");
			break;
		case 7:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 35 - 12, y - 13, bit, "dj_tx_g");
			prop[1] = new MySprite(x - 12, y, bit, "dj_g");
			break;
		case 8:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 90 - 12, y - 88, bit, "dj_tx_h");
			prop[1] = new MySprite(x - 12, y, bit, "dj_h");
			break;
		case 9:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 90 - 12, y - 50, bit, "dj_tx_i");
			prop[1] = new MySprite(x - 12, y, bit, "dj_i");
			break;
		case 10:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 16, y - 15, bit, "dj_paopao");
			prop[1] = new MySprite(x, y, bit, "dj_word_n");
			break;
		case 11:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 16, y - 15, bit, "dj_paopao");
			prop[1] = new MySprite(x, y, bit, "dj_word_i");
			break;
		case 12:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 16, y - 15, bit, "dj_paopao");
			prop[1] = new MySprite(x, y, bit, "dj_word_j");
			break;
		case 13:
			prop = new MySprite[2];
			prop[0] = new MySprite(x - 16, y - 15, bit, "dj_paopao");
			prop[1] = new MySprite(x, y, bit, "dj_word_a");
		}
		AddY = 0;
		// The effect sprite starts at 0.8 scale so that isGone can grow it toward 1.4.
		Size = 0.8f;
		prop[0].setSize(Size);

	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		AnimateY();
		// For types below 10 the icon is replaced by the effect once clicked. For letter types the
		// bubble always shows, drawn after the letter so it overlays it, and the letter disappears
		// on click.
		if (Type < 10) {
			if (isCliked)
				prop[0].draw(batch, parentAlpha);
			else
				prop[1].draw(batch, parentAlpha);
		} else {
			if (!isCliked)
				prop[1].draw(batch, parentAlpha);
			prop[0].draw(batch, parentAlpha);
		}
	}

	public void logic(Zhujue zhujue) {
		if (isCliked)
			isGone(zhujue);
	}

	public int getType() {
		return Type;
	}

	@Override
	public float getX() {
		// Position is read from the icon sprite, so the effect sprite only follows it through the
		// offsets in setPosition.
		return prop[1].getX();
	}

	@Override
	public float getY() {
		return prop[1].getY();
	}

	@Override
	public void setPosition(float x, float y) {
		// Keeps the icon exactly at (x, y) and moves the effect sprite to a per-type offset.
		// Unlike the constructor, no 12-pixel shift is applied here.
		switch (Type) {
		case 1:
			prop[0].setPosition(x - 113, y - 84);
			prop[1].setPosition(x, y);
			break;
		case 2:
			prop[0].setPosition(x - 25, y - 13);
			prop[1].setPosition(x, y);
			break;
		case 3:
			prop[0].setPosition(x - 25, y - 13);
			prop[1].setPosition(x, y);
			break;
		case 4:
			prop[0].setPosition(x - 73, y - 70);
			prop[1].setPosition(x, y);
			break;
		case 5:
			prop[0].setPosition(x - 65, y - 25);
			prop[1].setPosition(x, y);
			break;
		case 6:
			prop[0].setPosition(x - 80, y - 60);
			prop[1].setPosition(x, y);
			break;
		case 7:
			prop[0].setPosition(x - 35, y - 13);
			prop[1].setPosition(x, y);
			break;
		case 8:
			prop[0].setPosition(x - 90, y - 78);
			prop[1].setPosition(x, y);
			break;
		case 9:
			prop[0].setPosition(x - 90, y - 50);
			prop[1].setPosition(x, y);
			break;
		case 10:
			prop[0].setPosition(x - 16, y - 15);
			prop[1].setPosition(x, y);
			break;
		case 11:
			prop[0].setPosition(x - 16, y - 15);
			prop[1].setPosition(x, y);
			break;
		case 12:
			prop[0].setPosition(x - 16, y - 15);
			prop[1].setPosition(x, y);
			break;
		case 13:
			prop[0].setPosition(x - 16, y - 15);
			prop[1].setPosition(x, y);
		}
	}

	/** 让精灵上下运动 */

	public void AnimateY() {
		// AddY acts as a per-frame vertical velocity that steps by 0.025 between about -0.5 and
		// 0.5. Starting from 0 with isAdd false, it takes roughly 20 frames to reach -0.5 and
		// reverse. Because it runs inside draw, the motion depends on frame rate and continues
		// after a click.
		if (isAdd) {
			AddY += 0.025;
			prop[0].setPosition(prop[0].getX(), prop[0].getY() + AddY);
			prop[1].setPosition(prop[1].getX(), prop[1].getY() + AddY);
			if (AddY >= 0.5f)
				isAdd = false;
		} else {
			AddY -= 0.025;
			prop[0].setPosition(prop[0].getX(), prop[0].getY() + AddY);
			prop[1].setPosition(prop[1].getX(), prop[1].getY() + AddY);
			if (AddY <= -0.5f)
				isAdd = true;
		}
	}

	public void isGone(Zhujue zhujue) {
		// Alpha is exactly 1 only before the first fade step, so the buff is applied on the first
		// call alone.
		if (prop[0].getAlphaValue() == 1)
			dj_Buff(zhujue);

		prop[0].setAlphaValue(prop[0].getAlphaValue() - 0.03f);
		// Growth takes about 12 calls (0.8 + 12 × 0.05 = 1.4). At 0.03 per call, alpha first drops
		// below 0.3 after about 24 calls, which is when removal happens.
		if (Size < 1.4) {
			Size += 0.05f;
			prop[0].setSize(Size);
		} else if (!CanDispose && prop[0].getAlphaValue() < 0.3) {
			// CanDispose makes remove run only once and tells the owner, through GetCanDispose,
			// that the prop is finished.
			CanDispose = true;
			remove();
		}
	}

	public void setCliked(boolean cliked) {
		// A sound plays on every call, whatever value is passed: sound 11 for type 2, 10 for type
		// 3, 12 for letters, and 9 otherwise.
		isCliked = cliked;
		if (Type == 2)
			MainActivity.activity.mygame.playSound(11);
		else if (Type == 3)
			MainActivity.activity.mygame.playSound(10);
		else
			if (Type == 10||Type==11||Type==12||Type==13)
				MainActivity.activity.mygame.playSound(12);
			else
			MainActivity.activity.mygame.playSound(9);
	}

	public boolean GetCanDispose() {
		return CanDispose;
	}

	public Rectangle getRect() {
		// Collision uses the icon sprite's rectangle, not the effect sprite's.
		return prop[1].rect;
	}

	/** 吃到道具后主角能增加的效果 */
	public void dj_Buff(Zhujue zhujue) {
		// Types 1 and 4 have no case here, so collecting them changes nothing.
		switch (Type) {
		case 2:
			// Type 2 adds 3 gold, or 6 while double score is active. Type 3 adds 1, or 2.
			if (zhujue.isDouble)
				MainActivity.activity.Gold += 3 * 2;
			else
				MainActivity.activity.Gold += 3;
			break;
		case 3:
			if (zhujue.isDouble)
				MainActivity.activity.Gold += 2;
			else
				MainActivity.activity.Gold += 1;
			break;
		case 5:
			ThePoison(zhujue);
			break;
		case 6:
			// MathUtils.random(1, 10) is inclusive, giving 30% spurt, 20% magnet, 30% double score
			// and 20% poison.
			switch (MathUtils.random(1, 10)) {
			case 1:
			case 2:
			case 3:
				TheSpurt(zhujue);
				break;
			case 4:
			case 5:
				TheMagnet(zhujue);
				break;
			case 6:
			case 7:
			case 8:
				TheDoubleScore(zhujue);
				break;
			case 9:
			case 10:
				ThePoison(zhujue);
				break;
			}
			break;
		case 7:
			TheSpurt(zhujue);
			break;
		case 8:
			TheDoubleScore(zhujue);
			break;
		case 9:
			TheMagnet(zhujue);
			break;
		case 10:
			// Letter type 10 fills slot 0 first and then slot 2. Each slot raises super_word at
			// most once, so repeated pickups of a filled letter are ignored.
			if (!zhujue.super_isWord[0]) {
				zhujue.super_isWord[0] = true;
				zhujue.setSuperWord(zhujue.super_word + 1);
			}else
				if(!zhujue.super_isWord[2])
				{
					zhujue.super_isWord[2]=true;
					zhujue.setSuperWord(zhujue.super_word + 1);
				}
				break;
		case 11:
			if(!zhujue.super_isWord[1])
			{
				zhujue.super_isWord[1]=true;
				zhujue.setSuperWord(zhujue.super_word+1);
			}
			break;
		case 12:
			if(!zhujue.super_isWord[3])
			{
				zhujue.super_isWord[3]=true;
				zhujue.setSuperWord(zhujue.super_word+1);
			}
			break;
		case 13:
			if(!zhujue.super_isWord[4])
			{
				zhujue.super_isWord[4]=true;
				zhujue.setSuperWord(zhujue.super_word+1);
			}
			break;
		}
	}

	/** 冲刺 */
	public void TheSpurt(Zhujue zhujue) {
		// The timer is assigned, not added, so picking up the same effect again restarts it at 350
		// rather than extending it.
		zhujue.spurt_time = 350;
		zhujue.speed_buff = 5;
		zhujue.isSpurt = true;
		System.out.println("开启加速模式，当前速度"
				+ (zhujue.speed_max + zhujue.speed_buff));
	}

	/** 磁铁 */
	public void TheMagnet(Zhujue zhujue) {
		zhujue.magnet_time = 350;
		zhujue.isMagnet = true;
	}

	/** 中毒 */
	public void ThePoison(Zhujue zhujue) {
		zhujue.poison_time = 350;
		zhujue.isPoison = true;
		// Gravity is changed on the whole physics world that the hero's body belongs to, and
		// nothing in this class restores it.
		zhujue.getAni().getBody().getWorld()
				.setGravity(new Vector2(0, -70));// 改变世界重力属性，使主角下降速度加快
	}

	/** 双倍分数 */
	public void TheDoubleScore(Zhujue zhujue) {
		zhujue.double_time = 350;
		zhujue.isDouble = true;
	}
}
