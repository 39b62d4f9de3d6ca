/*
 * Loads every asset and piece of saved state that GameScreen needs, in one pass inside h(). That
 * covers textures, looping and one-shot Music, sprite animations, the bitmap font, the gesture
 * input hook and the values read from Preferences. The method first computes scaleX and scaleY
 * from getDimension and the design screen size. Every sprite placement and the font scale are then
 * built from them, so that step must come before any of those. Arrays such as slots, langs,
 * iconTextures, craftTextures, slimeTextures, digitTextures, stats and entries are filled by index
 * but not created here. They must therefore already exist and be long enough before h() runs.
 * Saved progress is read as value/checksum pairs, and a stored value that fails its check is
 * replaced rather than used.
 */
package app.game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.input.GestureDetector;

/**
 * The screen implements GestureDetector.GestureListener and hands itself to the GestureDetector
 * built in h(), so touch gestures seen by that detector are delivered back to this same object.
 */
public class GameScreen extends R.d_2 implements GestureDetector.GestureListener, R.m_2 {
    /**
     * Static and not final, this value bounds the craft-texture loop in h(). Raising it needs
     * craftTextures to be at least that long, or the loop throws ArrayIndexOutOfBoundsException.
     */
    static int craftTextureCount = 10;
    Texture pistolAmmoLabel;
    Texture lockedBackground;
    Texture oldBatTexture;
    Texture settingsPlTexture;
    Texture bobFrame;
    Texture rocketMenuTexture;
    Texture backButton;
    Texture oldFlashlightTexture;
    Texture alarmIcon;
    Texture alarmIconWide;
    Texture filterTexture;
    Texture roverMenu1Texture;
    Texture outVisionTexture;
    Texture extraTexture;
    Texture roverMenu2Texture;
    Texture creditsBackRegion;
    Texture oldPotatoesTexture;
    Texture crossIconTexture;
    Texture statusTwo;
    Texture oldDetectorTexture;
    Texture addMoneyTexture;
    Texture foodTexture;
    Texture oldAidTexture;
    Texture boostLabel;
    Texture detectorTexture;
    Texture stageFour;
    Texture emptyTexture;
    Texture batTexture;
    Texture doorClosedTexture;
    Texture counterFour;
    Texture batDisabledTexture;
    Texture doorOpenTexture;
    Texture hudFlashlightIcon;
    Texture aidTexture;
    Texture redTexture;
    Texture ghostBen;
    Texture mapTexture;
    Texture backgroundTexture;
    Texture ghostBob;
    Texture flashlightTexture;
    Texture outVision2Texture;
    Texture doneLabel;
    Texture toolsTexture;
    Texture tentTexture;
    Music windSound;
    Texture bobLeft;
    Texture noteIcon;
    /**
     * Built in h() as five frames in PlayMode.LOOP, so after the fifth frame it starts again at
     * the first.
     */
    Animation<TextureRegion> freezeAnimation;
    Texture bobRight;
    Texture boardTexture;
    Texture gardenBetterTexture;
    Texture bobCenter;
    Texture barTexture;
    /**
     * Maps a seed index to one of four seed textures; several indices share a texture, so the
     * array has eleven entries but only four distinct images.
     */
    Texture[] seedTextures;
    Texture dangerIcon;
    Texture inRedTexture;
    Texture texPlay;
    Texture ammoIcon;
    Music gameMusic;
    Texture counterTexture;
    Texture flashlightDisabledTexture;
    Music clickSound;
    Texture hudPlantIcon;
    Texture dieTexture;
    Music menuMusic;
    Texture getAisTexture;
    Texture buyDlcTexture;
    Music sleepSound;
    /**
     * A fresh Board is created on every call to h(), so any board state from an earlier call is
     * dropped.
     */
    Board board;
    Texture newGameTexture;
    Texture seed0Texture;
    Music rocketStartSound;
    Texture lazikOutTexture;
    Texture seed1Texture;
    Music rocketStart2Sound;
    Texture bedIcon;
    Texture seed2Texture;
    Music gardenSound;
    Texture aliensMenuTexture;
    Texture bonusTexture;
    Music deadSound;
    com.badlogic.gdx.graphics.g2d.i_2 uiBatch;
    Texture hudFilterIcon;
    Texture ammoBar;
    Music coughSound;
    Texture hintIcon;
    Texture hintRegion;
    Music fightSound;
    Texture changeAmount;
    Texture lockRegion;
    Music geigerSound;
    /**
     * Holds the detector registered with Gdx.input in h(); it forwards gestures to this screen
     * because it was constructed with this as its listener.
     */
    GestureDetector inputHandler;
    Texture alertFlag;
    Texture onTexture;
    Music cashSound;
    BitmapFont font;
    Texture countdownTexture;
    Texture offTexture;
    Sprite logoSprite;
    /**
     * Assigned in h() before any saved value is read; every later read of saves, stats, flags and
     * language goes through this single handle.
     */
    Preferences prefs;
    com.badlogic.gdx.graphics.g2d.i_2 batch;
    Texture footerTexture;
    Texture weatherTexture;
    TextureRegion screenRegion;
    Texture characterMenuTexture;
    Texture cloudTexture;
    Sprite blackSprite;
    /**
     * Sized from getDimension at load time and made without a depth attachment (the last
     * constructor argument is false), so it does not follow later size changes by itself.
     */
    FrameBuffer frameBuffer;
    Texture bannerTexture;
    Texture outMap0Texture;
    Sprite bobHeadSprite;
    Texture backgroundLabel;
    Texture crossTexture;
    Texture menuBackground;
    Sprite bobHeadIllSprite;
    /**
     * Both saveHard flags are read with a default of false, so a fresh install sees neither set.
     */
    boolean saveHard0Flag;
    Texture lightTexture;
    Texture hudCoo2Label;
    Texture outMap2Texture;
    Sprite benHeadSprite;
    boolean saveHard1Flag;
    Texture bgRegion;
    Texture bonusPoints;
    Texture dalekoBackTexture;
    Sprite benHeadIllSprite;
    Texture gearTexture;
    Texture countArray;
    Texture dalekoTwoItemsTexture;
    Sprite katrinHeadSprite;
    Texture barRegion;
    Texture endingFlag;
    Texture dalekoOneItemTexture;
    Sprite katrinHeadIllSprite;
    Texture aisIconTexture;
    Texture confirmLabel;
    Texture dalekoTexture;
    Sprite fanSprite;
    Texture aismIcon;
    Texture cardBadge;
    Texture iconSmallRegion;
    Sprite batSprite;
    Texture coinTexture;
    Texture backTexture;
    Texture cornerTexture;
    Texture cellLabel;
    Texture bagImage;
    Texture outEastTexture;
    Texture cabinetTexture;
    Texture generatorMenuTexture;
    Texture bannerTexture2;
    Texture boardTexture2;
    Texture healthLabel;
    Texture menuMenelTexture;
    /**
     * Its four frames play forward and then backward because of LOOP_PINGPONG, so the rocket never
     * jumps from the last frame straight back to the first.
     */
    Animation<TextureRegion> rocketAnimation;
    Texture dialogRegion;

