/*
 * Holds a name and a star value in static fields shared by every caller; setName, though an
 * instance method, writes that shared name.
 */
package crystal.apps.games.BubbleBar;

class NamingClass {
    private static String name;
    private static float stars;

    public static String getName() {
        return name;
    }

    public  void setName(String name) {
        NamingClass.name = name;
    }

    public static float getStars() {
        return stars;
    }

    public static void setStars(float stars) {
        NamingClass.stars = stars;
    }
}
