// Stand-in for an obfuscated SDK internal objects.ObjectFactory (not served): something that makes a new
// object on each create().
package objects;

public interface ObjectFactory {
    Object create();
}
