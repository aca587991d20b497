// Plain stand-in for the ad SDK: full-screen content callback (all no-ops).
package a1;

public abstract class a_2 {
    public void g() {} // clicked
    public void h() {} // dismissed
    public void m() {} // failed to show
    public void n() {} // impression
    public void p() {} // showed
}
