package app.game;

/**
 * The texts of the current language. GameScreen.setLanguage copies one language table into
 * texts entry by entry and sets translator. Until then texts holds the English table.
 */
public class Strings {
    /** The current language's 117 texts; starts as a copy of the English table. */
    public static String[] texts = EnglishTexts.texts.clone();
    /** The translator credit of the current language, set by setLanguage. */
    public static String translator = "";
}
