/*
 * Runs an in-game shop as a libGDX actor with two tabs: one trades the RMB currency for extra
 * lives (SaveLife), the other spends Gold to level up one of seven skills. Input comes in two
 * steps: eventDown hit-tests the buttons allowed in the current mode and plays a click sound, then
 * eventUp reads each button's state flag, clears it and carries out the action. Money, lives and
 * skill levels live on the shared MainActivity.activity.mygame object, and each change is saved at
 * once with Record.saveInt. Two confirmation panels are added to and removed from the stage while
 * open, and their flags limit which buttons eventDown tests. drawNum is a separate per-frame call
 * that draws the currency counters and prices.
 */
package com.yl.rzzj.screen;

import MyClass.MyButton;
import MyClass.MyButton2;
import MyClass.MyNum;
import MyClass.MySprite;
import MyClass.Record;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.prilanor.rzzjnew.MainActivity;

public class ShopBox extends Actor {
	private TextureAtlas bit;
	private Stage stage;
	/**
	 * True while the panel opened by a life purchase the player cannot afford is on the stage;
	 * eventDown then ignores the tabs, back and buy buttons.
	 */
	public boolean isPropBuyBox;// 是否购买生命
	// 是否显示
	public boolean isDisplay;
	// 标题
	private MySprite title_button_bg1;
	private MySprite title_button_bg2;

	// 标题按钮
	private MyButton title_prop;
	private MyButton title_skill;

	private MyButton back;// 返回按钮

	/**
	 * Displayed gold, which can lag behind mygame.Gold; drawNum counts it down toward the real
	 * total.
	 */
	private int gold;// 金币
	/**
	 * Displayed diamonds, counted down one per drawNum call.
	 */
	private int rmb;// 钻石

	// ---------------------购买生命--------------------------
	private boolean BoxType;// true 购买生命 false 购买技能

	private MySprite propBox;
	private MyButton[] propBuy;// 购买按钮
	/**
	 * Indexes match propBuy; in eventUp the three prices 10, 40 and 80 buy 1, 5 and 10 lives.
	 */
	private int[] propPrice;// 生命价格

	// 购买生命
	private MySprite prop_buy_bg;
	private MyButton prop_buy_back;

	// --------------------购买技能------------------------

	private int[] SkillLv;// 技能等级
	private MySprite skillBox;
	private MyButton skillLeft;
	private MyButton skillRight;
	private MySprite skillCardBg;
	private MyButton2[] skillCard;
	private MySprite[] skillIco;
	private MySprite[] skillStar;
	private MySprite[] skillText;
	private MyButton skillUp;

	/**
	 * Index 0 to 6 into every per-skill array; cards 0 to 4 form the first page and cards 5 and 6
	 * the second.
	 */
	private int CurrentCard;// 当前技能卡
	/**
	 * Cached price for drawNum, recomputed whenever the card or its level changes.
	 */
	private int CurrentPrice;// 技能价钱
	private boolean isSkillBuyBox;// 是否购买技能

	// 购买技能
	private MySprite skill_buy_bg;
	private MyButton skill_buy_yes;
	private MyButton skill_buy_no;