    /**
     * Runs the whole load in a fixed order: GPU objects and textures first, then sounds, then the
     * scale factors, then sprites and animations that use those factors. Preferences, input, the
     * font and saved progress come after that. Every new Texture here reads a file and creates a
     * GL texture, so the method must run on the thread that owns the GL context.
     */
    @Override
    public void h() {
            // The width and height from getDimension are cast to int, which drops any fraction;
            // for example, 1080.7 becomes 1080. The format is RGBA8888, with 8 bits for each of
            // red, green, blue and alpha.
            frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, (int) getDimension('x'), (int) getDimension('y'), false);

            Texture bufferTexture = frameBuffer.getColorBufferTexture();

            screenRegion = new TextureRegion(bufferTexture);

            batch = new com.badlogic.gdx.graphics.g2d.i_2();


            // Each Texture(String) constructor reads an internal asset by that path. A missing
            // file throws during construction and stops the rest of h(), so every later field
            // stays unset.
            texPlay = new Texture("texture_menu_play_newGame.png");
            newGameTexture = new Texture("texture_menu_play.png");
            bedIcon = new Texture("texture_menu_DLC.png");

            aismIcon = new Texture("AISM_icon.png");
            lazikOutTexture = new Texture("lazikOut.png");

            coinTexture = new Texture("probowka_out.png");
            cellLabel = new Texture("probowka_in.png");


