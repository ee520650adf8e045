// Stand-in for the VPN tunnel core: a TCP link to the server that reports its state, counts bytes and asks for credentials.
package tunnel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Line protocol (shared with FarEnd): the far end sends OK, or AUTH and then OK / FAIL after the
 * client's "USER name" and "PASS secret" lines. Once connected the client sends PING each second
 * and the far end echoes it.
 */
public final class Tunnel extends Thread {
    public static final String AUTH = "AUTH", USER = "USER ", PASS = "PASS ", OK = "OK", FAIL = "FAIL", PING = "PING";
    public static final int CONNECTING = 0, CONNECTED = 1, FAILED = 2, AUTH_FAILED = 3, ENDED = 4;

    public interface Listener {
        void onTunnelState(Tunnel tunnel, int state);

        void onTunnelBytes(Tunnel tunnel, long in, long out);

        /** Answer with {@link #answer}. */
        void onTunnelCredentials(Tunnel tunnel);
    }

    private final String host;
    private final int port;
    private final Listener listener;
    private final LinkedBlockingQueue<String[]> answers = new LinkedBlockingQueue<>();
    private final Socket socket = new Socket();
    private volatile boolean stopped;
    private long in, out;

    public Tunnel(String host, int port, Listener listener) {
        super("tunnel " + host + ":" + port);
        this.host = host;
        this.port = port;
        this.listener = listener;
    }

    public void answer(String user, String password) {
        answers.add(new String[] {user, password});
    }

    /** Closes the link; nothing is reported after this. */
    public void halt() {
        stopped = true;
        interrupt();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        boolean connected = false;
        int end = FAILED;
        report(CONNECTING);
        try {
            socket.connect(new InetSocketAddress(host, port), 5000);
            socket.setSoTimeout(1000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter writer = new PrintWriter(socket.getOutputStream(), true);
            while (!stopped) {
                String line;
                try {
                    line = reader.readLine();
                } catch (SocketTimeoutException e) {
                    if (connected) send(writer, PING);
                    continue;
                }
                if (line == null) break;
                in += line.getBytes(StandardCharsets.UTF_8).length + 1;
                if (line.equals(AUTH)) {
                    listener.onTunnelCredentials(this);
                    String[] answer = answers.take();
                    send(writer, USER + answer[0]);
                    send(writer, PASS + answer[1]);
                } else if (line.equals(OK)) {
                    connected = true;
                    report(CONNECTED);
                } else if (line.equals(FAIL)) {
                    end = AUTH_FAILED;
                    break;
                }
                if (connected && !stopped) listener.onTunnelBytes(this, in, out);
            }
        } catch (IOException | InterruptedException ignored) {
        }
        report(connected ? ENDED : end);
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void send(PrintWriter writer, String line) {
        writer.println(line);
        out += line.getBytes(StandardCharsets.UTF_8).length + 1;
    }

    private void report(int state) {
        if (!stopped) listener.onTunnelState(this, state);
    }
}
