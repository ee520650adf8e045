// Stand-in for a VPN server's far end: accepts tunnels on a port and checks the credentials it was started with.
package tunnel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** Usage: FarEnd PORT [USER PASSWORD]; with a user it asks each tunnel for credentials. */
public final class FarEnd {
    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("far end on port " + server.getLocalPort());
        serve(server, args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
    }

    /** Serves each tunnel on its own thread until the server socket is closed. */
    public static void serve(ServerSocket server, String user, String password) {
        try {
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> handle(socket, user, password)).start();
            }
        } catch (IOException closed) {
        }
    }

    private static void handle(Socket socket, String user, String password) {
        try (Socket s = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter writer = new PrintWriter(s.getOutputStream(), true);
            if (user != null) {
                writer.println(Tunnel.AUTH);
                boolean accepted = (Tunnel.USER + user).equals(reader.readLine())
                        & (Tunnel.PASS + password).equals(reader.readLine());
                System.out.println("credentials " + (accepted ? "accepted" : "refused"));
                if (!accepted) {
                    writer.println(Tunnel.FAIL);
                    return;
                }
            }
            writer.println(Tunnel.OK);
            String line;
            while ((line = reader.readLine()) != null) writer.println(line);
        } catch (IOException ignored) {
        }
    }
}