            tentTexture = new Texture("namiot.png");
            roverMenu1Texture = new Texture("lazikMenu1.png");
            roverMenu2Texture = new Texture("lazikMenu2.png");
            weatherTexture = new Texture("texture_game_pogodynka.png");

            rocketMenuTexture = new Texture("rocketMenu.png");
            hintIcon = new Texture("MOONMaterial.png");

            counterFour = new Texture("electronics.png");

            hudFlashlightIcon = new Texture("texture_game_menuMenel2.png");

            // The loop runs i from 1 to 4 and writes slots[i - 1], so buka1.png lands in slots[0]
            // and buka4.png in slots[3]; slots needs at least four entries.
            for (int i = 1; i < 5; i++) {
                slots[i - 1] = new Texture("buka" + i + ".png");
            }

            changeAmount = new Texture("mnich1.png");

            aliensMenuTexture = new Texture("texture_menu_aliens.png");
            backTexture = new Texture("texture_game_glut.png");
            outVisionTexture = new Texture("texture_out_vision.png");
            outVision2Texture = new Texture("texture_out_vision2.png");
            bagImage = new Texture("texture_game_glut2.png");
            backgroundLabel = new Texture("splash.png");
            getAisTexture = new Texture("getAIS.png");
            cloudTexture = new Texture("texture_out_garden_aliens.png");
            lightTexture = new Texture("splash2.png");
            bgRegion = new Texture("texture_menu.png");
            gearTexture = new Texture("small_logo.png");
            barRegion = new Texture("GP.png");
            counterTexture = new Texture("texture_menu_UPDATE.png");
            aisIconTexture = new Texture("AIS_icon.png");
            cabinetTexture = new Texture("texture_menu_settings.png");

            hudFilterIcon = new Texture("texture_pause.png");
            countdownTexture = new Texture("texture_pause_menu.png");
            boardTexture2 = new Texture("texture_menu_stats.png");
            dialogRegion = new Texture("texture_menu_settings_EN.png");
            settingsPlTexture = new Texture("texture_menu_settings_PL.png");
            crossIconTexture = new Texture("texture_cross.png");
            // Exactly three iconTextures entries are filled, indices 0 to 2, one per character
            // file.
            iconTextures[0] = new Texture("texture_game_menuPostacBob.png");
            iconTextures[1] = new Texture("texture_game_menuPostacBen.png");
            iconTextures[2] = new Texture("texture_game_menuPostacKatrin.png");
            characterMenuTexture = new Texture("texture_game_menuPostac.png");
            bannerTexture = new Texture("texture_game_ok.png");
            crossTexture = new Texture("texture_game_noClick.png");

            hudKnockIcon = new Texture("texture_bar_red.png");
            hudGlutaIcon = new Texture("texture_bar_yellow.png");
            hudWeatherRadioIcon = new Texture("texture_bar_green.png");
            lockedBackground = new Texture("texture_game_menuSpanie.png");

