/*
 * Holds fifteen public static int identifiers in a final class; the fields are not final, so any
 * code may reassign them.
 */
package app.game;

public final class ResourceIds {
  /**
   * Fields are not in numeric order: resourceId1 to resourceId9 hold consecutive values, and
   * resourceId10 to resourceId15 form a separate consecutive run.
   */
  public static int resourceId1 = 2131361792;
  public static int resourceId10 = 2131361835;
  public static int resourceId11 = 2131361836;
  public static int resourceId12 = 2131361837;
  public static int resourceId13 = 2131361838;
  public static int resourceId14 = 2131361839;
  public static int resourceId15 = 2131361840;
  public static int resourceId2 = 2131361793;
  public static int resourceId3 = 2131361794;
  public static int resourceId4 = 2131361795;
  public static int resourceId5 = 2131361796;
  public static int resourceId6 = 2131361797;
  public static int resourceId7 = 2131361798;
  public static int resourceId8 = 2131361799;
  public static int resourceId9 = 2131361800;
}
