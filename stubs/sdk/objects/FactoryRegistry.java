// Stand-in for an obfuscated SDK internal objects.FactoryRegistry (not served): the registry an
// ObjectFactory is built with; EventServiceLogger ignores it.
package objects;

public class FactoryRegistry {
}