            cardBadge = new Texture("texture_game_menuTools.png");
            bonusPoints = new Texture("texture_game_menuSuit.png");
            countArray = new Texture("texture_game_menuSuitLOW.png");
            endingFlag = new Texture("texture_game_menuSuitMEDIUM.png");
            confirmLabel = new Texture("texture_game_menuSuitHIGH.png");
            alarmIconWide = new Texture("texture_game_water.png");
            foodTexture = new Texture("texture_game_food.png");
            detectorTexture = new Texture("texture_game_detector.png");
            aidTexture = new Texture("texture_game_aid.png");
            mapTexture = new Texture("texture_game_map.png");
            hudPlantIcon = new Texture("texture_menu_INFO.png");
            batTexture = new Texture("texture_game_bat.png");
            flashlightTexture = new Texture("texture_game_flashlight.png");
            toolsTexture = new Texture("texture_game_tools.png");
            noteIcon = new Texture("texture_game_suit.png");
            barTexture = new Texture("texture_game_inGreen.png");
            inRedTexture = new Texture("texture_game_inRed.png");
            background = new Texture("texture_barStart.png");
            boardTexture = new Texture("texture_game_maskownica.png");
            dieTexture = new Texture("texture_die.png");
            healthLabel = new Texture("waterShelter.png");
            capacityLabel = new Texture("foodShelter.png");
            stageFour = new Texture("texture_wodor.png");

            barBlueTexture = new Texture("texture_barBlue.png");
            onTexture = new Texture("texture_ON.png");
            offTexture = new Texture("texture_OFF.png");
            boostLabel = new Texture("texture_cloud.png");

            ammoIcon = new Texture("texture_game_detectorD.png");
            flashlightDisabledTexture = new Texture("texture_game_flashlightD.png");
            batDisabledTexture = new Texture("texture_game_batD.png");
            generatorMenuTexture = new Texture("texture_game_menuGenerator.png");
            emptyTexture = new Texture("texture_noPower.png");
            dangerIcon = new Texture("texture_noPowerLight.png");

            batteryLabel = new Texture("texture_out_garden.png");
            alertFlag = new Texture("texture_menuPower.png");

            footerTexture = new Texture("texture_out_map.png");
            outMap0Texture = new Texture("texture_out_map0.png");
            menuBackground = new Texture("texture_out_map1.png");
            outMap2Texture = new Texture("texture_out_map2.png");
            bobFrame = new Texture("texture_game_menuZiele.png");
            statusTwo = new Texture("texture_game_ziele.png");
            menuMenelTexture = new Texture("texture_game_menuMenel.png");
            dalekoBackTexture = new Texture("texture_daleko_back.png");
            dalekoTexture = new Texture("texture_daleko.png");
            dalekoOneItemTexture = new Texture("texture_daleko_1itemy.png");
            dalekoTwoItemsTexture = new Texture("texture_daleko_2itemy.png");
            doorClosedTexture = new Texture("texture_fight_left.png");
            doorOpenTexture = new Texture("texture_fight_right.png");
            redTexture = new Texture("red.png");

            backgroundTexture = new Texture("background.png");
            creditsBackRegion = new Texture("share.png");
            pistolAmmoLabel = new Texture("shader.png");

            coinLabel = new Texture("texture_jumpIn.png");

            ghostBen = new Texture("texture_skeleton0.png");
            ghostBob = new Texture("texture_skeleton1.png");
            doneLabel = new Texture("texture_skeleton2.png");
            bobLeft = new Texture("texture_skeleton00.png");
            bobRight = new Texture("texture_skeleton01.png");
            bobCenter = new Texture("texture_skeleton02.png");

            hudSuitIcon = new Texture("tut1.png");
            cardTexture = new Texture("tut2.png");

            alarmIcon = new Texture("texture_menuSlime.png");

            filterTexture = new Texture("texture_game_filter.png");
        extraTexture = new Texture("texture_game_filtr.png");

        dayLabel = new Texture("texture_game_benHung.png");
        gardenBetterTexture = new Texture("texture_out_garden_better.png");


        hudCoo2Label = new Texture("texture_game_menuCraft.png");
        oldWall1Texture = new Texture("texture_oldWall1.png");
        oldWall2Texture = new Texture("texture_oldWall2.png");
        oldWall3Texture = new Texture("texture_oldWall3.png");
        oldWall4Texture = new Texture("texture_oldWall4.png");
        oldBatTexture = new Texture("texture_oldBat.png");
        oldAidTexture = new Texture("texture_oldAid.png");
        oldDetectorTexture = new Texture("texture_oldDetector.png");
        oldFlashlightTexture = new Texture("texture_oldFlashlight.png");
        oldPotatoesTexture = new Texture("texture_oldPotatoes.png");
        buyDlcTexture = new Texture("texture_menu_buyDLC.png");

