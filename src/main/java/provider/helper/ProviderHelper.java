/*
 * String helpers for building keys and registering algorithms on a ConfigurableProvider.
 */
package provider.helper;

import org.spongycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class ProviderHelper {
    public static String formatKey(String prefix, int i, char c) {
        StringBuilder sb = new StringBuilder(prefix);
        // For example, ("Alg", 3, 'x') yields "Alg3x".
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder registerAlgorithm(String prefix, String suffix, ConfigurableProvider provider, String key, String next) {
        // Registers the key mapped to prefix plus suffix, then returns a builder seeded with next.
        provider.addAlgorithm(key, prefix.concat(suffix));
        return new StringBuilder(next);
    }
}