	public ShopBox(TextureAtlas bit, Stage stage) {
		this.bit = bit;
		this.stage = stage;

		title_button_bg1 = new MySprite(160, 380, bit, "title_bg");
		title_button_bg2 = new MySprite(323, 380, bit, "title_bg");

		title_prop = new MyButton(165, 379, bit, "title_buy_a", "title_buy_b");
		title_skill = new MyButton(328, 379, bit, "title_skill_a", "title_skill_b");

		back = new MyButton(610, 420, bit, "buy_back_a", "buy_back_b");

		// 设置金币数
		gold = MainActivity.activity.mygame.Gold;
		// Snapshot taken at construction, so the counters start at the real totals.
		rmb = MainActivity.activity.mygame.RMB;

		// ---------------------购买生命--------------------------
		BoxType = true;// 默认购买生命

		propBuy = new MyButton[3];
		propBox = new MySprite(138, 13, bit, "prop_box");
		// 购买类型
		propBuy[0] = new MyButton(520, 280, bit, "buy_a", "buy_b");
		propBuy[1] = new MyButton(520, 177, bit, "buy_a", "buy_b");
		propBuy[2] = new MyButton(520, 79, bit, "buy_a", "buy_b");

		// 设置购买价格
		propPrice = new int[3];
		propPrice[0] = 10;
		propPrice[1] = 40;
		propPrice[2] = 80;

		prop_buy_bg = new MySprite(180, 106, bit, "buy_box_b");
		prop_buy_back = new MyButton(490, 300, bit, "buy_back_a", "buy_back_b");

		// ----------------------购买技能--------------------------
		// 获取技能等级

		SkillLv = new int[7];
		for (int i = 0; i < SkillLv.length; i++) {
			SkillLv[i] = MainActivity.activity.mygame.Skill_Lv[i];
		}

		CurrentCard = 0;
		// All levels at 0 give a starting price of (0 + 1) * 1000 = 1000.
		CurrentPrice = getSkillPrice();

		skillBox = new MySprite(138, 13, bit, "skill_box");
		skillLeft = new MyButton(130, 225, bit, "left_a", "left_b");
		skillRight = new MyButton(595, 225, bit, "right_a", "right_b");
		skillUp = new MyButton(515, 85, bit, "skill_a", "skill_b");

		// 设置技能按钮是否可按
		if (MainActivity.activity.mygame.Gold >= getSkillPrice() && MainActivity.activity.mygame.Skill_Lv[CurrentCard] < 5) {
			skillUp.setAlpha(true);
		} else {
			skillUp.setAlpha(false);
		}

		skillCardBg = new MySprite(180, 190, bit, "skill_card_bg");
		skillCard = new MyButton2[7];
		String name[] = { "_a", "_b", "_c", "_d", "_e", "_f", "_g" };
		// Cards 5 and 6 reuse the x slots of cards 0 and 1 (i = 6 gives 180 + 1 * 85 = 265), and
		// setCurrentSkill hides whichever page is not selected.
		for (int i = 0; i < skillCard.length; i++) {
			if (i < 5) {
				skillCard[i] = new MyButton2(180 + i * 85, 190, bit, "skill_card" + name[i]);
			} else {
				skillCard[i] = new MyButton2(180 + (i - 5) * 85, 190, bit, "skill_card" + name[i]);
			}
		}

		skillIco = new MySprite[7];// 技能图标
		for (int i = 0; i < skillIco.length; i++) {
			// Every icon sits at the same spot; setCurrentSkill leaves only the current one
			// enabled.
			skillIco[i] = new MySprite(175, 90, bit, "skill_ico" + name[i]);
		}

		skillStar = new MySprite[5];
		skillStar[0] = new MySprite(242, 96, bit, "skill_star");
		skillStar[1] = new MySprite(285, 96, bit, "skill_star");
		skillStar[2] = new MySprite(328, 96, bit, "skill_star");
		skillStar[3] = new MySprite(370, 96, bit, "skill_star");
		skillStar[4] = new MySprite(413, 96, bit, "skill_star");

		skillText = new MySprite[7];
		// 设置技能图片
		for (int i = 0; i < skillText.length; i++) {
			skillText[i] = new MySprite(175, 50, bit, "skill_text" + name[i]);
		}

		// 设置当前点击的技能
		setCurrentSkill();

		// 购买技能
		skill_buy_bg = new MySprite(204, 106, bit, "buy_box_a");
		skill_buy_yes = new MyButton(410, 120, bit, "buy_yes_a", "buy_yes_b");
		skill_buy_no = new MyButton(250, 120, bit, "buy_no_a", "buy_no_b");
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Only the active tab's content is drawn; the title bg sprite marks the selected tab.
		if (BoxType) {
			propBox.draw(batch, parentAlpha);
			for (int i = 0; i < propBuy.length; i++) {
				propBuy[i].draw(batch, parentAlpha);
			}
			title_button_bg1.draw(batch, parentAlpha);
		} else {
			skillBox.draw(batch, parentAlpha);
			skillUp.draw(batch, parentAlpha);
			skillCardBg.draw(batch, parentAlpha);
			for (int i = 0; i < skillCard.length; i++) {
				skillCard[i].draw(batch, parentAlpha);
			}
			for (int i = 0; i < skillIco.length; i++) {
				skillIco[i].draw(batch, parentAlpha);
			}
			for (int i = 0; i < skillStar.length; i++) {
				skillStar[i].draw(batch, parentAlpha);
			}
			for (int i = 0; i < skillText.length; i++) {
				skillText[i].draw(batch, parentAlpha);
			}
			skillLeft.draw(batch, parentAlpha);
			skillRight.draw(batch, parentAlpha);
			title_button_bg2.draw(batch, parentAlpha);
		}

		// Tab buttons and back are drawn on both tabs, after the content.
		title_prop.draw(batch, parentAlpha);
		title_skill.draw(batch, parentAlpha);
		back.draw(batch, parentAlpha);
	}