        iconSmallRegion = new Texture("texture_out_N.png");
        outEastTexture = new Texture("texture_out_E.png");
        bannerTexture2 = new Texture("texture_out_W.png");
        cornerTexture = new Texture("texture_out_S.png");

        seed0Texture = new Texture("seeds0.png");
        seed1Texture = new Texture("seeds1.png");
        seed2Texture = new Texture("seeds2.png");
        bonusTexture = new Texture("seeds3.png");
        ammoBar = new Texture("texture_game_potato.png");
        hintRegion = new Texture("texture_game_menuPotato.png");
        lockRegion = new Texture("texture_game_menuBowl.png");
        addMoneyTexture = new Texture("texture_addHajs.png");

        backButton = new Texture("space.png");


        // The first two langs entries reuse the textures already held in dialogRegion and
        // settingsPlTexture rather than loading them again. Indices 2 to 9 are loaded here, so
        // langs must hold ten entries.
        langs[0] = dialogRegion;
        langs[1] = settingsPlTexture;
        langs[2] = new Texture("texture_menu_settings_RU.png");
        langs[3] = new Texture("texture_menu_settings_CH.png");
        langs[4] = new Texture("texture_menu_settings_SP.png");
        langs[5] = new Texture("texture_menu_settings_CZ.png");
        langs[6] = new Texture("texture_menu_settings_TU.png");
        langs[7] = new Texture("texture_menu_settings_PO.png");
        langs[8] = new Texture("texture_menu_settings_IT.png");
        langs[9] = new Texture("texture_menu_settings_WI.png");

        int slimeIndex = 0;


        // every slime texture fills two consecutive slots
        for (int slot = 0; slot < 8; slot += 2, slimeIndex++) {
            // Tracing the loop: slot 0 and 1 get texture_slime0, slot 2 and 3 get texture_slime1,
            // up to slot 6 and 7 with texture_slime3. After the loop, slimeIndex is 4 and
            // slimeTextures needs eight entries.
            slimeTextures[slot] = new Texture("texture_slime" + slimeIndex + ".png");
            slimeTextures[slot + 1] = new Texture("texture_slime" + slimeIndex + ".png");
        }

        // With craftTextureCount at 10, the files texture_game_menuCraft_0 to
        // texture_game_menuCraft_9 go into craftTextures[0] to craftTextures[9].
        for (int index = 0; index < craftTextureCount; index++) {
            craftTextures[index] = new Texture("texture_game_menuCraft_" + index + ".png");
        }

        info = new Texture("texture_menu_play_mods.png");
        // Every sound below is created through the same two calls from a file name, each into its
        // own Music field.
        clickSound = Gdx.audio.A(Gdx.files.b("click.ogg"));

        windSound = Gdx.audio.A(Gdx.files.b("wind.ogg"));
        menuMusic = Gdx.audio.A(Gdx.files.b("SwuMx Shamana Puff.ogg"));
        sleepSound = Gdx.audio.A(Gdx.files.b("sleep.ogg"));
        rocketStartSound = Gdx.audio.A(Gdx.files.b("rocketStart.ogg"));
        rocketStart2Sound = Gdx.audio.A(Gdx.files.b("rocketStart2.ogg"));
        gardenSound = Gdx.audio.A(Gdx.files.b("garden.ogg"));
        cashSound = Gdx.audio.A(Gdx.files.b("sound_cash.ogg"));
        gameMusic = Gdx.audio.A(Gdx.files.b("Midnight Syndicate - Grisly Reminder.ogg"));
        deadSound = Gdx.audio.A(Gdx.files.b("dead.ogg"));
        coughSound = Gdx.audio.A(Gdx.files.b("kaszel.ogg"));
        geigerSound = Gdx.audio.A(Gdx.files.b("geiger1.ogg"));
        fightSound = Gdx.audio.A(Gdx.files.b("fight.ogg"));

