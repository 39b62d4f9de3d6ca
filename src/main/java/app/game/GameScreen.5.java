/*
 * Runs one game screen as a per-frame state machine keyed on nextScreen, which renderState checks
 * each frame to pick an intro, menu, in-round, transition, result or alert branch. Each branch
 * draws on a virtual 160x90 layout scaled by scaleX/scaleY and sets nextScreen, fadeAlpha and
 * stateTimer to choose what the next frame shows. Scores and statistics are Counter objects whose
 * value is stored with a checksum. The screen writes each value to prefs next to its checksum and
 * flushes. fadeOut and fadeOutSlow close most branches, lowering the overlay alpha a little each
 * frame after a state change resets it to 1.
 */
package app.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.Random;

import core.BaseScreen;
import core.GameHook;
import core.Graphics;
import core.Preferences;
import graphics.Texture;
import audio.Sound;
import resources.Assets;
import input.InputListener;

public class GameScreen extends BaseScreen implements InputListener.InputCallback, GameHook {

	/**
	 * Bounds pageIndex and sizes pageRegions. Page cycling wraps from SLOT_COUNT-1 back to 0.
	 */
	static int SLOT_COUNT = 10;
	Progress achievements;
	/**
	 * Slots used here: stats[0] takes the highest gameState.best seen, stats[2] and stats[3] count
	 * finished transitions 3 and 7, and stats[4] counts result timeouts and some alert resets.
	 */
	Counter score = new Counter(0), stats[] = {new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0), new Counter(0)};
	// value kept beside a checksum; a mismatch marks the player as a cheater
	public class Counter{
		/**
		 * After set, increase or decrease, checksum is always value*3+137. For example, value 5
		 * gives checksum 152. Any write to value that skips these methods makes the next verify
		 * fail.
		 */
		int value, checksum;
		Counter(int value){set(value);}
		/**
		 * Checks the old pair before changing it, so tampering is caught before the checksum is
		 * rebuilt from the new value. int overflow wraps the same way on both sides, so large
		 * values still match.
		 */
		void increase(int n){verify(); value+=n; checksum=value*3+137;}
		void decrease(int n){verify(); value-=n; checksum=value*3+137;}
		/**
		 * Unlike increase and decrease, set does not verify first, so callers that want a check
		 * call verify themselves, as the best-score copies do.
		 */
		void set(int n){value=n; checksum=value*3+137;}
		/**
		 * On a mismatch it flags the session and writes a boolean to prefs with an immediate
		 * flush, so the mark persists even if the game stops right after.
		 */
		void verify(){ if(checksum != value*3+137) {cheatDetected=true; prefs.putBoolean("GOOGLE_PLAY_API", true); prefs.flush(); }}
		/**
		 * Same test as verify but with no side effects.
		 */
		boolean isIntact(){return checksum==value*3+137;}
	}
	int screenWidth = 160, screenHeight = 90;
	/**
	 * The fixed seed makes the bonusRound draws in the alert branch repeat in the same order on
	 * every run.
	 */
	Random rand=new Random(3);
	int idleTicks=0, vUnits=0;
	/**
	 * Every draw multiplies virtual coordinates by these. While they stay 0, everything renders at
	 * zero size.
	 */
	float scaleX = 0, scaleY = 0;

	Sound clickSound2, clickSound, puffSound, loseSound, bellSound, rocketStartSound;
	Preferences prefs;
	Assets assets;
	Controller controllerRef;

	String log="";
	Texture redTexture, backgroundTexture, bobLeft, doorClosedTexture, doorOpenTexture,dieTexture,pistolAmmoLabel, bonusTexture;
	Texture pageRegions[]=new Texture[SLOT_COUNT], addMoneyTexture, gearTexture, dangerIcon, backButton,bobCountdown;
	Texture bedIcon, aisIconTexture, hudSuitIcon, hudFlashlightIcon, hudFilterIcon, alarmIcon;
	com.badlogic.gdx.graphics.g2d.h_2 backgroundE, fightBatSprite, blackSprite, actorA;
	String hint="", message="";
	int lostCount, score0;

	Texture bannerTexture, backgroundB, backgroundC, backgroundLabel;
	com.badlogic.gdx.graphics.g2d.i_2 batch3;
	com.badlogic.gdx.graphics.g2d.k_2 camera;
	BitmapFont font;
	String[] labels;
	Texture[] slots=new Texture[4];
	Texture cardBadge, dialogRegion, backTexture, footerTexture, backgroundG;
	Texture countdownTexture, barRegion, bgRegion, lightTexture, cardTexture, gameBackdrop, emptyTexture;
	Texture coinLabel, batteryLabel, cellLabel, endingFlag;
	Texture counterTexture, boardTexture, cabinetTexture;
	Texture brickStock, bobRegion, boosterLabel, doneLabel;
	Texture feed,ggIcon;
	Board gameState;
	/**
	 * Result-phase frame budget. It is set back to 630 each time the result branch exits.
	 */
	int countdown=630;
	boolean hardMode=false, soundEnabled=true, animateFlag=true, effectsOn=true;
	/**
	 * introTimer drops by 0.9 per frame, so the credits show for about 100 frames.
	 */
	float buttonScale=0.18f, introTimer=90, stateTimer=0, fontScaleSmall=0.3f;
	int idleFrames=0, pointerY=0;
	/**
	 * nextScreen values handled here are -1, 0, 1, 2, 3, 4, 5 and 7. Any other value only runs the
	 * closing batch calls.
	 */
	int pageIndex=0, nextScreen=-1, saveSlot=0, alertDuration=180;
	boolean sessionWon, sessionLost, inGame=false, resultPending=false, unlocked=false;
	boolean flagged=false, unlockedFlags[]={false,false,false}, bonusRound=false;
	int hintLevel=2, resetCounter=0, pendingAction=0;
	/**
	 * Each state change sets this back to 1. fadeOut then lowers it frame by frame.
	 */
	float fadeAlpha=1.0f;

	@Override
	public boolean touchDown2(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pan(float deltaX, float deltaY, float x, float y) {
		return false;
	}

	@Override
	public boolean touchUp2(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Consumes only keycode 4; every other key is passed on.
		return keycode == 4;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean tap(float x, float y) {
		return false;
	}

	@Override
	public void renderState() {
		Graphics.gl.clearColor(0, 0, 0, 1);
		// colour buffer bit
		Graphics.gl.clear(16384);
		// Intro branch: shows the credits until introTimer runs out, then loads menu state once
		// and moves to 0.
		if(nextScreen == -1) {
			batch3.x();
			batch3.F(backgroundLabel, 0, 0,
					screenWidth * scaleX, screenHeight * scaleY);
			font.setColor(0.27450982f, 0.54901963f, 0.40784314f, 1f);
			font.getData().setScale(buttonScale*scaleX, buttonScale*scaleY);
			font.draw(batch3, "Programmer: Sam Coder\nGraphic   : Sam Coder\nMusic:\nSwuM. x Shamana \"Puff\"\nGrisly Reminder\"Midnight Syndicate\"", 0*scaleX, 31*scaleY, 160*scaleX, 1, true);
			font.setColor(0, 0, 0, 1);
			introTimer-=0.9;
			if (introTimer < 0) {
				message = controllerRef.fetchMessage();
				parseMessage(controllerRef.fetchMessage());
				nextScreen = 0;
				idleTicks = 0;
				controllerRef.setOverlayVisible(true);
				// unlocked ends true if the overall check passes or any of the three slots is
				// unlocked.
				unlocked=achievements.isUnlocked();
				for(int i1=0;i1<3;i1++) {
					unlockedFlags[i1]=achievements.isSlotUnlocked(i1);
					if (unlockedFlags[i1]) unlocked=true;
				}
				// Restores the saved page, defaulting to 0. setPage is applied before the hint and
				// tags are fetched.
				pageIndex = prefs.getInteger("JAKI", 0);
				setPage(pageIndex);
				hint=controllerRef.fetchHint();
				parseTags(controllerRef.fetchTags());
			}
			fadeOut();
		}else
		if (nextScreen == 0) {
			batch3.x();
			draw();
			fadeOut();
		}else
		if (nextScreen == 1) {
			batch3.x();
			gameState.update();
			// When no overlay is open, idleFrames picks the panel to draw. Value 15 and values
			// above 20 draw no panel.
			if (!inGame)
			{
				if(idleFrames==0)
				{
					controllerRef.setOverlayVisible(false);
					gameState.drawMenu();
					batch3.F(hudFilterIcon, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
				}
				else if (idleFrames==1)
				{
					renderSlots();
				}else
				if (idleFrames == 2){drawPanelA();}else
				if (idleFrames == 3){render();}else
				if (idleFrames == 4){drawYardPanel();}else
				if (idleFrames == 5){drawAssignPanel();}else
				if (idleFrames == 6){drawUpgradePanel();}else                          //Draw upgrade panel
				if (idleFrames == 7){drawWorkerPanel();}else
				if (idleFrames == 8){renderMenu();}else
				if (idleFrames == 9){renderChoice();}else
				if (idleFrames == 10){drawSettingsMenu();}else
				if (idleFrames == 11){renderBuyPanel();}else
				if (idleFrames == 12){drawPanelB();}else
				if (idleFrames == 13){drawTownPanel();}else
				if (idleFrames == 14){drawToggleOption();}else
				if (idleFrames == 16){renderRecipes();}else

				if (idleFrames == 17){renderSecret();}else
				if (idleFrames == 18){drawGame();}else
				if (idleFrames == 19){drawBoostPanel();}else
				if (idleFrames == 20){drawPairPanel();}

			} else {
				// Settings overlay. backgroundG is drawn over the x=37, 69 or 98 toggle while its
				// option is off.
				controllerRef.setOverlayVisible(true);
				//background
				batch3.F(countdownTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
				if (!effectsOn)
					batch3.F(backgroundG,
							37* scaleX, 41* scaleY,
							backgroundG.getWidth() * scaleX, backgroundG.getHeight() * scaleY);
				if (!soundEnabled)
					batch3.F(backgroundG,
							69* scaleX, 41* scaleY,
							backgroundG.getWidth() * scaleX, backgroundG.getHeight() * scaleY);

				if (!animateFlag)
					batch3.F(backgroundG,
							98* scaleX, 41* scaleY,
							backgroundG.getWidth() * scaleX, backgroundG.getHeight() * scaleY);

				batch3.F(pageRegions[pageIndex],
						67* scaleX, 5* scaleY,
						screenWidth * scaleX, screenHeight * scaleY);
				// Only the first matching rectangle acts per frame, so the back area and key 4
				// take precedence over the toggles.
				if (isTouchInRect(11,80,28,67) || Graphics.input.isKeyPressed(4))
				{
					idleTicks=0;
					if (soundEnabled) clickSound2.play();
					inGame = false;
					font.setColor(Color.BLACK);
					font.getData().setScale(fontScaleSmall * scaleX, fontScaleSmall * scaleY);
				}else if ( isTouchInRect(26,49,43,32)){
					idleTicks=0;

					if (soundEnabled) clickSound2.play();
					// Turning effects off pauses clickSound; turning them on plays it again.
					effectsOn = !effectsOn;
					if (!effectsOn)
						clickSound.pause();
					else
						clickSound.play();

				} else if ( isTouchInRect(57,49,75,32)){

					idleTicks=0;
					// The flag flips before the check, so the click plays only when sound is being
					// turned on.
					soundEnabled = !soundEnabled;
					if (soundEnabled)
						clickSound2.play();
				} else if ( isTouchInRect(87,49,105,32)){
					idleTicks=0;
					animateFlag = !animateFlag;
					if (soundEnabled)
						clickSound2.play();
				} else if ( isTouchInRect(118,49,139,32)){
					idleTicks=0;
					if (soundEnabled)
						clickSound2.play();
					// Wraps the page, e.g. 9 becomes 10, which exceeds 9, so it resets to 0. The
					// result is saved at once.
					if (++pageIndex>SLOT_COUNT-1) pageIndex=0;
					setPage(pageIndex);
					prefs.putInteger("JAKI", pageIndex);
					prefs.flush();
				} else if ( isTouchInRect(54,74,105,54)){
					idleTicks=0;
					if (soundEnabled)
						clickSound2.play();
					clickSound.stop();
					if (effectsOn)
						puffSound.play();
					// The round is reset only while gameState.state is 0 to 3.
					if (gameState.state == 0 || gameState.state == 1 || gameState.state == 2 || gameState.state == 3)
						gameState.resetRound();
					if (gameState.best.value > stats[0].value)
					{
						// Both counters are verified before the copy, so tampering with either is
						// flagged. The new best is then saved with its checksum.
						stats[0].verify();
						gameState.best.verify();
						stats[0].set(gameState.best.value);
						prefs.putInteger("statystyki0" , stats[0].value);
						prefs.putInteger("statystykiSum0" , stats[0].checksum);
						prefs.flush();
					}
					nextScreen = 0;
					inGame = false;
					fadeAlpha = 1f;
				}
			}
			fadeOut();
		} else
		if (nextScreen == 2)
		{
			batch3.x();
			// stateTimer grows 0.015 per frame, so about 67 frames pass before the round starts.
			if(stateTimer>0.99f)
			{
				stateTimer=0;
				blackSprite.D(0f);
				// The round is reset, prepared, refreshed and started in the same frame that
				// nextScreen switches to 1.
				gameState.resetRound();
				nextScreen = 1;
				gameState.prepareRound();
				gameState.refreshState();
				gameState.startRound();
				fadeAlpha = 1f;
			}else{
				batch3.F(backButton, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			}
			blackSprite.D(stateTimer);
			blackSprite.p(batch3);
			stateTimer+=0.015f;
			fadeOut();

		} else
		if (nextScreen == 7)
		{
			batch3.x();
			if (stateTimer > 0.99f)
			{
				stateTimer=0;
				blackSprite.D(0f);
				// Clears the save flag for the current slot before recording the session's totals.
				prefs.putBoolean("save"+saveSlot, false);
				prefs.flush();

				// stats[3] counts this exit, and score accumulates earned. Each is persisted with
				// its checksum.
				stats[3].increase(1);
				score.increase(gameState.earned.value);
				prefs.putInteger("H69", score.value);
				prefs.putInteger("WordKey", score.checksum);
				prefs.flush();
				prefs.putInteger("statystyki" + (3) , stats[3].value);
				prefs.putInteger("statystykiSum" + (3) , stats[3].checksum);
				prefs.flush();
				
				clickSound.stop();
				if (effectsOn)
					puffSound.play();
				if (gameState.best.value > stats[0].value)
				{
					stats[0].verify();
					gameState.best.verify();
					stats[0].set(gameState.best.value);
					prefs.putInteger("statystyki" + (0) , stats[0].value);
					prefs.putInteger("statystykiSum" + (0) , stats[0].checksum);
					prefs.flush();
				}
				resetCounter=0;
				// saveSlot 0 clears sessionWon and score0; any other slot clears sessionLost and
				// lostCount.
				if (saveSlot==0)
				{
					sessionWon = false;
					score0 = 0;
				} else	{
					sessionLost = false;
					lostCount = 0;
				}
				nextScreen = 0;
				fadeAlpha = 1f;
				// Requests the overlay only when nothing was found unlocked during the intro.
				if (!unlocked) controllerRef.requestOverlay(true);
			}else{
				batch3.F(gameState.background, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			}
			blackSprite.D(stateTimer);
			blackSprite.p(batch3);
			fadeOut();
			// The earned amount is drawn after the fade, so it stays on top of the overlay.
			batch3.F(addMoneyTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1f);
			font.draw(batch3, "+"+gameState.earned.value, 1,63 * scaleY, 160 * scaleX,1,false);
			font.setColor(Color.BLACK);
			// At 0.005 per frame this transition lasts about 199 frames.
			stateTimer+=0.005f;
		} else
		if (nextScreen == 4)
		{
			controllerRef.setOverlayVisible(false);
			batch3.x();
			gameState.drawResult();
			// The label and text appear only in the last 180 frames of the countdown.
			if (countdown < 180)
			{
				batch3.F(coinLabel, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
				font.setColor(Color.FIREBRICK);
				font.draw(batch3, Strings.texts[115], 0,65 * scaleY, 160 * scaleX,1,false);
				font.setColor(Color.BLACK);
			}
			// gameState.step runs only once the fade-in has nearly finished.
			if ( fadeAlpha < 0.1f) gameState.step();
			// The countdown freezes while resultPending is set.
			if (!resultPending) countdown--;
			if (hintLevel == 2) batch3.F(cardTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			// idleTicks becomes nonzero once touchDragged writes the pointer x into it. From then
			// on hintLevel drops to 1 and the card stops drawing.
			if (idleTicks!=0) if (hintLevel==2) hintLevel=1;
			// Because countdown stays negative, this check repeats each frame until the relevant
			// sound has stopped. Only then does it move to 3 and count a stats[4] event.
			if (countdown < 0)	{
				fadeAlpha = 1f;
				if(hardMode) {
					if (!rocketStartSound.isPlaying()) {
						resultPending=false;
						nextScreen = 3;
						countdown = 630;
						if (effectsOn) puffSound.play();
						stats[4].increase(1);
						prefs.putInteger("statystyki" + (4) , stats[4].value);
						prefs.putInteger("statystykiSum" + (4) , stats[4].checksum);
						prefs.flush();
					}
				}else{
					if (!loseSound.isPlaying()) {
						resultPending=false;
						nextScreen = 3;
						countdown = 630;
						if (effectsOn) puffSound.play();
						stats[4].increase(1);
						prefs.putInteger("statystyki" + (4) , stats[4].value);
						prefs.putInteger("statystykiSum" + (4) , stats[4].checksum);
						prefs.flush();
					}
				}
			} else	{
				// A pending result returns to state 1 with gameState.state 0, but only after the
				// same sound has finished.
				if (resultPending) {
					fadeAlpha = 1f;
					if(hardMode) {
						if (!rocketStartSound.isPlaying()) {
							nextScreen = 1;
							countdown = 630;
							resultPending=false;
							if (effectsOn) clickSound.play();
							gameState.state=0;
						}
					}else{
						if (!loseSound.isPlaying()) {
							nextScreen = 1;
							countdown = 630;
							resultPending=false;
							if (effectsOn) clickSound.play();
							gameState.state=0;
						}
					}
				}
			}
			fadeOutSlow();
		} else
		if (nextScreen == 5)
		{
			controllerRef.setOverlayVisible(false);
			batch3.x();
			batch3.F(backgroundTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			// The bar height is alertDuration/4 virtual units. For example, 180 gives 45, half the
			// screen.
			batch3.F(redTexture, 0, 0, 160 * scaleX, (alertDuration / 4f) * scaleY);
			fightBatSprite.p(batch3);
			if (fightBatSprite.v() > 0) fightBatSprite.A(-5);
			else if(fightBatSprite.v() < 0) fightBatSprite.A(5);
			// What pendingAction means depends on bonusRound. In a bonus round, 1 adds 45 and
			// rings the bell while 2 subtracts 50; outside it the roles swap. After an action in a
			// bonus round, hardMode draws bonusRound again at random, and otherwise the bonus
			// ends.
			if (bonusRound)
			{
				if (pendingAction == 1)
				{
					alertDuration += 45; pendingAction = 0;
					if(hardMode) bonusRound = rand.nextBoolean();
					else bonusRound = false;
					fightBatSprite.K(-75);
					if (soundEnabled) bellSound.play();
				}
				else if (pendingAction == 2) {
					alertDuration -= 50; pendingAction = 0;
					if(hardMode) bonusRound = rand.nextBoolean();
					else bonusRound = false;
					fightBatSprite.K(75);
				}
				batch3.F(doorOpenTexture, 0, 0, 160 * scaleX, 90 * scaleY);
			}else{
				if (pendingAction == 2)
				{
					alertDuration += 45; pendingAction = 0;
					bonusRound = rand.nextBoolean();
					fightBatSprite.K(75);
					if (soundEnabled) bellSound.play();
				}
				else if (pendingAction == 1) {
					alertDuration -= 50; pendingAction = 0;
					bonusRound = rand.nextBoolean();
					fightBatSprite.K(-75);
				}
				batch3.F(doorClosedTexture, 0, 0, 160 * scaleX, 90 * scaleY);
			}

			// Drains one unit per frame. Reaching 320 wins the alert; reaching 0 or having exactly
			// one life left falls to the reset branch.
			if (alertDuration > 0) alertDuration--;
			if (alertDuration > 0 && gameState.lives.value != 1)
			{
				// Example: from 180, four quick +45 actions reach 360, which clears 320. The win
				// costs a life, adds 8 earned, and sets flagged when one life remains.
				if (alertDuration >= 320) {
					gameState.state = 9;
					nextScreen = 1;
					gameState.earned.increase(8);
					gameState.lives.decrease(1);
					if (gameState.lives.value == 1) flagged = true;
				}
			}else{
				// Indexing by slot.value-1 needs slot.value to be at least 1 here. Each counter is
				// verified before being zeroed.
				gameState.slotCounts[gameState.slot.value-1].verify();
				gameState.slotTotals[gameState.slot.value-1].verify();
				gameState.slotCounts[gameState.slot.value-1].set(0);
				gameState.slotTotals[gameState.slot.value-1].set(0);
				gameState.slotBonus[gameState.slot.value-1].verify();
				gameState.slotBonus[gameState.slot.value-1].set(0);
				gameState.offset.set(-8);
				gameState.slot.set(0);
				gameState.progress.set(0);
				gameState.state = 0;
				nextScreen = 1;
				// Appends a text entry and a space to the running log.
				log+=Strings.texts[76]+" ";
				gameState.changed=true;
				gameState.streak.set(0);
				gameState.lives.set(0);
				gameState.refreshState();
				if (gameState.slot.value-1 == 1)
				{
					stats[4].increase(1);
					prefs.putInteger("statystyki" + (4) , stats[4].value);
					prefs.putInteger("statystykiSum" + (4) ,stats[4].checksum);
					prefs.flush();
				}
			}

		} else
		if (nextScreen == 3)
		{
			batch3.x();
			if(stateTimer>0.99f)
			{
				stateTimer=0;
				blackSprite.D(0f);
				
				prefs.putBoolean("save"+saveSlot, false);
				prefs.flush();

				stats[2].increase(1);
				prefs.putInteger("statystyki" + (2) , stats[2].value);
				prefs.putInteger("statystykiSum" + (2) , stats[2].checksum);
				prefs.flush();
				score.increase(gameState.earned.value);
				prefs.putInteger("H69", score.value);
				prefs.putInteger("WordKey", score.checksum);
				prefs.flush();

				clickSound.stop();
				if (effectsOn)	puffSound.play();
				if (gameState.best.value>stats[0].value)
				{
					stats[0].verify();
					gameState.best.verify();
					stats[0].set(gameState.best.value);
					prefs.putInteger("statystyki" + (0) , stats[0].value);
					prefs.putInteger("statystykiSum" + (0) , stats[0].checksum);
					prefs.flush();
				}
				resetCounter=0;
				if (saveSlot==0)
				{
					sessionWon=false;
					score0 = 0;
				}else{
					sessionLost=false;
					lostCount = 0;
				}
				nextScreen=0;
				fadeAlpha = 1f;

				if (!unlocked) controllerRef.requestOverlay(true);

			}else{
				batch3.F(dieTexture,0,0,screenWidth*scaleX,screenHeight*scaleY);
			}
			blackSprite.D(stateTimer);
			blackSprite.p(batch3);
			fadeOut();
			batch3.F(addMoneyTexture, 0, 0, screenWidth * scaleX, screenHeight * scaleY);
			font.setColor(0.61960787f, 0.83137256f, 0.88235295f, 1f);
			font.draw(batch3, "+"+gameState.earned.value, 1,63 * scaleY, 160 * scaleX,1,false);
			font.setColor(Color.BLACK);
			stateTimer+=0.005f;
		}else
			batch3.x();
		batch3.e();
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean touchDragged(float x, float y, int pointer, int button) {
		// Stores the pointer position without consuming the event. The nonzero x also counts as
		// activity for hintLevel.
		idleTicks = Graphics.input.getX();
		pointerY = Graphics.input.getY();
		return false;
	}

	public void fadeOut()
	{
		// The overlay is drawn every call. Only its alpha update stops once fadeAlpha falls below
		// the step.
		blackSprite.p(batch3);
		if (fadeAlpha>=0.08f){
			// From 1, about 12 frames bring it to roughly 0.04, below the 0.08 step, where it
			// stays.
			fadeAlpha-= 0.08;
			blackSprite.D(fadeAlpha);
		}
	}

	public void fadeOutSlow()
	{
		blackSprite.p(batch3);
		if (fadeAlpha>=0.04f){
			// Half the step of fadeOut, so the same fade takes about twice as many frames. The
			// result branch uses this slower version.
			fadeAlpha-= 0.04;
			blackSprite.D(fadeAlpha);
		}
	}
}