	// 事件控制
	public void eventDown(float x, float y) {
		if (isDisplay) {
			if (isPropBuyBox) {
				if (prop_buy_back.isCliked(x, y)) {
					MainActivity.activity.mygame.playSound(0);
				}
			}
			if (isSkillBuyBox) {
				// 确认购买技能按钮
				if (skill_buy_yes.isCliked(x, y)) {
					MainActivity.activity.mygame.playSound(0);
				}
				// 取消购买技能按钮
				if (skill_buy_no.isCliked(x, y)) {
					MainActivity.activity.mygame.playSound(0);
				}
			}

			// Main buttons respond only when neither confirmation panel is open.
			if (!isPropBuyBox && !isSkillBuyBox) {
				// 返回按钮
				if (back.isCliked(x, y)) {
					MainActivity.activity.mygame.playSound(0);
				}
				if (BoxType) {
					// 购买技能按钮
					if (title_skill.isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					}
					// 购买生命按钮
					if (propBuy[0].isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					}
					if (propBuy[1].isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					}
					if (propBuy[2].isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					}
				} else {
					// 购买生命按钮
					if (title_prop.isCliked(x, y)) {
						// else-if chain, so a single touch registers at most one of these four
						// buttons.
						MainActivity.activity.mygame.playSound(0);
					} else if (skillLeft.isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					} else if (skillRight.isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					} else if (skillUp.isCliked(x, y)) {
						MainActivity.activity.mygame.playSound(0);
					}
					for (int i = 0; i < skillCard.length; i++) {
						// The card already selected is skipped, so touching it does nothing.
						if (i != CurrentCard) {
							if (skillCard[i].isCliked(x, y)) {
								MainActivity.activity.mygame.playSound(0);
							}
						}
					}
				}
			}

		}
	}