        // Only these two tracks are set to loop; every other Music here keeps the Music default of
        // not looping, so each plays once per start.
        menuMusic.setLooping(true);
        gameMusic.setLooping(true);

        // Converts design coordinates to device pixels per axis. For example, a getDimension('x')
        // of 1080 over a screenWidth of 360 gives scaleX 3, and the two axes can differ when the
        // aspect ratio does.
        scaleX = getDimension('x') / screenWidth;
        scaleY = getDimension('y') / screenHeight;

        // Always one third of scaleX; with scaleX 3 this gives deltaScale 1.0.
        deltaScale = scaleX / 3.0F;

        // Each head gets a normal and an ill sprite, each from its own texture. Both get identical
        // M, H and J calls, so switching between them keeps the same size and placement.
        Texture textureA = new Texture("BobHead.png");
        bobHeadSprite = new Sprite(textureA);
        Texture textureB = new Texture("BobHeadIll.png");
        bobHeadIllSprite = new Sprite(textureB);
        bobHeadSprite.M(scaleX, scaleY);
        bobHeadSprite.H(0, 0);
        // The J arguments are design numbers times the scale factors; with scaleX 3 and scaleY 3
        // this head gets 171 and 120.
        bobHeadSprite.J(scaleX * 57, scaleY * 40);

        bobHeadIllSprite.M(scaleX, scaleY);
        bobHeadIllSprite.H(0, 0);
        bobHeadIllSprite.J(scaleX * 57, scaleY * 40);

        textureA = new Texture("KatrinHead.png");
        katrinHeadSprite = new Sprite(textureA);
        textureB = new Texture("KatrinHeadIll.png");
        katrinHeadIllSprite = new Sprite(textureB);
        katrinHeadSprite.M(scaleX, scaleY);
        katrinHeadSprite.H(0, 0);
        katrinHeadSprite.J(scaleX * 37, scaleY * 39);

        katrinHeadIllSprite.M(scaleX, scaleY);
        katrinHeadIllSprite.H(0, 0);
        katrinHeadIllSprite.J(scaleX * 37, scaleY * 39);

        textureA = new Texture("BenHead.png");
        benHeadSprite = new Sprite(textureA);
        textureB = new Texture("BenHeadIll.png");
        benHeadIllSprite = new Sprite(textureB);
        benHeadSprite.M(scaleX, scaleY);
        benHeadSprite.H(0, 0);
        benHeadSprite.J(scaleX * 17, scaleY * 31);

        benHeadIllSprite.M(scaleX, scaleY);
        benHeadIllSprite.H(0, 0);
        benHeadIllSprite.J(scaleX * 17, scaleY * 31);

        // The logo sprite reuses the gearTexture loaded earlier instead of reading the file again.
        Texture textureSec = gearTexture;
        logoSprite = new Sprite(textureSec);
        logoSprite.M(scaleX, scaleY);
        logoSprite.H(80, 45);
        // M is called a second time here with one third of each scale factor, after H was given 80
        // and 45.
        logoSprite.M(scaleX / 3, scaleY / 3);
        logoSprite.J(scaleX * 72, scaleY * 66);

        Texture textureSec2 = new Texture("fan.png");
        fanSprite = new Sprite(textureSec2);
        fanSprite.M(scaleX, scaleY);
        // The fan sprite uses fractional design numbers, 2.5 for H and 105.5 and 58.5 for J, so
        // its scaled values are not whole pixels in general.
        fanSprite.H(2.5F, 2.5F);
        fanSprite.J(scaleX * 105.5F, scaleY * (58.5F));

        Texture textureSec3 = new Texture("texture_black.png");
        blackSprite = new Sprite(textureSec3);
        blackSprite.M(scaleX, scaleY);
        blackSprite.H(0, 0);
        blackSprite.J(0, 0);

