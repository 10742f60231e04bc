// Stand-in for an obfuscated ad player error type f7.a_2 (not served) that AdObject.AdListener.onAdError
// passes on: an error code and message.
package f7;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