	/**
	 * State flags are checked in a fixed priority, and only the first set flag in the chain is
	 * handled; the card loop below runs afterwards on every call.
	 */
	public void eventUp() {
		if (isDisplay) {
			if (back.state) {
				back.setState(false);
				setDisplay(false);
			} else if (title_prop.state) {
				title_prop.setState(false);
				BoxType = true;
			} else if (title_skill.state) {
				title_skill.setState(false);
				BoxType = false;
				// Opening the skill tab always starts on the first card of the first page.
				CurrentCard = 0;
				setCurrentSkill();
			} else if (skillLeft.state) {
				skillLeft.setState(false);
				CurrentCard = 0;
				setCurrentSkill();
			} else if (skillRight.state) {
				skillRight.setState(false);
				// The right arrow jumps to card 5, the first card of the second page.
				CurrentCard = 5;
				setCurrentSkill();
			} else if (propBuy[0].state) {
				propBuy[0].setState(false);
				MainActivity.activity.mygame.playSound(14);
				// For example, with RMB 15 this buy leaves 5 and adds one life; a second try with
				// 5 opens the panel.
				if (MainActivity.activity.mygame.RMB >= propPrice[0]) {
					MainActivity.activity.mygame.RMB -= propPrice[0];
					MainActivity.activity.mygame.SaveLife++;
					// Both new values are saved together so the stored data matches memory.
					Record.saveInt(MainActivity.activity.record.RMB, MainActivity.activity.mygame.RMB);
					Record.saveInt(MainActivity.activity.record.SaveLife, MainActivity.activity.mygame.SaveLife);
				} else {
					setPropBox(true);
				}
			} else if (propBuy[1].state) {
				propBuy[1].setState(false);
				MainActivity.activity.mygame.playSound(14);
				if (MainActivity.activity.mygame.RMB >= propPrice[1]) {
					MainActivity.activity.mygame.RMB -= propPrice[1];
					MainActivity.activity.mygame.SaveLife += 5;
					Record.saveInt(MainActivity.activity.record.RMB, MainActivity.activity.mygame.RMB);
					Record.saveInt(MainActivity.activity.record.SaveLife, MainActivity.activity.mygame.SaveLife);
				} else {
					setPropBox(true);
				}
			} else if (propBuy[2].state) {
				propBuy[2].setState(false);
				MainActivity.activity.mygame.playSound(14);
				if (MainActivity.activity.mygame.RMB >= propPrice[2]) {
					MainActivity.activity.mygame.RMB -= propPrice[2];
					MainActivity.activity.mygame.SaveLife += 10;
					Record.saveInt(MainActivity.activity.record.RMB, MainActivity.activity.mygame.RMB);
					Record.saveInt(MainActivity.activity.record.SaveLife, MainActivity.activity.mygame.SaveLife);
				} else {
					setPropBox(true);
				}
			} else if (skillUp.state) {
				skillUp.setState(false);
				// Only opens the confirmation panel; gold is spent when skill_buy_yes is released.
				setSkillBox(true);
			} else if (prop_buy_back.state) {
				prop_buy_back.setState(false);
				setPropBox(false);
			} else if (skill_buy_yes.state) {
				// 确认购买技能
				skill_buy_yes.setState(false);
				MainActivity.activity.mygame.playSound(15);
				// The price is read before the level rises: at level 2 this takes 3000 gold, and
				// the next price becomes 4000.
				MainActivity.activity.mygame.Gold -= getSkillPrice();
				Record.saveInt(MainActivity.activity.record.Gold, MainActivity.activity.mygame.Gold);
				SkillLv[CurrentCard]++;
				MainActivity.activity.mygame.Skill_Lv[CurrentCard]++;
				Record.saveInt(MainActivity.activity.record.SkillLv[CurrentCard], MainActivity.activity.mygame.Skill_Lv[CurrentCard]);
				// Earlier stars are already lit, so lighting up to the new level adds the new
				// star.
				for (int i = 0; i < SkillLv[CurrentCard]; i++) {
					skillStar[i].setAlpha(true);
				}
				if (MainActivity.activity.mygame.Gold >= getSkillPrice() && MainActivity.activity.mygame.Skill_Lv[CurrentCard] < 5) {
					skillUp.setAlpha(true);
				} else {
					skillUp.setAlpha(false);
				}
				CurrentPrice = getSkillPrice();
				setSkillBox(false);
			} else if (skill_buy_no.state) {
				// 取消购买技能
				skill_buy_no.setState(false);
				setSkillBox(false);
			}
			// A released card becomes current, and the upgrade button is checked again for its
			// price and level.
			for (int i = 0; i < skillCard.length; i++) {
				if (skillCard[i].state) {
					skillCard[i].setState(false);
					CurrentCard = i;
					setCurrentSkill();
					if (MainActivity.activity.mygame.Gold >= getSkillPrice() && SkillLv[CurrentCard] < 5) {
						skillUp.setAlpha(true);
					} else {
						skillUp.setAlpha(false);
					}
				}
			}
		}

	}

	/**
	 * Showing adds the actor to the stage on the life tab; hiding first closes both confirmation
	 * panels so their actors do not stay on the stage. Both paths clear is_back.
	 */
	public void setDisplay(boolean isDisplay) {
		this.isDisplay = isDisplay;
		if (isDisplay) {
			stage.addActor(this);
			BoxType = true;
		} else {
			setPropBox(false);
			setSkillBox(false);
			this.remove();
		}

		MainActivity.activity.is_back = false;
	}

	public boolean getDisplay() {
		return isDisplay;
	}