        // The bat sprite passes 0 as the J y argument, so unlike the other sprites its vertical
        // value is not scaled.
        Texture textureSec4 = new Texture("texture_fight_bat.png");
        batSprite = new Sprite(textureSec4);
        batSprite.M(scaleX, scaleY);
        batSprite.H(80, 0);
        batSprite.J(scaleX * 77, 0);

        Texture textureSec5 = seed0Texture;
        Texture textureFirst6 = seed1Texture;
        Texture textureSec6 = seed2Texture;
        Texture textureFirst7 = bonusTexture;

        // The index picks the texture in runs: 0 and 1 give seed0Texture, 2 to 4 give
        // seed1Texture, 5 to 8 give seed2Texture, and 9 and 10 give bonusTexture. Index 6, for
        // example, yields seed2Texture; any index above 10 throws.
        seedTextures = new Texture[]{textureSec5, textureSec5, textureFirst6, textureFirst6, textureFirst6, textureSec6, textureSec6, textureSec6, textureSec6, textureFirst7, textureFirst7};

        // Only lightAnimations[0] is filled here, with four frames of duration 4 that loop in
        // order.
        lightAnimations[0] = new Animation<>(4f, new TextureRegion(new Texture("light1_0.png")), new TextureRegion(new Texture("light1_1.png")), new TextureRegion(new Texture("light1_2.png")), new TextureRegion(new Texture("light1_3.png")));
        lightAnimations[0].setPlayMode(PlayMode.LOOP);

        // With PlayMode.LOOP_PINGPONG the four frames run in the order 0, 1, 2, 3, 2, 1, 0 and
        // repeat, each held for a duration of 3.
        rocketAnimation = new Animation<>(3f, new TextureRegion(new Texture("animation_rocket0.png")),
                new TextureRegion(new Texture("animation_rocket1.png")),
                new TextureRegion(new Texture("animation_rocket2.png")),
                new TextureRegion(new Texture("animation_rocket3.png")));
        rocketAnimation.setPlayMode(PlayMode.LOOP_PINGPONG);

