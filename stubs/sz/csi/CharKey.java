// Stand-in for the sz.csi console library: the key that JCursesConsoleInterface.inkey() returns.
package sz.csi;

public class CharKey {
    public int code;

    public CharKey(int code) {
        this.code = code;
    }
}
