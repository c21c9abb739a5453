/*
 * Stand-in for the ERP server. The real server is not rebuilt: this small program only speaks its
 * protocol on a loopback port and answers from a JSON data file, so the production client can be
 * started and tried without it.
 */
package com.as.stub;

import com.as.common.Message;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the ERP server: listens on 127.0.0.1, serves each client on its own thread, reads
 * the serialized messages the client sends and writes back the reply {@link StubReplies} builds
 * from the data file. Submissions are kept in memory.
 *
 * <p>Start: {@code mvn -q exec:java -Dexec.mainClass=com.as.stub.StubServer
 * [-Dexec.args="data-file [port]"]}; the port also comes from the setting
 * {@code production.server.port} (default 7700) and the data file from {@code production.data}
 * (default {@code stubs/sample-data.json}).
 */
public final class StubServer {

    public static final String PORT_SETTING = "production.server.port";
    public static final String DATA_SETTING = "production.data";
    public static final int DEFAULT_PORT = 7700;
    public static final String DEFAULT_DATA = "stubs/sample-data.json";

    private final StubReplies replies;
    private final ServerSocket serverSocket;
    private final List<Socket> clients = Collections.synchronizedList(new ArrayList<>());

    private StubServer(StubReplies replies, ServerSocket serverSocket) {
        this.replies = replies;
        this.serverSocket = serverSocket;
    }

    /**
     * Reads the data file and starts listening on the loopback port (0: any free port); each
     * client is then served on a thread of its own.
     */
    public static StubServer start(Path dataFile, int port) throws IOException {
        StubReplies replies = new StubReplies(dataFile);
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        StubServer server = new StubServer(replies, socket);
        Thread acceptor = new Thread(server::acceptClients, "stub-server-accept");
        acceptor.start();
        return server;
    }

    /** The port the server listens on. */
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The submissions received so far, oldest first. */
    public List<Message> getSubmissions() {
        return replies.getSubmissions();
    }

    /** Every message received so far, report requests and submissions alike, oldest first. */
    public List<Message> getRequests() {
        return replies.getRequests();
    }

    /** Stops listening and closes the clients' connections. */
    public void stop() throws IOException {
        serverSocket.close();
        synchronized (clients) {
            for (Socket client : clients) {
                client.close();
            }
        }
    }

    private void acceptClients() {
        try {
            while (true) {
                Socket client = serverSocket.accept();
                clients.add(client);
                Thread thread = new Thread(() -> serve(client), "stub-server-client-" + client.getPort());
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException e) {
            // the server socket was closed: stop accepting
        }
    }

    /** Answers one client's messages, one reply per message, until the client goes away. */
    private void serve(Socket client) {
        try (Socket socket = client) {
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
            while (true) {
                Message request = (Message) in.readObject();
                Message reply;
                try {
                    reply = replies.answer(request);
                } catch (Exception e) {
                    System.err.println("could not answer " + request.getClass().getSimpleName() + ": " + e);
                    e.printStackTrace();
                    continue;
                }
                out.reset();
                out.writeObject(reply);
                out.flush();
            }
        } catch (EOFException | SocketException e) {
            // the client closed the connection
        } catch (IOException | ClassNotFoundException e) {
            System.err.println("connection to a client failed: " + e);
        } finally {
            clients.remove(client);
        }
    }

    /** Arguments: the data file and the port, both optional. */
    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 0 ? args[0] : System.getProperty(DATA_SETTING, DEFAULT_DATA));
        int port = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger(PORT_SETTING, DEFAULT_PORT);
        StubServer server = start(data, port);
        System.out.println("ERP server stand-in listening on 127.0.0.1:" + server.getPort() + ", data " + data);
    }
}
