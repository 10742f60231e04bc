// Stand-in for an obfuscated SDK internal objects.Container (not served): the holder EventServiceLogger.create() makes; it holds nothing here.
package objects;

public class Container<T> {
}