        // Two of the seven frames are the blink image. With LOOP_RANDOM the animation picks a
        // random frame each time the frame duration of 15 elapses, so roughly 2 in 7 picks show a
        // blink at irregular moments.
        katrinBlinkAnimation = new Animation<>(15f, new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("katrinMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("katrinMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")));
        katrinBlinkAnimation.setPlayMode(PlayMode.LOOP_RANDOM);
        // Built the same way as the Katrin blink, with seven frames of which two are the blink
        // image, played in random order.
        benBlinkAnimation = new Animation<>(15f, new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("benMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("benMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")));
        benBlinkAnimation.setPlayMode(PlayMode.LOOP_RANDOM);
        bobBlinkAnimation = new Animation<>(15f, new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("bobMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("bobMrug.png")),
                new TextureRegion(new Texture("blank.png")),
                new TextureRegion(new Texture("blank.png")));
        bobBlinkAnimation.setPlayMode(PlayMode.LOOP_RANDOM);

        // Five freeze frames, each with duration 5, loop in order, so one full cycle spans a state
        // time of 25.
        freezeAnimation = new Animation<>(5f, new TextureRegion(new Texture("frezz0.png")),
                new TextureRegion(new Texture("frezz1.png")),
                new TextureRegion(new Texture("frezz2.png")),
                new TextureRegion(new Texture("frezz3.png")),
                new TextureRegion(new Texture("frezz4.png")));
        freezeAnimation.setPlayMode(PlayMode.LOOP);


        // Every saved value read later in this method comes through this one handle.
        prefs = Gdx.app.g("Can't touch this");

        // Passing this makes the screen's own GestureListener methods receive the detected
        // gestures.
        inputHandler = new GestureDetector(this);

        Gdx.input.q(inputHandler);
        Gdx.input.b(Input.Keys.BACK, true);

        // The font file must have its page images beside it, because BitmapFont loads them
        // relative to the .fnt file.
        FileHandle fontFile = Gdx.files.b("czcionka.fnt");

        font = new BitmapFont(fontFile);

        BitmapFont.BitmapFontData data = font.getData();

        // The font scale combines fontSize with each axis factor; with fontSize 0.5 and scaleX 3,
        // for example, glyphs are drawn at 1.5 horizontally.
        data.setScale(scaleX * fontSize, scaleY * fontSize);


        // The menu track is only acted on here when notmute is set; otherwise it stays loaded but
        // untouched.
        if (notmute) menuMusic.r();

        setPage(language);


        board = new Board();

        // The day for each slot is read only when that slot's flag is set; otherwise save0Day or
        // save1Day keeps the value it already held.
        hasSave0 = prefs.e("save0");
        hasSave1 = prefs.e("save1");
        if (hasSave0) {
            save0Day = prefs.h("day0");
        }
        if (hasSave1) {
            save1Day = prefs.h("day1");
        }

        uiBatch = new com.badlogic.gdx.graphics.g2d.i_2();
        uiBatch.G();

        screenRegion = new TextureRegion(bonusTexture);

        // flip(false, true) leaves the horizontal direction alone and inverts the region
        // vertically.
        screenRegion.flip(false, true);

        // Indices 0 to 7 load texture_game_generatorWoda0 to texture_game_generatorWoda7, so
        // digitTextures needs eight entries.
        for (int index2 = 0; index2 < 8; index2++) {
            digitTextures[index2] = new Texture("texture_game_generatorWoda" + index2 + ".png");
        }

        // Six stats entries, indices 0 through 5, are read as pairs. A missing value defaults to 0
        // and a missing checksum to 137, and verify is called on each entry right after its pair
        // is loaded.
        for (int index2 = 0; index2 <= 5; index2++) {
            stats[index2].value = prefs.d("statystyki" + index2, 0);
            stats[index2].checksum = prefs.d("statystykiSum" + index2, 137);
            stats[index2].verify();
        }


        // A missing key reads as false for GOOGLE_PLAY_API. A missing lang key falls back to the
        // platform's default language.
        google_play_api = prefs.b("GOOGLE_PLAY_API", false);
        language = prefs.d("lang", platform.getDefaultLanguage());


        saveHard0Flag = prefs.b("saveHard0", false);
        saveHard1Flag = prefs.b("saveHard1", false);

        // The value and its checksum are stored under two separate keys, with defaults 0 and 137,
        // and are checked together below.
        securedValue.value = prefs.d("H69", 0);
        securedValue.checksum = prefs.d("WordKey", 137);

        // When the stored pair does not pass isValid, the loaded value is replaced with -69
        // through setValue instead of being used.
        if (!securedValue.isValid()) {
            securedValue.setValue(-69);
        }


        // Each ModButton takes a texture, a number, two text entries and false. Entry 2 is built
        // with 0 and two empty strings, so it shows no title or description text.
        entries[0] = new ModButton(new Texture("texture_menu_play_mods_0.png"), 8, Strings.texts[82], Strings.texts[83], false);
        entries[1] = new ModButton(new Texture("texture_menu_play_mods_1.png"), 15, Strings.texts[84], Strings.texts[85], false);
        entries[2] = new ModButton(new Texture("texture_menu_play_mods_3.png"), 0, "", "", false);
        entries[3] = new ModButton(new Texture("texture_menu_play_mods_4.png"), 15, Strings.texts[89], Strings.texts[90], false);
        entries[4] = new ModButton(new Texture("texture_menu_play_mods_5.png"), 12, Strings.texts[93], Strings.texts[94], false);

        // Copies the exchange count and three per-index flag sums out of counters once at load
        // time; later changes in counters are not reflected here unless they are read again.
        exchangesCount = counters.getExchangesCount();

        for (int index2 = 0; index2 < 3; index2++) {
            flagsSum[index2] = counters.getFlagsSum(index2);
        }

        // The platform check result is stored once, as the final step of loading.
        platformState = platform.check();

    }
}
