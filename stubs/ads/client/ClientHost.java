// Stand-in for an obfuscated ad-SDK internal (client host): a type only.
package ads.client;

public interface ClientHost {
}
