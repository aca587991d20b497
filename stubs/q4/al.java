// Plain stand-in for the ad SDK: a flag that is always off.
package q4;

public class al {
    public static final al d = new al();

    public boolean d() {
        return false;
    }
}
