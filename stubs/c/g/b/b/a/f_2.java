// Stand-in for the mobile ads SDK's AdSize (shrunk name f_2); f is the banner size.
package c.g.b.b.a;

public class f_2 {
    public static final f_2 f = new f_2();

    private f_2() {
    }
}