	// 绘制数字动画
	public void drawNum() {
		// Only downward changes animate: a displayed 1000 with a real 990 becomes 975, then is
		// clamped to 990. A displayed value below the total is left unchanged.
		if (gold > MainActivity.activity.mygame.Gold) {
			gold = gold - 25;
			if (gold < MainActivity.activity.mygame.Gold) {
				gold = MainActivity.activity.mygame.Gold;
			}
		}
		if (rmb > MainActivity.activity.mygame.RMB) {
			rmb = rmb - 1;
			if (rmb < MainActivity.activity.mygame.RMB) {
				rmb = MainActivity.activity.mygame.RMB;
			}
		}
		// MyNum draws through the stage on every call, so drawNum must run each frame to keep the
		// numbers visible.
		MyNum.drawNum(bit.findRegion("num"), gold, 513, 425, true, stage);
		MyNum.drawNum(bit.findRegion("num"), rmb, 513, 385, true, stage);

		if (BoxType) {
			MyNum.drawNum(bit.findRegion("num"), propPrice[0], 550, 253, true, stage);
			MyNum.drawNum(bit.findRegion("num"), propPrice[1], 550, 150, true, stage);
			MyNum.drawNum(bit.findRegion("num"), propPrice[2], 550, 53, true, stage);
		} else {
			// The skill tab shows one price, the cached CurrentPrice, drawn with drawNum2.
			MyNum.drawNum2(bit.findRegion("num"), CurrentPrice, 580, 53, true, stage);
		}
	}

	// 设置当前技能
	public void setCurrentSkill() {

		// The highlight moves to the selected card's x and keeps its own y.
		skillCardBg.setPosition(skillCard[CurrentCard].getX(), skillCardBg.getY());
		// The arrows follow the page: on the first page only the right arrow is enabled, on the
		// second only the left.
		if (CurrentCard < 5) {
			skillLeft.setAlpha(false);
			skillRight.setAlpha(true);
			for (int i = 0; i < skillCard.length; i++) {
				if (i < 5) {
					skillCard[i].setAlpha(true);
				} else {
					skillCard[i].setAlpha(false);
				}
			}

		} else {
			skillLeft.setAlpha(true);
			skillRight.setAlpha(false);
			for (int i = 0; i < skillCard.length; i++) {
				if (i >= 5) {
					skillCard[i].setAlpha(true);
				} else {
					skillCard[i].setAlpha(false);
				}
			}
		}

		for (int i = 0; i < skillIco.length; i++) {
			skillIco[i].setAlpha(false);
		}
		skillIco[CurrentCard].setAlpha(true);

		for (int i = 0; i < skillText.length; i++) {
			skillText[i].setAlpha(false);
		}
		skillText[CurrentCard].setAlpha(true);

		for (int i = 0; i < skillStar.length; i++) {
			skillStar[i].setAlpha(false);
		}

		// The bound check caps the lit stars at five for any higher level.
		for (int i = 0; i < SkillLv[CurrentCard]; i++) {
			if (i < skillStar.length) {
				skillStar[i].setAlpha(true);
			}
		}
		CurrentPrice = getSkillPrice();

		if (MainActivity.activity.mygame.Gold >= getSkillPrice() && SkillLv[CurrentCard] < 5) {
			skillUp.setAlpha(true);
		} else {
			skillUp.setAlpha(false);
		}
	}

	public int getSkillPrice() {
		// Price grows linearly with level: level 0 costs 1000 and level 4 costs 5000.
		return (SkillLv[CurrentCard] + 1) * 1000;
	}
	
	// 购买生命面板
	public void setPropBox(boolean b) {
		// While open, the panel's actors sit on the stage after this shop and draw over it;
		// closing removes them from the stage.
		isPropBuyBox = b;
		if (b) {
			stage.addActor(prop_buy_bg);
			stage.addActor(prop_buy_back);
		} else {
			prop_buy_bg.remove();
			prop_buy_back.remove();
		}
	}
	
	// 购买技能面板
	public void setSkillBox(boolean b) {
		// Sets the flag that limits eventDown to the yes and no buttons until the panel closes.
		isSkillBuyBox = b;
		if (b) {
			stage.addActor(skill_buy_bg);
			stage.addActor(skill_buy_yes);
			stage.addActor(skill_buy_no);
		} else {
			skill_buy_bg.remove();
			skill_buy_yes.remove();
			skill_buy_no.remove();
		}
	}
}
