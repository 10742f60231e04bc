// Stand-in for an obfuscated SDK internal storage.ValueStore (not served): the empty value holder that
// ExtraStorage's mode 2 creates; nothing reads from it.
package storage;

public class ValueStore {
}
