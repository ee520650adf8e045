// Stand-in for an obfuscated ad-SDK internal (j5.co): a remote listener.
package j5;

public interface co {
    void L0(fl listener) throws android.os.RemoteException;
}
