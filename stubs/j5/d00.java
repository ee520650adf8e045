// Stand-in for an obfuscated ad-SDK internal (j5.d00): the remote mediation adapter listener.
package j5;

public interface d00 {
    void zzo() throws android.os.RemoteException;

    void g1(android.os.Bundle error) throws android.os.RemoteException;

    void f0(int code, String message) throws android.os.RemoteException;

    void h(int code) throws android.os.RemoteException;
}
