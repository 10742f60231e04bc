// Stand-in for an obfuscated SDK internal objects.Container (not served): a holder of one value.
package objects;

public class Container<T> {
    public T value;
}
