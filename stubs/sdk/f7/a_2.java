// Stand-in for an obfuscated ad player error type f7.a_2 (not served) that AdObject.AdListener.onAdError
// passes on.
package f7;

public class a_2 {
}
